/*
 * Checks that report and tool menu items open web pages that load from the stub server. WebViews
 * are replaced by a recording shadow, and Gateway.visitPages lists the HTTP status of each load,
 * two for the report and one for the tool page. The report is opened only after the sign-on has
 * stored the third-party token. It is then destroyed and home resumed, so the tool item is tapped
 * from home.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;

import com.dalsalix.scan.Screens;
import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.view.webview.ScanWebActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.base.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A report opens its page in the report session the sign-on gives; a tool page takes the tool token. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp", shadows = Gateway.RecordingWebView.class)
public class WebPagesTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void reportAndToolPagesLoadFromTheServerWithTheSessionAndTokenTheAppHolds() throws Exception {
        ActivityController<HomeActivity> home = Screens.openFactoryHome("teamlead", "teamlead123");
        // The token is filled in later than the menu, so both are awaited before the report item
        // is tapped.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("人员统计") && UserInfoCache.INSTANCE.getThirdToken() != null);
        Screens.menuItem(home.get(), "人员统计").performClick();
        ActivityController<ScanWebActivity> report = Gateway.next(home, ScanWebActivity.class);
        // Opening the report makes two page loads, and both return 200.
        assertEquals(Arrays.asList(200, 200), Gateway.visitPages());
        report.pause().stop().destroy();
        home.resume();

        Screens.menuItem(home.get(), "盘点").performClick();
        Gateway.next(home, WebActivity.class);
        // Only the tool page's single load is listed here, also with 200.
        assertEquals(Arrays.asList(200), Gateway.visitPages());
    }
}
