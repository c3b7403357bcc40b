/*
 * Walks the quality-inspection task flow. The user chooses the final-inspection process and
 * filters tasks by work center, then ticks or scans work orders, chooses a work unit and an
 * inspector, starts and finishes the work, and reports quantities. Checks cover the UnitCode
 * handed to the working screen, the stub store's batch-work record, and the pending/checked
 * figures on the task list. tasks() is the shared entry point. One ticked order goes to unit
 * choice before staff, while two ticked orders go to staff before unit. startAndFinish drives the
 * same two-press sequence on both the single and the batch working screen.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseOrderActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.completion.MultipleCommitActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.CommitRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Quality-inspection tasks, from the menu item through the inspection's work to its report and the task's progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class InspectionTaskTest {

    /**
     * The stub server's data, rebuilt before each test, so ticked, reported and refused tasks
     * never carry over between tests.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** The final-inspection tasks of the quality center. */
    private ActivityController<InspectChooseOrderActivity> tasks() throws Exception {
        // Chooses the final-inspection process and confirms; on the order screen it sets the
        // work-center filter, and the returned controller is left on that filtered list.
        ActivityController<InspectChooseProcessActivity> process =
                Floor.open("inspector", "质检任务", InspectChooseProcessActivity.class);
        Floor.tap(process.get(), "终检");
        Floor.click(process.get(), R.id.btn_right);
        ActivityController<InspectChooseOrderActivity> orders = Gateway.next(process, InspectChooseOrderActivity.class);
        Floor.settle();
        Floor.click(orders.get(), R.id.tv_work_center);
        Floor.tap(orders.get(), "质检中心");
        return orders;
    }

    private static UnitCode unitCode(Intent working) {
        // The working screen gets its whole context as one JSON string extra named unitCode;
        // parsing it back lets the tests check the check id, unit, operation, person and batch
        // number.
        return JSON.parseObject(working.getStringExtra("unitCode"), UnitCode.class);
    }

    /** The 待检/已检 figures of the task rows, top down. */
    private static List<String> figures(ActivityController<InspectChooseOrderActivity> orders) {
        // Reads the tv_3 text of each task row; the texts have the form 待检/已检数量：pending/checked.
        return Gateway.shownTexts(orders.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_3);
    }

    /** Starts the work (the cutting before it has reported nothing: the app asks first) and finishes it. */
    private static void startAndFinish(Activity working) throws Exception {
        Button first = working.findViewById(R.id.btn1);
        // Each press is gated on the button's label, so 完工 is pressed only after the start has
        // taken effect and relabelled the same button; each press is answered by a confirm dialog.
        Gateway.waitUntil(() -> "开始".contentEquals(first.getText()));
        first.performClick();
        Floor.settle();
        Floor.confirm(working);
        Gateway.waitUntil(() -> "完工".contentEquals(first.getText()));
        first.performClick();
        Floor.settle();
        Floor.confirm(working);
        // The working screen finishing is what lets the callers pick up the commit screen it
        // started next.
        Gateway.waitUntil(() -> working.isFinishing());
    }

    @Test
    public void aTickedOrderIsInspectedAtTheChosenUnitByTheChosenInspector() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        assertEquals(Arrays.asList("作业工单：PC15-0001", "作业工单：PC15-0002"),
                Gateway.shownTexts(orders.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_6));
        // Ticking a single order and pressing tv_right leads to unit choice first and then to
        // staff choice, and ends on the single working screen.
        Floor.tick(orders.get(), "作业工单：PC15-0001");
        Floor.click(orders.get(), R.id.tv_right);
        ActivityController<InspectChooseUnitActivity> units = Gateway.next(orders, InspectChooseUnitActivity.class);
        Floor.tap(units.get(), "检验台153");
        Floor.click(units.get(), R.id.btn_right);
        ActivityController<InspectChooseStaffActivity> staff = Gateway.next(units, InspectChooseStaffActivity.class);
        Floor.tap(staff.get(), "周琳");
        Floor.click(staff.get(), R.id.btn_right);

        ActivityController<WorkingActivity> working = Gateway.next(staff, WorkingActivity.class);
        UnitCode code = unitCode(working.get().getIntent());
        // The intent carries check id 150401 of the ticked task, work time log type 2, unit WU153
        // with its process operation 150311, and person code P152.
        assertEquals(Long.valueOf(150401), code.getCheckId());
        assertEquals(Integer.valueOf(2), code.getWorkTimeLogType());
        assertEquals("WU153", code.getWorkUnitVo().getWorkUnitCode());
        assertEquals("150311", code.getWorkUnitVo().getProcessOperationId());
        assertEquals("P152", code.getPersonnelVo().getPersonnelCode());
        startAndFinish(working.get());

        // 8 good pieces of the 20, confirmed past the question that the cutting reported none
        ActivityController<CommitRecordActivity> commit = Gateway.next(working, CommitRecordActivity.class);
        Floor.settle();
        // Both the completed and the stamping fields must be visible on this screen, and each gets
        // 8.
        for (int field : new int[] {R.id.completedQuantity, R.id.et_stamping_count}) {
            assertTrue(commit.get().findViewById(field).isShown());
            ((EditText) commit.get().findViewById(field)).setText("8");
        }
        Floor.click(commit.get(), R.id.commit);
        // The commit raises two dialogs in turn, and both are confirmed before the screen
        // finishes.
        Floor.confirm(commit.get());
        Floor.confirm(commit.get());
        Gateway.waitUntil(() -> commit.get().isFinishing());

        // back on the task list, pulled down: the task shows what was checked
        orders.resume();
        // The list is reloaded by a synthesized pull-down at x 200: down at y 100, moves to 300
        // and 500, and up at 500, with events 50 ms apart.
        SmartRefreshLayout refresh = orders.get().findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        float[] ys = {100, 300, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, actions[i], 200, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // MotionEvent.obtain takes events from a shared pool, so each one is recycled once it
            // has been dispatched.
            event.recycle();
        }
        Floor.settle();
        // The first row's checked count becomes 8 while its pending figure stays 20; the second
        // row is untouched at 12/4.
        assertEquals(Arrays.asList("待检/已检数量：20/8", "待检/已检数量：12/4"), figures(orders));
    }

    @Test
    public void twoTickedOrdersBecomeOneBatchInspection() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        Floor.tick(orders.get(), "作业工单：PC15-0001");
        // With two orders ticked, the flow runs staff first and then unit, and opens the multiple
        // working screen on one batch.
        Floor.tick(orders.get(), "作业工单：PC15-0002");
        Floor.click(orders.get(), R.id.tv_right);
        ActivityController<InspectChooseStaffActivity> staff = Gateway.next(orders, InspectChooseStaffActivity.class);
        Floor.tap(staff.get(), "周琳");
        Floor.click(staff.get(), R.id.btn_right);
        ActivityController<InspectChooseUnitActivity> units = Gateway.next(staff, InspectChooseUnitActivity.class);
        Floor.tap(units.get(), "检验台153");
        Floor.click(units.get(), R.id.btn_right);

        ActivityController<MultipleWorkingActivity> working = Gateway.next(units, MultipleWorkingActivity.class);
        assertEquals("OP15-QC", unitCode(working.get().getIntent()).getOperationCode());
        // The batch-work record is found by the batch number from the intent; its items hold both
        // tasks' check ids in tick order.
        JSONArray items = store.find("batchWorks", "batchWorkNum", unitCode(working.get().getIntent()).getBatchWorkNum())
                .getJSONArray("batchWorkItemList");
        assertEquals(Arrays.asList(150401L, 150402L), Arrays.asList(items.getJSONObject(0).getLong("checkId"), items.getJSONObject(1).getLong("checkId")));
        startAndFinish(working.get());

        // each task offers its open quantity: 5 of PC15-0001's 20 and 3 of PC15-0002's 8 are reported
        ActivityController<MultipleCommitActivity> commit = Gateway.next(working, MultipleCommitActivity.class);
        Floor.settle();
        // Each et_completed field is found by its prefilled open quantity (20 or 8) and
        // overwritten with 5 or 3, which finds each task's row without relying on row order.
        for (String[] typed : new String[][] {{"20", "5"}, {"8", "3"}}) {
            ((EditText) Gateway.views(commit.get().getWindow().getDecorView(), v -> v.getId() == R.id.et_completed
                    && typed[0].contentEquals(((EditText) v).getText())).get(0)).setText(typed[1]);
        }
        Floor.click(commit.get(), R.id.btComplete);
        Gateway.waitUntil(() -> commit.get().isFinishing());

        // the report reloads the task list
        Floor.settle();
        // No pull-down is needed here: PC15-0001 now shows 20/5, and PC15-0002's checked count
        // rises from 4 to 7 with the 3 reported.
        assertEquals(Arrays.asList("待检/已检数量：20/5", "待检/已检数量：12/7"), figures(orders));
    }

    @Test
    public void aScannedOrderWithoutAnOpenTaskIsRefusedAndOneWithATaskGoesOn() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        // PC15-0004 has no task for the chosen inspection operation, so it is refused with a toast
        // and no next screen is started.
        Floor.scan(orders.get(), R.id.tv_left, "PC15-0004");
        assertEquals("该工单不包含所选质检工序", Floor.toast());
        assertNull(shadowOf(orders.get()).getNextStartedActivity());
        // A scanned order that has an open task skips ticking and goes straight on to unit choice.
        Floor.scan(orders.get(), R.id.tv_left, "PC15-0002");
        Gateway.next(orders, InspectChooseUnitActivity.class);
    }
}
