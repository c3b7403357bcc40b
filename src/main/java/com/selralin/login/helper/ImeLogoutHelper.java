/*
 * Logs the user out: it tells FinishListenerHelper listeners the session is invalid, clears
 * notifications and the WebView cache, and removes the stored login info. Only when showToast is
 * true does it also show a success toast and finish the activity.
 */
package com.selralin.login.helper;

import android.app.Activity;

import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ToastUtils;
import com.netease.nim.uikit.listener.FinishListenerHelper;

public class ImeLogoutHelper {


    /**
     * 退出登录操作
     */
    public static void logout(Activity activity, boolean showToast) {

        FinishListenerHelper.getInstance().onInvalidated();
        CommonUtilKt.clearNotification(activity);
        CommonUtilKt.clearWebViewCache(activity);
        ImePreferences.removeLoginUserInfo();

        if (showToast) {
            ToastUtils.showToast("退出登录成功");
            activity.finish();
        }
    }
}
