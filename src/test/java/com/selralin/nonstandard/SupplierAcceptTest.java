/*
 * Walks the supplier through both kinds of award and checks the effects on the stored records and
 * on the purchaser's screens. Accepting the award of quotation QO1303 on inquiry IQ1303 moves
 * order TO1302 to purchasePaid and the quotation to SR. A closed order blocks acceptance, and
 * refusing reopens the inquiry. For the designated award on IQ1306, accepting creates an order
 * that both sides see with the same part, and refusing stores a reason. After a supplier action
 * the test logs in as the purchaser and opens the same inquiry to check that side's view. Each
 * helper pairs a button with the screen it must lead to and a view marking that screen as loaded.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsSupCheckAwardActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity3.SupReceiveActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The supplier accepts or refuses the order an award of its quotation made, or an award made straight to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SupplierAcceptTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void theSupplierAcceptsTheAwardAndThePurchaserSeesTheOrder() throws Exception {
        ActivityController<DetailsSupCheckAwardActivity2> award = award();
        // reviewed_positive accepts, and the dialog must be confirmed before anything is sent.
        Gateway.click(award.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("purchasePaid", server.store().find("nonstandardOrders", "orderId", "TO1302").getString("tradeOrderPurchaseStatus"));
        assertEquals("SR", server.store().find("quotations", "quotationOrderId", "QO1303").getString("status"));

        // After switching to the purchaser's login, isPre set to 1 on the order makes its arrival
        // date read 分批交货 with rcvTmButton visible.
        Gateway.logIn("purchaser", "purchase123");
        server.store().find("nonstandardOrders", "orderId", "TO1302").put("isPre", 1);
        ActivityController<InquiryDetailsActivity> purchaser = Older.inquiry("IQ1303");
        ActivityController<OrderDetailsActivity> detail = enterOrder(purchaser, "电控柜门板");
        assertEquals("要求到货日期：分批交货", Older.text(detail.get(), R.id.rcvTmText));
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.rcvTmButton).getVisibility());
    }

    @Test
    public void aRefusalReopensTheInquiryAndAnOrderTakenBackIsNotAccepted() throws Exception {
        JSONObject order = server.store().find("nonstandardOrders", "orderId", "TO1302");
        ActivityController<DetailsSupCheckAwardActivity2> award = award();
        // The order is closed after the award screen loaded, so the screen still offers acceptance
        // and the refusal arrives as 订单已不在待接单状态 while the screen stays open.
        order.put("tradeOrderPurchaseStatus", "close");
        Gateway.click(award.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> "订单已不在待接单状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(award.get().isFinishing());

        // With WAITORDER back, refusing goes through: the order becomes REFUSEDORDER, the
        // quotation RR and the inquiry IING again.
        order.put("tradeOrderPurchaseStatus", "WAITORDER");
        Gateway.click(award.get(), R.id.reviewed_negative);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        assertEquals("REFUSEDORDER", order.getString("tradeOrderPurchaseStatus"));
        assertEquals("RR", server.store().find("quotations", "quotationOrderId", "QO1303").getString("status"));
        assertEquals("IING", server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1303").getString("inquiryOrderStatus"));
    }

    @Test
    public void theSupplierAcceptsADesignatedAwardWhichMakesTheOrder() throws Exception {
        ActivityController<InquiryDetailsActivity> supplier = Older.inquiry("supplier", "supplier123", "IQ1306");
        ActivityController<SupReceiveActivity> award = designatedAward(supplier);
        Gateway.click(award.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The full lifecycle cycle, in this order, takes the inquiry screen through restart, after
        // which its button turns to 进入订单.
        supplier.pause().stop().restart().start().resume();
        Older.until(() -> "进入订单".equals(Older.text(supplier.get(), R.id.quote)));
        ActivityController<OrderDetailsActivity> own = enterOrder(supplier, "气动夹具");
        assertEquals(View.VISIBLE, Gateway.withText(own.get().getWindow().getDecorView(), "确认发货").getVisibility());
        // firstPart strips spaces, so these texts compare without the screen's padding; the
        // supplier's and the purchaser's order show the same 40.0件, ￥40 and 7075.
        assertEquals(Arrays.asList("采购数量：40.0件", "￥40", "材质：7075"), firstPart(own.get()));
        assertEquals("要求到货日期：2031年11月20日", Older.text(own.get(), R.id.rcvTmText));
        assertEquals("SR", server.store().find("quotations", "quotationOrderId", "QO1306").getString("status"));
        // The accepted award leaves IQ1306 at QS with a tradeOrderId, and the order that id names
        // holds two items.
        JSONObject inquiry = server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1306");
        assertEquals("QS", inquiry.getString("inquiryOrderStatus"));
        JSONObject order = server.store().find("nonstandardOrders", "orderId", inquiry.getString("tradeOrderId"));
        assertEquals(2, order.getJSONArray("tradeOrderItems").size());

        Gateway.logIn("purchaser", "purchase123");
        ActivityController<InquiryDetailsActivity> purchaser = Older.inquiry("IQ1306");
        ActivityController<OrderDetailsActivity> detail = enterOrder(purchaser, "气动夹具");
        assertEquals("待发货", Older.text(detail.get(), R.id.orderStatus2));
        assertEquals("李娜  13800000001", Older.text(detail.get(), R.id.addr_name));
        assertEquals(Arrays.asList("采购数量：40.0件", "￥40", "材质：7075"), firstPart(detail.get()));
        assertEquals("要求到货日期：2031年11月20日", Older.text(detail.get(), R.id.rcvTmText));
        // orderInfo must begin with the internal order id from the store followed by a newline;
        // only that first line is checked.
        assertTrue(Older.text(detail.get(), R.id.orderInfo).startsWith("内部订单号：" + order.getString("orderId") + "\n"));
    }

    @Test
    public void theSupplierRefusesADesignatedAwardWithItsReason() throws Exception {
        ActivityController<SupReceiveActivity> award = designatedAward(Older.inquiry("supplier", "supplier123", "IQ1306"));
        Gateway.click(award.get(), R.id.reviewed_negative);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        JSONObject quotation = server.store().find("quotations", "quotationOrderId", "QO1306");
        assertEquals("RR", quotation.getString("status"));
        // The stored refusal carries the reason 价格有变化 even though the test types none.
        assertEquals("价格有变化", quotation.getString("refuseMsg"));
        assertEquals("IING", server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1306").getString("inquiryOrderStatus"));

        Gateway.logIn("purchaser", "purchase123");
        // With the quotation refused, the purchaser's button is back to 筛选报价.
        assertEquals("筛选报价", Older.text(Older.inquiry("IQ1306").get(), R.id.quote));
    }

    /** 进入订单 on an awarded inquiry's detail, up to the order screen of that title. */
    private static ActivityController<OrderDetailsActivity> enterOrder(ActivityController<InquiryDetailsActivity> inquiry,
            String title) throws Exception {
        // The quote button must read 进入订单 for either role; waiting for 询盘名： plus the title ties
        // the result to the expected order.
        assertEquals("进入订单", Older.text(inquiry.get(), R.id.quote));
        Gateway.click(inquiry.get(), R.id.quote);
        return Older.next(inquiry, OrderDetailsActivity.class,
                s -> Gateway.withText(s.getWindow().getDecorView(), "询盘名：" + title) != null);
    }

    /** The 采购数量, price and 材质 (its padding dropped) of the order screen's first part row. */
    private static List<String> firstPart(Activity screen) {
        // Layout first, so the first part row exists as a child view and its texts count as shown.
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 4000);
        ViewGroup rows = screen.findViewById(R.id.partList);
        List<String> texts = Gateway.shownTexts(rows.getChildAt(0),
                v -> v.getId() == R.id.count || v.getId() == R.id.subprice || v.getId() == R.id.partMaterial);
        // replaceAll edits the list shownTexts returned in place, so that list must be modifiable.
        texts.replaceAll(text -> text.replace(" ", ""));
        return texts;
    }

    private static ActivityController<SupReceiveActivity> designatedAward(ActivityController<InquiryDetailsActivity> detail)
            throws Exception {
        assertEquals("查看授盘", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        // reviewed_negative being present marks the designated-award screen as inflated.
        return Older.next(detail, SupReceiveActivity.class, s -> s.findViewById(R.id.reviewed_negative) != null);
    }

    private static ActivityController<DetailsSupCheckAwardActivity2> award() throws Exception {
        // The supplier's view of the QO1303 award on IQ1303; reviewed_positive being present marks
        // it as loaded.
        ActivityController<InquiryDetailsActivity> detail = Older.inquiry("supplier", "supplier123", "IQ1303");
        assertEquals("查看授盘", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        return Older.next(detail, DetailsSupCheckAwardActivity2.class, s -> s.findViewById(R.id.reviewed_positive) != null);
    }
}
