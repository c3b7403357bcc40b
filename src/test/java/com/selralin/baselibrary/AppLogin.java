package com.selralin.baselibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.RetrofitHelper;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support for this package: the app's statics that outlive one test, a log in the way a user
 * does it, on the app's login screen against the gateway stand-in, and the texts a screen shows.
 */
final class AppLogin {

    private AppLogin() {
    }

    /** Drops what Robolectric keeps between tests: the login in memory, the HTTP clients, a popup. */
    static void reset() throws Exception {
        setStatic(ImePreferences.class, "loginResult", null);
        setStatic(MHttpUtils.class, "instance", null);
        RetrofitHelper.reset();
        LoadingManager.dismissLoading();
    }

    static void logIn(String account, String password) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login_id)).setText(account);
        ((EditText) login.findViewById(R.id.login_pw)).setText(password);
        login.findViewById(R.id.login).performClick();
        Gateway.waitUntil(login::isFinishing);
        if (ImePreferences.getApiToken() == null || ImePreferences.getApiToken().isEmpty()) {
            throw new AssertionError("the login of " + account + " failed");
        }
        controller.pause().stop().destroy();
    }

    /**
     * Cuts the app off the network until close(): every HTTP connection of this process goes to a
     * proxy port that nothing listens on, so it is refused. New HTTP clients see it at once.
     */
    static AutoCloseable networkDown() throws Exception {
        int deadPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        System.setProperty("http.nonProxyHosts", "");
        RetrofitHelper.reset();
        return () -> {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
            RetrofitHelper.reset();
        };
    }

    /** The texts of the shown TextViews under view, in layout order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
