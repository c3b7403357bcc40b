/*
 * A Robolectric test that logs in, opens SettingsActivity from the Me tab, checks the rows shown
 * for this account and opens identity switching. It then logs out and checks that the login, the
 * auto login and the API token are gone, and that the main screen shows itself logged out
 * afterwards.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.ui.main.MeFragment;
import com.selralin.ime.selralin.ui.me.activity.SettingsActivity;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;
import com.selralin.login.ShiftAccountActivity;
import com.selralin.login.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (from the Me tab): identity rows, switch identity, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void settingsLogOutClearsTheLoginAndTheLoginScreenFollows() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        Gateway.click(main.get(), R.id.tab_me);
        Gateway.fragment(main.get(), MeFragment.class).requireView().findViewById(R.id.settings_layout).performClick();
        // The main screen is paused and stopped as when the settings screen covers it, so it can
        // be restarted later like a returning screen.
        main.pause().stop();
        ActivityController<SettingsActivity> settings = Gateway.next(main.get(), SettingsActivity.class);

        // The enterprise administrator's rows: enterprise information.
        assertEquals("企业信息", ((TextView) settings.get().findViewById(R.id.text0)).getText().toString());
        // This row stays hidden for the account used in this test.
        assertEquals(View.GONE, settings.get().findViewById(R.id.relativelayout6).getVisibility());
        settings.get().findViewById(R.id.manageLayout).performClick();
        Gateway.next(settings.get(), ShiftAccountActivity.class);

        // This log-out needs no confirmation dialog, unlike the Me tab's, so the toast can be read
        // right after the tap.
        settings.get().findViewById(R.id.logout).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.get().isFinishing());
        assertNull(ImeCache.getResult());
        assertFalse(LoginHelper.canAutoLogin());
        assertTrue(ImePreferences.getApiToken().isEmpty());

        // Back on the main screen: logged out; the Me tab now opens the login screen.
        settings.pause().stop().destroy();
        main.restart().start().resume();
        // On restart the header falls back to its logged-out label.
        assertEquals("点击登录", ((TextView) main.get().findViewById(R.id.tv_account)).getText().toString());
        main.get().findViewById(R.id.tab_me).performClick();
        Gateway.next(main.get(), LoginActivity.class);
    }
}
