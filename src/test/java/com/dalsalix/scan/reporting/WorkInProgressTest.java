/*
 * Drives the work-in-progress screens under Robolectric against the gateway started in setUp, then
 * checks both the screens and the records in the gateway's store. Each test opens the 在制工单 entry,
 * scans worker P001 and waits for the list screen, waiting on both the list's answers and one of
 * its rows before it acts. The first test pauses the worker's single orders, walks the three tabs,
 * adds a worker to a multi-user work, finishes and reports that work, and checks the store. The
 * second test seeds extra multi-user works so the third tab pages, and checks that a refused page
 * load is asked for again.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity;
import com.dalsalix.scan.mvp.ui.workingorder.ModifyStaffListActivity;
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserCommitActivity;
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserFragment;
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserWorkingActivity;
import com.dalsalix.scan.mvp.ui.workingorder.ScanWorkingActivity;
import com.dalsalix.scan.mvp.ui.workingorder.WorkingListActivity;
import com.selralin.Gateway;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/**
 * Work orders in progress (menu 在制工单): a scanned worker's single orders, batch works and
 * multi-user works on three tabs; single orders are paused together, a multi-user work gets another
 * worker, is finished and reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class WorkInProgressTest {

    /**
     * Store of the gateway started for the current test; tests seed its collections and read them
     * back directly.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each test reads the store of its own Gateway.start() call.
        store = Gateway.start().store();
    }

    @Test
    public void aWorkersOrdersArePausedAndTheirMultiUserWorkIsReported() throws Exception {
        // Logs in and opens the 在制工单 entry on the scan screen, where a worker code is entered.
        ActivityController<ScanWorkingActivity> scan = Floor.open("factory", "factory123", "在制工单", ScanWorkingActivity.class);
        Floor.scan(scan.get(), "P001");
        // The list screen opens only after the scan's answer is handled, so answers are awaited
        // before Gateway.next looks for it.
        Gateway.waitForAnswers();
        ActivityController<WorkingListActivity> list = Gateway.next(scan, WorkingListActivity.class);
        Floor.waitFor(list.get(), "作业号：PC250303-01");
        // a list answer arriving later ends any selection mode, so every load is awaited first
        Gateway.waitForAnswers();
        // The three tab titles and the running status of the first single order must all be among
        // the list's texts.
        assertTrue(Floor.texts(list.get()).containsAll(Arrays.asList("单工单", "多工单", "多人报工", "生产中")));

        // pause every running single order of the worker with one cause
        Button left = list.get().findViewById(R.id.tvLeft);
        // Tapping tvRight puts the list into selection mode and turns tvLeft into the batch-pause
        // button; the label is checked before tvLeft is tapped.
        Button right = list.get().findViewById(R.id.tvRight);
        right.performClick();
        assertEquals("批量暂停", left.getText().toString());
        left.performClick();
        // Picks the pause cause in the dialog; the row then reads 暂停, and working order 70001 in
        // the store holds status 2.
        Floor.pause(list.get(), "等待物料");
        Floor.waitFor(list.get(), "暂停");
        assertEquals(2, store.find("workingOrders", "logId", 70001).getIntValue("status"));

        ViewPager pages = list.get().findViewById(R.id.vp_oqc);
        // After each tab switch the test waits for a row of that tab before going on: tab 1 holds
        // batch works and tab 2 multi-user works.
        pages.setCurrentItem(1);
        Floor.waitFor(list.get(), "作业号：BW14-0001");
        pages.setCurrentItem(2);
        Floor.waitFor(list.get(), "报工人：王伟，刘洋");
        Floor.tapRow(list.get(), "作业号：PC14-0004");

        ActivityController<MultiUserWorkingActivity> work = Gateway.next(list, MultiUserWorkingActivity.class);
        Floor.waitFor(work.get(), "王伟，刘洋");
        // Tapping the row of reporting workers opens the staff editor, where one more worker is
        // ticked and btn_right confirms the choice.
        Floor.tapRow(work.get(), "王伟，刘洋");
        ActivityController<ModifyStaffListActivity> staff = Gateway.next(work, ModifyStaffListActivity.class);
        Floor.waitFor(staff.get(), "陈杰");
        Floor.tap(staff.get(), "陈杰");
        staff.get().findViewById(R.id.btn_right).performClick();
        Gateway.waitUntil(() -> staff.get().isFinishing());
        // Robolectric does not resume the previous activity when one finishes, so the editor is
        // torn down and the work screen resumed by hand before the added name is awaited.
        staff.pause().stop().destroy();
        work.resume();
        Floor.waitFor(work.get(), "王伟，刘洋，陈杰");

        // tv_scan asks for confirmation, then finishes the work, closes the screen and opens the
        // commit screen.
        work.get().findViewById(R.id.tv_scan).performClick();
        Floor.confirm(work.get());
        Gateway.waitUntil(() -> work.get().isFinishing());
        ActivityController<MultiUserCommitActivity> commit = Gateway.next(work, MultiUserCommitActivity.class);
        // with 打印标签 ticked, backing out of the auditor scan returns to the screen, not past it
        CheckBox print = commit.get().findViewById(R.id.cb_check);
        print.performClick();
        commit.get().findViewById(R.id.tv_scan).performClick();
        ActivityController<ScanStaffActivity> auditor = Gateway.next(commit, ScanStaffActivity.class);
        // Backs out of the auditor scan, then ends its lifecycle and resumes the commit screen,
        // which must still be open.
        auditor.get().onBackPressed();
        auditor.pause().stop().destroy();
        commit.resume();
        assertFalse("the commit screen closed on coming back", commit.get().isFinishing());
        // Unticks the box again, so the submit through tv_right runs with 打印标签 off; the screen
        // closes when the report is done.
        print.performClick();
        commit.get().findViewById(R.id.tv_right).performClick();
        Gateway.waitUntil(() -> commit.get().isFinishing());

        // After the report, operation 140401 shows 30 completed, control PC14-0004 and work
        // MU14-0001 hold statuses 4 and 5, and three bookings exist.
        JSONObject cut = Floor.operation(store, "140401");
        assertEquals(30, cut.getIntValue("completedQuantity"));
        assertEquals(4, store.find("productionControls", "productionControlNum", "PC14-0004").getIntValue("status"));
        assertEquals(3, Floor.booked(store).size());
        assertEquals(5, store.find("multiUserWorks", "multiUserWorkNum", "MU14-0001").getIntValue("status"));
    }

    /**
     * A next page of multi-user works that the server refuses is asked for again: once the server
     * answers, the list goes on from that page.
     */
    @Test
    public void aRefusedNextPageOfMultiUserWorksIsAskedForAgain() throws Exception {
        // Copies the seeded work under MU14-0002 to MU14-0011, giving eleven works: a first page
        // of ten and a second page of one.
        JSONObject seeded = store.find("multiUserWorks", "multiUserWorkNum", "MU14-0001");
        for (int i = 2; i <= 11; i++) {
            // Each copy is parsed anew from the JSON text, so giving it a new number leaves the
            // seeded record unchanged.
            JSONObject work = JSONObject.parseObject(seeded.toJSONString());
            work.put("multiUserWorkNum", String.format("MU14-%04d", i));
            store.add("multiUserWorks", work);
        }
        ActivityController<ScanWorkingActivity> scan = Floor.open("factory", "factory123", "在制工单", ScanWorkingActivity.class);
        Floor.scan(scan.get(), "P001");
        Gateway.waitForAnswers();
        ActivityController<WorkingListActivity> list = Gateway.next(scan, WorkingListActivity.class);
        Floor.waitFor(list.get(), "作业号：PC250303-01");
        Gateway.waitForAnswers();
        ViewPager pages = list.get().findViewById(R.id.vp_oqc);
        pages.setCurrentItem(2);
        Floor.waitFor(list.get(), "报工人：王伟，刘洋");
        // The third tab's fragment holds both the row list and its refresh layout; the first load
        // shows ten rows.
        View page = Gateway.fragment(list.get(), MultiUserFragment.class).getView();
        RecyclerView rows = page.findViewById(R.id.rv_content);
        SmartRefreshLayout more = page.findViewById(R.id.swipeRefreshLayout);
        assertEquals(10, rows.getAdapter().getItemCount());

        // the worker's factory identity is gone for a moment: the server refuses the next page
        JSONObject identity = store.find("tpfUsers", "ucenterId", "22002");
        // The identity is gone only during the first load-more, so the server refuses that
        // request. Putting it back lets the second load-more fetch the same page again, which ends
        // at 11 rows rather than skipping to a later page.
        store.remove("tpfUsers", identity);
        Floor.loadMore(more);
        store.add("tpfUsers", identity);
        Floor.loadMore(more);
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
