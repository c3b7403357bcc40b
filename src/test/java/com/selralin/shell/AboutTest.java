/*
 * Robolectric tests for the About screen, opened from the Me tab of MainActivity against the stub
 * GatewayServer. openAbout logs in, taps the about entry and waits for the version answer before
 * returning the screen. One test checks the optional update dialog and the links to the terms and
 * privacy screens. The other raises the stored minimum version, so the update dialog has no cancel
 * and cannot be dismissed.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.MeFragment;
import com.selralin.ime.selralin.ui.me.activity.AboutActivity;
import com.selralin.ime.selralin.ui.me.activity.PrivacyActivity;
import com.selralin.ime.selralin.ui.me.activity.ServiceAgreementActivity;
import com.selralin.ime.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.GatewayServer;

/** About (version check and update), terms and privacy, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class AboutTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    private AboutActivity openAbout() throws Exception {
        // Logs in as the seeded purchaser and starts the main screen in one step.
        MainActivity main = Gateway.startAndLogIn("purchaser", "purchase123").get();
        Gateway.click(main, R.id.tab_me);
        // The about entry lives in the MeFragment's view, so it is looked up there once the tab is
        // shown.
        Gateway.fragment(main, MeFragment.class).requireView().findViewById(R.id.about_layout).performClick();
        AboutActivity about = Gateway.next(main, AboutActivity.class).get();
        // The version check's answer must arrive before the update text is read.
        Gateway.waitForAnswers();
        return about;
    }

    @Test
    public void aboutOffersTheNewerVersionAndOpensTermsAndPrivacy() throws Exception {
        AboutActivity about = openAbout();
        // The installed version (1) is older than the published 300: an update is offered.
        TextView update = about.findViewById(R.id.tv_update);
        assertEquals("点击更新", update.getText().toString());
        update.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？",
                ((TextView) dialog.findViewById(R.id.tv_update_description)).getText().toString());
        dialog.findViewById(R.id.tv_update_cancel).performClick();
        // In the optional case, cancel dismisses the dialog.
        assertFalse(dialog.isShowing());

        about.findViewById(R.id.rl_service).performClick();
        // Each link is checked by expecting that screen class to be started next.
        Gateway.next(about, ServiceAgreementActivity.class);
        about.findViewById(R.id.rl_privacy).performClick();
        Gateway.next(about, PrivacyActivity.class);
    }

    @Test
    public void anUpdateBelowTheMinimumVersionIsForcedAndStays() throws Exception {
        // The published version now requires at least version 300: mustUpgrade 2.
        server.store().find("appVersions", "appVersionId", 11).put("minVersion", "300");
        AboutActivity about = openAbout();
        about.findViewById(R.id.tv_update).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("发现新版本，请更新后继续使用。",
                ((TextView) dialog.findViewById(R.id.tv_update_description)).getText().toString());
        // A forced update hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        // Tapping update leaves the forced dialog showing.
        dialog.findViewById(R.id.btn_update).performClick();
        assertTrue(dialog.isShowing());
    }
}
