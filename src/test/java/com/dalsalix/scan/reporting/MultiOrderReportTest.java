/*
 * Drives the multi-order reporting screens end to end under Robolectric against the stub server,
 * then reads the Store to check what the screens booked. setUp takes the Store from the started
 * Gateway, and cuttingUnitScan walks the staff, unit and process screens to reach the scan screen
 * that both tests start from. The first test scans orders, works them as one batch and reports
 * their quantities. The second seeds extra orders so the pick list needs a next page, then checks
 * that a refused page is asked for again.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.multiplerecord.MultipleScanMapActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.completion.MultipleCommitActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.mvp.ui.pad.MultiChooseOrderActivity;
import com.dalsalix.scan.mvp.ui.pad.MultiChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.pad.MultiOrderChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.pad.MultiOrderChooseUnitActivity;
import com.selralin.Gateway;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Multi-order batch reporting (menu 多工单报工): a worker, a unit and its operation, several
 * scanned work orders worked at once, then one report books each order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class MultiOrderReportTest {

    /**
     * Stub server records for the current test; seeding and every assertion go through it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aWorkerReportsTwoOrdersInOneBatch() throws Exception {
        // Starts at the scan step with the seeded worker and the cutting unit already chosen.
        ActivityController<MultipleScanMapActivity> scan = cuttingUnitScan();
        Floor.scan(scan.get(), "PC14-0001");
        // The counter reaching 1 shows the first order was taken before the next code is typed.
        Floor.waitFor(scan.get(), "已扫描1个作业工单");
        // an order without the unit's operation, and one scanned twice, are not taken
        Floor.scan(scan.get(), "PC14-0002");
        // Waits for any toast, then checks its text: this order lacks the unit's operation OP10,
        // so it is refused and the counter stays at 1.
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("作业工单PC14-0002在该作业单元没有工序OP10", ShadowToast.getTextOfLatestToast());
        Floor.scan(scan.get(), "PC14-0001");
        // Here the wait itself is the check, since it only ends once the duplicate-scan text is
        // the latest toast.
        Gateway.waitUntil(() -> "已扫描，请勿重复扫描".equals(ShadowToast.getTextOfLatestToast()));
        Floor.scan(scan.get(), "PC14-0003");
        // Only the two accepted orders count, 0001 and 0003; the refused order and the repeat add
        // nothing.
        Floor.waitFor(scan.get(), "已扫描2个作业工单");
        TextView done = scan.get().findViewById(R.id.tv_right);
        // With orders scanned the right button reads as a finish action; the second test clicks
        // the same button with nothing scanned and gets the pick list instead.
        assertEquals("扫描完成", done.getText().toString());
        done.performClick();
        // The scan screen finishing marks the hand-off; Gateway.next then takes the working screen
        // it started.
        Gateway.waitUntil(() -> scan.get().isFinishing());

        ActivityController<MultipleWorkingActivity> working = Gateway.next(scan, MultipleWorkingActivity.class);
        // The first button changes its label from start to finish, and each click waits for the
        // new label, so the answer to the previous step has landed.
        Button first = working.get().findViewById(R.id.btn1);
        Gateway.waitUntil(() -> "开始".contentEquals(first.getText()));
        first.performClick();
        Gateway.waitUntil(() -> "完工".contentEquals(first.getText()));
        first.performClick();
        // Finishing asks for confirmation in a dialog, and the working screen only closes once it
        // is confirmed.
        Floor.confirm(working.get());
        Gateway.waitUntil(() -> working.get().isFinishing());

        ActivityController<MultipleCommitActivity> commit = Gateway.next(working, MultipleCommitActivity.class);
        // Waiting for the second order's line means both orders' rows are shown before a quantity
        // field is looked up by its text.
        Floor.waitFor(commit.get(), "作业工单号：PC14-0003");
        // each order's open quantity is offered; the door panels are reported short
        EditText doors = (EditText) Gateway.withText(Floor.window(commit.get()), "50");
        // The field showing 50 is the door panels' open quantity; 30 reports them short, while the
        // other order keeps its offered 20.
        doors.setText("30");
        commit.get().findViewById(R.id.btComplete).performClick();
        Gateway.waitUntil(() -> commit.get().isFinishing());

        // Each order's operation gets its own completed quantity: 30 as typed for 140101 and 20 as
        // offered for 140301.
        assertEquals(30, Floor.operation(store, "140101").getIntValue("completedQuantity"));
        assertEquals(20, Floor.operation(store, "140301").getIntValue("completedQuantity"));
        assertEquals(4, store.find("productionControls", "productionControlNum", "PC14-0003").getIntValue("status"));
        // Index 1 is taken as the batch this run created, and the booked report must carry that
        // batch's batchWorkNum, which ties the report to the batch.
        JSONObject batch = store.all("batchWorks").get(1);
        assertEquals(5, batch.getIntValue("status"));
        assertEquals(batch.getString("batchWorkNum"), Floor.booked(store).get(0).getString("batchWorkNum"));
    }
    /**
     * A next page of work orders to pick that the server refuses is asked for again: once the
     * server answers, the list goes on from that page.
     */
    @Test
    public void aRefusedNextPageOfOrdersToPickIsAskedForAgain() throws Exception {
        // Copies of a seeded order and its cutting operation give nine more orders the cutting
        // unit can take; each copy gets its own number and operation id, so lookups by those keys
        // stay apart.
        JSONObject seeded = store.find("productionControls", "productionControlNum", "PC14-0003");
        JSONObject cutting = Floor.operation(store, "140301");
        for (int i = 1; i <= 9; i++) {
            // Numbers are padded to four digits: i=1 gives 100+1=101, so PC14-0101, up to
            // PC14-0109.
            String num = String.format("PC14-%04d", 100 + i);
            // Parsing the JSON text builds a separate object, so the changes below leave the
            // seeded record as it was.
            JSONObject control = JSONObject.parseObject(seeded.toJSONString());
            control.put("productionControlNum", num);
            store.add("productionControls", control);
            JSONObject operation = JSONObject.parseObject(cutting.toJSONString());
            operation.put("productionControlNum", num);
            // Operation ids run from 141001 to 141009.
            operation.put("processOperationId", String.valueOf(141000 + i));
            store.add("productionOperations", operation);
        }
        ActivityController<MultipleScanMapActivity> scan = cuttingUnitScan();
        // nothing scanned: the button picks the orders from a list
        scan.get().findViewById(R.id.tv_right).performClick();
        ActivityController<MultiChooseOrderActivity> pick = Gateway.next(scan, MultiChooseOrderActivity.class);
        RecyclerView rows = pick.get().findViewById(R.id.rv_content);
        SmartRefreshLayout more = pick.get().findViewById(R.id.swipeRefreshLayout);
        // pulled down, the list shows its first page
        more.autoRefresh();
        Gateway.waitForAnswers();
        Gateway.waitUntil(() -> rows.getAdapter().getItemCount() == 10);

        // the worker's factory identity is gone for a moment: the server refuses the next page
        JSONObject identity = store.find("tpfUsers", "ucenterId", "22002");
        // Without this user record the server refuses the worker's requests, so the first loadMore
        // gets a refusal.
        store.remove("tpfUsers", identity);
        Floor.loadMore(more);
        // Put back before the second pull; a count of 11 shows the refused page was asked for
        // again and its one row appended once.
        store.add("tpfUsers", identity);
        Floor.loadMore(more);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /** 王伟 at the cutting unit, whose one operation is taken without a choice: the scan step. */
    private static ActivityController<MultipleScanMapActivity> cuttingUnitScan() throws Exception {
        // Logs in as the seeded factory user and opens the multi-order menu item.
        ActivityController<MultiOrderChooseStaffActivity> staff =
                Floor.open("factory", "factory123", "多工单报工", MultiOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "王伟");
        Floor.tap(staff.get(), "王伟");
        staff.get().findViewById(R.id.btn_right).performClick();
        ActivityController<MultiOrderChooseUnitActivity> units = Gateway.next(staff, MultiOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), "激光切割1号单元");
        Floor.tap(units.get(), "激光切割1号单元");
        units.get().findViewById(R.id.btn_right).performClick();
        // The chosen unit's answer decides what the process screen shows, so it is awaited before
        // that screen is taken.
        Gateway.waitForAnswers();
        ActivityController<MultiChooseProcessActivity> process = Gateway.next(units, MultiChooseProcessActivity.class);
        // The unit has one operation, so the process screen takes it without a tap and opens the
        // scan screen once its answer is in.
        Gateway.waitForAnswers();
        return Gateway.next(process, MultipleScanMapActivity.class);
    }
}
