/*
 * Reads the stored login result from ImePreferences to give the current user's site code, user
 * code or user object. The getters fall back to an empty string or null when no login or user is
 * stored. It also reads the device IMEI through TelephonyManager, returning an empty string when
 * none is available or the call throws.
 */
package com.dalsalix.scan.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.mgateway.vo.mes.security.UserInfoVo;

public class UserBeanUtil {

    public static String getSideCode() {
        LoginResult userInfo =ImePreferences.getLoginUserInfo();
        // Both the login result and its user must be present, otherwise callers get an empty
        // string rather than null.
        if(userInfo !=null&&userInfo.getTpfUser()!=null){
            return userInfo.getTpfUser().getSiteCode();
        }
        return "";
    }

    public static String getUserCode() {
        LoginResult userInfo =ImePreferences.getLoginUserInfo();
        if(userInfo !=null&&userInfo.getTpfUser()!=null){
            return userInfo.getTpfUser().getUserCode();
        }
        return "";
    }

    public static UserInfoVo getUserInfo() {
        LoginResult userInfo =ImePreferences.getLoginUserInfo();
        // Unlike the code getters, this returns null when no login is stored, and can also return
        // null when the login has no user.
        if(userInfo ==null){
            return null;
        }
        return userInfo.getTpfUser();
    }


    /**
     * 获取IMEI
     */
    public static final String getIMEI(final Context context) {
        // Any exception, such as a SecurityException when the phone-state permission is missing,
        // is printed and turned into an empty string.
        try {
            //实例化TelephonyManager对象
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            //获取IMEI号
            @SuppressLint("MissingPermission") String imei = telephonyManager.getDeviceId();
            //获取不到时返回空字符串
            if (imei == null) {
                imei = "";
            }

            return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }




}
