/*
 * Checks where the factory tile sends a logged-in user and which menu the factory home builds. The
 * stub server's Store supplies expected values and is edited before screens open, so the app loads
 * the changed seed data. The tall 720dp by 3000dp screen set in the class config lets the home
 * list lay out all its rows, which the text helpers read. Screens supplies the login and
 * navigation, and assertions compare labels, badges, intent extras and visibility.
 */
package com.dalsalix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity;
import com.dalsalix.scan.view.BadgeView;
import com.selralin.Gateway;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.baselibrary.config.ImePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** The home tab's factory tile opens the factory home with the menu the user's codes enable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class FactoryHomeTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // Each test takes the Store of the server started here, to read expected values and to
        // edit seed data.
        store = Gateway.start().store();
    }

    @Test
    public void factoryTileOpensTheHomeWithTheSeededUsersMenu() throws Exception {
        Activity home = Screens.openFactoryHome().get();
        // Waits until the home has saved a nonzero iqcType and shown at least one badge, so the
        // asserts run after both have loaded.
        Gateway.waitUntil(() -> ScanDataUtil.getInt("iqcType", 0) != 0 && !badges(home).isEmpty());
        // The expected title is read from the enterprise's tpfCustomName in the Store, so a seed
        // change moves both sides together.
        assertEquals(store.find("enterprises", "enterpriseId", "E1003").getString("tpfCustomName"), title(home));
        assertEquals(Arrays.asList("生产报工", "多工单报工", "收货质检入库", "在制工单", "巡检", "临时任务",
                "扫码追溯", "订单查询", "人员统计"), Screens.menuLabels(home));
        // one open work order past its planned time: the count on the reporting item
        assertEquals(Arrays.asList("1"), badges(home));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A storekeeper with the temporary-task employee code, stock-in rights only and the tool
     * stock-in code: the site's incoming-material mode 2 lets stock-in alone enable the receiving
     * item, the employee code the task item; the tool item opens the tool pages with the
     * third-party token; no bind codes, no binding in settings.
     */
    @Test
    public void menuFollowsTheCodesTheSiteParametersAndTheThirdPartyToken() throws Exception {
        // A role holding exactly three authority codes; every userRoles entry of user F001 is then
        // switched to it, before the home opens.
        JSONObject role = new JSONObject();
        role.put("siteCode", "S1003");
        role.put("roleCode", "STOREKEEPER");
        role.put("authorities", new JSONArray(Arrays.asList("TEMPORARYTASKEMPLOYEE", "IQCINSTOCK", "TOOLSTOCKIN")));
        store.add("roles", role);
        for (JSONObject userRole : store.where("userRoles", ur -> "F001".equals(ur.getString("userCode")))) {
            userRole.put("roleCode", "STOREKEEPER");
        }

        ActivityController<HomeActivity> home = Screens.openFactoryHome();
        // The receiving item and the third-party token can appear after the first menu, so the
        // test waits for both.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("收货质检入库")
                && UserInfoCache.INSTANCE.getThirdToken() != null);
        // Exactly three items remain: each follows from one granted code or from the site
        // parameter combined with stock-in.
        assertEquals(Arrays.asList("收货质检入库", "临时任务", "扫码入库"), Screens.menuLabels(home.get()));

        Screens.menuItem(home.get(), "扫码入库").performClick();
        Intent tool = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(com.selralin.baselibrary.base.web.WebActivity.class.getName(), tool.getComponent().getClassName());
        // The expected page URL is the configured gateway URL with its gateway/ segment removed,
        // then the tool page path, the token as a query parameter and the stock-in route as the
        // fragment.
        assertEquals(System.getProperty("gateway.url").replace("gateway/", "") + "tool/storeweb/index.html?token="
                + UserInfoCache.INSTANCE.getThirdToken() + "#/store/INSTOCK", tool.getStringExtra("extra_data"));

        Screens.tapSettingsIcon(home.get());
        Activity settings = Gateway.next(home, SettingsActivity.class).get();
        assertEquals(View.GONE, settings.findViewById(R.id.bindstaff).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.bindUnit).getVisibility());
    }

    /** The factory module is for a tpf user whose enterprise has app 1; anyone else gets the web page. */
    @Test
    public void factoryTileOpensTheWebPageForUsersOutsideTheFactory() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        assertWebPage(Gateway.launch().get());
        // Clears the stored login before logging in as the factory user.
        ImePreferences.removeLoginUserInfo();

        JSONArray apps = store.find("enterprises", "enterpriseId", "E1003").getJSONArray("enterpriseSpecialAppInfo");
        // Switching off the enterprise's first special app is enough to send even the factory user
        // to the web page.
        apps.getJSONObject(0).put("isAvailable", 0);
        Gateway.logIn("factory", "factory123");
        assertWebPage(Gateway.launch().get());
    }

    private static void assertWebPage(Activity main) {
        // btn_factory belongs to the host app's R class, com.selralin.R, not to this module's R.
        Gateway.click(main, com.selralin.R.id.btn_factory);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The fallback page is passed in the url extra, while the tool page above uses extra_data.
        assertEquals("https://www.portal.example/tpf/?module=tpf", next.getStringExtra("url"));
    }

    private static String title(Activity screen) {
        return Gateway.shownTexts(screen.findViewById(com.selralin.R.id.titleBar)).get(0);
    }

    private static List<String> badges(Activity home) {
        return Gateway.shownTexts(home.findViewById(R.id.rv_home_list), v -> v instanceof BadgeView);
    }
}
