package com.selralin.ime.selralin.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Xml file persistent data
 */
public class ImePreferences {
    //data storage file name
    private static final String IME_SHAREDPREFERENCES = "imeSp";

    //user data
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_COMPANY = "company";
    private static final String KEY_USER_TOKEN = "token";

    private static final String KEY_LAST_TIME = "recentTime";


    /**
     * The time comes back as a string, in whatever format the caller saved it.
     */
    public static String getRecentUseTime(Context context) {

        return getString(context, KEY_LAST_TIME);
    }

    public static void saveRecentUseTime(Context context, String time) {
        saveString(context, KEY_LAST_TIME, time);
    }

    public static String getCompanyName(Context context) {
        return getString(context, KEY_USER_COMPANY);
    }

    /**
     * @param context
     * @return user's account
     */
    public static String getAccount(Context context) {
        return getString(context, KEY_USER_ACCOUNT);
    }

    /**
     * get user's token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        return getString(context, KEY_USER_TOKEN);
    }

    /**
     * Save the current user information
     * @param context
     * @param account
     * @param token
     * @param company
     */
    public static void saveLoginInfo(Context context, String account, String token, String company) {
        // Three separate commits; each key is written to disk on its own, not as one transaction.
        saveString(context, KEY_USER_ACCOUNT, account);
        saveString(context, KEY_USER_TOKEN, token);
        saveString(context, KEY_USER_COMPANY, company);
    }

    /**
     * Save String Type Data
     *
     * @param context
     * @param key
     * @param value String
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread and returns only after the write
        // finishes.
        editor.commit();
    }

    /**
     * Get String Type Data
     *
     * @param context
     * @param key
     * @return String
     */
    public static String getString(Context context, String key) {
        // Missing keys read back as an empty string.
        return getSharedPreferences(context).getString(key, "");
    }

    static SharedPreferences getSharedPreferences(Context context) {
        // Every key here lives in the one private file imeSp, shared by all callers of this class.
        return context.getSharedPreferences(IME_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }
}
