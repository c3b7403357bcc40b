/*
 * Runs the driver's transport flow under Robolectric against a stub server store. Scanned outgoing
 * orders become a plan, each stop is started and delivered, and receipts are recorded with photos.
 * Every test logs in as the driver and waits for the transport menu. Checks read both the screens
 * and the store's transportOrders records, looked up by outgoing order number through order(). The
 * list nests stop rows inside plan rows, so stops() flattens them in display order, and the
 * index-based taps depend on that order. Rows are fetched again after each status tap because the
 * list rebinds them.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.transport.ShipReceiptActivity;
import com.dalsalix.scan.mvp.ui.transport.TransportActivity;
import com.dalsalix.scan.mvp.ui.transport.TransportDetailActivity;
import com.dalsalix.scan.mvp.ui.transport.TransportScanActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Transport orders: plan from scanned outgoing orders, drive, deliver with photos. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    /**
     * The stub server's data, read to confirm the status, user and quantity each action writes.
     */
    private Store store;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
        home = Screens.openFactoryHome("driver", "driver123");
        // The menu appears after login, so the test polls for the transport entry before clicking
        // it.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("运输"));
    }

    @Test
    public void driverPlansScannedOrdersDrivesThemAndDeliversWithAPhotoEach() throws Exception {
        // The driver's menu has exactly these two entries in this order.
        assertEquals(Arrays.asList("运输", "临时任务"), Screens.menuLabels(home.get()));
        Screens.menuItem(home.get(), "运输").performClick();
        ActivityController<TransportActivity> transport = Gateway.next(home, TransportActivity.class);
        Steps.settle();
        // Before any planning the list shows two stops, one offering start and one offering
        // receipt.
        assertEquals(Arrays.asList("江南电气成套厂", "北岸机电设备公司"), companies(transport.get()));
        assertEquals(Arrays.asList("开始", "收货"), statuses(transport.get()));

        Screens.tapSettingsIcon(transport.get());
        ActivityController<TransportScanActivity> scan = Gateway.next(transport, TransportScanActivity.class);
        Steps.type(Steps.window(scan), R.id.et_input, "CK16-0001");
        assertEquals("已扫描1张送货单", text(scan.get(), R.id.tv_scan_num));
        // The second order arrives as a scanner broadcast with the barcode_string extra and a
        // trailing newline; the counter still reaching 2 shows the screen accepts that form.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", "CK16-0002\n"));
        Steps.settle();
        assertEquals("已扫描2张送货单", text(scan.get(), R.id.tv_scan_num));
        // tv_right turns the scanned orders into a plan and starts the list screen again.
        Steps.tap(scan.get().findViewById(R.id.tv_right));

        // TransportActivity is single-task: the open list takes the new intent and reloads.
        Intent back = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(TransportActivity.class.getName(), back.getComponent().getClassName());
        // The launch mode is read from the manifest to justify delivering the intent to the
        // existing list below.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Robolectric does not route the intent to the running instance by itself, so the scan
        // screen is destroyed and the intent is given to the list controller with newIntent.
        scan.pause().stop().destroy();
        transport.newIntent(back).resume();
        Steps.settle();
        // The two scanned orders add one stop, shown first, ahead of the two stops listed before.
        assertEquals(Arrays.asList("东途采购有限公司", "江南电气成套厂", "北岸机电设备公司"), companies(transport.get()));
        String plan = store.find("transportOrders", "outgoingOrderNum", "CK16-0001").getString("transportOrderNum");
        // Both scanned orders carry the same plan number, so they went into one plan.
        assertEquals(plan, store.find("transportOrders", "outgoingOrderNum", "CK16-0002").getString("transportOrderNum"));

        View stop = stops(transport.get()).get(0);
        // The new stop's tv_num reads 2, matching the two orders scanned into it.
        assertEquals("2", text(stop, R.id.tv_num));
        // Starting the first stop writes status 1 and the driver's user code; the store check uses
        // CK16-0002.
        Steps.tap(stop.findViewById(R.id.tv_status));
        assertEquals(1, order("CK16-0002").getIntValue("status"));
        assertEquals("F163", order("CK16-0002").getString("transportUser"));
        stop = stops(transport.get()).get(0);
        assertEquals("送达", text(stop, R.id.tv_status));
        // Two more taps take the stop through delivery; afterwards CK16-0001 is at status 2 and a
        // receipt screen has been started.
        Steps.tap(stop.findViewById(R.id.tv_status));
        stop = stops(transport.get()).get(0);
        Steps.tap(stop.findViewById(R.id.tv_status));
        assertEquals(2, order("CK16-0001").getIntValue("status"));

        ActivityController<ShipReceiptActivity> receipt = Gateway.next(transport, ShipReceiptActivity.class);
        List<View> orders = Steps.rows(receipt.get().findViewById(R.id.rv_transport_list));
        assertEquals("出库单号：CK16-0001", text(orders.get(0), R.id.tv_order));
        TextView commit = receipt.get().findViewById(R.id.tv_commit);
        // Commit stays disabled until every order row has a photo.
        assertFalse(commit.isEnabled());
        for (View order : orders) {
            Photos.pick(receipt.get(), order.findViewById(R.id.iv_photo));
        }
        assertTrue(commit.isEnabled());
        EditText received = Steps.rows(orders.get(1).findViewById(R.id.rv_list)).get(0).findViewById(R.id.et_num);
        // The field is focused before its text is set, as in the other receipt test; the 18
        // entered here is what the store later holds as deliveryQuantity.
        received.requestFocus();
        received.setText("18");
        Steps.tap(commit);
        assertEquals("提交成功", Steps.toast());
        // An accepted receipt raises the order to status 3.
        assertEquals(3, order("CK16-0002").getIntValue("status"));
        assertEquals(18, order("CK16-0002").getJSONArray("transportOrderDetailVoList").getJSONObject(0).getIntValue("deliveryQuantity"));

        // Tears down the receipt screen and resumes the list by hand, then checks that the stop
        // now shows as done.
        receipt.pause().stop().destroy();
        transport.resume();
        Steps.settle();
        assertEquals("完成", text(stops(transport.get()).get(0), R.id.tv_status));
    }

    /**
     * A plan's detail: one stop runs at a time, a stop not yet started leaves the plan, a receipt
     * takes no more than was shipped; scanning refuses unknown orders and those in another plan.
     */
    @Test
    public void planDetailRunsOneStopAtATimeAndScanningRefusesPlannedOrders() throws Exception {
        Screens.menuItem(home.get(), "运输").performClick();
        ActivityController<TransportActivity> transport = Gateway.next(home, TransportActivity.class);
        Steps.settle();
        Screens.tapSettingsIcon(transport.get());
        ActivityController<TransportScanActivity> scan = Gateway.next(transport, TransportScanActivity.class);
        // An order number the store does not hold is refused with a toast naming it.
        Steps.type(Steps.window(scan), R.id.et_input, "CK16-0009");
        assertEquals("发货单CK16-0009不存在", Steps.toast());
        Steps.type(Steps.window(scan), R.id.et_input, "CK16-0005");
        // An order already in another plan is refused in a dialog rather than a toast, and
        // tv_right stays hidden because nothing was added.
        assertTrue(Gateway.shownTexts(Steps.window(scan)).contains("该单据已存在于赵刚的TO16-0002运输计划下，不能添加到新的运输计划中"));
        assertEquals(View.GONE, scan.get().findViewById(R.id.tv_right).getVisibility());

        // The detail screen is opened directly with a transportOrderNum extra, skipping the list.
        ActivityController<TransportDetailActivity> detail = Robolectric.buildActivity(TransportDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportDetailActivity.class).putExtra("transportOrderNum", "TO16-0001")).setup();
        Steps.settle();
        List<View> stops = Steps.rows(detail.get().findViewById(R.id.rv_transport_list));
        Steps.tap(stops.get(0).findViewById(R.id.tv_status));
        // Another stop in this plan is already running, so starting this one is refused and
        // CK16-0003 keeps status 0.
        assertEquals("同时只能开始一个", Steps.toast());
        assertEquals(0, order("CK16-0003").getIntValue("status"));
        // Deleting the stop and confirming clears CK16-0003's plan number, leaving one stop in the
        // plan.
        Steps.tap(stops.get(0).findViewById(R.id.tv_delete));
        Steps.tap(Steps.window(detail), "确定");
        assertEquals(null, order("CK16-0003").getString("transportOrderNum"));
        assertEquals(1, Steps.rows(detail.get().findViewById(R.id.rv_transport_list)).size());

        // The remaining stop's status tap leads straight to the receipt screen.
        Steps.tap(Steps.rows(detail.get().findViewById(R.id.rv_transport_list)).get(0).findViewById(R.id.tv_status));
        ActivityController<ShipReceiptActivity> receipt = Gateway.next(detail, ShipReceiptActivity.class);
        View order = Steps.rows(receipt.get().findViewById(R.id.rv_transport_list)).get(0);
        Photos.pick(receipt.get(), order.findViewById(R.id.iv_photo));
        EditText received = Steps.rows(order.findViewById(R.id.rv_list)).get(1).findViewById(R.id.et_num);
        received.requestFocus();
        received.setText("17");
        Steps.tap(receipt.get().findViewById(R.id.tv_commit));
        assertEquals("数量输入有误", Steps.toast());
        // The refused receipt leaves CK16-0004 at status 2, not the 3 an accepted receipt writes.
        assertEquals(2, order("CK16-0004").getIntValue("status"));
    }

    /** A delivery photo already taken opens full size on a tap, without the camera being allowed. */
    @Test
    public void aTakenDeliveryPhotoOpensFullSize() throws Exception {
        Screens.menuItem(home.get(), "运输").performClick();
        ActivityController<TransportActivity> transport = Gateway.next(home, TransportActivity.class);
        Steps.settle();
        // The second stop is the one offering receipt, so its tap opens the receipt screen without
        // starting a drive.
        Steps.tap(stops(transport.get()).get(1).findViewById(R.id.tv_status));
        ActivityController<ShipReceiptActivity> receipt = Gateway.next(transport, ShipReceiptActivity.class);
        View order = Steps.rows(receipt.get().findViewById(R.id.rv_transport_list)).get(0);
        Photos.pick(receipt.get(), order.findViewById(R.id.iv_photo));

        // the preview opens at most once in 800 ms, like the picker
        Thread.sleep(850);
        // The row is fetched again because the photo pick rebinds it.
        order = Steps.rows(receipt.get().findViewById(R.id.rv_transport_list)).get(0);
        Steps.tap(order.findViewById(R.id.iv_photo));
        Intent preview = shadowOf(receipt.get()).getNextStartedActivity();
        // When no activity or no component was started, the intent's string form is compared
        // instead, so the failure message shows what was started.
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                preview == null || preview.getComponent() == null ? String.valueOf(preview) : preview.getComponent().getClassName());
    }

    private JSONObject order(String outgoingOrderNum) {
        // Looks up a transport order record by its outgoing order number.
        return store.find("transportOrders", "outgoingOrderNum", outgoingOrderNum);
    }

    /** The stop rows of every plan the list shows, in order. */
    private static List<View> stops(TransportActivity transport) {
        List<View> stops = new java.util.ArrayList<>();
        // Plans come from rv_transport_list, and each plan's stops from its nested rv_list.
        for (View plan : Steps.rows(transport.findViewById(R.id.rv_transport_list))) {
            stops.addAll(Steps.rows(plan.findViewById(R.id.rv_list)));
        }
        return stops;
    }

    private static List<String> companies(TransportActivity transport) {
        List<String> texts = new java.util.ArrayList<>();
        stops(transport).forEach(stop -> texts.add(text(stop, R.id.tv_company)));
        return texts;
    }

    private static List<String> statuses(TransportActivity transport) {
        List<String> texts = new java.util.ArrayList<>();
        stops(transport).forEach(stop -> texts.add(text(stop, R.id.tv_status)));
        return texts;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
