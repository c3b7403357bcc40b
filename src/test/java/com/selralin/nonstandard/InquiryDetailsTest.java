/*
 * Checks the older inquiry details screen from both sides. The purchaser, reaching it through its
 * project, sees the quote count and the newest-quote notice. A supplier, opening it by inquiry id,
 * sees the parts, no notice and a quote button, and can follow the inquiry. A third case opens an
 * id absent from the store and expects the error text in place of the details. Store edits made
 * before a screen opens, such as isVisiblePrice, shape what the stub server answers.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The older inquiry details, as the purchaser (from its project) and a supplier see them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class InquiryDetailsTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void thePurchaserSeesItsInquiryAndTheQuotesComingIn() throws Exception {
        // The inquiry of part 支架立柱 opened from the purchaser's project, returned once its details
        // show.
        InquiryDetailsActivity inquiry = Older.project("支架立柱", InquiryDetailsActivity.class).get();
        assertEquals("输送线支架", Older.text(inquiry, R.id.order_details_title));
        assertEquals("1", Older.text(inquiry, R.id.order_quoteNum));
        // The notice area shows for the purchaser, carrying the kind of event and the quoting
        // company.
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.dynamicLayout).getVisibility());
        assertEquals("收到新报价", Older.text(inquiry, R.id.text0));
        assertEquals("北门精密机械加工有限公司", Older.text(inquiry, R.id.text1));
        assertEquals("筛选报价", Older.text(inquiry, R.id.quote));
    }

    @Test
    public void aSupplierReadsTheInquiryAndFollowsIt() throws Exception {
        // The target price is hidden for IQ1301 before the supplier opens it.
        server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1301").put("isVisiblePrice", 0);
        InquiryDetailsActivity inquiry = Older.inquiry("supplier", "supplier123", "IQ1301").get();
        assertEquals("东途采购有限公司", Older.text(inquiry, R.id.details_quotation_company_name));
        // The purchaser keeps its target price hidden (isVisiblePrice 0), as the details under "more" say.
        inquiry.findViewById(R.id.ll_see_more).performClick();
        // The tall layout lets the details list below "more" create all its rows.
        Gateway.layOut(inquiry.getWindow().getDecorView(), 720, 4000);
        // The label is found by its exact text and its parent row taken, since that row's tv_value
        // holds the field's value.
        View row = (View) Gateway.withText(inquiry.findViewById(R.id.rc_view_order_details), "目标价可见").getParent();
        // 否 follows from isVisiblePrice 0 set above.
        assertEquals("否", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        // IQ1301 has two parts in the seed data.
        assertEquals(2, ((ListView) inquiry.findViewById(R.id.partsListview)).getCount());
        // The notice area is hidden for the supplier, unlike in the purchaser's view.
        assertEquals(View.GONE, inquiry.findViewById(R.id.dynamicLayout).getVisibility());
        assertEquals("立即报价", Older.text(inquiry, R.id.quote));

        Older.press(inquiry, R.id.details_concern);
        // Selection flips once the follow request is answered.
        Older.until(() -> inquiry.findViewById(R.id.details_concern).isSelected());
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        // One attention row links IQ1301 to manufacturer 1002, so the press recorded a single
        // follow.
        assertEquals(1, server.store().where("inquiryAttentions", a -> "IQ1301".equals(a.getString("inquiryOrderId"))
                && "1002".equals(a.getString("manufacturerId"))).size());
    }

    @Test
    public void anInquiryThatIsGoneShowsAnError() throws Exception {
        // The screen is built here rather than through Older.inquiry, which waits for a visible
        // scrollview that a failed load never shows.
        Gateway.startAndLogIn("supplier", "supplier123");
        // IQ1399 is not in the store, so the details request fails.
        InquiryDetailsActivity inquiry = Robolectric.buildActivity(InquiryDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InquiryDetailsActivity.class)
                        .putExtra(InquiryDetailsActivity._ID, "IQ1399")).setup().get();
        Older.until(() -> inquiry.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
        assertEquals("请求失败，请重试", Older.text(inquiry, R.id.errorText));
        // The details stay hidden when loading fails.
        assertEquals(View.GONE, inquiry.findViewById(R.id.scrollview).getVisibility());
    }
}
