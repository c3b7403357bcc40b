package com.dalsalix.scan;

import android.app.Activity;

import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.base.MVPBaseActivity;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.ui.MainActivity;

import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The factory home, reached as a user does: the home tab's factory tile. */
final class Screens {

    private Screens() {
    }

    /** Taps the home tab's factory tile as the seeded factory user; the factory home with its menu. */
    static ActivityController<HomeActivity> openFactoryHome() throws Exception {
        Gateway.logIn("factory", "factory123");
        ActivityController<MainActivity> main = Gateway.launch();
        main.get().findViewById(com.selralin.R.id.btn_factory).performClick();
        ActivityController<HomeActivity> home = Gateway.next(main, HomeActivity.class);
        Gateway.waitUntil(() -> !menuLabels(home.get()).isEmpty());
        return home;
    }

    /** Taps the settings icon at the right of the factory home's title bar. */
    static void tapSettingsIcon(Activity home) {
        ((CommonTitleBar) ((MVPBaseActivity<?, ?>) home).getTitleBar()).getBtnRight().performClick();
    }

    /** The labels of the menu items the factory home shows. */
    static List<String> menuLabels(Activity home) {
        return Gateway.shownTexts(home.findViewById(R.id.rv_home_list), v -> v.getId() == R.id.tv_menu);
    }
}
