package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseOrderActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** S9: quality-inspection tasks, from the menu item to the working screen of the inspection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class InspectionTaskTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** The final-inspection tasks of the quality center. */
    private ActivityController<InspectChooseOrderActivity> tasks() throws Exception {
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
        return JSON.parseObject(working.getStringExtra("unitCode"), UnitCode.class);
    }

    @Test
    public void aTickedOrderIsInspectedAtTheChosenUnitByTheChosenInspector() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        assertEquals(Arrays.asList("作业工单：PC15-0001", "作业工单：PC15-0002"),
                Gateway.shownTexts(orders.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_6));
        Floor.tick(orders.get(), "作业工单：PC15-0001");
        Floor.click(orders.get(), R.id.tv_right);
        ActivityController<InspectChooseUnitActivity> units = Gateway.next(orders, InspectChooseUnitActivity.class);
        Floor.tap(units.get(), "检验台153");
        Floor.click(units.get(), R.id.btn_right);
        ActivityController<InspectChooseStaffActivity> staff = Gateway.next(units, InspectChooseStaffActivity.class);
        Floor.tap(staff.get(), "周琳");
        Floor.click(staff.get(), R.id.btn_right);

        Intent working = shadowOf(staff.get()).getNextStartedActivity();
        assertEquals(WorkingActivity.class.getName(), working.getComponent().getClassName());
        UnitCode code = unitCode(working);
        assertEquals(Long.valueOf(150401), code.getCheckId());
        assertEquals(Integer.valueOf(2), code.getWorkTimeLogType());
        assertEquals("WU153", code.getWorkUnitVo().getWorkUnitCode());
        assertEquals("150311", code.getWorkUnitVo().getProcessOperationId());
        assertEquals("P152", code.getPersonnelVo().getPersonnelCode());
    }

    @Test
    public void twoTickedOrdersBecomeOneBatchInspection() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        Floor.tick(orders.get(), "作业工单：PC15-0001");
        Floor.tick(orders.get(), "作业工单：PC15-0002");
        Floor.click(orders.get(), R.id.tv_right);
        ActivityController<InspectChooseStaffActivity> staff = Gateway.next(orders, InspectChooseStaffActivity.class);
        Floor.tap(staff.get(), "周琳");
        Floor.click(staff.get(), R.id.btn_right);
        ActivityController<InspectChooseUnitActivity> units = Gateway.next(staff, InspectChooseUnitActivity.class);
        Floor.tap(units.get(), "检验台153");
        Floor.click(units.get(), R.id.btn_right);

        Intent working = shadowOf(units.get()).getNextStartedActivity();
        assertEquals(MultipleWorkingActivity.class.getName(), working.getComponent().getClassName());
        assertEquals("OP15-QC", unitCode(working).getOperationCode());
        JSONArray items = store.find("batchWorks", "batchWorkNum", unitCode(working).getBatchWorkNum()).getJSONArray("batchWorkItemList");
        assertEquals(Arrays.asList(150401L, 150402L), Arrays.asList(items.getJSONObject(0).getLong("checkId"), items.getJSONObject(1).getLong("checkId")));
    }

    @Test
    public void aScannedOrderWithoutAnOpenTaskIsRefusedAndOneWithATaskGoesOn() throws Exception {
        ActivityController<InspectChooseOrderActivity> orders = tasks();
        Floor.scan(orders.get(), R.id.tv_left, "PC15-0004");
        assertEquals("该工单不包含所选质检工序", Floor.toast());
        assertNull(shadowOf(orders.get()).getNextStartedActivity());
        Floor.scan(orders.get(), R.id.tv_left, "PC15-0002");
        Gateway.next(orders, InspectChooseUnitActivity.class);
    }
}
