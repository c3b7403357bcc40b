/*
 * Robolectric tests of the Me tab of MainActivity. The first logs in, switches to the tab, taps
 * the shown MeFragment's rows and checks the screens they start and the log-out confirmation. The
 * second checks that, without a login, a tap on the tab only opens the login screen and leaves the
 * home tab selected and no MeFragment attached.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.ui.main.MeFragment;
import com.selralin.ime.selralin.ui.me.activity.AboutActivity;
import com.selralin.ime.selralin.ui.me.activity.SettingsActivity;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;
import com.selralin.login.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab (MainActivity tab 2): the user, settings, about, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void meTabShowsTheUserOpensSettingsAndAboutAndLogsOut() throws Exception {
        MainActivity main = Gateway.startAndLogIn("purchaser", "purchase123").get();
        Gateway.click(main, R.id.tab_me);
        assertTrue(main.findViewById(R.id.iv_me).isSelected());
        // requireView would throw if the fragment had no view, so reaching the checks proves the
        // tab's fragment was created.
        View me = Gateway.fragment(main, MeFragment.class).requireView();
        assertEquals("admin@东途采购有限公司", ((TextView) me.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("东途采购有限公司", ((TextView) me.findViewById(R.id.tv_company)).getText().toString());

        me.findViewById(R.id.settings_layout).performClick();
        Gateway.next(main, SettingsActivity.class);
        me.findViewById(R.id.about_layout).performClick();
        Gateway.next(main, AboutActivity.class);

        // Log out after confirming: the login is dropped and the login screen opens.
        me.findViewById(R.id.logout_layout).performClick();
        // The log-out tap opens a dialog; the checks after its positive button show what the
        // confirmed log-out clears.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.getWindow().findViewById(R.id.positive_btn).performClick();
        assertNull(ImeCache.getResult());
        // canAutoLogin being false means the next start would not log in with a stored login
        // either.
        assertFalse(LoginHelper.canAutoLogin());
        Gateway.next(main, LoginActivity.class);
    }

    @Test
    public void meTabWithoutLoginOpensTheLoginScreen() throws Exception {
        // Marking the privacy guide as seen lets the launch go straight to the login screen, which
        // the next line takes.
        ImePreferences.save("hasSeePrivacy", true);
        ActivityController<MainActivity> main = Gateway.launch();
        Gateway.next(main.get(), LoginActivity.class);
        main.get().findViewById(R.id.tab_me).performClick();
        Gateway.next(main.get(), LoginActivity.class);
        // The home tab stays selected and no MeFragment is attached, so the tap changed nothing
        // but starting the login screen.
        assertTrue(main.get().findViewById(R.id.iv_home).isSelected());
        assertNull(Gateway.fragment(main.get(), MeFragment.class));
    }
}
