/*
 * Both overloads end in the same toast; the account and title are accepted but unused, so every
 * caller gets the same message whatever it passes.
 */
package com.selralin.netease.nim.session;

import android.content.Context;

import com.selralin.view.toast.SingleToast;

/**
 * Opens a one-to-one chat with an IM account (the member's ucenterId). The app has no chat screen
 * and the IM SDK it ships (basesdk) has no UI, so the user is told that chat is not available.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        // Callers without a display name land here, with the same result as the three-argument
        // form.
        startP2PSession(context, account, null);
    }

    /**
     * title is the name the chat would show for the other side.
     */
    public static void startP2PSession(Context context, String account, String title) {
        SingleToast.getInstance().showToast(context, "暂不支持在线沟通");
    }
}
