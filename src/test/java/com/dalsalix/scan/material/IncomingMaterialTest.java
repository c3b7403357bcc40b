/*
 * Drives the incoming-material screen under Robolectric against a stub server store, in the
 * receive, inspect and stock-in modes the site parameter offers. Screens are opened through the
 * Floor helper under a given account, or from the home screen directly. After each step the test
 * reads the arrivedOrderDetails lines back by id and checks their quantities and statuses. mode()
 * rewrites the parameter's default option in the store, so it is called before the screen is
 * opened. The first test calls it not at all and runs with the store's own default. List contents
 * are checked column by column through shown().
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.iqc.IQCIDetailActivity;
import com.dalsalix.scan.mvp.ui.iqc.IQCOperationActivity;
import com.dalsalix.scan.mvp.ui.iqc.MaterialQualityActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Incoming material received, inspected and stocked in, in each of the site's three modes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class IncomingMaterialTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** The site's incoming-material mode: 1 receive, inspect and stock in at once, 2 without separate receiving, 3 step by step. */
    private void mode(String value) {
        // Sets defaultFlag to 1 on the option whose value matches and to 0 on every other option.
        // A value that matches no option, such as "0" in the third test, leaves all of them at 0.
        JSONObject parameter = store.find("parameters", "parameterCode", "MATERIALARRIVEDORDEROPERATINGMODE");
        for (Object option : parameter.getJSONArray("parameterValue")) {
            ((JSONObject) option).put("defaultFlag", value.equals(((JSONObject) option).getString("value")) ? 1 : 0);
        }
    }

    private JSONObject line(int id) {
        // Reads one order line from the store by its numeric id.
        return store.find("arrivedOrderDetails", "id", id);
    }

    private static List<String> shown(Activity screen, int id) {
        // Collects the texts of the list views whose id matches, in display order, so a single
        // column of rows can be compared.
        return Gateway.shownTexts(screen.findViewById(R.id.rv_content), v -> v.getId() == id);
    }

    private static void enter(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void anOrdersLineIsInspectedInDetailAndTheRestInOneBatch() throws Exception {
        ActivityController<IQCOperationActivity> scan = Floor.open("factory", "收货质检入库", IQCOperationActivity.class);
        Floor.type(scan.get(), "AR15-001");
        // Scanning the order code lists both of its lines, each awaiting inspection.
        assertEquals(Arrays.asList("待检验", "待检验"), shown(scan.get(), R.id.tv_3));
        Floor.tap(scan.get(), "冷轧钢板");
        ActivityController<IQCIDetailActivity> detail = Gateway.next(scan, IQCIDetailActivity.class);
        // The qualified quantity starts at 100.0 before anything is entered.
        assertEquals("100.0", ((TextView) detail.get().findViewById(R.id.et_qualified)).getText().toString());

        Floor.click(detail.get(), R.id.inspect);
        ActivityController<MaterialQualityActivity> standards = Gateway.next(detail, MaterialQualityActivity.class);
        Floor.settle();
        assertTrue(Gateway.shownTexts(standards.get().findViewById(R.id.rv_content)).containsAll(Arrays.asList("厚度", "2.0±0.1mm", "表面")));
        // The standards screen is finished and the detail resumed by hand, because Robolectric
        // runs no back stack.
        standards.get().finish();
        detail.resume();

        enter(detail.get(), R.id.et_count, "120");
        Floor.click(detail.get(), R.id.commit);
        // An arrival of 120 exceeds the planned quantity and is refused.
        assertEquals("到货数不能大于计划数", Floor.toast());
        enter(detail.get(), R.id.et_count, "100");
        enter(detail.get(), R.id.et_unqualified, "5");
        // The qualified quantity is derived from the others: 100 arrived minus 5 unqualified gives
        // 95.0.
        assertEquals("95.0", ((TextView) detail.get().findViewById(R.id.et_qualified)).getText().toString());
        Floor.click(detail.get(), R.id.commit);
        assertTrue(detail.get().isFinishing());
        assertEquals(95d, line(150501).getDoubleValue("qualifiedQuantity"), 0);
        // Inspecting one line in detail stores 95 qualified and status 2 for it.
        assertEquals(2, line(150501).getIntValue("status"));

        Floor.settle();
        // After the detail closes, the list is reloaded with 六角螺栓 ahead of 冷轧钢板.
        assertEquals(Arrays.asList("六角螺栓", "冷轧钢板"), shown(scan.get(), R.id.tv_4));
        Floor.tap(scan.get(), "批量质检");
        assertEquals("提交成功", Floor.toast());
        assertEquals(95d, line(150501).getDoubleValue("qualifiedQuantity"), 0);
        // The batch inspection gives 150502 its 500 qualified and status 2, and leaves 150501 at
        // the 95 set in detail.
        assertEquals(500d, line(150502).getDoubleValue("qualifiedQuantity"), 0);
        assertEquals(2, line(150502).getIntValue("status"));

        Floor.type(scan.get(), "AR15-001");
        Floor.tap(scan.get(), "批量入库");
        // Stocking in takes the qualified 95 as the stocked quantity, and 150502 moves to status
        // 3.
        assertEquals(95d, line(150501).getDoubleValue("inStockQuantity"), 0);
        assertEquals(3, line(150502).getIntValue("status"));
    }

    @Test
    public void stepByStepTheReceivedLineIsInspectedAndThenBothAreStockedIn() throws Exception {
        mode("3");
        ActivityController<IQCOperationActivity> scan = Floor.open("inspector", "收货质检入库", IQCOperationActivity.class);
        // In mode 3 the screen is titled as the receiving step.
        assertEquals("收货", scan.get().getTitle().toString());
        Floor.type(scan.get(), "AR15-002");
        // In this order one line awaits inspection and the other already awaits stock-in.
        assertEquals(Arrays.asList("待检验", "待入库"), shown(scan.get(), R.id.tv_3));
        Floor.tap(scan.get(), "批量质检");
        assertEquals(40d, line(150503).getDoubleValue("qualifiedQuantity"), 0);
        assertEquals(36d, line(150504).getDoubleValue("qualifiedQuantity"), 0);

        Floor.type(scan.get(), "AR15-002");
        Floor.tap(scan.get(), "批量入库");
        assertEquals(40d, line(150503).getDoubleValue("inStockQuantity"), 0);
        // The second scan and batch stock-in store a stocked quantity on both lines.
        assertEquals(38d, line(150504).getDoubleValue("inStockQuantity"), 0);
    }

    @Test
    public void withNoModeChosenTheCombinedStepNeedsStockInRightsToo() throws Exception {
        mode("0");
        // Opens the home screen under its default account, not through Floor.open.
        ActivityController<HomeActivity> home = Screens.openFactoryHome();
        Floor.settle();
        Screens.menuItem(home.get(), "收货质检入库").performClick();
        ActivityController<IQCOperationActivity> scan = Gateway.next(home, IQCOperationActivity.class);
        Floor.type(scan.get(), "AR15-001");
        assertEquals("收货质检入库", scan.get().getTitle().toString());
        Floor.tap(scan.get(), "冷轧钢板");
        ActivityController<IQCIDetailActivity> detail = Gateway.next(scan, IQCIDetailActivity.class);
        assertEquals("收货质检入库", detail.get().getTitle().toString());
        // With no mode chosen, the commit button on the detail screen is disabled for this
        // account.
        assertFalse(detail.get().findViewById(R.id.commit).isEnabled());
    }

    @Test
    public void atOnceScannedLinesMustBeOfOneOrderAndOneKindOfCode() throws Exception {
        mode("1");
        ActivityController<IQCOperationActivity> scan = Floor.open("inspector", "收货质检入库", IQCOperationActivity.class);
        // In mode 1 single line ids are scanned, so a line from another order is refused.
        Floor.type(scan.get(), "150501");
        Floor.type(scan.get(), "150503");
        assertEquals("非同一张单据", Floor.toast());
        Floor.type(scan.get(), "150501");
        // Scanning a line already in the list is refused as a duplicate.
        assertEquals("重复添加", Floor.toast());
        Floor.type(scan.get(), "AR15-001");
        // A whole order code is refused in this mode.
        assertEquals("不允许扫描单据二维码", Floor.toast());
        // After the three refusals only the first scanned line remains in the list.
        assertEquals(Arrays.asList("冷轧钢板"), shown(scan.get(), R.id.tv_4));
        Floor.tap(scan.get(), "批量入库");
        assertEquals(100d, line(150501).getDoubleValue("inStockQuantity"), 0);
        assertEquals(0, line(150502).getIntValue("status"));
    }
}
