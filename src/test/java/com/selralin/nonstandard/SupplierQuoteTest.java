/*
 * Drives the supplier's quotation screens that an inquiry's quote button opens. It covers a first
 * quote with its confirmation and review, a quote sent back and altered, and the tax-rate picker
 * of an ATG inquiry. The shared prices helper lays out the screen and collects the visible
 * priceInput fields in screen order. Most waits count these fields, since they appear only once
 * the parts have loaded. Results are read back from the stored quotation, whose status is WC after
 * submitting and WS after the review passes.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.SupQuoteDetailActivity3;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAlterActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsConfirmQuotationActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsReviewActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.GatewayServer;

/** The supplier's quotations on the older inquiry screens: quote, confirm, review, alter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SupplierQuoteTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void theSupplierQuotesAndItsReviewerPassesTheQuoteOn() throws Exception {
        ActivityController<InquiryDetailsActivity> detail = Older.inquiry("supplier", "supplier123", "IQ1301");
        assertEquals("立即报价", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        ActivityController<SupQuoteDetailActivity3> quote = Older.next(detail, SupQuoteDetailActivity3.class,
                s -> prices(s).size() == 2);
        prices(quote.get()).get(0).setText("12.5");
        // next stays disabled while a price is empty; filling the second one enables it.
        assertFalse(quote.get().findViewById(R.id.next).isEnabled());
        prices(quote.get()).get(1).setText("30");
        Gateway.click(quote.get(), R.id.next);
        ActivityController<DetailsConfirmQuotationActivity2> confirm = Older.next(quote, DetailsConfirmQuotationActivity2.class,
                s -> s.findViewById(R.id.btn_confirm) != null);
        Gateway.click(confirm.get(), R.id.btn_confirm);
        Older.until(() -> confirm.get().isFinishing());
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        JSONObject quotation = server.store().find("quotations", "inquiryOrderId", "IQ1301");
        assertEquals("WC", quotation.getString("status"));
        // For unit prices 12.5 and 30 the stored total is 550, not their 42.5 sum, so the total
        // comes from more than the typed prices.
        assertEquals(550, quotation.getBigDecimal("totalPrice1").intValue());

        // Restarting the inquiry screen lets it reload and offer 审核报价 for the quote now waiting
        // for review.
        detail.stop().restart().start().resume();
        Older.until(() -> "审核报价".equals(Older.text(detail.get(), R.id.quote)));
        Gateway.click(detail.get(), R.id.quote);
        ActivityController<DetailsReviewActivity2> review = Older.next(detail, DetailsReviewActivity2.class,
                s -> Gateway.withText(s.getWindow().getDecorView(), "审核通过") != null);
        // Once confirmed, the reviewer's pass moves the quotation from WC to WS, read back through
        // the same stored object.
        Older.tap(review.get(), "审核通过");
        Older.confirm();
        Older.until(() -> review.get().isFinishing());
        assertEquals("WS", quotation.getString("status"));
    }

    @Test
    public void aQuoteSentBackIsAlteredAndReviewedAgain() throws Exception {
        JSONObject quotation = server.store().find("quotations", "quotationOrderId", "QO1302");
        // Status CF on QO1302, set before loading, is the state in which the button reads 重新报价 and
        // opens the alter screen.
        quotation.put("status", "CF");
        ActivityController<InquiryDetailsActivity> detail = Older.inquiry("supplier", "supplier123", "IQ1302");
        assertEquals("重新报价", Older.text(detail.get(), R.id.quote));
        Gateway.click(detail.get(), R.id.quote);
        ActivityController<DetailsAlterActivity2> alter = Older.next(detail, DetailsAlterActivity2.class,
                s -> s.findViewById(R.id.expandablelistview).getVisibility() == View.VISIBLE && prices(s).size() == 1);
        // A price of 0 is refused with 总价必须大于0 before any dialog; 140 then goes through and stores
        // a total of 1120 at status WC.
        prices(alter.get()).get(0).setText("0");
        Gateway.click(alter.get(), R.id.reviewed_positive);
        assertEquals("总价必须大于0", ShadowToast.getTextOfLatestToast());

        prices(alter.get()).get(0).setText("140");
        Gateway.click(alter.get(), R.id.reviewed_positive);
        Older.confirm();
        Older.until(() -> alter.get().isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("WC", quotation.getString("status"));
        assertEquals(1120, quotation.getBigDecimal("totalPrice1").intValue());
    }

    @Test
    public void aStewardQuoteKeepsTheCustomTaxRateTyped() throws Exception {
        // A steward inquiry (ATG): its quote takes the tax picker with a rate of one's own.
        server.store().find("nonstandardInquiries", "inquiryOrderId", "IQ1301").put("inquiryType", "ATG");
        ActivityController<InquiryDetailsActivity> detail = Older.inquiry("supplier", "supplier123", "IQ1301");
        Gateway.click(detail.get(), R.id.quote);
        ActivityController<SupQuoteDetailActivity3> quote = Older.next(detail, SupQuoteDetailActivity3.class,
                s -> prices(s).size() == 2);
        Gateway.click(quote.get(), R.id.taxesLayout);
        ActivityController<TaxesTTGActivity> taxes = Gateway.next(quote, TaxesTTGActivity.class);
        // inputText switches the picker to a rate of one's own, typed into taxesTv4.
        taxes.get().findViewById(R.id.inputText).performClick();
        ((EditText) taxes.get().findViewById(R.id.taxesTv4)).setText("29");
        Older.press(taxes.get(), R.id.commit);
        // Going back hands the rate to the quote screen, which shows it as 税率29%.
        Older.back(quote.get(), taxes.get());
        assertEquals("税率29%", Older.text(quote.get(), R.id.supplierTaxRate));

        // Opened again, the picker still offers the 29 typed.
        Gateway.click(quote.get(), R.id.taxesLayout);
        // Opened again, the picker must be prefilled with 29, so the quote screen passes its
        // current rate back in.
        taxes = Gateway.next(quote, TaxesTTGActivity.class);
        assertEquals("29", Older.text(taxes.get(), R.id.taxesTv4));
    }

    private static List<EditText> prices(Activity screen) {
        List<EditText> prices = new ArrayList<>();
        // Laying out first makes isShown meaningful; hidden priceInput views are left out, so the
        // count matches the visible parts.
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 4000);
        for (View v : Gateway.views(screen.getWindow().getDecorView(), v -> v.getId() == R.id.priceInput && v.isShown())) {
            prices.add((EditText) v);
        }
        return prices;
    }
}
