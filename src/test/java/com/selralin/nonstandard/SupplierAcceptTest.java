package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsSupCheckAwardActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** I30: the supplier accepts or refuses the order an award of its quotation made. */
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
        Gateway.click(award.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("purchasePaid", server.store().find("nonstandardOrders", "orderId", "TO1302").getString("tradeOrderPurchaseStatus"));
        assertEquals("SR", server.store().find("quotations", "quotationOrderId", "QO1303").getString("status"));

        Gateway.logIn("purchaser", "purchase123");
        ActivityController<InquiryDetailsActivity> purchaser = Older.inquiry("IQ1303");
        assertEquals("进入订单", Older.text(purchaser.get(), R.id.quote));
    }

    @Test
    public void aRefusalReopensTheInquiryAndAnOrderTakenBackIsNotAccepted() throws Exception {
        JSONObject order = server.store().find("nonstandardOrders", "orderId", "TO1302");
        ActivityController<DetailsSupCheckAwardActivity2> award = award();
        order.put("tradeOrderPurchaseStatus", "close");
        Gateway.click(award.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> "订单已不在待接单状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(award.get().isFinishing());

        order.put("tradeOrderPurchaseStatus", "WAITORDER");
        Gateway.click(award.get(), R.id.reviewed_negative);
        Older.confirm();
        Older.until(() -> award.get().isFinishing());
        assertEquals("REFUSEDORDER", order.getString("tradeOrderPurchaseStatus"));
        assertEquals("RR", server.store().find("quotations", "quotationOrderId", "QO1303").getString("status"));
        assertEquals("IING", server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1303").getString("inquiryOrderStatus"));
    }

    private static ActivityController<DetailsSupCheckAwardActivity2> award() throws Exception {
        ActivityController<InquiryDetailsActivity> detail = Older.inquiry("supplier", "supplier123", "IQ1303");
        assertEquals("查看授盘", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        return Older.next(detail, DetailsSupCheckAwardActivity2.class, s -> s.findViewById(R.id.reviewed_positive) != null);
    }
}
