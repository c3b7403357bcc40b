/*
 * Persists login data in a private SharedPreferences file named by IME_SHAREDPREFERENCES and keeps
 * a parsed LoginResult in memory. saveLoginUserInfo writes the account, token and result as JSON,
 * and removeLoginUserInfo deletes those keys together with the feibiao keys. getLoginUserInfo
 * parses the stored JSON once and reuses that object until a save or remove replaces it. The
 * company name, custom name, api token and fb token accessors all read from that object. The
 * generic save, get and remove helpers reach the preferences through ContextUtils.getContext().
 */
package com.selralin.baselibrary.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selralin.baselibrary.utils.ContextUtils;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.member.MemberResBean;

public class ImePreferences {
    private static final String IME_SHAREDPREFERENCES = "imeSp";
    public static final String KEY_USER_NAME = "account";
    public static final String KEY_USER_PASSWORD = "token";
    public static final String KEY_USER_FEIBIAO_PERMISSION = "efeibiaoPermission";
    public static final String KEY_CHANGE_HEAD_IMG = "changeHeadImg";
    public static final String KEY_LOGIN_RESULT = "loginResult";
    public static final String KEY_FB_INFO = "fbInfo";
    public static final String KEY_FB_TOKEN = "fbToken";
    public static final String KEY_HAS_SEE_PRIVACY = "hasSeePrivacy";
    public static final String KEY_SHOW_WELCOME = "showWelcome";

    /**
     * In-memory copy of the stored login; null means it has not been parsed yet or the user is
     * logged out.
     */
    private static LoginResult loginResult;

    private static Member member;


    public static String getCompanyName(Context context) {
        if (ImePreferences.getLoginUserInfo() != null) {
            return ImePreferences.getLoginUserInfo().getEnterpriseName();
        }
        // Returns an empty string when no login is stored, whereas getTpfCustomName returns null
        // in the same case.
        return "";
    }

    public static String getTpfCustomName() {
        if (ImePreferences.getLoginUserInfo() != null) {
            return ImePreferences.getLoginUserInfo().getTpfCustomName();
        }
        return null;
    }

    public static String getApiToken() {
        if (ImePreferences.getLoginUserInfo() != null) {
            return ImePreferences.getLoginUserInfo().getApiTokenId();
        }
        return "";
    }

    public static String getFeiBiaoToken() {
        if (ImePreferences.getLoginUserInfo() == null) {
            return "";
        }
        // When the cached result has no fb token, the one saved under KEY_FB_TOKEN is copied into
        // it, so later calls skip the preference lookup; if that key is also missing, the token
        // becomes an empty string.
        if (ImePreferences.getLoginUserInfo() != null && TextUtils.isEmpty(ImePreferences.getLoginUserInfo().getFbToken())) {
            ImePreferences.getLoginUserInfo().setFbToken(getString(KEY_FB_TOKEN, ""));
        }
        return ImePreferences.getLoginUserInfo().getFbToken();
    }


    /**
     * Only Boolean, String and Integer values are written; any other type, or null, leaves the
     * edit empty and apply commits no change. apply writes to disk asynchronously.
     */
    public static void save(String key, Object object) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences(ContextUtils.getContext()).edit();
        if (object instanceof Boolean) {
            sharedPreferences.putBoolean(key, (Boolean) object);
        } else if (object instanceof String) {
            sharedPreferences.putString(key, (String) object);
        } else if (object instanceof Integer) {
            sharedPreferences.putInt(key, (Integer) object);
        }
        sharedPreferences.apply();
    }

    public static void remove(String key) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences(ContextUtils.getContext()).edit();
        sharedPreferences.remove(key);
        sharedPreferences.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getSharedPreferences(ContextUtils.getContext()).getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return getSharedPreferences(ContextUtils.getContext()).getInt(key, def);
    }

    public static String getString(String key, String def) {
        return getSharedPreferences(ContextUtils.getContext()).getString(key, def);
    }

    static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(IME_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

    public static void removeLoginUserInfo() {
        getSharedPreferences(ContextUtils.getContext())
                .edit()
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_PASSWORD)
                .remove(KEY_LOGIN_RESULT)
                .remove(KEY_USER_FEIBIAO_PERMISSION)
                .remove(KEY_FB_INFO)
                .remove(KEY_FB_TOKEN)

                .apply();
        // The in-memory copy must be cleared as well, or getLoginUserInfo would keep returning the
        // old login; ImeCache.setResult(null) then tells listeners that the login is gone.
        loginResult = null;
        ImeCache.setResult(null);



    }

    public static void saveLoginUserInfo(String account, String token, LoginResult result, boolean clearFeiBiao) {
        member = null;
        getSharedPreferences(ContextUtils.getContext())
                .edit()
                .putString(KEY_USER_NAME, account)
                .putString(KEY_USER_PASSWORD, token)
                .putString(KEY_LOGIN_RESULT, JSON.toJSONString(result))

                .apply();
        // A separate edit drops the feibiao permission, token and info keys.
        if (clearFeiBiao) {
            getSharedPreferences(ContextUtils.getContext())
                    .edit()
                    .remove(KEY_USER_FEIBIAO_PERMISSION)
                    .remove(KEY_FB_TOKEN)
                    .remove(KEY_FB_INFO)
                    .apply();
        }
        loginResult = result;
        // Listeners are notified only when the feibiao data is kept; with clearFeiBiao the new
        // result is cached silently.
        if (!clearFeiBiao) {
            ImeCache.setResult(result);
        }

    }

    public static LoginResult getLoginUserInfo() {
        if (loginResult == null) {
            // A missing key and an empty stored value are treated alike and leave loginResult
            // null.
            String result = getString(KEY_LOGIN_RESULT, "");
            if (!TextUtils.isEmpty(result)) {
                loginResult = JSON.parseObject(result, LoginResult.class);
            }
        }
        return loginResult;
    }


    public static Member getMember() {
        // Builds a fresh Member from the stored fb info on each call, copying the member id and
        // the enterprise info id. If nothing is stored or parsing yields null, it returns the
        // Member built on an earlier call, which saveLoginUserInfo resets to null.
        String result = getString(KEY_FB_INFO, "");
        if (!TextUtils.isEmpty(result)) {
            MemberResBean member = JSON.parseObject(result, MemberResBean.class);
            if (member != null) {
                ImePreferences.member = new Member();
                ImePreferences.member.setMemberId(member.getId());
                ImePreferences.member.setManufacturerId(member.getEnterpriseInfo().getId());
            }
        }
        return member;
    }

}
