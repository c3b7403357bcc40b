/*
 * Exercises the purchaser's OrderDetailActivity and the screens it opens, using the home and order
 * list that openOrderTab sets up before each test. openDetail taps an order's row and takes the
 * detail started from the home. openReview goes one step further, to the approval screen of
 * TO1101, and checks its quote table. Each test taps buttons from the detail's operation_layout,
 * waits for a screen to finish or for pending answers, then checks the toast and the stored order
 * read through order. Order numbers map to stored ids: TO1101 to 110001, TO1102 to 110002 and
 * TO1103 to 110003.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsPurchaseReviewActivity;
import com.selralin.ime.ui.purchase.activity.OrderDetailActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.ui.purchase.activity.ViewReasonActivity;
import com.selralin.view.OperationButtonLayout;
import com.selralin.view.xpopup.InspectView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.GatewayServer;

/**
 * The purchaser's order detail, opened from the order tab: urge, close, approve (and fix a
 * refused approval), accept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class OrderDetailTest {

    private GatewayServer server;
    /**
     * Shared by every step of a test. openDetail starts screens from home, and list is the order
     * tab's shown RecyclerView, which rowOf searches again after a detail has finished.
     */
    private ActivityController<PurchaseHomeActivity> home;
    private RecyclerView list;

    /**
     * Runs before each test, in a fixed order: the server must be started before the home exists,
     * and the home before its tab can be opened.
     */
    @Before
    public void openOrderTab() throws Exception {
        server = Gateway.start();
        home = Orders.openPurchaseHome();
        list = Orders.openOrderTab(home.get(), R.id.btn_purchaser);
    }

    @Test
    public void urgeThenCloseAnOrderWaitingToShip() throws Exception {
        // The purchaser's order tab starts with eight rows.
        assertEquals(8, list.getChildCount());
        ActivityController<OrderDetailActivity> detail = openDetail("TO1102");
        OperationButtonLayout operations = detail.get().findViewById(R.id.operation_layout);
        // These are the operation buttons of an order that is waiting to ship, in the order they
        // are shown.
        assertEquals(Arrays.asList("生产详情", "关闭订单", "催发货"), Gateway.shownTexts(operations));
        // the part's drawing is still being converted (its preview comes after the detail)
        Gateway.waitUntil(() -> {
            // The layout runs inside the wait, so each retry sees the latest drawable. The check
            // passes once part_img shows img_picture_conversion.
            Gateway.layOut(detail.get().getWindow().getDecorView(), 720, 6000);
            ImageView drawing = detail.get().findViewById(R.id.part_img);
            return shadowOf(drawing.getDrawable()).getCreatedFromResId() == R.drawable.img_picture_conversion;
        });

        // 催发货 urges shipping: a success toast comes back and the stored order gains a notifyDate.
        Gateway.withText(operations, "催发货").performClick();
        Gateway.waitForAnswers();
        assertEquals("催发货成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(order("110002").getString("notifyDate"));

        Gateway.withText(operations, "关闭订单").performClick();
        // Closing asks for a reason in an InputConfirmPopupView drawn inside the detail's decor
        // view. The text typed into its EditText becomes the stored closeMsg.
        InputConfirmPopupView popup = Gateway.find(detail.get().getWindow().getDecorView(), InputConfirmPopupView.class);
        Gateway.find(popup, EditText.class).setText("项目取消");
        // The popup's confirm button carries the platform's ok string, so the test finds it by
        // that text.
        Gateway.withText(popup, detail.get().getString(android.R.string.ok)).performClick();
        // A successful close finishes the detail. After that the home's list shows the closed
        // state of TO1102.
        Gateway.waitUntil(() -> detail.get().isFinishing());
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("close", order("110002").getString("tradeOrderPurchaseStatus"));
        assertEquals("项目取消", order("110002").getString("closeMsg"));
        // the list's row now offers only to view the order
        assertEquals(Arrays.asList("查看订单"), Gateway.shownTexts(Orders.rowOf(list, "TO1102").findViewById(R.id.operation_layout)));
    }

    @Test
    public void approvingFromTheDetailSendsTheOrderToTheSupplier() throws Exception {
        ActivityController<DetailsPurchaseReviewActivity> review = openReview();
        // Approving asks for confirmation in a dialog. Confirming sends the order on to the
        // supplier, so its status becomes WAITORDER.
        review.get().findViewById(R.id.reviewed_positive).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.getWindow().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> review.get().isFinishing());
        assertEquals("WAITORDER", order("110001").getString("tradeOrderPurchaseStatus"));
    }

    @Test
    public void refusingAnApprovalKeepsThePickedReason() throws Exception {
        ActivityController<DetailsPurchaseReviewActivity> review = openReview();
        // Refusing opens a reason dialog. Confirming at once submits the reason already selected
        // there, which is expected to be 报价过高 and is stored as confirmMsg.
        review.get().findViewById(R.id.reviewed_negative).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.getWindow().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> review.get().isFinishing());
        assertEquals("REFUSEDAPPROVAL", order("110001").getString("tradeOrderPurchaseStatus"));
        assertEquals("报价过高", order("110001").getString("confirmMsg"));

        // fixed from the reason screen of the order's detail: sent for approval again
        home.resume();
        // The review and the first detail were started on top of home, so home is resumed first
        // and the row is tapped again to open a new detail.
        ActivityController<OrderDetailActivity> detail = openDetail("TO1101");
        // For a refused approval the detail offers 查看原因. The reason screen is started from the
        // detail, not from the home.
        Gateway.withText(detail.get().findViewById(R.id.operation_layout), "查看原因").performClick();
        ActivityController<ViewReasonActivity> reason = Gateway.next(detail, ViewReasonActivity.class);
        Gateway.waitForAnswers();
        Gateway.layOut(reason.get().getWindow().getDecorView(), 720, 4000);
        assertNotNull(Gateway.withText(reason.get().getWindow().getDecorView(), "原因：报价过高"));
        // tv_left_bottom sends the order for approval again, which moves the status to
        // WAITAPPROVAL.
        reason.get().findViewById(R.id.tv_left_bottom).performClick();
        Gateway.waitUntil(() -> reason.get().isFinishing());
        assertEquals("WAITAPPROVAL", order("110001").getString("tradeOrderPurchaseStatus"));
    }

    @Test
    public void aFailedAcceptanceNeedsItsReason() throws Exception {
        ActivityController<OrderDetailActivity> detail = openDetail("TO1103");
        // 申请验收 opens an InspectView inside the decor view, and tv_option_no marks the acceptance
        // as failed.
        Gateway.withText(detail.get().findViewById(R.id.operation_layout), "申请验收").performClick();
        InspectView inspect = Gateway.find(detail.get().getWindow().getDecorView(), InspectView.class);
        inspect.findViewById(R.id.tv_option_no).performClick();
        // Confirming a failure with an empty reason only shows the toast 请输入原因. The stored status
        // stays examineCargoForPurchase.
        inspect.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        assertEquals("examineCargoForPurchase", order("110003").getString("tradeOrderPurchaseStatus"));

        ((EditText) inspect.findViewById(R.id.et_reason)).setText("调试后设备仍报警");
        // With a reason typed, the same confirm sends it. The status becomes ACCEPTFAILED and the
        // reason is stored in purchaseAccpetMsg.
        inspect.findViewById(R.id.tv_confirm).performClick();
        Gateway.waitForAnswers();
        assertEquals("验收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ACCEPTFAILED", order("110003").getString("tradeOrderPurchaseStatus"));
        assertEquals("调试后设备仍报警", order("110003").getString("purchaseAccpetMsg"));
    }

    /**
     * Taps the row whose order number contains code and takes the OrderDetailActivity that home
     * started. It then waits for the detail's answers, so operation_layout already holds the
     * buttons for that order's state. The refusal test resumes home before calling this a second
     * time.
     */
    private ActivityController<OrderDetailActivity> openDetail(String code) throws Exception {
        Orders.rowOf(list, code).performClick();
        ActivityController<OrderDetailActivity> detail = Gateway.next(home, OrderDetailActivity.class);
        Gateway.waitForAnswers();
        return detail;
    }

    /** The approval of order TO1101 (waiting for it), opened from its detail. */
    private ActivityController<DetailsPurchaseReviewActivity> openReview() throws Exception {
        ActivityController<OrderDetailActivity> detail = openDetail("TO1101");
        // 立即审批 is offered only while TO1101 waits for approval, and it starts the review from the
        // detail.
        Gateway.withText(detail.get().findViewById(R.id.operation_layout), "立即审批").performClick();
        ActivityController<DetailsPurchaseReviewActivity> review = Gateway.next(detail, DetailsPurchaseReviewActivity.class);
        Gateway.waitUntil(() -> review.get().findViewById(R.id.reviewed_positive) != null);
        // Idles another 300 ms after the buttons appear, so anything the screen posts with a delay
        // has run before bottomLayout's visibility is checked.
        Gateway.idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, review.get().findViewById(R.id.bottomLayout).getVisibility());
        assertEquals("采购商授盘", ((TextView) review.get().findViewById(com.netease.nim.uikit.R.id.tv_title)).getText().toString());
        // The supplier's quote the order is for: its parts with their prices and the total.
        Gateway.layOut(review.get().getWindow().getDecorView(), 720, 6000);
        // subList(2, 13) skips the first two shown texts and takes the next eleven. They are the
        // total, the part-count line, the part name, then each part's number, unit price, line
        // amount and quantity. For example, 80.00 × 40 = 3200.00 and 60.00 × 20 = 1200.00, which
        // add up to the total of 4400.00.
        assertEquals(Arrays.asList("￥4400.00", "未税总计(共2种零件)", "控制柜钣金件", "1、BJ-1101", "80.00", "3200.00", "40.0",
                "2、BJ-1102", "60.00", "1200.00", "20.0"), Gateway.shownTexts(review.get().getWindow().getDecorView()).subList(2, 13));
        return review;
    }

    /**
     * Holds the store's monitor during the lookup, so the read does not interleave with code that
     * locks the same object.
     */
    private JSONObject order(String orderId) {
        synchronized (server.store()) {
            return server.store().find("tradeOrders", "orderId", orderId);
        }
    }
}
