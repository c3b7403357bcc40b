/*
 * Runs the price negotiation of quotation QO1305 from the supplier's notification to the
 * purchaser's agreement, and checks that a zero price is refused. item is the first line of that
 * quotation in the stub store, read once in setUp; the later assertions read prices from that same
 * object after the screens submit. price() lays a screen out and returns the first shown unit
 * price input, or null while the form is not built yet.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.steward.activity2.DetailsPurCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.DetailsSupCounselActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The price negotiation (询盘议价) of an awarded steward inquiry between supplier and purchaser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class NegotiationTest {

    private GatewayServer server;
    private JSONObject item;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
        // The first quotation line, whose price1 and purchasePrice1 hold the supplier's and the
        // purchaser's unit prices.
        item = server.store().find("quotations", "quotationOrderId", "QO1305").getJSONArray("quotationOrderItems").getJSONObject(0);
    }

    @Test
    public void theSupplierCountersAndThePurchaserAgrees() throws Exception {
        // The supplier reaches the negotiation by tapping notification PM1302 on the home screen.
        ActivityController<DetailsSupCounselActivity2> supplier = Older.notification(Gateway.startAndLogIn("supplier", "supplier123"),
                "PM1302", DetailsSupCounselActivity2.class);
        // Waits for the supplier's current unit price, 120.00, before editing it.
        Older.until(() -> price(supplier.get()) != null && "120.00".equals(price(supplier.get()).getText().toString()));
        price(supplier.get()).setText("110");
        Gateway.click(supplier.get(), R.id.reviewed_positive);
        // A successful submit finishes the screen; the toast and the stored price are checked
        // after that.
        Older.until(() -> supplier.get().isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // price1 has gone from 120 to the supplier's 110.
        assertEquals(110, item.getIntValue("price1"));

        Gateway.logIn("purchaser", "purchase123");
        // The inquiry of part 滚筒轴 is reached from the home screen returned by Gateway.launch for
        // the purchaser just logged in.
        ActivityController<InquiryDetailsActivity> inquiry = Older.project(Gateway.launch(), "滚筒轴", InquiryDetailsActivity.class);
        // The screen is opened by tapping the view that shows exactly 询盘议价.
        Older.tap(inquiry.get(), "询盘议价");
        ActivityController<DetailsPurCounselActivity2> purchaser = Older.next(inquiry, DetailsPurCounselActivity2.class,
                s -> price(s) != null && "100.00".equals(price(s).getText().toString()));
        price(purchaser.get()).setText("110");
        Gateway.click(purchaser.get(), R.id.reviewed_positive);
        // The purchaser's submit asks for confirmation in the app's dialog before it goes on.
        Older.confirm();
        Older.until(() -> purchaser.get().isFinishing());
        assertEquals(110, item.getIntValue("purchasePrice1"));
        // Once the purchaser agrees, canEditPrice on the quotation is 0.
        assertEquals(0, server.store().find("quotations", "quotationOrderId", "QO1305").getIntValue("canEditPrice"));
    }

    @Test
    public void aNegotiatedPriceIsAboveZero() throws Exception {
        ActivityController<DetailsSupCounselActivity2> supplier = Older.notification(Gateway.startAndLogIn("supplier", "supplier123"),
                "PM1302", DetailsSupCounselActivity2.class);
        Older.until(() -> price(supplier.get()) != null);
        // A zero unit price makes a zero total.
        price(supplier.get()).setText("0");
        Gateway.click(supplier.get(), R.id.reviewed_positive);
        // The toast is read right after the click with no wait, so the refusal comes before any
        // request, and price1 stays 120.
        assertEquals("总价必须大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(120, item.getIntValue("price1"));
    }

    /** The negotiated unit price of the only part, as the screen shows it once laid out. */
    private static EditText price(Activity screen) {
        // The input is looked up only after a tall layout, so a row below the fold exists as a
        // view.
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 4000);
        // Hidden views with the same id are skipped; the first shown one in the order views
        // returns is taken, and the result is null if none is shown.
        return (EditText) Gateway.views(screen.getWindow().getDecorView(), v -> v.getId() == R.id.ttgPriceInput && v.isShown())
                .stream().findFirst().orElse(null);
    }
}
