/*
 * Runs the single-order reporting screens from the menu to a stored report, then follows the order
 * into its next operation, all against the stub Store. The first test fills the report screen with
 * quantities, a scrap cause from a child screen, a mould and a warehouse, passes it to an auditor,
 * and checks the booked report and the operation's figures; it then opens the records list and
 * starts bending, which sees the cut pieces. The second test sets a process in the records filter
 * that the cutting unit does not do, and checks that the unit's processes are offered. Results of
 * child screens are handed back through Floor.returnResult.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.pad.ChooseProcessView;
import com.dalsalix.scan.mvp.ui.pad.SingerChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.pad.SingerOrderChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.pad.SingleOrderChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.pad.WorkRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.WarningWorkingOrderListActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.CommitRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.view.CommonTitleBar;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Store;

/**
 * Single-order production reporting (menu 生产报工): scan the work order, pick the unit, the
 * process and the worker, start and finish the work, report good and scrapped pieces with their
 * cause for the auditor's approval; the records list shows the order's new figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class SingleOrderReportTest {

    /**
     * Stub server records for the current test; one step changes a work log directly to set its
     * stage.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aWorkerReportsAnOperationAndTheRecordsShowIt() throws Exception {
        // a work order past its planned time turns the menu item into the warning list first
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        // The bottom button leaves the overdue-order warning list for the scan screen.
        warnings.get().findViewById(R.id.tv_bottom).performClick();
        ActivityController<ScanMapActivity> scan = Gateway.next(warnings, ScanMapActivity.class);
        Floor.scan(scan.get(), "PC14-0001");
        Gateway.waitForAnswers();
        // This order goes from the scan straight to the unit choice, with no piece step.
        ActivityController<SingerOrderChooseUnitActivity> units = Gateway.next(scan, SingerOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), "激光切割1号单元");
        Floor.tap(units.get(), "激光切割1号单元");
        units.get().findViewById(R.id.btn_right).performClick();
        // the unit does one operation of the order: it is taken without a choice
        ActivityController<SingerChooseProcessActivity> process = Gateway.next(units, SingerChooseProcessActivity.class);
        Gateway.waitForAnswers();
        ActivityController<SingleOrderChooseStaffActivity> staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "王伟");
        Floor.tap(staff.get(), "王伟");
        staff.get().findViewById(R.id.btn_right).performClick();
        Gateway.waitForAnswers();

        ActivityController<WorkingActivity> working = Gateway.next(staff, WorkingActivity.class);
        // The working screen lists the order's operations: cutting OP10 at this unit and bending
        // OP20, which comes after it.
        Floor.waitFor(working.get(), "激光切割（OP10）");
        assertTrue(Floor.texts(working.get()).contains("折弯（OP20）"));
        Button first = working.get().findViewById(R.id.btn1);
        // Start is clicked without waiting for its label; the wait for the finish label then
        // covers the start answer.
        first.performClick();
        Gateway.waitUntil(() -> "完工".contentEquals(first.getText()));
        // a work at the FQC stage: its report names a warehouse and a storage location
        store.find("workingOrders", "productionControlNum", "PC14-0001").put("stage", "FQC");
        // The stage is changed in the Store between start and finish, so the work being finished
        // is at FQC and the report asks for a warehouse.
        first.performClick();
        Floor.confirm(working.get());
        Gateway.waitUntil(() -> working.get().isFinishing());

        ActivityController<CommitRecordActivity> commit = Gateway.next(working, CommitRecordActivity.class);
        Gateway.waitForAnswers();
        // Floor.type fails if a field is hidden, so these lines also check the report shows the
        // completed, scrapped and stamping fields; the 8 and 2 are read back from the operation
        // later.
        Floor.type(commit.get(), R.id.completedQuantity, "8");
        Floor.type(commit.get(), R.id.et_scrappedQuantity, "2");
        Floor.type(commit.get(), R.id.et_stamping_count, "12");
        commit.get().findViewById(R.id.defectLayout).performClick();
        ActivityController<DefectCauseChooseActivity> causes = Gateway.next(commit, DefectCauseChooseActivity.class);
        Floor.waitFor(causes.get(), "尺寸超差");
        // The first cause row's count field; 2 matches the scrapped quantity typed above.
        EditText firstCause = Floor.window(causes.get()).findViewById(R.id.et_cause_num);
        firstCause.requestFocus();
        firstCause.setText("2");
        causes.get().findViewById(R.id.bottomLayout).performClick();
        // The cause screen's result is delivered by hand, after which the defect text reads as
        // chosen.
        Floor.returnResult(commit, causes.get());
        assertEquals("已选择", ((TextView) commit.get().findViewById(R.id.defectText)).getText().toString());

        // one of the order's moulds
        commit.get().findViewById(R.id.tv_mould).performClick();
        // The checkbox of mould row 002 is ticked and then the row is clicked; the label then
        // counts one mould chosen.
        Floor.waitFor(commit.get(), "002");
        View mould = (View) Gateway.withText(Floor.window(commit.get()), "002").getParent();
        mould.findViewById(R.id.cb_check).performClick();
        mould.performClick();
        assertEquals("已选1个", ((TextView) commit.get().findViewById(R.id.tv_mould)).getText().toString());

        // a location of the first warehouse picked is dropped when another warehouse is taken
        commit.get().findViewById(R.id.tv_Warehouse).performClick();
        Floor.waitFor(commit.get(), "成品库");
        // A location is picked under the first warehouse, and then a different warehouse is taken.
        Floor.tapRow(commit.get(), "成品库");
        commit.get().findViewById(R.id.tv_warehouse_location).performClick();
        Floor.waitFor(commit.get(), "A区1排");
        Floor.tapRow(commit.get(), "A区1排");
        commit.get().findViewById(R.id.tv_Warehouse).performClick();
        // The report below carries this second warehouse's code WH14-02 and a null location, so
        // the earlier location was dropped.
        Floor.tapRow(commit.get(), "半成品库");

        // submitted for approval: the auditor scans in and gives the password
        commit.get().findViewById(R.id.btn_check).performClick();
        // The submit asks for confirmation, after which the auditor scan screen opens.
        Floor.confirm(commit.get());
        ActivityController<ScanStaffActivity> auditor = Gateway.next(commit, ScanStaffActivity.class);
        // The auditor's code is scanned; the screen finishes and its result is carried back to the
        // report screen.
        Floor.scan(auditor.get(), "P1401");
        Gateway.waitUntil(() -> auditor.get().isFinishing());
        Floor.returnResult(commit, auditor.get());
        ((EditText) Floor.window(commit.get()).findViewById(R.id.et_pwd)).setText("1401");
        // With the auditor's password typed, the dialog's left button submits, and the report
        // screen closes once it is accepted.
        Floor.window(commit.get()).findViewById(R.id.tv_left).performClick();
        Gateway.waitUntil(() -> commit.get().isFinishing());

        // Cutting operation 140101 gets 8 good and 2 scrapped pieces, and the booked report
        // carries the auditor, cause DC1401, mould M14-01 and warehouse WH14-02 with no location.
        JSONObject cut = Floor.operation(store, "140101");
        assertEquals(8, cut.getIntValue("completedQuantity"));
        assertEquals(2, cut.getIntValue("scrappedQuantity"));
        JSONObject report = Floor.booked(store).get(0);
        assertEquals("P1401", report.getString("auditor"));
        assertEquals("DC1401", report.getJSONArray("scrappedCauseDetailVos").getJSONObject(0).getString("causeCode"));
        assertEquals("M14-01", report.getJSONArray("modelSequenceVos").getJSONObject(0).getString("modelCode"));
        assertEquals("WH14-02", report.getString("qnWarehouseCode"));
        assertNull(report.getString("qnStorageLocationCode"));
        // The order's status after this report is checked as 3.
        assertEquals(3, store.find("productionControls", "productionControlNum", "PC14-0001").getIntValue("status"));

        // The scan screen comes back to the front; its right button opens the records list.
        scan.resume();
        scan.get().findViewById(R.id.tv_right).performClick();
        ActivityController<WorkRecordActivity> records = Gateway.next(scan, WorkRecordActivity.class);
        Gateway.waitForAnswers();
        // The work center picker filters the records to the cutting center.
        records.get().findViewById(R.id.tv_work_center).performClick();
        Floor.waitFor(records.get(), "切割中心");
        Floor.tapRow(records.get(), "切割中心");
        Floor.waitFor(records.get(), "报工");
        // today's records: the order started today, in production
        assertEquals(Arrays.asList("生产报工", "切割中心", "项目号：PRJ-014\n物料编码：MAT-1401", "报工"), Floor.texts(records.get()));

        // the order's next operation sees the pieces the cutting reported
        Floor.tap(records.get(), "报工");
        // The row's report button starts the flow again at the unit choice for the same order,
        // with no scan.
        units = Gateway.next(records, SingerOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), "折弯2号单元");
        Floor.tap(units.get(), "折弯2号单元");
        units.get().findViewById(R.id.btn_right).performClick();
        process = Gateway.next(units, SingerChooseProcessActivity.class);
        Gateway.waitForAnswers();
        staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "刘洋");
        Floor.tap(staff.get(), "刘洋");
        staff.get().findViewById(R.id.btn_right).performClick();
        Gateway.waitForAnswers();
        ActivityController<WorkingActivity> bending = Gateway.next(staff, WorkingActivity.class);
        // Cutting is shown with 8, the good pieces reported above, as what the bending operation
        // can go on from.
        Floor.waitFor(bending.get(), "激光切割（OP10）/8");
    }
    /**
     * A process remembered in the records' filter that the chosen unit does not do: the unit's
     * processes are listed to choose from.
     */
    @Test
    public void aRememberedProcessTheUnitDoesNotDoListsTheUnitsProcesses() throws Exception {
        // the cutting unit also deburrs the door panels
        JSONObject deburring = JSONObject.parseObject(Floor.operation(store, "140101").toJSONString());
        // The copy gets its own id, code OP11 and name, so the cutting unit now does two
        // operations of the order and the process screen has to list them.
        deburring.put("processOperationId", "140104");
        deburring.put("operationCode", "OP11");
        deburring.put("operationText", "去毛刺");
        store.add("productionOperations", deburring);
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        warnings.get().findViewById(R.id.tv_bottom).performClick();
        ActivityController<ScanMapActivity> scan = Gateway.next(warnings, ScanMapActivity.class);

        // the records' filter remembers the bending process
        scan.get().findViewById(R.id.tv_right).performClick();
        ActivityController<WorkRecordActivity> records = Gateway.next(scan, WorkRecordActivity.class);
        Gateway.waitForAnswers();
        ((CommonTitleBar) records.get().getTitleBar()).getBtnRight().performClick();
        // Ticks the first filter option, then opens the process choice.
        Floor.window(records.get()).findViewById(R.id.cb_1).performClick();
        Floor.window(records.get()).findViewById(R.id.tv_choose_process).performClick();
        Floor.waitFor(records.get(), "折弯");
        Floor.tap(records.get(), "折弯");
        // Confirms bending in the process picker shown over the records.
        Gateway.find(Floor.window(records.get()), ChooseProcessView.class).findViewById(R.id.btn_right).performClick();
        // Closes the records screen and brings the scan screen back to the front, as leaving the
        // records would.
        records.get().finish();
        scan.resume();

        Floor.scan(scan.get(), "PC14-0001");
        Gateway.waitForAnswers();
        ActivityController<SingerOrderChooseUnitActivity> units = Gateway.next(scan, SingerOrderChooseUnitActivity.class);
        Floor.waitFor(units.get(), "激光切割1号单元");
        Floor.tap(units.get(), "激光切割1号单元");
        units.get().findViewById(R.id.btn_right).performClick();
        ActivityController<SingerChooseProcessActivity> process = Gateway.next(units, SingerChooseProcessActivity.class);
        Gateway.waitForAnswers();
        // The remembered bending process is not one of the cutting unit's, so the unit's own list
        // appears, with deburring next to cutting.
        Floor.waitFor(process.get(), "去毛刺");
        // Choosing cutting and confirming leads on to the worker list.
        Floor.tap(process.get(), "激光切割");
        process.get().findViewById(R.id.btn_right).performClick();
        ActivityController<SingleOrderChooseStaffActivity> staff = Gateway.next(process, SingleOrderChooseStaffActivity.class);
        Floor.waitFor(staff.get(), "王伟");
    }
}
