/*
 * Checks how an order's production progress shows on the order detail and on the schedule screen.
 * setUp sets stored order TO1301 to purchasePaid with isEnbleFactory set, the state both tests
 * start from. The purchaser opens the order through the 底座板 project, reads the summary figures,
 * then the single batch group and its rows. The supplier opens it through inquiry IQ1304's 进入订单
 * button after the order's production record is removed, and sees the empty-state message.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.GatewayServer;

/** The production progress of an order the supplier's factory makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class ProductionProgressTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
        // Both fields change the stored record before any screen loads, so every test opens an
        // order that is paid and tied to a factory.
        JSONObject order = server.store().find("nonstandardOrders", "orderId", "TO1301");
        order.put("tradeOrderPurchaseStatus", "purchasePaid");
        order.put("isEnbleFactory", true);
    }

    @Test
    public void thePurchaserFollowsTheProductionOfItsOrder() throws Exception {
        ActivityController<OrderDetailsActivity> order = Older.project("底座板", OrderDetailsActivity.class);
        // The test waits for the 12 and then asserts the rate and state at once, so it relies on
        // all three arriving together.
        Older.until(() -> "12".equals(Older.text(order.get(), R.id.timetext2)));
        assertEquals("成品完工率  50%", Older.text(order.get(), R.id.donetext));
        assertEquals("正常", Older.text(order.get(), R.id.state));

        Older.tap(order.get(), "生产进度");
        // The schedule's own figure is 60%, which differs from the 50% completion rate shown on
        // the detail.
        ActivityController<ScheduleListInfoActivity> progress = Older.next(order, ScheduleListInfoActivity.class,
                s -> "60%".equals(Older.text(s, R.id.progress)));
        ExpandableListView batches = progress.get().findViewById(R.id.expandablelistview);
        assertEquals(1, batches.getExpandableListAdapter().getGroupCount());
        // One batch group holding two rows; the layout after it lets withText find the PC13-0002
        // row as a visible view.
        assertEquals(2, batches.getExpandableListAdapter().getChildrenCount(0));
        Gateway.layOut(progress.get().getWindow().getDecorView(), 720, 4000);
        assertEquals(View.VISIBLE, Gateway.withText(batches, "PC13-0002").getVisibility());
    }

    @Test
    public void theSupplierSeesThatNoBatchIsMadeYet() throws Exception {
        // With the order's production record removed, the schedule has no batch, so it shows 0%
        // and the 未创建生产批次 message instead of a list.
        server.store().remove("orderProductions", server.store().find("orderProductions", "orderId", "TO1301"));
        ActivityController<OrderDetailsActivity> order = order();
        Older.tap(order.get(), "生产进度");
        ActivityController<ScheduleListInfoActivity> progress = Older.next(order, ScheduleListInfoActivity.class,
                s -> "0%".equals(Older.text(s, R.id.progress)));
        assertEquals("未创建生产批次", Older.text(progress.get(), R.id.errorText));
    }

    /** The supplier's way to the order: its inquiry, then 进入订单. */
    private static ActivityController<OrderDetailsActivity> order() throws Exception {
        // The supplier logs in and opens IQ1304; its quote button must read 进入订单, and a visible
        // scrollview marks the order as loaded.
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1304");
        assertEquals("进入订单", Older.text(inquiry.get(), R.id.quote));
        Gateway.click(inquiry.get(), R.id.quote);
        return Older.next(inquiry, OrderDetailsActivity.class, s -> s.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
    }
}
