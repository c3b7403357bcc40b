package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.RetrofitHelper;
import com.selralin.ime.selralin.ui.home.view.AutoVerticalScrollManager;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;
import com.selralin.login.helper.NotifyHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.GatewayServer;

/**
 * Test support for the shell jobs: puts back the app's static state that Robolectric keeps
 * between tests, starts the app as the launcher does, logs in through the login screen, and plays
 * the part of the browser engine for the pages the app's WebViews load.
 */
final class Shell {

    private Shell() {
    }

    /**
     * Robolectric's WebView does not load pages. This shadow remembers every WebView asked to load
     * one, so visitPages() can fetch it from the stand-in and report the page as finished.
     */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<RecordingWebView> loading = new ArrayList<>();
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            loading.add(this);
        }
    }

    /** The cookies of the one web engine all the app's WebViews share (kept on disk). */
    private static final Map<String, String> cookies = new HashMap<>();

    /** Starts the stand-in (store back to the seed) and drops what earlier tests left behind. */
    static GatewayServer reset() throws Exception {
        GatewayServer server = Gateway.start();
        cookies.clear();
        restartApp();
        return server;
    }

    /**
     * What a new start of the app process drops: every static field the shell's code keeps. The
     * stored preferences stay.
     */
    static void restartApp() throws Exception {
        setStatic(ImePreferences.class, "loginResult", null);
        setStatic(ImePreferences.class, "member", null);
        setStatic(ImeCache.class, "result", null);
        ((List<?>) getStatic(ImeCache.class, "listeners")).clear();
        setStatic(NotifyHelper.class, "instance", null);
        setStatic(AutoVerticalScrollManager.class, "instance", null);
        RetrofitHelper.reset();
        RecordingWebView.loading.clear();
    }

    /** Launches the launcher activity as the manifest declares it. */
    static ActivityController<MainActivity> launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Builds the activity the given one started last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The fragment of that class the activity holds, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * From a first start: agrees to the privacy guide over the home screen, which opens the login
     * screen. The home screen is stopped behind it; returns the login screen.
     */
    static ActivityController<LoginActivity> openLogin(ActivityController<MainActivity> main) {
        main.get().getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        main.pause().stop();
        return next(main.get(), LoginActivity.class);
    }

    /** Types the account and password on the login screen and taps log in. */
    static void submit(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_id)).setText(account);
        ((EditText) login.findViewById(R.id.login_pw)).setText(password);
        View button = login.findViewById(R.id.login);
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /**
     * The first start up to the home tab logged in: privacy guide, login screen, log in, the
     * single sign-on page, back on the home screen.
     */
    static ActivityController<MainActivity> logIn(String account, String password) throws Exception {
        ActivityController<MainActivity> main = launch();
        ActivityController<LoginActivity> login = openLogin(main);
        submit(login.get(), account, password);
        Gateway.waitUntil(() -> login.get().isFinishing());
        visitPages();
        login.pause().stop().destroy();
        main.restart().start().resume();
        Gateway.waitUntil(() -> true);
        return main;
    }

    /**
     * Does for each page a WebView was asked to load what the web engine would: a GET with the
     * shared cookies (keeping the ones it sets), then the page-finished callbacks. Returns the
     * status of each page, in load order.
     */
    static List<Integer> visitPages() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        while (!RecordingWebView.loading.isEmpty()) {
            RecordingWebView webView = RecordingWebView.loading.remove(0);
            String url = webView.getLastLoadedUrl();
            statuses.add(get(url));
            if (webView.getWebViewClient() != null) {
                webView.getWebViewClient().onPageStarted(webView.real, url, null);
                webView.getWebViewClient().onPageFinished(webView.real, url);
            }
            Gateway.waitUntil(() -> true);
        }
        return statuses;
    }

    /** Runs the main looper's delayed tasks (e.g. a Handler.postDelayed) due in that time. */
    static void idleFor(Duration duration) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        Gateway.waitUntil(() -> true);
    }

    private static int get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        StringBuilder cookieHeader = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            cookieHeader.append(cookieHeader.length() > 0 ? "; " : "").append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        if (cookieHeader.length() > 0) {
            connection.setRequestProperty("Cookie", cookieHeader.toString());
        }
        int status = connection.getResponseCode();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            for (String setCookie : header.getValue()) {
                String pair = setCookie.split(";")[0];
                int eq = pair.indexOf('=');
                String value = pair.substring(eq + 1).trim();
                if (value.isEmpty()) {
                    cookies.remove(pair.substring(0, eq).trim());
                } else {
                    cookies.put(pair.substring(0, eq).trim(), value);
                }
            }
        }
        connection.disconnect();
        return status;
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
