/*
 * Exercises the detail screen of order TO1301, opened from project 底座板: tracking the shipment,
 * confirming receipt, writing the review, and recreating an ordered part's screen. setUp fetches
 * the order's store record and the tests share it. Some tests change it before the screen opens;
 * others wait until the screen's actions show up in it.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.EvaluateActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsProdectActivity;
import com.selralin.ime.nonstandard.logistics.CheckLogisticsActivity;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The older order detail of an awarded inquiry: tracking, receipt and the review. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class OlderOrderTest {

    private GatewayServer server;
    /**
     * The TO1301 record found in setUp; tests put values into it before opening the detail and
     * read it again after acting.
     */
    private JSONObject order;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
        order = server.store().find("nonstandardOrders", "orderId", "TO1301");
    }

    @Test
    public void thePurchaserFollowsTheShipmentAndConfirmsItsReceipt() throws Exception {
        ActivityController<OrderDetailsActivity> detail = order();
        assertEquals("供应商已发货", Older.text(detail.get(), R.id.orderStatus2));
        // Waits for the latest tracking line to show on the detail before the tracking screen is
        // opened.
        Older.until(() -> "【苏州】快件已到达苏州营业点".equals(Older.text(detail.get(), R.id.logistics_remark)));

        Older.tap(detail.get(), "查看物流");
        ActivityController<CheckLogisticsActivity> tracking = Older.next(detail, CheckLogisticsActivity.class,
                // the list shows at the transport's own finish, its rows once the answer is parsed
                s -> s.findViewById(R.id.listview).getVisibility() == View.VISIBLE
                        && ((ListView) s.findViewById(R.id.listview)).getAdapter().getCount() > 0);
        // The tracking screen lists two entries and shows the waybill number.
        assertEquals(2, ((ListView) tracking.get().findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("快递运单号：SF1301", Older.text(tracking.get(), R.id.opcode));

        // The tracking screen is left as it is; resume() makes the detail active again for the
        // receipt tap.
        detail.resume();
        Older.tap(detail.get(), "确认收货");
        Older.confirm();
        // Confirming receipt must first set the purchase status in the store, then bring the 操作成功
        // toast and move the detail off its shipped status.
        Older.until(() -> "examineCargoForPurchase".equals(order.getString("tradeOrderPurchaseStatus")));
        Older.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())
                && !"供应商已发货".equals(Older.text(detail.get(), R.id.orderStatus2)));
    }

    @Test
    public void aFinishedOrderIsReviewedOnceEveryScoreIsGiven() throws Exception {
        // Marks the order finished before it opens, so the detail offers 评价.
        order.put("tradeOrderPurchaseStatus", "success");
        ActivityController<OrderDetailsActivity> detail = order();
        Older.tap(detail.get(), "评价");
        ActivityController<EvaluateActivity> review = Older.next(detail, EvaluateActivity.class,
                s -> ((ListView) s.findViewById(R.id.listview)).getCount() > 0);
        ((EditText) review.get().findViewById(R.id.content)).setText("交期准时，质量稳定。");
        // A submit with text but no scores is refused with the 评价未完成 toast, and the screen stays
        // open.
        Older.press(review.get(), R.id.btn_r);
        assertEquals("评价未完成", ShadowToast.getTextOfLatestToast());

        Gateway.layOut(review.get().getWindow().getDecorView(), 720, 4000);
        // Taps the fourth star in every score row; those star views exist only after the layout
        // pass above.
        for (View star : Gateway.views(review.get().findViewById(R.id.listview), v -> v.getId() == R.id.star4)) {
            star.performClick();
        }
        Older.press(review.get(), R.id.btn_r);
        Older.until(() -> review.get().isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The stored comment must target enterprise E1002 and carry the typed text; the order must
        // mark supplierIsComment and leave purchaseIsComment false.
        JSONObject comment = server.store().where("comments", c -> "TO1301".equals(c.getString("orderId"))).get(0);
        assertEquals("E1002", comment.getString("targetEnterpriseId"));
        assertEquals("交期准时，质量稳定。", comment.getString("content"));
        assertTrue(order.getBooleanValue("supplierIsComment"));
        assertFalse(order.getBooleanValue("purchaseIsComment"));
    }

    @Test
    public void theOrderedPartStaysOnItsScreenWhenTheScreenTurns() throws Exception {
        ActivityController<OrderDetailsActivity> detail = order();
        ListView parts = detail.get().findViewById(R.id.partList);
        // Part rows load only after the gateway answers, so the test waits for one before handing
        // row 0 to the part screen.
        Older.until(() -> parts.getCount() > 0);
        // opened as the part screens are: the item handed over first, then the screen started
        PartDetailsProdectActivity.setCacheOrderItem((TradeOrderItem) parts.getItemAtPosition(0));
        ActivityController<PartDetailsProdectActivity> part = Robolectric.buildActivity(PartDetailsProdectActivity.class,
                new Intent(detail.get(), PartDetailsProdectActivity.class)).setup();
        // The part name must still show after recreate(), so the screen has to keep its item
        // across the rebuild.
        part.recreate();
        assertEquals("底座板", Older.text(part.get(), R.id.partname));
    }

    /**
     * Opens the order detail of project 底座板 through the shared Older helper.
     */
    private static ActivityController<OrderDetailsActivity> order() throws Exception {
        return Older.project("底座板", OrderDetailsActivity.class);
    }
}
