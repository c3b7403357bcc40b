/*
 * Drives the order-answer screens from end to end against the gateway server started before each
 * test. It checks both what the user sees (toasts, screens that finish, list rows) and the order
 * record the server stores. The supplier tests reach QuoteDetailActivity through openQuote, which
 * logs in as the supplier and taps the accept button on row TO1105. The purchaser tests open
 * ViewReasonActivity for the refused order TO1104 through openReason, from the purchaser home's
 * order tab. Stored records are read by orderId with order: 110005 for TO1105 and 110004 for
 * TO1104.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.dialog.CommonDialogView;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.ui.purchase.activity.QuoteDetailActivity;
import com.selralin.ime.ui.purchase.activity.ViewReasonActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/**
 * The supplier accepts or refuses an order waiting for it (QuoteDetailActivity from its order
 * tab); the purchaser sends a refused order again or deletes it (ViewReasonActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class OrderAnswerTest {

    /**
     * Assigned in setUp before every test. The tests expect TO1105 to be waiting and TO1104 to be
     * refused at the start of each one, so each start has to give the seeded orders back in those
     * states.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void supplierAcceptsAnOrderWaitingForIt() throws Exception {
        ActivityController<QuoteDetailActivity> quote = openQuote();
        // The positive button first asks for confirmation in a dialog, and only its positive_btn
        // sends the acceptance.
        quote.get().findViewById(R.id.reviewed_positive).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.positive_btn).performClick();
        // The answer comes back asynchronously, so the test waits for the screen to finish before
        // it reads the toast or the store.
        Gateway.waitUntil(() -> quote.get().isFinishing());
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // After an acceptance the stored status reads purchasePaid.
        assertEquals("purchasePaid", order("110005").getString("tradeOrderPurchaseStatus"));
    }

    @Test
    public void refusalKeepsThePickedReasonAndAnOrderNoLongerWaitingIsRefused() throws Exception {
        ActivityController<QuoteDetailActivity> quote = openQuote();
        // Refusing opens a dialog of reasons. Confirming at once submits the reason already
        // selected there, which the assertions below expect to be 价格有变化, stored as refuseMsg.
        quote.get().findViewById(R.id.reviewed_negative).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.getWindow().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> quote.get().isFinishing());
        assertEquals("REFUSEDORDER", order("110005").getString("tradeOrderPurchaseStatus"));
        assertEquals("价格有变化", order("110005").getString("refuseMsg"));

        // a second answer to the same order: the stand-in refuses it, the screen stays open
        ActivityController<QuoteDetailActivity> again = Robolectric.buildActivity(QuoteDetailActivity.class, quote.getIntent()).setup();
        // The new screen is built from the first screen's intent, so it opens the same order,
        // which is now refused. Its buttons come only after the detail's data arrives, hence the
        // wait before tapping.
        Gateway.waitUntil(() -> again.get().findViewById(R.id.reviewed_positive) != null);
        again.get().findViewById(R.id.reviewed_positive).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.positive_btn).performClick();
        // This time the screen never finishes, so the test waits for pending answers instead of
        // waiting on isFinishing.
        Gateway.waitForAnswers();
        // The server's rejection text reaches the user as a toast, the screen stays open and the
        // stored order keeps its refused status.
        assertEquals("订单TO1105当前状态为拒绝接单，无法操作", ShadowToast.getTextOfLatestToast());
        assertFalse(again.get().isFinishing());
        assertEquals("REFUSEDORDER", order("110005").getString("tradeOrderPurchaseStatus"));
    }

    @Test
    public void purchaserSendsARefusedOrderAgain() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Orders.openPurchaseHome();
        RecyclerView list = Orders.openOrderTab(home.get(), R.id.btn_purchaser);
        // openReason taps 查看原因 on TO1104, which starts the reason screen from the home.
        ActivityController<ViewReasonActivity> reason = openReason(home, list);
        // Lays the window out at 720 by 4000 so that shownTexts can see the reason line, which
        // begins with 原因：.
        Gateway.layOut(reason.get().getWindow().getDecorView(), 720, 4000);
        assertTrue(Gateway.shownTexts(reason.get().getWindow().getDecorView()).contains("原因：交期无法满足"));

        // tv_left_bottom resends the refused order. The test taps no dialog before waiting for the
        // screen to finish.
        reason.get().findViewById(R.id.tv_left_bottom).performClick();
        Gateway.waitUntil(() -> reason.get().isFinishing());
        // Resending puts the stored order back to WAITORDER.
        assertEquals("WAITORDER", order("110004").getString("tradeOrderPurchaseStatus"));
        // The home's list refreshes by itself; the test waits until TO1104's status text shows
        // 待接单.
        Gateway.waitUntil(() -> "待接单".contentEquals(((android.widget.TextView)
                Orders.rowOf(list, "TO1104").findViewById(R.id.tv_right_top)).getText()));
    }

    @Test
    public void purchaserDeletesARefusedOrder() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Orders.openPurchaseHome();
        RecyclerView list = Orders.openOrderTab(home.get(), R.id.btn_purchaser);
        ActivityController<ViewReasonActivity> reason = openReason(home, list);
        // tv_right_bottom asks before deleting. The confirmation is a CommonDialogView inside the
        // screen's own view tree rather than a Dialog window, so it is found by its type in the
        // decor view.
        reason.get().findViewById(R.id.tv_right_bottom).performClick();
        CommonDialogView confirm = Gateway.find(reason.get().getWindow().getDecorView(), CommonDialogView.class);
        confirm.findViewById(R.id.tv_positive).performClick();
        Gateway.waitUntil(() -> reason.get().isFinishing());
        // A deleted order is gone from the store altogether, so find returns null.
        assertNull(order("110004"));
        // rowOf lays out and searches the list again on each call, so this waits until the home's
        // list has dropped the row.
        Gateway.waitUntil(() -> Orders.rowOf(list, "TO1104") == null);
    }

    /** The supplier's order tab, then 立即接单 on order TO1105. */
    private ActivityController<QuoteDetailActivity> openQuote() throws Exception {
        // Uses the supplier account with the supplier role, so the order tab is tab_order rather
        // than the purchaser's button.
        ActivityController<SupplierHomeActivity> home = Orders.openHome("supplier", "supplier123", R.id.supplier,
                SupplierHomeActivity.class);
        RecyclerView list = Orders.openOrderTab(home.get(), R.id.tab_order);
        Gateway.withText(Orders.rowOf(list, "TO1105"), "立即接单").performClick();
        // Gateway.next takes the activity the home started. Its buttons appear only after its data
        // arrives, hence the wait.
        ActivityController<QuoteDetailActivity> quote = Gateway.next(home, QuoteDetailActivity.class);
        Gateway.waitUntil(() -> quote.get().findViewById(R.id.reviewed_positive) != null);
        // Checks that the 接单详情 heading is shown before any test taps a button.
        assertNotNull(Gateway.withText(quote.get().getWindow().getDecorView(), "接单详情"));
        return quote;
    }

    /**
     * Opens the refused order TO1104's reason screen from a purchaser order list. It waits for the
     * screen's answers, so the reason text is already loaded when the caller lays the screen out.
     */
    private ActivityController<ViewReasonActivity> openReason(ActivityController<PurchaseHomeActivity> home, RecyclerView list)
            throws Exception {
        Gateway.withText(Orders.rowOf(list, "TO1104"), "查看原因").performClick();
        ActivityController<ViewReasonActivity> reason = Gateway.next(home, ViewReasonActivity.class);
        Gateway.waitForAnswers();
        return reason;
    }

    /**
     * Holds the store's monitor while looking the record up, so the read does not interleave with
     * code that locks the same object. It returns null once the order has been deleted.
     */
    private JSONObject order(String orderId) {
        synchronized (server.store()) {
            return server.store().find("tradeOrders", "orderId", orderId);
        }
    }
}
