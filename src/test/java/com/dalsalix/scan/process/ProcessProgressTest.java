/*
 * Checks process progress and scan traceability for work order PC17-0001. The scan screen has
 * three pages, and a code typed on any page opens the same detail screen, which shows operations,
 * reports or the BOM depending on the page it came from. Before each further scan, the detail
 * screen is destroyed and the scan screen resumed, so Gateway.next waits on the scan screen again.
 * Traceability starts from a scanner broadcast instead of typed text, then walks the detail's
 * process, material and outsourcing tabs. An unknown code still opens the detail, which shows the
 * server's error as a toast.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.processprogress.ProcessDetailActivity;
import com.dalsalix.scan.mvp.ui.processprogress.ProcessScanActivity;
import com.dalsalix.scan.mvp.ui.processprogress.ScanSourceActivity;
import com.dalsalix.scan.mvp.ui.processprogress.ScanSourceDetailActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Process progress query and scan traceability: a work order's operations, reports, BOM, materials, outsourcing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ProcessProgressTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void progressQueryShowsTheWorkOrdersOperationsAndEachOnesReports() throws Exception {
        ActivityController<ProcessScanActivity> scan = Jobs.open("planner", "工序进度查询", ProcessScanActivity.class);
        Jobs.type(Jobs.page(scan.get()), "PC17-0001");
        ActivityController<ScanSourceDetailActivity> detail = Gateway.next(scan, ScanSourceDetailActivity.class);
        RecyclerView operations = Jobs.page(detail.get()).findViewById(R.id.rv_content);
        // PC17-0001 has four operations; the first two rows are pinned in full below.
        Gateway.waitUntil(() -> operations.getChildCount() == 4);
        assertEquals("20/20 | 4/-0.5 | 激光切割/OP10 | 3.5", Jobs.rows(operations).get(0));
        assertEquals("20/12 | 5/-1.8 | 折弯/OP20 | 3.2", Jobs.rows(operations).get(1));

        // Tapping the second operation opens its report list, where a single report is listed.
        operations.getChildAt(1).performClick();
        ActivityController<ProcessDetailActivity> reports = Gateway.next(detail, ProcessDetailActivity.class);
        RecyclerView rows = reports.get().findViewById(R.id.rv_process_detail_list);
        Gateway.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals(Arrays.asList("刘洋 | 折弯2号单元 | 12/11/1"), Jobs.rows(rows));
    }

    @Test
    public void detailAndBomTabsListTheReportsAndTheBomAnUnknownOrderTheServersError() throws Exception {
        ActivityController<ProcessScanActivity> scan = Jobs.open("planner", "工序进度查询", ProcessScanActivity.class);
        // An empty scan is refused with a toast and opens nothing.
        Jobs.type(Jobs.page(scan.get()), "");
        assertEquals("输入有误", Jobs.toast());
        ((ViewPager) scan.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        // Lets the pager's switch settle before Jobs.page looks for the newly visible page.
        Gateway.waitUntil(() -> true);
        Jobs.type(Jobs.page(scan.get()), "PC17-0001");
        ActivityController<ScanSourceDetailActivity> details = Gateway.next(scan, ScanSourceDetailActivity.class);
        RecyclerView reports = Jobs.page(details.get()).findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> reports.getChildCount() == 3);
        // The third of three reports is checked, shown with its time, operation and reporter.
        assertEquals("20.0/12.0 | 2025-03-12 11:00:00 | 折弯 | 刘洋", Jobs.rows(reports).get(2));
        // Tears down the detail and resumes the scan screen, so the next scan starts from it.
        details.pause().stop().destroy();
        scan.resume();

        ((ViewPager) scan.get().findViewById(R.id.vp_oqc)).setCurrentItem(2);
        Gateway.waitUntil(() -> true);
        Jobs.type(Jobs.page(scan.get()), "PC17-0001");
        ActivityController<ScanSourceDetailActivity> bom = Gateway.next(scan, ScanSourceDetailActivity.class);
        RecyclerView parts = Jobs.page(bom.get()).findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> parts.getChildCount() == 2);
        // The second BOM part shows its operation, material code and name, quantity, and a yes/no
        // flag.
        assertEquals("焊接 | MAT-2002 | 铰链 | 2 | 是", Jobs.rows(parts).get(1));
        bom.pause().stop().destroy();
        scan.resume();

        // The same scan page (BOM) is used for a code the server doesn't know.
        Jobs.type(Jobs.page(scan.get()), "PC17-9999");
        ActivityController<ScanSourceDetailActivity> unknown = Gateway.next(scan, ScanSourceDetailActivity.class);
        assertEquals("作业工单PC17-9999不存在", Jobs.toast());
        // On the error the empty-state view stays hidden rather than being shown.
        assertEquals(View.GONE, Jobs.page(unknown.get()).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void traceabilityFollowsAScannedWorkOrderThroughProcessMaterialsAndOutsourcing() throws Exception {
        ActivityController<ScanSourceActivity> trace = Jobs.open("teamlead", "扫码追溯", ScanSourceActivity.class);
        // Scanner input arrives here as a broadcast whose barcode_string extra ends in a newline,
        // instead of typed text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", "PC17-0001\n"));
        // Lets the broadcast be handled before the next screen is awaited.
        Gateway.waitUntil(() -> true);
        ActivityController<ScanSourceDetailActivity> detail = Gateway.next(trace, ScanSourceDetailActivity.class);
        RecyclerView process = Jobs.page(detail.get()).findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> process.getChildCount() == 4);

        ((ViewPager) detail.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        // After the tab switch Jobs.page returns the materials page, so rv_content is a different
        // list from the one above.
        RecyclerView materials = Jobs.page(detail.get()).findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> materials.getChildCount() == 2);
        assertEquals("螺栓M8 | LOT17-0311 | MAT-2001 | 160.0", Jobs.rows(materials).get(0));

        ((ViewPager) detail.get().findViewById(R.id.vp_oqc)).setCurrentItem(2);
        RecyclerView outsourcing = Jobs.page(detail.get()).findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> outsourcing.getChildCount() == 1);
        // The single outsourcing row gives its order, status, supplier, creator, material,
        // operation, and the shipped and received quantities and dates.
        assertEquals("委外单号：WW17-0001 | 状态：部分收货 | 供应商：明辉喷涂厂 | 创建人：F171 | 物料名称：箱体 | 工序名称：喷涂"
                + " | 发货数量：12.0 | 发货时间：2025-03-12 | 收货数量：6.0 | 收货时间：2025-03-14", Jobs.rows(outsourcing).get(0));
    }
}
