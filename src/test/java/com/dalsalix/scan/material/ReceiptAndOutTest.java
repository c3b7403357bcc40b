/*
 * Tests the storekeeper's material receipt and material out screens against the stub store. Order
 * numbers go in through each screen's own inputCode field, ended with an Enter key event. In the
 * receipt test, one line is inspected on a separate screen that the test starts itself and whose
 * result it hands back, and then the remaining lines are committed. A line added to the store at
 * run time shows up on the next scan. In the out test, an unknown order is refused, pending lines
 * are issued once, and a second commit of the same order is refused.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.iqc.IQCInspectActivity;
import com.dalsalix.scan.mvp.ui.material.MaterialOutActivity;
import com.dalsalix.scan.mvp.ui.material.MaterialReceiptActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** Material receipt and material out by scan, by the storekeeper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ReceiptAndOutTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** These screens take the typed or scan-gun order number in their own input. */
    private static void type(Activity screen, String code) throws InterruptedException {
        // Only a key-down Enter is dispatched, which is what these screens are given to start the
        // lookup; the settle that follows lets the loaded order appear before any assertions.
        EditText input = screen.findViewById(R.id.inputCode);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Floor.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aReceiptsInspectedLineAndItsOtherLinesGoIntoStock() throws Exception {
        ActivityController<MaterialReceiptActivity> receipt = Floor.open("storekeeper", "物料收货", MaterialReceiptActivity.class);
        assertEquals("物料收货", text(receipt.get(), R.id.title));
        type(receipt.get(), "AR15-001");
        assertEquals("供应商：北门精密机械加工有限公司", text(receipt.get(), R.id.supplierCompany));
        Floor.tap(receipt.get(), "冷轧钢板");
        // Tapping a line starts the inspection screen; the test builds that screen from the
        // started intent itself.
        Intent inspect = shadowOf(receipt.get()).getNextStartedActivity();
        ActivityController<IQCInspectActivity> check = Robolectric.buildActivity(IQCInspectActivity.class, inspect).setup();
        ((EditText) check.get().findViewById(R.id.unqualified)).setText("4");
        // Qualified is derived as 100 arrived minus 4 unqualified, giving 96.0.
        assertEquals("96.0", text(check.get(), R.id.qualified));
        Floor.click(check.get(), R.id.commit);
        // Once the result is handed back, the inspected line is already stocked in: status 3, 96
        // in stock and 4 unqualified, before the receipt's own commit.
        shadowOf(receipt.get()).receiveResult(inspect, shadowOf(check.get()).getResultCode(), shadowOf(check.get()).getResultIntent());
        JSONObject inspected = store.find("arrivedOrderDetails", "id", 150501);
        assertEquals(Arrays.asList(3, 96d, 4d), Arrays.asList(inspected.getIntValue("status"),
                inspected.getDoubleValue("inStockQuantity"), inspected.getDoubleValue("unQqualifiedQuantity")));

        // The receipt commit stocks in the other line's 500 and leaves the inspected line at its
        // 96.
        Floor.click(receipt.get(), R.id.commit);
        assertEquals("提交成功", Floor.toast());
        assertEquals(500d, store.find("arrivedOrderDetails", "id", 150502).getDoubleValue("inStockQuantity"), 0);
        assertEquals(96d, store.find("arrivedOrderDetails", "id", 150501).getDoubleValue("inStockQuantity"), 0);

        // A pending line is added to AR15-002 directly in the store; the next scan of that order
        // lists it, and tapping it opens inspection for that material.
        store.add("arrivedOrderDetails", JSON.parseObject("{\"siteCode\": \"S1003\", \"id\": 150507, \"arrivedOrderNum\": \"AR15-002\", "
                + "\"supplierCode\": \"SUP15-02\", \"supplierText\": \"东岸五金有限公司\", \"materialCode\": \"MAT15-16\", "
                + "\"materialText\": \"合页\", \"materialUnitText\": \"个\", \"planQuantity\": 20, \"status\": 0}"));
        type(receipt.get(), "AR15-002");
        Floor.tap(receipt.get(), "合页");
        Intent pending = shadowOf(receipt.get()).getNextStartedActivity();
        assertEquals("物料名称：合页", text(Robolectric.buildActivity(IQCInspectActivity.class, pending).setup().get(), R.id.name));
    }

    @Test
    public void anOutOrdersPendingLinesAreIssuedOnce() throws Exception {
        ActivityController<MaterialOutActivity> out = Floor.open("storekeeper", "物料出库", MaterialOutActivity.class);
        type(out.get(), "SO15-999");
        // An order number with no match, or with nothing to issue, is refused with this toast.
        assertEquals("出库单号错误，或没有出库内容", Floor.toast());
        type(out.get(), "SO15-002");
        assertEquals("客户：河西电气有限公司", text(out.get(), R.id.supplierCompany));
        // The order has one pending line and one already issued; the commit issues only the
        // pending line, 150603, which gets status 1, 24 actual and operator F153.
        assertEquals(Arrays.asList("待出库", "已出库"), Gateway.shownTexts(out.get().findViewById(R.id.listview), v -> v.getId() == R.id.status));
        Floor.click(out.get(), R.id.commit);
        assertEquals("提交成功", Floor.toast());
        JSONObject line = store.find("outgoingOrderLines", "id", 150603);
        assertEquals(Arrays.asList(1, 24d, "F153"), Arrays.asList(line.getIntValue("status"), line.getDoubleValue("actualQuantity"),
                line.getString("operatorUser")));

        type(out.get(), "SO15-002");
        // Rescanning shows both lines issued, so a second commit is refused and the hint layout is
        // shown.
        assertEquals(Arrays.asList("已出库", "已出库"), Gateway.shownTexts(out.get().findViewById(R.id.listview), v -> v.getId() == R.id.status));
        Floor.click(out.get(), R.id.commit);
        assertEquals("已全部提交，无需重复提交", Floor.toast());
        assertTrue(out.get().findViewById(R.id.hintLayout).isShown());
    }
}
