/*
 * Covers the purchaser's side of awarding: listing and opening a quote, and taking an award back.
 * The first test goes from the 支架立柱 inquiry's 筛选报价 button to the quote list and into the award
 * screen. There 确认授单 only shows a toast and leaves quotation QO1302 at WS. The second test opens
 * the 柜门板 inquiry's award view and cancels it twice, with the stored QO1303 status set beforehand
 * deciding the outcome. Cancelling fails while the status is SR. From WR it succeeds, moving the
 * quotation to CR and the inquiry back to IING.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAwardActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsPurCheckAwardActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The purchaser compares the quotes of an inquiry, opens the award, and takes an award back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class PurchaserAwardTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void thePurchaserComparesTheQuotesAndOpensTheAward() throws Exception {
        ActivityController<InquiryDetailsActivity> detail = Older.project("支架立柱", InquiryDetailsActivity.class);
        assertEquals("筛选报价", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        // Exactly one row in partList means the quote list has loaded; the layout that follows
        // lets withText reach the row's views.
        ActivityController<SelectQuoteActivity> quotes = Older.next(detail, SelectQuoteActivity.class,
                s -> ((ListView) s.findViewById(R.id.partList)).getCount() == 1);
        ListView list = quotes.get().findViewById(R.id.partList);
        Gateway.layOut(quotes.get().getWindow().getDecorView(), 720, 4000);
        assertNotNull(Gateway.withText(list, "北门精密机械加工有限公司"));
        assertNotNull(Gateway.withText(list, "¥1200.00"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<DetailsAwardActivity2> award = Older.next(quotes, DetailsAwardActivity2.class,
                s -> Gateway.withText(s.getWindow().getDecorView(), "确认授单") != null);
        // 确认授单 only shows the toast; the quotation still at WS shows that nothing in the store
        // changed.
        Older.tap(award.get(), "确认授单");
        assertEquals("app功能升级中，请在电脑端操作~", ShadowToast.getTextOfLatestToast());
        assertEquals("WS", server.store().find("quotations", "quotationOrderId", "QO1302").getString("status"));
    }

    @Test
    public void anAwardIsTakenBackUntilTheSupplierHasAcceptedIt() throws Exception {
        ActivityController<DetailsPurCheckAwardActivity2> award = checkAward();
        // Set to SR after the screen has loaded, the stored status makes the cancel fail while the
        // screen stays open.
        server.store().find("quotations", "quotationOrderId", "QO1303").put("status", "SR");
        cancel(award);
        Older.until(() -> "撤销授盘失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(award.get().isFinishing());

        // Back at WR, the same button succeeds and the screen finishes.
        server.store().find("quotations", "quotationOrderId", "QO1303").put("status", "WR");
        cancel(award);
        Older.until(() -> award.get().isFinishing());
        assertEquals("撤销授盘成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CR", server.store().find("quotations", "quotationOrderId", "QO1303").getString("status"));
        assertEquals("IING", server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1303").getString("inquiryOrderStatus"));
    }

    /**
     * The button must read 查看授盘; the ￥1500.00 price appearing marks the award screen's data as
     * loaded.
     */
    private static ActivityController<DetailsPurCheckAwardActivity2> checkAward() throws Exception {
        ActivityController<InquiryDetailsActivity> detail = Older.project("柜门板", InquiryDetailsActivity.class);
        assertEquals("查看授盘", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        return Older.next(detail, DetailsPurCheckAwardActivity2.class,
                s -> Gateway.withText(s.getWindow().getDecorView(), "￥1500.00") != null);
    }

    /**
     * btn_r raises a confirmation dialog, and confirm accepts it; both cancels go through this
     * pair.
     */
    private static void cancel(ActivityController<DetailsPurCheckAwardActivity2> award) {
        Gateway.click(award.get(), R.id.btn_r);
        Older.confirm();
    }
}
