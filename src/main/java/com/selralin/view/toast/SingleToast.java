/*
 * Keeps one Toast for the app, created on first use from the given context, so later calls replace
 * its text and show it again instead of stacking new toasts.
 */
package com.selralin.view.toast;

import android.content.Context;
import android.widget.Toast;

/**
 *
 * 单例模式Toast
 *
 */
public class SingleToast {
    private Toast mToast;

    private static class SingletonHolder {
        /**
         * Built lazily when getInstance first touches the holder class.
         */
        private static SingleToast instance = new SingleToast();
    }

    private SingleToast() {

    }

    public static SingleToast getInstance() {
        return SingletonHolder.instance;
    }

    public void showToast(Context context, String text) {
        if (mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
