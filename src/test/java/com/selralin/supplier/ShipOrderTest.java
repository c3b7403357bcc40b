/*
 * Exercises shipping from a supplier's paid order: choosing lines, filling in and committing the
 * delivery note, then reading the gateway server's store to check quantities, the note and the
 * order status. The first test ships the whole first line and expects the order to stay paid. The
 * second empties that line in the store beforehand, ships the other line through a quantity check,
 * and expects the order to become delivered. The app's requests and the assertions share the same
 * store, so edits made to it before login shape what the screens load.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonSupplier.activity.delivery.DeliveryChooseListActivity;
import com.selralin.ime.nonSupplier.activity.delivery.DeliveryDetailActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** Shipping lines of a paid order from the supplier's order list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class ShipOrderTest {

    /**
     * Kept from setUp so tests can read and edit the server's store directly.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void shipsTheChosenLineOfAPaidOrder() throws Exception {
        ActivityController<SupplierHomeActivity> home = Supplier.openHome();
        home.get().findViewById(R.id.tab_order).performClick();
        // The paid order offers to keep its production state, which opens its lines to ship.
        Supplier.await(home.get(), "维护生产状态").performClick();
        ActivityController<DeliveryChooseListActivity> choose = Gateway.next(home, DeliveryChooseListActivity.class);
        Supplier.await(choose.get(), "零件号 BM-1201-B");
        RecyclerView lines = choose.get().findViewById(R.id.rv_item_list);
        // Two children means both lines of the order are in view; index 0 is the line shipped
        // below.
        assertEquals(2, lines.getChildCount());
        View create = choose.get().findViewById(R.id.tv_create_order);
        // Nothing chosen yet: 创建发货单 is off, so no empty note can be opened.
        assertFalse(create.isEnabled());
        // Clicking a line's container selects it, and that selection is what enables the create
        // button.
        lines.getChildAt(0).findViewById(R.id.ll_container).performClick();
        assertTrue(create.isEnabled());
        create.performClick();

        ActivityController<DeliveryDetailActivity> detail = Gateway.next(choose, DeliveryDetailActivity.class);
        // The detail screen's requests must be answered before its contact text is read.
        Gateway.waitForAnswers();
        DeliveryDetailActivity ship = detail.get();
        assertEquals("陈涛  13800001205", ((TextView) ship.findViewById(R.id.tv_person_info)).getText().toString());
        ((EditText) ship.findViewById(R.id.et_send_num)).setText("SH1202");
        ((EditText) ship.findViewById(R.id.et_name)).setText("王强");
        ship.findViewById(R.id.tv_commit).performClick();
        Gateway.waitForAnswers();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isFinishing());

        // Shipping the line's whole pending quantity leaves 0 waiting and 60 delivered.
        JSONObject line = server.store().find("purchaseOrderItems", "itemId", "120201");
        assertEquals(0, line.getIntValue("waitDeliverNum"));
        assertEquals(60, line.getIntValue("deliverNum"));
        JSONObject note = server.store().find("deliveryOrders", "deliverNumber", "SH1202");
        assertEquals("西岭自动化设备有限公司", note.getString("purchaseEpName"));
        assertEquals("王强", note.getString("deliveryContact"));
        // The saved delivery code is the shown date followed directly by the deliver number field,
        // with no separator.
        assertEquals(((TextView) ship.findViewById(R.id.tv_date)).getText().toString()
                + ((EditText) ship.findViewById(R.id.et_deliver_number)).getText(), note.getString("deliverCode"));
        // Only one of the two lines has shipped, so the order stays purchasePaid.
        assertEquals("purchasePaid", server.store().find("tradeOrders", "orderId", "120101").getString("tradeOrderPurchaseStatus"));
    }

    @Test
    public void onlyPendingQuantitiesShipAndTheLastLineShipsTheOrder() throws Exception {
        // Setting the first line's pending quantity to 0 before login means the choose screen
        // loads that line with nothing left to ship.
        server.store().find("purchaseOrderItems", "itemId", "120201").put("waitDeliverNum", 0);
        Gateway.logIn("supplier", "supplier123");
        ActivityController<DeliveryChooseListActivity> choose = Robolectric.buildActivity(DeliveryChooseListActivity.class,
                new Intent().putExtra("orderCode", "PO1201-01").putExtra("isOpenErp", 0)).setup();
        Supplier.await(choose.get(), "零件号 BM-1201-B");
        RecyclerView lines = choose.get().findViewById(R.id.rv_item_list);
        lines.getChildAt(0).findViewById(R.id.ll_container).performClick();
        assertEquals("待发货数量为零", ShadowToast.getTextOfLatestToast());
        lines.getChildAt(1).findViewById(R.id.ll_container).performClick();
        choose.get().findViewById(R.id.tv_create_order).performClick();

        DeliveryDetailActivity ship = Gateway.next(choose, DeliveryDetailActivity.class).get();
        Gateway.waitForAnswers();
        RecyclerView items = ship.findViewById(R.id.rv_list);
        // The list is laid out so its first row exists and its quantity field can be reached.
        Gateway.layOut(items, 720, 1000);
        EditText quantity = items.getChildAt(0).findViewById(R.id.et_num);
        quantity.requestFocus();
        quantity.setText("41");
        ship.findViewById(R.id.tv_commit).performClick();
        // 41 is refused and 40 is then accepted, so in this data the line's pending quantity caps
        // the input at 40.
        assertEquals("发货数量输入有误", ShadowToast.getTextOfLatestToast());
        quantity.setText("40");
        ship.findViewById(R.id.tv_commit).performClick();
        Gateway.waitForAnswers();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The first line already has 0 pending and the second has now shipped, so nothing is left
        // waiting and the order becomes supplierDelivered.
        assertEquals("supplierDelivered", server.store().find("tradeOrders", "orderId", "120101").getString("tradeOrderPurchaseStatus"));
    }
}
