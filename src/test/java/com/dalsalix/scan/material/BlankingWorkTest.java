/*
 * Tests blanking work as the operator against the stub server: choose a staff member, then work
 * units, then scan or pick blanking lists, start and complete the work and report quantities.
 * scanScreen() is the shared route to the scan screen; each test then checks the screens and
 * afterwards the blankingLists and blankingWorks records in the Store. The three tests cover the
 * full run, the refusals on the way in with a partial pick, and the report of a list whose work is
 * already complete.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkChooseUnitActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkCommitActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkListActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkScanActivity;
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkSeeMoreActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderSelectView;
import com.selralin.Gateway;
import com.selralin.baselibrary.view.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** Blanking work, from the menu item to the completed quantities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class BlankingWorkTest {

    /**
     * Stub server data taken in setUp, read after each flow to check what the app stored.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen opens, since open() logs in through it.
        store = Gateway.start().store();
    }

    /** Staff 孙涛 works in the cutting center only: a unit of another center is refused first. */
    private ActivityController<BlankingWorkScanActivity> scanScreen(String... units) throws Exception {
        // The staff choice comes first; its confirm button opens the unit choice.
        ActivityController<BlankingWorkChooseStaffActivity> staff =
                Floor.open("operator", "下料作业", BlankingWorkChooseStaffActivity.class);
        Floor.tap(staff.get(), "孙涛");
        Floor.click(staff.get(), R.id.btn_right);
        ActivityController<BlankingWorkChooseUnitActivity> choose = Gateway.next(staff, BlankingWorkChooseUnitActivity.class);
        // Each unit is tapped and confirmed before the next; the screen after the last confirm
        // must be the scan screen.
        for (String unit : units) {
            Floor.tap(choose.get(), unit);
            Floor.click(choose.get(), R.id.btn_right);
        }
        return Gateway.next(choose, BlankingWorkScanActivity.class);
    }

    @Test
    public void scannedListIsWorkedStartedCompletedAndReported() throws Exception {
        ActivityController<BlankingWorkScanActivity> scan = scanScreen("剪板机151");
        // A scanned list, then confirm, opens the work screen.
        Floor.type(scan.get(), "BL15-001");
        Floor.click(scan.get(), R.id.tv_right);
        ActivityController<BlankingWorkActivity> work = Gateway.next(scan, BlankingWorkActivity.class);
        Floor.settle();
        // The work screen shows the scanned list code and, in its list, the chosen unit.
        assertEquals("BL15-001", ((TextView) work.get().findViewById(R.id.value)).getText().toString());
        assertTrue(Gateway.shownTexts(work.get().findViewById(R.id.rv_list)).contains("剪板机151"));
        Floor.click(work.get(), R.id.ll_see_more);
        ActivityController<BlankingWorkSeeMoreActivity> more = Gateway.next(work, BlankingWorkSeeMoreActivity.class);
        // The see-more screen shows the list code in two value fields.
        assertEquals(Arrays.asList("BL15-001", "BL15-001"),
                Gateway.shownTexts(more.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.value));
        // Robolectric controllers do not resume screens by themselves, so the work screen is
        // resumed after see-more finishes.
        more.get().finish();
        work.resume();

        // Start, then complete with a confirmation, opens the report screen and finishes the work
        // screen.
        Floor.tap(work.get(), "开始");
        Floor.tap(work.get(), "完工");
        Floor.confirm(work.get());
        ActivityController<BlankingWorkCommitActivity> commit = Gateway.next(work, BlankingWorkCommitActivity.class);
        assertTrue(work.get().isFinishing());
        Floor.click(commit.get(), R.id.tv_commit);
        assertEquals("提交成功", Floor.toast());
        // After the report the list is at status 3 and its second line has 12 finished.
        JSONObject list = store.find("blankingLists", "blankingCode", "BL15-001");
        assertEquals(3, list.getIntValue("status"));
        assertEquals(12d, list.getJSONArray("lines").getJSONObject(1).getDoubleValue("finishedQuantity"), 0);
    }

    @Test
    public void aUnitOfAnotherCenterAndAnUnknownListAreRefusedAndOnlyTickedListsAreWorked() throws Exception {
        // The other center's unit, tried first, is refused with a toast; the second unit still
        // leads to the scan screen.
        ActivityController<BlankingWorkScanActivity> scan = scanScreen("检验台153", "剪板机151");
        assertEquals("人员和工作单元必须在同一个工作中心！", Floor.toast());
        // An unknown list is refused and the scan layout stays shown for another try.
        Floor.type(scan.get(), "BL15-999");
        assertEquals("下料清单BL15-999不存在", Floor.toast());
        assertEquals(View.VISIBLE, scan.get().findViewById(R.id.rl_scan_layout).getVisibility());

        // Confirming with no list scanned opens the pick screen instead, which offers two lists.
        Floor.click(scan.get(), R.id.tv_right);
        ActivityController<BlankingWorkListActivity> pick = Gateway.next(scan, BlankingWorkListActivity.class);
        Floor.settle();
        assertEquals(Arrays.asList("BL15-001", "BL15-004"),
                Gateway.shownTexts(pick.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_1));
        // a search that finds nothing leaves no rows of the search before; an empty one shows all again
        for (String code : new String[] {"BL15-999", ""}) {
            ((CommonTitleBar) pick.get().getTitleBar()).getBtnRight().performClick();
            // The search view is found in the window once the title bar's right button has shown
            // it.
            MultiOrderSelectView search = Gateway.find(pick.get().getWindow().getDecorView(), MultiOrderSelectView.class);
            ((EditText) search.findViewById(R.id.et_input)).setText(code);
            search.findViewById(R.id.btn_right).performClick();
            Floor.settle();
            // Only the unknown code checks the toast and the empty rows; the empty search after it
            // brings the rows back for the tick below.
            if (!code.isEmpty()) {
                assertEquals("暂无下料清单可选择！", Floor.toast());
                assertEquals(Arrays.asList(),
                        Gateway.shownTexts(pick.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_1));
            }
        }
        // Only BL15-004 is ticked, so the new work holds it alone and BL15-001 gets no work
        // number.
        Floor.tick(pick.get(), "BL15-004");
        Floor.click(pick.get(), R.id.tv_right);
        Gateway.next(pick, BlankingWorkActivity.class);
        String work = store.find("blankingLists", "blankingCode", "BL15-004").getString("batchWorkNum");
        assertEquals(Arrays.asList("BL15-004"), store.find("blankingWorks", "batchWorkNum", work).getJSONArray("blankingCodes"));
        assertNull(store.find("blankingLists", "blankingCode", "BL15-001").getString("batchWorkNum"));
    }

    @Test
    public void aListOfACompletedWorkOpensItsReportWhereMoreThanTheRestIsRefused() throws Exception {
        ActivityController<BlankingWorkScanActivity> scan = scanScreen("剪板机151");
        // A list of an already completed work goes from the work screen straight on to the report
        // screen.
        Floor.type(scan.get(), "BL15-002");
        ActivityController<BlankingWorkActivity> work = Gateway.next(scan, BlankingWorkActivity.class);
        Floor.settle();
        ActivityController<BlankingWorkCommitActivity> commit = Gateway.next(work, BlankingWorkCommitActivity.class);
        EditText quantity = commit.get().findViewById(R.id.et_finish_num);
        // The report is prefilled with 6; 7 exceeds it, is refused, and leaves the line's finished
        // quantity at 0.
        assertEquals("6", quantity.getText().toString());
        quantity.requestFocus();
        quantity.setText("7");
        Floor.click(commit.get(), R.id.tv_commit);
        assertEquals("本次完工数量输入有误", Floor.toast());
        assertEquals(0d, store.find("blankingLists", "blankingCode", "BL15-002").getJSONArray("lines")
                .getJSONObject(0).getDoubleValue("finishedQuantity"), 0);
        // 5 is accepted: the line records 5, the list is at status 1 and work BW15-0009 is at
        // status 6.
        quantity.setText("5");
        Floor.click(commit.get(), R.id.tv_commit);
        assertEquals("提交成功", Floor.toast());
        JSONObject list = store.find("blankingLists", "blankingCode", "BL15-002");
        assertEquals(5d, list.getJSONArray("lines").getJSONObject(0).getDoubleValue("finishedQuantity"), 0);
        assertEquals(1, list.getIntValue("status"));
        assertEquals(6, store.find("blankingWorks", "batchWorkNum", "BW15-0009").getIntValue("status"));
    }
}
