/*
 * Robolectric tests of the supplier's delivery notes against the gateway server kept from setUp.
 * The long test walks one note from the delivery tab and the creation screens, through the
 * scan-result screen and the preview, to the server's stored note. It goes on to the print sent to
 * a connected printer stream and to the buyer's receipt lookup after a purchaser login. The other
 * tests build single screens directly to check refusals, a retried note code and the second page
 * of the lists. The printer is disconnected after every test.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity;
import com.selralin.ime.purchase.receipt.ReceiptActivity;
import com.selralin.ime.purchase.receipt.ReceiptCache;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.ui.supplier.activity.AddSupplierProductionItemActivity;
import com.selralin.ime.ui.supplier.activity.AddSupplierProductionItemResultActivity;
import com.selralin.ime.ui.supplier.activity.CreateDeliveryOrderSuccessActivity;
import com.selralin.ime.ui.supplier.activity.DeliverAddInfoActivity;
import com.selralin.ime.ui.supplier.activity.DeliveryOrderPrintActivity;
import com.selralin.ime.ui.supplier.activity.SupplierDeliverDetailActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;
import com.selralin.view.xpopup.ReceiptAndInspectEntryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.GatewayServer;

/** A delivery note, from the supplier home's delivery tab to its print on the label printer and its receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class DeliveryNoteTest {

    /**
     * Kept so tests can add records to the store and read back what the app sent.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @After
    public void tearDown() {
        // An @After method runs even when a test fails, so a printer connected by one test is not
        // left connected for the next.
        Supplier.disconnectPrinter();
    }

    @Test
    public void createsANoteFromScannedItemsAndPrintsIt() throws Exception {
        ActivityController<SupplierHomeActivity> home = Supplier.openHome();
        home.get().findViewById(R.id.tab_deliver).performClick();
        // The tab's list is filled by a request, whose answers must arrive before a row is looked
        // for.
        Gateway.waitForAnswers();
        // A note of the list opens on its detail, whose button opens the note's print preview.
        View row = Supplier.await(home.get(), "发货单号：12502281201 ");
        // Supplier.await returns the view carrying the text; climbing up to the RecyclerView's
        // direct child gives the whole row, which takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ActivityController<SupplierDeliverDetailActivity> existing = Gateway.next(home, SupplierDeliverDetailActivity.class);
        Gateway.waitForAnswers();
        TextView toPrint = existing.get().findViewById(R.id.btn2);
        assertEquals("打印", toPrint.getText().toString());
        toPrint.performClick();
        // Only the started intent is checked here; the print screen itself is opened later, for
        // the new note.
        assertEquals(DeliveryOrderPrintActivity.class.getName(),
                shadowOf(existing.get()).getNextStartedActivity().getComponent().getClassName());
        // The detail screen is destroyed and the home resumed, so the next tap starts from the
        // home screen in the foreground.
        existing.pause().stop().destroy();
        home.resume();
        home.get().findViewById(R.id.tv_create).performClick();
        ActivityController<DeliverAddInfoActivity> info = Gateway.next(home, DeliverAddInfoActivity.class);
        info.get().findViewById(R.id.etSupplierExpectTm).performClick();
        // Zero-based month 4 is picked for the expected arrival, the field the next button
        // requires, as a later test shows.
        Supplier.pickDate(2031, 4, 10);
        ((EditText) info.get().findViewById(R.id.etDeliveryCode)).setText("SH1203");
        ((EditText) info.get().findViewById(R.id.etDeliveryPerson)).setText("王强");
        ((EditText) info.get().findViewById(R.id.etName)).setText("李娜");
        info.get().findViewById(R.id.btnNext).performClick();
        ActivityController<AddSupplierProductionItemActivity> add = Gateway.next(info, AddSupplierProductionItemActivity.class);

        // The item's label: mode 2 (the supplier's own production item), then its id.
        Supplier.scanGun("2120301");
        // The scan starts the result screen for a result; its intent is reused to build that
        // screen here and, below, to hand the result back.
        Intent scanned = shadowOf(add.get()).getNextStartedActivityForResult().intent;
        AddSupplierProductionItemResultActivity result = Robolectric.buildActivity(
                AddSupplierProductionItemResultActivity.class, scanned).setup().get();
        Gateway.waitForAnswers();
        assertEquals("东途采购有限公司", ((TextView) result.findViewById(R.id.text1)).getText().toString());
        ((EditText) result.findViewById(R.id.etInput)).setText("30");
        result.findViewById(R.id.btn2).performClick();
        // The result is delivered by hand, as the framework would when the result screen finishes,
        // so the item joins the note.
        shadowOf(add.get()).receiveResult(scanned, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        add.get().findViewById(R.id.btn_preview).performClick();

        ActivityController<SupplierDeliverDetailActivity> preview = Gateway.next(add, SupplierDeliverDetailActivity.class);
        // The preview's list must show the item name and the quantity 30 typed above.
        List<String> shown = Gateway.shownTexts(preview.get().findViewById(R.id.rv_content));
        assertTrue(shown.toString(), shown.contains("法兰盘") && shown.contains("30"));
        // Stripping the label leaves the bare note code, which the buyer types into the receipt
        // search later.
        String code = ((TextView) preview.get().findViewById(R.id.text1)).getText().toString().replace("发货单号：", "");
        // The preview shows what will be sent, the receiver among the rows under "more".
        preview.get().findViewById(R.id.ll_see_more).performClick();
        assertTrue(Supplier.texts(preview.get()).contains("李娜"));
        // Sending the preview creates the note; the wait lets the server's answer start the
        // success screen.
        preview.get().findViewById(R.id.btn2).performClick();
        Gateway.waitForAnswers();
        ActivityController<CreateDeliveryOrderSuccessActivity> done = Gateway.next(preview, CreateDeliveryOrderSuccessActivity.class);
        JSONObject note = server.store().find("deliveryOrders", "deliverOrderId",
                done.getIntent().getStringExtra("supplierDeliveryOrderId"));
        assertEquals("王强", note.getString("deliveryPerson"));
        assertEquals("李娜", note.getString("name"));
        assertEquals(30, note.getJSONArray("items").getJSONObject(0).getIntValue("deliverNum"));
        // The production item 120301, scanned as 2120301, now counts the 30 pieces as delivered.
        assertEquals(30, server.store().find("supplierProductionItems", "itemId", "120301").getIntValue("deliveredNum"));

        done.get().findViewById(R.id.btn2).performClick();
        ActivityController<DeliveryOrderPrintActivity> print = Gateway.next(done, DeliveryOrderPrintActivity.class);
        Gateway.waitForAnswers();
        DeliveryOrderPrintActivity page = print.get();
        assertEquals("东途采购有限公司的发货单", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("送货联络：王强 / --/--", ((TextView) page.findViewById(R.id.text6)).getText().toString());
        // This customer's notes carry the receipt-confirmation block.
        assertEquals(View.VISIBLE, page.findViewById(R.id.deliveryOrderRCDisplayContainer).getVisibility());

        // The stream returned by connectPrinter is what the checks below read through received.
        ByteArrayOutputStream printer = Supplier.connectPrinter();
        // The page is laid out at 720×2400 before the print tap, so its views have a size when the
        // print is made.
        Gateway.layOut(page.getWindow().getDecorView(), 720, 2400);
        page.findViewById(R.id.btn2).performClick();
        // The print finishes later than the tap; waiting for the print command means the job was
        // written before its start is checked.
        Gateway.waitUntil(() -> received(printer).contains("PRINT 1"));
        // The job opens with the label size command and carries one bitmap placed at 0,0.
        assertTrue(received(printer).startsWith("SIZE 70 mm,"));
        assertTrue(received(printer).contains("BITMAP 0,0,70,"));

        // The customer's buyer receives the note by its code: its line numbers and delivery number show.
        ReceiptCache.INSTANCE.clearEnterpriseCache();
        // The purchaser logs in next, and MainActivity is launched anew for that login.
        Gateway.logIn("purchaser", "purchase123");
        ActivityController<MainActivity> main = Gateway.launch();
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.purchase).performClick();
        ActivityController<PurchaseHomeActivity> buyer = Gateway.next(main, PurchaseHomeActivity.class);
        Gateway.waitForAnswers();
        // The title bar's right button opens the entry popup, whose receipt row opens the query
        // screen.
        Gateway.find(buyer.get().getWindow().getDecorView(), CommonTitleBar.class).getBtnRight().performClick();
        Gateway.find(buyer.get().getWindow().getDecorView(), ReceiptAndInspectEntryView.class)
                .findViewById(R.id.tv_receipt).performClick();
        ActivityController<PurchasersQueryActivity> query = Gateway.next(buyer, PurchasersQueryActivity.class);
        EditText input = query.get().findViewById(R.id.et_input);
        input.setText(code);
        // Sending the search action from the input starts the lookup, as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the receipt screen itself: the item screen started above for a result is still
        // among the started ones.
        Gateway.waitUntil(() -> shadowOf(query.get()).peekNextStartedActivity().getComponent().getClassName()
                .equals(ReceiptActivity.class.getName()));
        ActivityController<ReceiptActivity> receipt = Gateway.next(query, ReceiptActivity.class);
        Gateway.waitForAnswers();
        List<String> receiving = Supplier.texts(receipt.get());
        // The receipt row joins the line number and the part details in one text, with a newline
        // before the part name.
        assertTrue(receiving.toString(), receiving.contains("行号：1  零件号/规格：--\n零件名：法兰盘"));
        assertTrue(receiving.toString(), receiving.contains("SH1203"));
    }

    @Test
    public void scanResultKeepsShippedItemsOtherCustomersAndWrongQuantitiesOut() throws Exception {
        // Logging in without launching MainActivity is enough for screens built directly from an
        // intent.
        Gateway.logIn("supplier", "supplier123");
        // Item 120304 has been shipped already, so opening its result screen alone raises the
        // toast.
        Robolectric.buildActivity(AddSupplierProductionItemResultActivity.class,
                new Intent().putExtra("itemId", "120304")).setup();
        Gateway.waitForAnswers();
        assertEquals("零件已发货，无需维护生产状态~", ShadowToast.getTextOfLatestToast());

        // With supplierCustomerId 1001 in the intent, adding item 120303 is refused as belonging
        // to another customer.
        AddSupplierProductionItemResultActivity result = Robolectric.buildActivity(AddSupplierProductionItemResultActivity.class,
                new Intent().putExtra("itemId", "120303").putExtra("supplierCustomerId", "1001")).setup().get();
        Gateway.waitForAnswers();
        ((EditText) result.findViewById(R.id.etInput)).setText("5");
        result.findViewById(R.id.btn2).performClick();
        assertEquals("添加失败，同一个发货单只支持添加同一个客户的物料", ShadowToast.getTextOfLatestToast());

        result = Robolectric.buildActivity(AddSupplierProductionItemResultActivity.class,
                new Intent().putExtra("itemId", "120302")).setup().get();
        Gateway.waitForAnswers();
        ((EditText) result.findViewById(R.id.etInput)).setText("21");
        // A quantity of 21 is refused for item 120302, and the screen stays open.
        result.findViewById(R.id.btn2).performClick();
        assertEquals("请填写正确发货数量！", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
    }

    @Test
    public void tapsOnTheScanResultOfAShippedItemChangeNothing() throws Exception {
        Gateway.logIn("supplier", "supplier123");
        AddSupplierProductionItemResultActivity result = Robolectric.buildActivity(AddSupplierProductionItemResultActivity.class,
                new Intent().putExtra("itemId", "120304")).setup().get();
        Gateway.waitForAnswers();
        ((EditText) result.findViewById(R.id.etInput)).setText("5");
        // Neither the add tap nor the confirm tap has an effect here: the text stays 5 and the
        // screen stays open.
        result.findViewById(R.id.add).performClick();
        result.findViewById(R.id.btn2).performClick();
        assertEquals("5", ((EditText) result.findViewById(R.id.etInput)).getText().toString());
        assertFalse(result.isFinishing());
        assertEquals("零件已发货，无需维护生产状态~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDeliveryAndMaterialTabsLoadTheirSecondPage() throws Exception {
        // Eleven notes and eleven production items: a full first page of ten, then one more.
        for (int i = 1; i <= 7; i++) {
            // Seven copies of note 110403 and of item 120302, added to the four of each already
            // stored, make eleven: a first page of ten and one on the second.
            JSONObject note = server.store().find("deliveryOrders", "supplierDeliveryOrderId", "110403").clone();
            // With i from 1 to 7, the ids run from 110501 to 110507 and the codes from 11050001 to
            // 11050007; i stays one digit, so every id keeps the same length.
            note.put("supplierDeliveryOrderId", "11050" + i);
            note.put("supplierOrderDeliveryCode", "1105000" + i);
            note.put("sysTime", "2025-01-0" + i + " 09:00:00");
            // Items get material codes WL1205-01 to WL1205-07, so the last copy, WL1205-07, is the
            // one looked for at the end of the list.
            server.store().add("deliveryOrders", note);
            JSONObject item = server.store().find("supplierProductionItems", "itemId", "120302").clone();
            item.put("itemId", "12050" + i);
            item.put("materialCode", "WL1205-0" + i);
            server.store().add("supplierProductionItems", item);
        }
        ActivityController<SupplierHomeActivity> home = Supplier.openHome();
        home.get().findViewById(R.id.tab_deliver).performClick();
        Supplier.await(home.get(), "发货单号：12502281201 ");
        List<String> notes = scrollToTheEnd(home.get());
        // 11050001, the copy with i of 1, is looked for at the end of the list, after the second
        // page has loaded.
        assertTrue(notes.toString(), notes.contains("发货单号：11050001 "));

        home.get().findViewById(R.id.tab_scan).performClick();
        Supplier.await(home.get(), "WL1201-01");
        List<String> items = scrollToTheEnd(home.get());
        assertTrue(items.toString(), items.contains("WL1205-07"));
    }

    /** Scrolls the shown list to its end, as far as it loads; returns the texts of its last rows. */
    private static List<String> scrollToTheEnd(SupplierHomeActivity home) throws InterruptedException {
        // The first RecyclerView that is shown is taken, which is the list of the tab just
        // selected.
        RecyclerView list = (RecyclerView) Gateway.views(home.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && v.isShown()).get(0);
        // Two rounds of layout, a 20000 px scroll and a wait for answers allow for the load of up
        // to two further pages.
        for (int i = 0; i < 2; i++) {
            Gateway.layOut(list, 720, 1200);
            list.scrollBy(0, 20000);
            Gateway.waitForAnswers();
        }
        // A last layout binds the rows that arrived with the final answer before their texts are
        // read.
        Gateway.layOut(list, 720, 1200);
        return Gateway.shownTexts(list);
    }

    @Test
    public void nextAsksForTheExpectedArrivalFirst() throws Exception {
        Gateway.logIn("supplier", "supplier123");
        DeliverAddInfoActivity info = Robolectric.buildActivity(DeliverAddInfoActivity.class).setup().get();
        // Tapping next with no expected arrival picked is refused with a toast and starts no
        // screen.
        info.findViewById(R.id.btnNext).performClick();
        assertEquals("请选择预计到货时间！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aTakenNoteCodeIsReplacedAndTheNoteSentAgain() throws Exception {
        Gateway.logIn("supplier", "supplier123");
        JSONObject item = server.store().find("supplierProductionItems", "itemId", "120302").clone();
        item.put("transportOrderDeliveryQuantity", 5);
        JSONObject commit = new JSONObject();
        // 12502281201 is the code of the note the list shows at the start of the first test, so it
        // is already taken.
        commit.put("supplierOrderDeliveryCode", "12502281201");
        commit.put("supplierExpectTm", "2031-04-10 09:00:00");
        commit.put("deliveryMethods", "SELF");
        // The commit is passed to the preview screen as JSON text in its commitVo extra.
        commit.put("itemBeans", java.util.Collections.singletonList(item));
        ActivityController<SupplierDeliverDetailActivity> preview = Robolectric.buildActivity(
                SupplierDeliverDetailActivity.class, new Intent().putExtra("commitVo", commit.toJSONString())).setup();
        preview.get().findViewById(R.id.btn2).performClick();
        // The taken code is answered 113; the screen sends the note again under a new code.
        Gateway.waitUntil(() -> shadowOf(preview.get()).peekNextStartedActivity() != null);

        // The stored note is looked up by the id in the success screen's extra; its code must
        // differ from the one sent first.
        ActivityController<CreateDeliveryOrderSuccessActivity> done = Gateway.next(preview, CreateDeliveryOrderSuccessActivity.class);
        JSONObject note = server.store().find("deliveryOrders", "supplierDeliveryOrderId",
                done.getIntent().getStringExtra("supplierDeliveryOrderId"));
        assertNotEquals("12502281201", note.getString("supplierOrderDeliveryCode"));
        // Delivery method SELF is shown on the preview as 自提.
        assertEquals("自提", ((TextView) preview.get().findViewById(R.id.type)).getText().toString());
    }

    private static String received(ByteArrayOutputStream printer) {
        // ByteArrayOutputStream's writes lock the stream itself, so reading under the same lock
        // sees no half-written chunk.
        synchronized (printer) {
            // ISO-8859-1 maps each byte to one character, so bitmap bytes cannot break the search
            // for command text.
            return new String(printer.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }
}
