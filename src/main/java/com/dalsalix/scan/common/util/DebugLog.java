/*
 * Every message goes out under the single tag DebugLog.
 */
package com.dalsalix.scan.common.util;

import android.util.Log;

import com.dalsalix.scan.BuildConfig;

/**
 * Debug logging that is written only in debug builds.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String msg) {
        // BuildConfig.DEBUG is checked on every call before Log.d.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
