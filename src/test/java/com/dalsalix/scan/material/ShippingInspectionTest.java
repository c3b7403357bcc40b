/*
 * Covers the shipping-inspection screen as an inspector. The first tab scans an outgoing order,
 * inspects one lot on a separate screen, and feeds that screen's result back by hand. It then
 * passes the remaining lines at once. The second tab builds a shipment from scanned work orders.
 * It checks the customer and quantity rules and adds an order to the store mid-test, then repeats
 * with a seeded packing order. Results are checked on the toasts and on the outgoingOrderLines,
 * shippableControls and packingOrders records.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.oqc.CreateShipFragment;
import com.dalsalix.scan.mvp.ui.oqc.OQCInspectActivity;
import com.dalsalix.scan.mvp.ui.oqc.OQCShipActivity;
import com.dalsalix.scan.mvp.ui.oqc.ScanShipFragment;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Shipping inspection orders, inspected line by line or all at once, and created from work orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ShippingInspectionTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    private JSONObject line(int id) {
        return store.find("outgoingOrderLines", "id", id);
    }

    @Test
    public void aScannedOrdersLotIsInspectedAndTheRestPassAtOnce() throws Exception {
        ActivityController<OQCShipActivity> ship = Floor.open("inspector", "OQC发货单", OQCShipActivity.class);
        View page = Gateway.fragment(ship.get(), ScanShipFragment.class).requireView();
        Floor.type(page, "SO15-001");
        // Both lines of SO15-001 start as pending.
        assertEquals(Arrays.asList("待检验", "待检验"), Gateway.shownTexts(page.findViewById(R.id.rv_list), v -> v.getId() == R.id.tv_status));

        Floor.tap(ship.get(), "LOT15-21");
        // Tapping the lot only records a started intent; the inspection screen is built from it by
        // hand, and its result is later passed to receiveResult as if it had returned.
        Intent inspect = shadowOf(ship.get()).getNextStartedActivity();
        ActivityController<OQCInspectActivity> check = Robolectric.buildActivity(OQCInspectActivity.class, inspect).setup();
        ((EditText) check.get().findViewById(R.id.unqualified)).setText("2");
        // With 2 unqualified the shown qualified amount is 28.0, which with the 2 makes 30 for
        // this lot.
        assertEquals("28.0", Gateway.shownTexts(check.get().findViewById(R.id.qualified)).get(0));
        Floor.click(check.get(), R.id.commit);
        shadowOf(ship.get()).receiveResult(inspect, shadowOf(check.get()).getResultCode(), shadowOf(check.get()).getResultIntent());
        Gateway.waitUntil(() -> true);
        // Only the inspected lot turns to 已检验, and its stored unqualified quantity is 2.
        assertEquals(Arrays.asList("已检验", "待检验"), Gateway.shownTexts(page.findViewById(R.id.rv_list), v -> v.getId() == R.id.tv_status));
        assertEquals(2d, line(150601).getDoubleValue("unQualifiedQuantity"), 0);

        // tv_right passes the remaining pending line at once: 150602 gets 10 qualified and status
        // 1, while 150601 keeps the 28 from its inspection.
        Floor.click(ship.get(), R.id.tv_right);
        assertEquals("提交成功", Floor.toast());
        assertEquals(28d, line(150601).getDoubleValue("qualifiedQuantity"), 0);
        assertEquals(10d, line(150602).getDoubleValue("qualifiedQuantity"), 0);
        assertEquals(1, line(150602).getIntValue("status"));
    }

    @Test
    public void anOrderIsCreatedFromOneCustomersWorkOrdersOrPackages() throws Exception {
        ActivityController<OQCShipActivity> ship = Floor.open("inspector", "OQC发货单", OQCShipActivity.class);
        ((ViewPager) ship.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        Gateway.waitUntil(() -> true);
        View page = Gateway.fragment(ship.get(), CreateShipFragment.class).requireView();
        Floor.type(page, "PC15-0011");
        Floor.type(page, "PC15-0012");
        // PC15-0012 is refused for a customer mismatch, so the total stays at 30 from PC15-0011
        // alone.
        assertEquals("客户信息不一致", Floor.toast());
        assertEquals("30", Gateway.shownTexts(page.findViewById(R.id.tv_prepare_send_total)).get(0));
        EditText quantity = page.findViewById(R.id.et_prepare_num);
        quantity.requestFocus();
        // 31 exceeds the total of 30 and is refused; 25 is then kept.
        quantity.setText("31");
        page.findViewById(R.id.tv_right).performClick();
        assertEquals("发货数量有误", Floor.toast());
        quantity.setText("25");
        // A further shippable order is added straight to the store, with 10 completed and 0
        // shipped.
        store.add("shippableControls", JSON.parseObject("{\"siteCode\": \"S1003\", \"productionControlNum\": \"PC15-0013\", "
                + "\"customerCode\": \"C15-01\", \"customerText\": \"东途采购有限公司\", \"customerOrder\": \"CO15-01\", "
                + "\"materialCode\": \"MAT15-21\", \"materialText\": \"控制柜\", \"warehouseCode\": \"WH15-FG\", "
                + "\"productionControlCompletedQuantity\": 10, \"productionControlOutgoingQuantity\": 0, \"materialQuantity\": 80}"));
        // Focus moves from the quantity field, focused for the edit above, to et_input before the
        // next scan.
        page.findViewById(R.id.et_input).requestFocus();
        Floor.type(page, "PC15-0013");
        // 35 is the 25 kept for PC15-0011 plus the 10 of PC15-0013.
        assertEquals("35", Gateway.shownTexts(page.findViewById(R.id.tv_prepare_send_total)).get(0));
        page.findViewById(R.id.tv_right).performClick();
        Floor.settle();
        assertEquals("创建发货单成功", Floor.toast());
        List<JSONObject> created = store.where("outgoingOrderLines", l -> "PC15-0011".equals(l.getString("productionControlNum")));
        assertEquals(25d, created.get(0).getDoubleValue("planQuantity"), 0);
        // PC15-0011's outgoing quantity is expected at 45 once 25 is planned from it.
        assertEquals(45d, store.find("shippableControls", "productionControlNum", "PC15-0011")
                .getDoubleValue("productionControlOutgoingQuantity"), 0);

        // A packing order holding 5 of PC15-0011 is seeded; scanTypeSwitch turns the page to
        // package scans, and submitting links both ways: the packing order gets an
        // outgoingOrderNum and that order's line carries the packing number.
        store.add("packingOrders", JSON.parseObject("{\"siteCode\": \"S1003\", \"packingOrderNum\": \"PK15-11\", \"status\": 0, "
                + "\"createUserName\": \"钱进\", \"createDateTime\": \"2025-03-06 10:00:00\", \"packingOrderDetailVoList\": ["
                + "{\"packingOrderNum\": \"PK15-11\", \"productionControlNum\": \"PC15-0011\", \"quantity\": 5, \"customer\": \"C15-01\"}]}"));
        page.findViewById(R.id.scanTypeSwitch).performClick();
        Floor.type(page, "PK15-11");
        page.findViewById(R.id.tv_right).performClick();
        Floor.settle();
        assertEquals("操作成功！", Floor.toast());
        String order = store.find("packingOrders", "packingOrderNum", "PK15-11").getString("outgoingOrderNum");
        assertEquals("PK15-11", store.find("outgoingOrderLines", "outgoingOrderNum", order).getString("packingOrderNum"));
    }
}
