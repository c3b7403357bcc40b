/*
 * Tests requisition outbound and requisition return for the storekeeper. MaterialOperateActivity
 * holds two fragments in a ViewPager: page 0 scans an existing requisition and page 1 creates one
 * from a work order and scanned material labels. After a requisition is created, the screen
 * returns to page 0 with the new code filled in and its lines listed. Returns go through the
 * outbound list and its detail screen. Assertions read stock quantities and outbound or
 * requisition records from the stub store.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.material.CreateMaterialFragment;
import com.dalsalix.scan.mvp.ui.material.MaterialOperateActivity;
import com.dalsalix.scan.mvp.ui.material.ReqOutboundDetailActivity;
import com.dalsalix.scan.mvp.ui.material.ReqOutboundListActivity;
import com.dalsalix.scan.mvp.ui.material.ScanMaterialFragment;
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

/** Requisition outbound and requisition return, by the storekeeper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class RequisitionTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    private double stock(String material) {
        // Reads the quantity of the materialStocks record that has the given material code.
        return store.find("materialStocks", "materialCode", material).getDoubleValue("quantity");
    }

    private static List<EditText> inputs(View list, int id) {
        // Collects the views with the given id in traversal order and casts each one, so a
        // matching view that is not an EditText fails the cast.
        return Gateway.views(list, v -> v.getId() == id).stream().map(EditText.class::cast).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void aScannedRequisitionGoesOutToTheScannedStaffWithTheReplacementAfterAsking() throws Exception {
        ActivityController<MaterialOperateActivity> operate = Floor.open("storekeeper", "领料出库", MaterialOperateActivity.class);
        View page = Gateway.fragment(operate.get(), ScanMaterialFragment.class).requireView();
        // RQ15-001 lists two lines prefilled with 20 and 200, and the second is raised to 300.
        Floor.type(page, "RQ15-001");
        List<EditText> counts = inputs(page.findViewById(R.id.rv_content), R.id.et_num);
        assertEquals(Arrays.asList("20", "200"), Arrays.asList(counts.get(0).getText().toString(), counts.get(1).getText().toString()));
        counts.get(1).setText("300");

        // Scanning a personnel label as JSON issues the requisition once the question is
        // confirmed. Stocks end at 80, 0 and 50, and the outbound record has three lines, one more
        // than the two listed.
        Floor.scan(operate.get(), R.id.tv_right, "{\"personnelCode\":\"P153\"}");
        Floor.confirm(operate.get());
        assertEquals("提交成功", Floor.toast());
        assertEquals(80d, stock("MAT15-11"), 0);
        assertEquals(0d, stock("MAT15-12"), 0);
        assertEquals(50d, stock("MAT15-17"), 0);
        JSONObject outbound = store.find("reqOutbounds", "requisitionCode", "RQ15-001");
        assertEquals(3, outbound.getJSONArray("lines").size());
        // After issuing, the scan layout is visible again for the next requisition.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_scan_layout).getVisibility());
    }

    @Test
    public void aRequisitionIsCreatedFromAWorkOrderAndAScannedLabelThenIssued() throws Exception {
        ActivityController<MaterialOperateActivity> operate = Floor.open("storekeeper", "领料出库", MaterialOperateActivity.class);
        ((ViewPager) operate.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        Floor.settle();
        View page = Gateway.fragment(operate.get(), CreateMaterialFragment.class).requireView();
        Floor.scan(operate.get(), R.id.ll_left, "PC15-0001");
        // The material label is scanned as JSON after the work order and adds a third row, whose
        // count is left empty at first.
        Floor.scan(operate.get(), R.id.ll_left, "{\"materialCode\":\"MAT15-17\",\"warehouseCode\":\"WH15-RM\"}");
        page.findViewById(R.id.tv_right).performClick();
        // The first submit is refused until that third row gets 10; after that, submit and confirm
        // create the requisition.
        assertEquals("领料数不能小于0！", Floor.toast());
        inputs(page.findViewById(R.id.rv_content), R.id.et_num).get(2).setText("10");
        page.findViewById(R.id.tv_right).performClick();
        Floor.settle();
        Floor.confirm(operate.get());

        JSONObject created = store.find("requisitionLines", "materialCode", "MAT15-17");
        assertEquals(10d, created.getDoubleValue("reqNum"), 0);
        // Creation switches the pager back to page 0, with the new requisition code in et_input
        // and all three rows listed.
        assertEquals(0, ((ViewPager) operate.get().findViewById(R.id.vp_oqc)).getCurrentItem());
        View scanPage = Gateway.fragment(operate.get(), ScanMaterialFragment.class).requireView();
        assertEquals(created.getString("requisitionCode"), ((EditText) scanPage.findViewById(R.id.et_input)).getText().toString());
        assertEquals(3, inputs(scanPage.findViewById(R.id.rv_content), R.id.et_num).size());
    }

    @Test
    public void anOutboundsMaterialIsReturnedWithinWhatWentOut() throws Exception {
        ActivityController<ReqOutboundListActivity> list = Floor.open("storekeeper", "领料退料单", ReqOutboundListActivity.class);
        Floor.settle();
        Floor.tap(list.get(), "OB15-001");
        ActivityController<ReqOutboundDetailActivity> detail = Gateway.next(list, ReqOutboundDetailActivity.class);
        Floor.settle();
        // The detail shows the material, its outbound quantity with unit, and 2.
        assertTrue(Gateway.shownTexts(detail.get().findViewById(R.id.rv_list)).containsAll(Arrays.asList("冷轧钢板", "10/张", "2")));
        Floor.click(detail.get(), R.id.tv_right);
        // A submit with no return counts entered is refused.
        assertEquals("本次退料数输入有误！", Floor.toast());
        List<EditText> counts = inputs(detail.get().findViewById(R.id.rv_list), R.id.et_input);
        counts.get(0).setText("9");
        counts.get(1).setText("5");
        Floor.click(detail.get(), R.id.tv_right);
        // 9 exceeds what is still unreturned on the first line, so the toast names that material;
        // 8 is accepted.
        assertEquals("冷轧钢板退料数须大于0且不超过未退数量", Floor.toast());
        counts.get(0).setText("8");
        Floor.click(detail.get(), R.id.tv_right);
        assertEquals("操作成功", Floor.toast());
        assertTrue(detail.get().isFinishing());
        JSONArray lines = store.find("reqOutbounds", "outboundCode", "OB15-001").getJSONArray("lines");
        // The first line's returned total reaches 10. MAT15-11 stock, seeded at 100 (as 20 out
        // leaving 80 shows in the first test), ends at 108.
        assertEquals(10d, lines.getJSONObject(0).getDoubleValue("alreadyRejectedReqNum"), 0);
        assertEquals(108d, stock("MAT15-11"), 0);
    }

    @Test
    public void aScannedRequisitionOpensItsOnlyOutboundAndAFullyReturnedOneCloses() throws Exception {
        ActivityController<ReqOutboundListActivity> list = Floor.open("storekeeper", "领料退料单", ReqOutboundListActivity.class);
        // RQ15-009 has only one outbound, so the scan opens its detail directly; because that
        // outbound is fully returned, a toast says so and the detail closes itself.
        Floor.scan(list.get(), R.id.ll_left, "RQ15-009");
        ActivityController<ReqOutboundDetailActivity> detail = Gateway.next(list, ReqOutboundDetailActivity.class);
        Floor.settle();
        assertEquals("出库单OB15-002已全部退料", Floor.toast());
        assertTrue(detail.get().isFinishing());
    }
}
