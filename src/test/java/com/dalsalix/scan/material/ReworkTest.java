/*
 * Walks rework reporting as an operator. The first test scans a work order, looks at its rework
 * detail and picks a rework operation and a unit. It then checks the unitCode handed to the
 * working screen, starts and finishes work, and reports a quantity that the store must record. The
 * second test shows a work order without rework being refused. It then reaches the same operation
 * choice through the rework list, filtered by work center. Screens are advanced with Gateway.next,
 * so each step depends on the previous screen having started the next one.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.CommitRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.dalsalix.scan.mvp.ui.rework.ProReworkDetailActivity;
import com.dalsalix.scan.mvp.ui.rework.ReworkChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.rework.ReworkChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.rework.ReworkListActivity;
import com.dalsalix.scan.mvp.ui.rework.ReworkScanMapActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** Rework reporting, from the scanned process card or the rework list to the working screen and its report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ReworkTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aScannedOrderShowsItsReworkDetailAndIsReworkedAtAUnitOfTheOperationsType() throws Exception {
        // Scanning PC15-0006 moves straight to the choice of rework operation.
        ActivityController<ReworkScanMapActivity> scan = Floor.open("operator", "返修报工", ReworkScanMapActivity.class);
        Floor.type(scan.get(), "PC15-0006");
        ActivityController<ReworkChooseProcessActivity> process = Gateway.next(scan, ReworkChooseProcessActivity.class);
        Floor.settle();

        // The settings icon leads to the rework detail; after finishing it, process is resumed by
        // hand so the test can drive the earlier screen again.
        Screens.tapSettingsIcon(process.get());
        ActivityController<ProReworkDetailActivity> detail = Gateway.next(process, ProReworkDetailActivity.class);
        Floor.settle();
        // containsAll checks only that these texts are present, not their order or position.
        assertTrue(Gateway.shownTexts(detail.get().findViewById(R.id.rv_content))
                .containsAll(Arrays.asList("终检", "3", "毛刺", "2", "边缘毛刺", "划伤", "1")));
        detail.get().finish();
        process.resume();

        Floor.tap(process.get(), "返修打磨");
        Floor.click(process.get(), R.id.btn_right);
        ActivityController<ReworkChooseUnitActivity> units = Gateway.next(process, ReworkChooseUnitActivity.class);
        Floor.settle();
        // The unit list is expected to lack 检验台153 while offering 剪板机151.
        assertNull(Gateway.withText(units.get().getWindow().getDecorView(), "检验台153"));
        Floor.tap(units.get(), "剪板机151");
        Floor.click(units.get(), R.id.btn_right);
        ActivityController<WorkingActivity> working = Gateway.next(units, WorkingActivity.class);
        // The working screen receives its context as a JSON unitCode extra; parsing it into
        // UnitCode checks rework type 1 together with the order, operation, process operation id
        // and unit picked.
        UnitCode code = JSON.parseObject(working.get().getIntent().getStringExtra("unitCode"), UnitCode.class);
        assertEquals(Integer.valueOf(1), code.getWorkRecordType());
        assertEquals("PC15-0006", code.getProductionControlVo().getProductionControlNum());
        assertEquals("OP15-RW1", code.getWorkUnitVo().getOperationCode());
        assertEquals("150321", code.getWorkUnitVo().getProcessOperationId());
        assertEquals("WU151", code.getWorkUnitVo().getWorkUnitCode());
        // The unit chooser is finishing once it has started the working screen.
        assertTrue(units.get().isFinishing());

        // the logged-in operator works the rework and reports 2 of the 3 pieces waiting for it
        Floor.settle();
        Button first = working.get().findViewById(R.id.btn1);
        // btn1 reads 开始, turns to 完工 after the first click, and the second click needs a
        // confirmation before the commit screen opens.
        assertEquals("开始", first.getText().toString());
        Floor.click(working.get(), R.id.btn1);
        assertEquals("完工", first.getText().toString());
        Floor.click(working.get(), R.id.btn1);
        Floor.confirm(working.get());
        ActivityController<CommitRecordActivity> commit = Gateway.next(working, CommitRecordActivity.class);
        Floor.settle();
        // Both the completed quantity and the stamping count must be shown, and each gets 2.
        for (int field : new int[] {R.id.completedQuantity, R.id.et_stamping_count}) {
            assertTrue(commit.get().findViewById(field).isShown());
            ((EditText) commit.get().findViewById(field)).setText("2");
        }
        Floor.click(commit.get(), R.id.commit);
        Floor.confirm(commit.get());
        assertTrue(commit.get().isFinishing());
        JSONObject report = store.find("operationConfirms", "productionControlNum", "PC15-0006");
        assertEquals(Arrays.asList("PC15-0006", "F151", 1, 2.0), Arrays.asList(report.getString("productionControlNum"),
                report.getString("confirmUser"), report.getInteger("workRecordType"), report.getDouble("completedQuantity")));
        // Three pieces waited and 2 were reported, so 3 − 2 leaves 1.0 in repairQuantity of
        // process operation 150321.
        assertEquals(1.0, store.find("productionOperations", "processOperationId", "150321").getDoubleValue("repairQuantity"), 0);
    }

    @Test
    public void anOrderWithoutReworkIsRefusedAndTheListOpensAnOrdersOperations() throws Exception {
        ActivityController<ReworkScanMapActivity> scan = Floor.open("operator", "返修报工", ReworkScanMapActivity.class);
        Floor.type(scan.get(), "PC15-0001");
        // The refusal toast names the work order, and getNextStartedActivity stays null, so no
        // screen was started by the scan.
        assertEquals("工单PC15-0001没有返修工序", Floor.toast());
        assertNull(shadowOf(scan.get()).getNextStartedActivity());

        Floor.click(scan.get(), R.id.tv_right);
        ActivityController<ReworkListActivity> list = Gateway.next(scan, ReworkListActivity.class);
        Floor.settle();
        // After picking the work center, the list is expected to include the row for project 配电柜;
        // its 返修 action opens the operation choice for that order.
        Floor.click(list.get(), R.id.tv_work_center);
        Floor.tap(list.get(), "下料中心");
        assertTrue(Gateway.shownTexts(list.get().findViewById(R.id.rv_content)).contains("项目名称：配电柜"));
        Floor.tap(list.get(), "返修");
        ActivityController<ReworkChooseProcessActivity> process = Gateway.next(list, ReworkChooseProcessActivity.class);
        Floor.settle();
        // Exactly the two rework operations are listed, in this order.
        assertEquals(Arrays.asList("返修打磨", "返修补焊"),
                Gateway.shownTexts(process.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_1));
    }
}
