package com.dalsalix.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.base.MVPBaseActivity;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Test support: walks the app's screens as a user does, the one in front resumed, the others paused. */
final class Screens {

    private Screens() {
    }

    /** Starts the app with an account stored as a login leaves it (auto login), logged in on the home tab. */
    static ActivityController<MainActivity> startLoggedIn(String account, String password) throws Exception {
        ImePreferences.save("account", account);
        ImePreferences.save("token", password);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Gateway.waitUntil(() -> ImePreferences.getLoginUserInfo() != null);
        return main;
    }

    /** Taps the home tab's factory tile as the seeded factory user; the factory home with its menu. */
    static ActivityController<Activity> openFactoryHome() throws Exception {
        ActivityController<MainActivity> main = startLoggedIn("factory", "factory123");
        main.get().findViewById(com.selralin.R.id.btn_factory).performClick();
        ActivityController<Activity> home = next(main);
        assertEquals(HomeActivity.class, home.get().getClass());
        Gateway.waitUntil(() -> !menuLabels(home.get()).isEmpty());
        return home;
    }

    /** Taps the settings icon at the right of the factory home's title bar. */
    static void tapSettingsIcon(Activity home) {
        ((CommonTitleBar) ((MVPBaseActivity<?, ?>) home).getTitleBar()).getBtnRight().performClick();
    }

    /**
     * Opens the screen the last one started; the opener is paused as Android does. The main
     * looper runs first: ButterKnife's click debouncing re-enables clicks by a post to it.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> next(ActivityController<? extends Activity> from) throws Exception {
        Gateway.waitUntil(() -> true);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The labels of the menu items the factory home shows. */
    static List<String> menuLabels(Activity home) {
        List<String> labels = new ArrayList<>();
        collect(home.findViewById(R.id.rv_home_list), labels);
        return labels;
    }

    private static void collect(View view, List<String> labels) {
        if (view.getId() == R.id.tv_menu && view.isShown()) {
            labels.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), labels);
            }
        }
    }
}
