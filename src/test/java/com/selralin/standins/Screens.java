package com.selralin.standins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.login.LoginActivity;

import org.robolectric.Robolectric;

/** Test support: logging in through the app's login screen and finding views of open popups. */
final class Screens {

    private Screens() {
    }

    /** Logs in on LoginActivity as a user types it and waits for the efeibiao token. */
    static void logIn(String account, String password) throws InterruptedException {
        ImePreferences.removeLoginUserInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText(account);
        ((EditText) login.findViewById(R.id.login_pw)).setText(password);
        login.findViewById(R.id.login).performClick();
        Gateway.waitUntil(() -> !ImePreferences.getString("fbToken", "").isEmpty());
    }

    /** The first view of the given class in the tree, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view (or button) in the tree showing exactly this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
