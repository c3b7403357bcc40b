/*
 * Checks the refusals and warnings on the way to a single-order report, each against the seeded
 * stub store. One test reopens a finished work record it adds to the store. It then tries three
 * bad submissions in turn and proves through the store that none was booked. The other test first
 * hits the workers' quota on the cutting unit. It then starts and reports the bending operation
 * before cutting has reported anything, answering two questions, and checks that nothing was
 * started or booked while each question was open. chooseUnit is the shared path from scanning
 * PC14-0001 to the worker screen.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.pad.SingerChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.pad.SingerOrderChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.pad.SingleOrderChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.WarningWorkingOrderListActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.CommitRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity;
import com.dalsalix.scan.mvp.ui.workingorder.ScanWorkingActivity;
import com.dalsalix.scan.mvp.ui.workingorder.WorkingListActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The rules a single-order report rests on: what may be started, and what may be reported. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ReportRulesTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /**
     * A finished work, reopened from the work in progress list: a required field left empty, more
     * pieces than remain, or a wrong auditor's password keep the report from being booked.
     */
    @Test
    public void aReportNeedsItsRequiredFieldsTheOpenQuantityAndTheAuditorsPassword() throws Exception {
        // A work record with status 4 at operation 140101 of PC14-0001, 50 ordered, for worker
        // P002; the reopened screens read it from the store.
        JSONObject finished = JSONObject.parseObject("{\"logId\": 140801, \"siteCode\": \"S1003\", \"confirmUser\": \"F001\","
                + " \"personnelCode\": \"P002\", \"personnelName\": \"刘洋\", \"status\": 4, \"startDateTime\": \"2025-03-06 08:00:00\","
                + " \"actualendDateTime\": \"2025-03-06 09:00:00\", \"workTime\": 3600000, \"productionControlNum\": \"PC14-0001\","
                + " \"processOperationId\": \"140101\", \"operationCode\": \"OP10\", \"operationText\": \"激光切割\","
                + " \"workUnitCode\": \"WU01\", \"workUnitText\": \"激光切割1号单元\", \"materialText\": \"配电柜门板\", \"orderQuantity\": 50}");
        // Added before the app asks for anything, so the work list for P002 includes it.
        store.add("workingOrders", finished);
        ActivityController<ScanWorkingActivity> scan = Floor.open("factory", "factory123", "在制工单", ScanWorkingActivity.class);
        // Scanning the worker's code lists that worker's works in progress.
        Floor.scan(scan.get(), "P002");
        Gateway.waitForAnswers();
        ActivityController<WorkingListActivity> list = Gateway.next(scan, WorkingListActivity.class);
        // Waits for the label the list shows on a finished, unreported work.
        Floor.waitFor(list.get(), "完工未提交");
        Floor.tapRow(list.get(), "作业号：PC14-0001");
        ActivityController<WorkingActivity> working = Gateway.next(list, WorkingActivity.class);
        // For a finished work the working screen closes itself and starts the commit screen.
        Gateway.waitUntil(() -> working.get().isFinishing());
        ActivityController<CommitRecordActivity> commit = Gateway.next(working, CommitRecordActivity.class);
        Gateway.waitForAnswers();

        // First try: the quantity alone, with the stamping count still empty.
        Floor.type(commit.get(), R.id.completedQuantity, "8");
        commit.get().findViewById(R.id.commit).performClick();
        // The toast is read straight after the click with no wait, so this check is made during
        // the click itself.
        assertEquals("有必填项未填", ShadowToast.getTextOfLatestToast());

        Floor.type(commit.get(), R.id.et_stamping_count, "12");
        // 60 is more than the 50 ordered, none of which are done yet, so it exceeds the open
        // quantity.
        Floor.type(commit.get(), R.id.completedQuantity, "60");
        commit.get().findViewById(R.id.commit).performClick();
        assertEquals("数量不能大于未完成数量", ShadowToast.getTextOfLatestToast());

        // With valid figures, btn_check and its confirm send the report for approval, which opens
        // the auditor scan screen.
        Floor.type(commit.get(), R.id.completedQuantity, "8");
        commit.get().findViewById(R.id.btn_check).performClick();
        Floor.confirm(commit.get());
        ActivityController<ScanStaffActivity> auditor = Gateway.next(commit, ScanStaffActivity.class);
        Floor.scan(auditor.get(), "P1401");
        Gateway.waitUntil(() -> auditor.get().isFinishing());
        // The auditor screen's result goes back to the commit screen, which then shows the
        // password field et_pwd.
        Floor.returnResult(commit, auditor.get());
        ((EditText) Floor.window(commit.get()).findViewById(R.id.et_pwd)).setText("0000");
        // tv_left submits the password typed just above; a wrong one is refused by toast.
        Floor.window(commit.get()).findViewById(R.id.tv_left).performClick();
        Gateway.waitUntil(() -> "审核人密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the commit screen stays open, nothing is booked, the added record
        // keeps status 4, and operation 140101 still shows 0 completed.
        assertTrue(!commit.get().isFinishing());
        assertTrue(Floor.booked(store).isEmpty());
        assertEquals(4, finished.getIntValue("status"));
        assertEquals(0, Floor.operation(store, "140101").getIntValue("completedQuantity"));
    }

    /**
     * Three workers on an operation with a quota of two are refused; the next operation started
     * before the previous one reported asks first, and so does a report of more than came from it.
     */
    @Test
    public void startingAndReportingAskWhenThePreviousOperationHasReportedNothing() throws Exception {
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        // tv_bottom leaves the warning list for the scan screen.
        warnings.get().findViewById(R.id.tv_bottom).performClick();
        ActivityController<ScanMapActivity> scan = Gateway.next(warnings, ScanMapActivity.class);
        ActivityController<SingleOrderChooseStaffActivity> staff = chooseUnit(scan, "激光切割1号单元");
        // Three workers are tapped on the cutting unit, one more than its quota of two.
        for (String worker : new String[] {"王伟", "刘洋", "陈杰"}) {
            Floor.tap(staff.get(), worker);
        }
        staff.get().findViewById(R.id.btn_right).performClick();
        // The quota message shows on the worker screen, and the store holds a single
        // multiUserWorks record after the refusal.
        Floor.waitFor(staff.get(), "工序报工人数已达定额，不能再报工");
        assertEquals(1, store.all("multiUserWorks").size());
        // The worker screen is finished by hand so that the scan screen can be resumed and scan
        // again.
        staff.get().finish();

        // the bending task order names its unit and operation: straight to the workers
        scan.resume();
        // Unlike PC14-0001, this order's unit screen finishes by itself; the test waits for that
        // instead of tapping a unit.
        Floor.scan(scan.get(), "PSK14-0001");
        Gateway.waitForAnswers();
        ActivityController<SingerOrderChooseUnitActivity> units = Gateway.next(scan, SingerOrderChooseUnitActivity.class);
        Gateway.waitUntil(() -> units.get().isFinishing());
        ActivityController<SingerChooseProcessActivity> process = Gateway.next(units, SingerChooseProcessActivity.class);
        Gateway.waitForAnswers();
        staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "刘洋");
        Floor.tap(staff.get(), "刘洋");
        staff.get().findViewById(R.id.btn_right).performClick();
        Gateway.waitForAnswers();
        ActivityController<WorkingActivity> working = Gateway.next(staff, WorkingActivity.class);
        Button first = working.get().findViewById(R.id.btn1);
        Gateway.waitUntil(() -> "开始".contentEquals(first.getText()));
        first.performClick();
        // The start is held by a question about the unreported cutting step.
        Floor.waitFor(working.get(), "上道工序激光切割尚未报工，是否继续开工？");
        // While the question is open, no workingOrders record of P002 has status 1, so nothing has
        // started yet.
        assertTrue(store.where("workingOrders", l -> "P002".equals(l.getString("personnelCode")) && l.getIntValue("status") == 1).isEmpty());
        // Confirming lets the start go on; btn1 then reads 完工, and the next tap finishes behind
        // its own confirm.
        Floor.confirm(working.get());
        Gateway.waitUntil(() -> "完工".contentEquals(first.getText()));
        first.performClick();
        Floor.confirm(working.get());
        Gateway.waitUntil(() -> working.get().isFinishing());

        ActivityController<CommitRecordActivity> commit = Gateway.next(working, CommitRecordActivity.class);
        Gateway.waitForAnswers();
        // The stamping count is filled as well, so the required-field check passes and only the
        // quantity rule is left.
        Floor.type(commit.get(), R.id.completedQuantity, "5");
        Floor.type(commit.get(), R.id.et_stamping_count, "5");
        commit.get().findViewById(R.id.commit).performClick();
        // After the commit confirm comes the excess question, because the cutting step has
        // reported 0 pieces.
        Floor.confirm(commit.get());
        Floor.waitFor(commit.get(), "本次报工5，超过可报工数量0，是否继续提交？");
        // Nothing is booked while the question is open; confirming it books the 5 pieces at
        // operation 140102.
        assertTrue(Floor.booked(store).isEmpty());
        Floor.confirm(commit.get());
        Gateway.waitUntil(() -> commit.get().isFinishing());
        assertEquals(5, Floor.operation(store, "140102").getIntValue("completedQuantity"));
    }

    /** Scans PC14-0001 and picks the unit; its one operation is taken: the worker screen. */
    private static ActivityController<SingleOrderChooseStaffActivity> chooseUnit(ActivityController<ScanMapActivity> scan,
            String unit) throws Exception {
        // Returns once the worker list has loaded, which callers rely on before tapping workers.
        Floor.scan(scan.get(), "PC14-0001");
        Gateway.waitForAnswers();
        ActivityController<SingerOrderChooseUnitActivity> units = Gateway.next(scan, SingerOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), unit);
        Floor.tap(units.get(), unit);
        units.get().findViewById(R.id.btn_right).performClick();
        ActivityController<SingerChooseProcessActivity> process = Gateway.next(units, SingerChooseProcessActivity.class);
        Gateway.waitForAnswers();
        ActivityController<SingleOrderChooseStaffActivity> staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "刘洋");
        return staff;
    }
}
