/*
 * Drives receiving through the purchaser home against a stub gateway, checking both the screens
 * and the records the gateway stores. Each test starts a fresh server and a fresh home screen. It
 * then opens an entry screen, searches a delivery note or package code, and follows the started
 * activities by their controllers. Returning to an earlier screen is done by hand: the later
 * controller is finished or destroyed and the earlier one resumed. Store queries afterwards show
 * what the submission wrote.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.dialog.CommonDialogView;
import com.selralin.ime.purchase.receipt.PackageReceiptActivity;
import com.selralin.ime.purchase.receipt.PackingInfoActivity;
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity;
import com.selralin.ime.purchase.receipt.ReceiptActivity;
import com.selralin.ime.purchase.receipt.ReceiptCache;
import com.selralin.ime.purchase.receipt.ReceiptMaterialDetailActivity;
import com.selralin.ime.purchase.receipt.ReceiptOrderSuccessActivity;
import com.selralin.ime.purchase.receipt.SummitConfirmDialog;
import com.selralin.ime.ui.purchase.activity.OrderDetailActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/**
 * Receiving: the purchaser home's 收货 entry by a delivery note's code, on the receipt screen
 * or package by package; the 发货单 entry confirms a note's arrival, the 箱包查询 entry shows a
 * package's progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class ReceiptTest {

    /**
     * The stub gateway for this test; its store is read after submissions to find the receive
     * orders they created.
     */
    private GatewayServer server;
    private ActivityController<PurchaseHomeActivity> home;

    /**
     * The enterprise cache lives in a singleton that outlasts a test, so it is cleared before each
     * one. Otherwise the settings changed in the material-limit test could carry into the tests
     * after it.
     */
    @Before
    public void openHome() throws Exception {
        server = Gateway.start();
        ReceiptCache.INSTANCE.clearEnterpriseCache();
        home = Orders.openPurchaseHome();
    }

    @Test
    public void receivingANoteShowsOnTheOrder() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_receipt, PurchasersQueryActivity.class);
        // An empty note code is rejected on the query screen with a toast, and no receipt screen
        // starts.
        Orders.search(query.get(), "");
        assertEquals("请填写正确的发货单号", ShadowToast.getTextOfLatestToast());
        Orders.search(query.get(), "11040001");
        ActivityController<ReceiptActivity> receipt = Orders.started(query, ReceiptActivity.class);
        Gateway.waitForAnswers();
        RecyclerView rows = receipt.get().findViewById(R.id.rv_item_list);
        // The RecyclerView creates its row views only when laid out, so without this getChildCount
        // would be 0 even after the rows arrive.
        Gateway.layOut(receipt.get().getWindow().getDecorView(), 720, 4000);
        assertEquals(2, rows.getChildCount());
        EditText first = rows.getChildAt(0).findViewById(R.id.et_num);
        // The quantity field is focused before typing, as it would be when a user taps into it.
        first.requestFocus();
        first.setText("70");
        receipt.get().findViewById(R.id.tv_submit).performClick();
        // A received quantity of 70 in the first row is refused and the screen stays open; 50
        // below is accepted.
        assertEquals("收货数量输入有误", ShadowToast.getTextOfLatestToast());

        first.setText("50");
        receipt.get().findViewById(R.id.tv_submit).performClick();
        Gateway.waitUntil(() -> receipt.get().isFinishing());
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // Exactly one receive order exists for this note, so the refused attempt wrote nothing.
        assertEquals(1, server.store().where("receiveOrders", o -> "110401".equals(o.getString("deliverOrderId"))).size());

        // The receipt screen has finished, so the home screen is resumed by hand before its order
        // tab is used.
        home.resume();
        RecyclerView orders = Orders.openOrderTab(home.get(), R.id.btn_purchaser);
        Orders.rowOf(orders, "TO1106").performClick();
        ActivityController<OrderDetailActivity> detail = Gateway.next(home, OrderDetailActivity.class);
        Gateway.waitForAnswers();
        Gateway.layOut(detail.get().getWindow().getDecorView(), 720, 6000);
        assertEquals("待质检", ((TextView) detail.get().findViewById(R.id.orderStatus2)).getText().toString());
        // The first row shows the 50 entered. The second row, which was not edited, is received
        // with 40.
        assertNotNull(Gateway.withText(detail.get().getWindow().getDecorView(), "收货数量：50"));
        assertNotNull(Gateway.withText(detail.get().getWindow().getDecorView(), "收货数量：40"));
    }

    @Test
    public void receivingPackageByPackageEndsOnTheReceiptNumber() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_receipt, PurchasersQueryActivity.class);
        Orders.search(query.get(), "11040002");
        ActivityController<PackageReceiptActivity> packages = Orders.started(query, PackageReceiptActivity.class);
        Gateway.waitForAnswers();
        // The package receipt screen starts with nothing received.
        assertEquals("实收：0 行 0 件", text(packages.get(), R.id.tv_actual_summary));

        // The first scanned label opens the material detail screen. The second scan lands on that
        // screen and adds to the same material.
        Orders.scan("Q/1101/110400020000001.12.M-1109");
        ActivityController<ReceiptMaterialDetailActivity> material = Orders.started(packages, ReceiptMaterialDetailActivity.class);
        Orders.scan("Q/1101/110400020000002.8.M-1109");
        // Two packages of one material: the label counts 12 and 8 add up to 20 pieces.
        assertEquals("实收：2包 20件", text(material.get(), R.id.tv_actual_summary));
        // Saving the material and destroying its screen by hand lets the package screen resume and
        // show one row of 20 pieces.
        material.get().findViewById(R.id.btn_right).performClick();
        material.pause().stop().destroy();
        packages.resume();
        assertEquals("实收：1 行 20 件", text(packages.get(), R.id.tv_actual_summary));

        packages.get().findViewById(R.id.btn_finish_receipt).performClick();
        // Finishing the receipt asks for confirmation in a dialog first; nothing is submitted
        // until its right button is pressed.
        SummitConfirmDialog confirm = Gateway.find(packages.get().getWindow().getDecorView(), SummitConfirmDialog.class);
        confirm.findViewById(R.id.tv_right).performClick();
        Gateway.waitUntil(() -> packages.get().isFinishing());
        ActivityController<ReceiptOrderSuccessActivity> success = Orders.started(packages, ReceiptOrderSuccessActivity.class);
        JSONObject receipt = server.store().where("receiveOrders", o -> "110402".equals(o.getString("deliverOrderId"))).get(0);
        // The success screen shows the receive code that the gateway stored for note 110402's
        // receive order.
        assertEquals("收货单号：" + receipt.getString("receiveCode"), text(success.get(), R.id.text2));

        // the package query now shows it received
        home.resume();
        // The package query entry reuses the query screen but starts the packing info screen for a
        // package label.
        ActivityController<PurchasersQueryActivity> packingQuery = Orders.openEntry(home, R.id.packing_info, PurchasersQueryActivity.class);
        Orders.search(packingQuery.get(), "Q/1101/110400020000002.8.M-1109");
        ActivityController<PackingInfoActivity> info = Orders.started(packingQuery, PackingInfoActivity.class);
        assertEquals("已收货", text(info.get(), R.id.tv_packing_status));
        assertEquals(receipt.getString("receiveCode"), text(info.get(), R.id.tv_receive_code));
    }

    /**
     * With inspection types taken from the material repository, a limit of 10 for M-1109 still
     * lets a 12-piece package through, because quantity control is off.
     */
    @Test
    public void aMaterialsReceiveLimitStopsNothingWhileQuantityControlIsOff() throws Exception {
        // the material settings come from the material repository; quantity control stays off
        server.store().find("enterpriseSettings", "manufacturerId", "1001").put("inspectTypeFromMaterialRepo", 1);
        JSONObject limit = new JSONObject();
        limit.put("manufacturerId", "1001");
        limit.put("materialNumber", "M-1109");
        limit.put("inspectType", "[\"F\",\"\",\"1\",\"10\",\"0\"]"); // at most 10, none received yet
        server.store().add("materialInspectTypes", limit);
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_receipt, PurchasersQueryActivity.class);
        Orders.search(query.get(), "11040002");
        ActivityController<PackageReceiptActivity> packages = Orders.started(query, PackageReceiptActivity.class);
        Gateway.waitForAnswers();

        Orders.scan("Q/1101/110400020000001.12.M-1109");
        ActivityController<ReceiptMaterialDetailActivity> material = Orders.started(packages, ReceiptMaterialDetailActivity.class);
        material.get().findViewById(R.id.btn_right).performClick();
        material.pause().stop().destroy();
        packages.resume();
        packages.get().findViewById(R.id.btn_finish_receipt).performClick();
        SummitConfirmDialog confirm = Gateway.find(packages.get().getWindow().getDecorView(), SummitConfirmDialog.class);
        // The latest toast is the failure message, so if the confirm dialog never appears the
        // assertion shows what was shown instead.
        assertNotNull(ShadowToast.getTextOfLatestToast(), confirm);
        confirm.findViewById(R.id.tv_right).performClick();
        Gateway.waitUntil(() -> packages.get().isFinishing());
        JSONObject receipt = server.store().where("receiveOrders", o -> "110402".equals(o.getString("deliverOrderId"))).get(0);
        // 12 pieces were received against a limit of 10.
        assertEquals(12, receipt.getJSONArray("receiveOrderItems").getJSONObject(0).getIntValue("receiveNum"));
    }

    /**
     * The same note is confirmed twice on one query screen. The first confirmation succeeds, and
     * the second is answered that the note is already confirmed as delivered.
     */
    @Test
    public void aNoteArrivesOnce() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_send, PurchasersQueryActivity.class);
        for (String toast : new String[] {"提交成功", "发货单11040001已确认送达"}) {
            Orders.search(query.get(), "11040001");
            // Each search opens a confirmation dialog, and its positive button sends the arrival.
            Gateway.find(query.get().getWindow().getDecorView(), CommonDialogView.class).findViewById(R.id.tv_positive).performClick();
            Gateway.waitForAnswers();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Reads the text of a TextView by id; the cast fails if the id names another kind of view.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
