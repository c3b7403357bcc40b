/*
 * Walks the single-order reporting screens for a work order whose pieces are reported one at a
 * time, then binds a scanned serial number on the piece's bill of materials and checks the result
 * in the Store. The first test goes from the warning list through scan, piece, unit, process,
 * worker and working screens, then uses the bill screen with codes fed in by scanGun. The second
 * seeds extra pieces so the piece list needs a next page, and checks that a refused page is asked
 * for again. scanGun sends the decode broadcast with the code that the bill screen reacts to.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.pad.ChooseSequenceActivity;
import com.dalsalix.scan.mvp.ui.pad.MaterialSequenceListActivity;
import com.dalsalix.scan.mvp.ui.pad.ProductionControlBomListActivity;
import com.dalsalix.scan.mvp.ui.pad.SingerChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.pad.SingerOrderChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.pad.SingleOrderChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.WarningWorkingOrderListActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.selralin.Gateway;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Serial-number binding: a work order with a bill of materials is reported piece by piece; at
 * work the controller's serial number is scanned into the piece's bill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class SerialNumberTest {

    /**
     * Stub server records for the current test; assertions read work logs and serial bindings from
     * it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aScannedSerialNumberIsBoundToThePiecesWork() throws Exception {
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        // The bottom button leaves the overdue-order warning list for the scan screen.
        warnings.get().findViewById(R.id.tv_bottom).performClick();
        ActivityController<ScanMapActivity> scan = Gateway.next(warnings, ScanMapActivity.class);
        // This order is split into pieces, so the scan leads to a piece choice before the unit
        // choice.
        Floor.scan(scan.get(), "PC14-0002");
        Gateway.waitForAnswers();
        ActivityController<ChooseSequenceActivity> pieces = Gateway.next(scan, ChooseSequenceActivity.class);
        Floor.waitFor(pieces.get(), "PC14-0002-02");
        Floor.tap(pieces.get(), "PC14-0002-02");
        // Confirms piece 02, whose sequence number is later found on the work log.
        pieces.get().findViewById(R.id.btn_right).performClick();
        ActivityController<SingerOrderChooseUnitActivity> units = Gateway.next(pieces, SingerOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), "装配1号线");
        Floor.tap(units.get(), "装配1号线");
        units.get().findViewById(R.id.btn_right).performClick();
        ActivityController<SingerChooseProcessActivity> process = Gateway.next(units, SingerChooseProcessActivity.class);
        // The unit has one process, which is taken without a choice before the worker list opens.
        Gateway.waitForAnswers();
        ActivityController<SingleOrderChooseStaffActivity> staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "周强");
        Floor.tap(staff.get(), "周强");
        staff.get().findViewById(R.id.btn_right).performClick();
        Gateway.waitForAnswers();
        ActivityController<WorkingActivity> working = Gateway.next(staff, WorkingActivity.class);
        Button first = working.get().findViewById(R.id.btn1);
        Gateway.waitUntil(() -> "开始".contentEquals(first.getText()));
        first.performClick();
        Gateway.waitUntil(() -> "完工".contentEquals(first.getText()));
        // The worker code P1402 finds the work log that the start click opened; the second lookup
        // by its logId checks the log names the chosen piece.
        String logId = store.find("workingOrders", "personnelCode", "P1402").getString("logId");
        assertEquals("PC14-0002-02", store.find("workingOrders", "logId", logId).getString("productionControlSequenceNum"));

        // The bill tip opens the bill of materials for the piece being worked.
        working.get().findViewById(R.id.bomTip).performClick();
        ActivityController<ProductionControlBomListActivity> bom = Gateway.next(working, ProductionControlBomListActivity.class);
        Floor.waitFor(bom.get(), "MAT-1411/控制器");
        // the worker unticks the terminals; the screen, left for a moment and back, keeps that
        terminalsBox(bom.get()).performClick();
        // Pausing and resuming the bill screen sends requests again; their answers are awaited so
        // the checkbox is read after any reload.
        bom.pause().resume();
        Gateway.waitForAnswers();
        assertFalse("the unticked row MAT-1412 is ticked again", terminalsBox(bom.get()).isChecked());
        // An unknown serial number gets a toast that names the code.
        scanGun("SN14-0099");
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("序列号SN14-0099不存在", ShadowToast.getTextOfLatestToast());
        // 900 ms clears the 800 ms window by 100 ms; with a shorter pause the second code could
        // land in the same window as the first.
        Thread.sleep(900); // the scan engine takes one code in 800 ms
        scanGun("SN14-0002");
        // A known serial opens the serial list, and waiting for the started intent keeps
        // Gateway.next from looking before that screen exists.
        Gateway.waitUntil(() -> shadowOf(bom.get()).peekNextStartedActivity() != null);
        ActivityController<MaterialSequenceListActivity> serials = Gateway.next(bom, MaterialSequenceListActivity.class);
        Floor.waitFor(serials.get(), "序列号：SN14-0002");
        // Confirming binds the serial: the Store then links SN14-0002 to the work log found above.
        serials.get().findViewById(R.id.tv_right).performClick();
        Gateway.waitUntil(() -> serials.get().isFinishing());
        assertEquals(logId, store.find("materialSequences", "materialSequenceNum", "SN14-0002").getString("workTimeLogId"));
        // The serial screen is torn down so the bill screen is in front again and shows its
        // updated counts.
        serials.pause().stop().destroy();
        bom.resume();
        // Required 3 and used 1: the one bound serial counts against this material's demand.
        Floor.waitFor(bom.get(), "需求数量：3    已用数量：1");
    }

    /**
     * A next page of the work order's serial numbers that the server refuses is asked for again:
     * once the server answers, the list goes on from that page.
     */
    @Test
    public void aRefusedNextPageOfSerialNumbersIsAskedForAgain() throws Exception {
        // Copies of piece 03 are numbered 04 to 101; %02d pads only up to two digits, so i=4 gives
        // 04 and i=101 gives 101.
        JSONObject seeded = store.find("productionControlSequences", "productionControlSequenceNum", "PC14-0002-03");
        for (int i = 4; i <= 101; i++) {
            JSONObject piece = JSONObject.parseObject(seeded.toJSONString());
            piece.put("productionControlSequenceNum", String.format("PC14-0002-%02d", i));
            store.add("productionControlSequences", piece);
        }
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        warnings.get().findViewById(R.id.tv_bottom).performClick();
        ActivityController<ScanMapActivity> scan = Gateway.next(warnings, ScanMapActivity.class);
        Floor.scan(scan.get(), "PC14-0002");
        Gateway.waitForAnswers();
        ActivityController<ChooseSequenceActivity> pieces = Gateway.next(scan, ChooseSequenceActivity.class);
        Floor.waitFor(pieces.get(), "PC14-0002-02");
        RecyclerView rows = pieces.get().findViewById(R.id.rv_content);
        SmartRefreshLayout more = pieces.get().findViewById(R.id.swipeRefreshLayout);
        // The first page holds 100 pieces; the rest come with the next page.
        assertEquals(100, rows.getAdapter().getItemCount());

        // the worker's factory identity is gone for a moment: the server refuses the next page
        JSONObject identity = store.find("tpfUsers", "ucenterId", "22002");
        // Removing the worker's identity makes the server refuse the next page.
        store.remove("tpfUsers", identity);
        Floor.loadMore(more);
        // Put back before the second pull; 101 rows show the refused page was asked for again and
        // its single row appended.
        store.add("tpfUsers", identity);
        Floor.loadMore(more);
        assertEquals(101, rows.getAdapter().getItemCount());
    }

    private static CheckBox terminalsBox(ProductionControlBomListActivity bom) {
        // The checkbox sits two parents above the row's text view; without that text on screen
        // withText returns null and this line throws.
        View row = (View) Gateway.withText(Floor.window(bom), "MAT-1412/接线端子").getParent().getParent();
        return row.findViewById(R.id.cb_check);
    }

    /** The handset's scan engine reads a code (its broadcast reaches the screen in front). */
    static void scanGun(String code) {
        // Sent application-wide, the broadcast reaches whichever screen registered for this
        // action, here the bill screen in front; the code ends with a newline as a read code does.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", code + "\n"));
    }
}
