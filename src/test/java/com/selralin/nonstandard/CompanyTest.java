/*
 * Checks the company profile screen from both sides of an inquiry: the purchaser reaches it
 * through a quote's award details, and the supplier through the inquiry's company block. The tests
 * follow the company, read its reviews, recreate the review list, and check that a private inquiry
 * masks the purchaser's name and hides the follow button. Every screen is awaited with Older.next
 * and a condition on its own views, since its content only appears after the gateway answers.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.EvaluateListActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAwardActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The profile of the company on the other side, its reviews, and following it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class CompanyTest {

    /**
     * Gateway of the current test; one test seeds its store and another reads the follow record
     * from it.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void thePurchaserFollowsTheQuotingCompanyAndReadsItsReviews() throws Exception {
        // Opens the purchaser's inquiry 支架立柱 and its quote list, which must hold exactly one quote
        // before the test goes on.
        ActivityController<InquiryDetailsActivity> inquiry = Older.project("支架立柱", InquiryDetailsActivity.class);
        Gateway.click(inquiry.get(), R.id.quote);
        ActivityController<SelectQuoteActivity> quotes = Older.next(inquiry, SelectQuoteActivity.class,
                s -> ((ListView) s.findViewById(R.id.partList)).getCount() == 1);
        ListView list = quotes.get().findViewById(R.id.partList);
        // A layout pass at 720 by 4000 is needed first, since getChildAt(0) returns null until the
        // list has laid out its rows.
        Gateway.layOut(quotes.get().getWindow().getDecorView(), 720, 4000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<DetailsAwardActivity2> award = Older.next(quotes, DetailsAwardActivity2.class,
                s -> s.findViewById(R.id.expandablelistview).getVisibility() == View.VISIBLE);
        Gateway.layOut(award.get().getWindow().getDecorView(), 720, 4000);
        // The award screen names the quoting company, and tapping enterpriseLayout opens that
        // company's profile.
        assertEquals("北门精密机械加工有限公司", Older.text(award.get(), R.id.companyName));
        Gateway.click(award.get(), R.id.enterpriseLayout);
        ActivityController<CompanyDetailsActivity> company = Older.next(award, CompanyDetailsActivity.class,
                s -> s.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        assertEquals("北门精密机械加工有限公司", Older.text(company.get(), R.id.chName));
        assertEquals("交货及时，包装完好。", Older.text(company.get(), R.id.evaluateContent));
        assertEquals("4.0分", Older.text(company.get(), R.id.evaluateScore));

        // The follow button must first be unselected, so the press below follows the company
        // rather than unfollowing it. The test then waits for the selected state, the toast, and
        // one epRelations record from 1001 to 1002.
        Older.until(() -> !company.get().findViewById(R.id.details_concern).isSelected());
        Older.press(company.get(), R.id.details_concern);
        Older.until(() -> company.get().findViewById(R.id.details_concern).isSelected());
        assertEquals("已关注企业", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().where("epRelations", e -> "1001".equals(e.getString("initiatorId"))
                && "1002".equals(e.getString("passiveId"))).size());

        // evaluateAll opens the review list; the count header reading （1） marks its load as
        // finished.
        Gateway.click(company.get(), R.id.evaluateAll);
        ActivityController<EvaluateListActivity> reviews = Older.next(company, EvaluateListActivity.class,
                s -> "（1）".equals(Older.text(s, R.id.count)));
        Gateway.layOut(reviews.get().getWindow().getDecorView(), 720, 4000);
        assertEquals(View.VISIBLE, Gateway.withText(reviews.get().getWindow().getDecorView(), "交货及时，包装完好。").getVisibility());
    }

    @Test
    public void theReviewsStayWhenTheScreenTurns() throws Exception {
        // As the supplier, opens inquiry IQ1301, whose company block leads to the purchaser's
        // profile.
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1301");
        Older.press(inquiry.get(), R.id.details_quotation_company_layout);
        ActivityController<CompanyDetailsActivity> company = Older.next(inquiry, CompanyDetailsActivity.class,
                s -> s.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        Gateway.click(company.get(), R.id.evaluateAll);
        ActivityController<EvaluateListActivity> reviews = Older.next(company, EvaluateListActivity.class,
                s -> "（1）".equals(Older.text(s, R.id.count)));
        // recreate() rebuilds the activity as a configuration change does; the count must load
        // again and the review text must still show.
        reviews.recreate();
        Older.until(() -> "（1）".equals(Older.text(reviews.get(), R.id.count)));
        Gateway.layOut(reviews.get().getWindow().getDecorView(), 720, 4000);
        assertEquals(View.VISIBLE, Gateway.withText(reviews.get().getWindow().getDecorView(), "付款及时，图纸清楚。").getVisibility());
    }

    @Test
    public void aPrivateInquiryKeepsThePurchasersNameFromTheSupplier() throws Exception {
        // Marks the inquiry private before it opens, so the supplier sees the masked name on both
        // the inquiry and the profile, and no follow button.
        server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1301").put("isPrivate", 1);
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1301");
        assertEquals("东途****公司", Older.text(inquiry.get(), R.id.details_quotation_company_name));
        Older.press(inquiry.get(), R.id.details_quotation_company_layout);
        ActivityController<CompanyDetailsActivity> company = Older.next(inquiry, CompanyDetailsActivity.class,
                s -> s.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        assertEquals("东途****公司", Older.text(company.get(), R.id.chName));
        assertFalse(company.get().findViewById(R.id.details_concern).isShown());
    }
}
