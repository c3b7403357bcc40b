/*
 * Shared test navigation that reaches the factory home through taps, as a user would. It logs in
 * through Gateway, launches MainActivity, taps the factory tile and waits until HomeActivity has
 * its menu and the saved permissions. The menu helpers read the home RecyclerView by the tv_menu
 * id, and menuItem climbs from a label to its row.
 */
package com.dalsalix.scan;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.base.MVPBaseActivity;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.ui.MainActivity;

import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The factory home, reached as a user does: the home tab's factory tile. */
public final class Screens {

    private Screens() {
    }

    /** Taps the home tab's factory tile as the seeded factory user; the factory home with its menu. */
    public static ActivityController<HomeActivity> openFactoryHome() throws Exception {
        return openFactoryHome("factory", "factory123");
    }

    /** The same as another seeded factory user. */
    public static ActivityController<HomeActivity> openFactoryHome(String account, String password) throws Exception {
        // Logging in comes first so MainActivity is launched already signed in.
        Gateway.logIn(account, password);
        ActivityController<MainActivity> main = Gateway.launch();
        main.get().findViewById(com.selralin.R.id.btn_factory).performClick();
        ActivityController<HomeActivity> home = Gateway.next(main, HomeActivity.class);
        // the menu is the user's once their authority codes are applied (saved as factoryPermission)
        Gateway.waitUntil(() -> !menuLabels(home.get()).isEmpty()
                && com.dalsalix.scan.common.data.ScanDataUtil.getString("factoryPermission", null) != null);
        return home;
    }

    /** Taps the settings icon at the right of the factory home's title bar. */
    public static void tapSettingsIcon(Activity home) {
        ((CommonTitleBar) ((MVPBaseActivity<?, ?>) home).getTitleBar()).getBtnRight().performClick();
    }

    /** The labels of the menu items the factory home shows. */
    public static List<String> menuLabels(Activity home) {
        // Only views with the tv_menu id count, so badge counts and other row texts are left out.
        return Gateway.shownTexts(home.findViewById(R.id.rv_home_list), v -> v.getId() == R.id.tv_menu);
    }

    /** The menu item showing that label: the view holder's item view, which takes the tap. */
    public static View menuItem(Activity home, String label) {
        View row = Gateway.withText(home.findViewById(R.id.rv_home_list), label);
        // Climbs from the label to the RecyclerView's direct child, because the label's own
        // TextView is not the view that takes the row's tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
