/*
 * Drives patrol inspection for the factory user. An inspector's code is typed first, and then the
 * patrol scan screen takes a work order on its first tab or, after switching to tab1, a work unit.
 * An operation is then picked, inspection items and a quantity are recorded, and the patrol is
 * committed. Assertions read the stub store's routingInspections and routingInspectionLogs
 * records. patrol() is the shared start, and pick() clicks a ListView row through Robolectric's
 * shadow and returns the screen that row opened. The item list is built by hand from the started
 * intent, and its result is handed back to the commit screen explicitly.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.routingInspection.InspectionScanStaffActivity;
import com.dalsalix.scan.mvp.ui.routingInspection.ProcessListActivity;
import com.dalsalix.scan.mvp.ui.routingInspection.QualityInspectionListActivity;
import com.dalsalix.scan.mvp.ui.routingInspection.RICommitActivity;
import com.dalsalix.scan.mvp.ui.routingInspection.RIListActivity;
import com.dalsalix.scan.mvp.ui.routingInspection.RIScanActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** Patrol inspection by the factory user's inspector, by drawing and by work unit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class PatrolInspectionTest {

    /**
     * The stub server's data, rebuilt before each test so committed patrols do not carry over
     * between tests.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** The scanned inspector 陈杰 on the patrol scan screen. */
    private ActivityController<RIScanActivity> patrol() throws Exception {
        ActivityController<InspectionScanStaffActivity> staff = Floor.open("factory", "巡检", InspectionScanStaffActivity.class);
        // Typing the inspector code finishes the staff screen and opens the scan screen, which
        // shows the inspector's name.
        Floor.type(staff.get(), "P003");
        assertTrue(staff.get().isFinishing());
        ActivityController<RIScanActivity> scan = Gateway.next(staff, RIScanActivity.class);
        assertEquals("陈杰", ((TextView) scan.get().findViewById(R.id.name)).getText().toString());
        return scan;
    }

    private static <T extends Activity> ActivityController<T> pick(ActivityController<?> list, int position, Class<T> next)
            throws InterruptedException {
        ListView rows = list.get().findViewById(R.id.listView);
        // The position is the zero-based row index, so 1 picks the second row.
        shadowOf(rows).performItemClick(position);
        return Gateway.next(list, next);
    }

    private static void enter(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aScannedDrawingsOperationIsPatrolledWithItsInspectionItems() throws Exception {
        ActivityController<RIScanActivity> scan = patrol();
        Floor.scan(scan.get(), R.id.ll_left, "PC15-0007");
        ActivityController<RIListActivity> list = Gateway.next(scan, RIListActivity.class);
        // The drawing scan lists two operations, and the test picks the second; its content text
        // shows that operation's name and a patrollable quantity of 10.
        assertEquals(Arrays.asList("折弯", "焊接"), Gateway.shownTexts(list.get().findViewById(R.id.listView), v -> v.getId() == R.id.unitCode));
        ActivityController<RICommitActivity> commit = pick(list, 1, RICommitActivity.class);
        String content = ((TextView) commit.get().findViewById(R.id.contentText)).getText().toString();
        assertTrue(content, content.contains("工序名称:焊接") && content.contains("可巡检数量:10") && content.contains("巡检人:陈杰"));

        commit.get().findViewById(R.id.qualityInspection).performClick();
        // The commit screen starts the item list, which the test builds itself from the started
        // intent, then settles so the rows are loaded.
        Intent itemsIntent = shadowOf(commit.get()).getNextStartedActivity();
        ActivityController<QualityInspectionListActivity> items =
                Robolectric.buildActivity(QualityInspectionListActivity.class, itemsIntent).setup();
        Floor.settle();
        EditText height = Gateway.views(items.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.text3)
                .stream().map(EditText.class::cast).findFirst().get();
        height.setText("2.4");
        Gateway.waitUntil(() -> true);
        // A value of 2.4 for the first item turns its result column to 不合格.
        assertEquals("不合格", Gateway.shownTexts(items.get().findViewById(R.id.rv_content), v -> v.getId() == R.id.text4).get(0));
        Floor.click(items.get(), R.id.tv_right);
        // The item list's result code and intent are passed back by hand, then the commit screen
        // is resumed so it works with them.
        shadowOf(commit.get()).receiveResult(itemsIntent, shadowOf(items.get()).getResultCode(), shadowOf(items.get()).getResultIntent());
        commit.resume();

        enter(commit.get(), R.id.completedQuantity, "6");
        // The patrol quantity field follows the typed completed quantity, here 6.
        assertEquals("6", ((TextView) commit.get().findViewById(R.id.riQuantity)).getText().toString());
        Floor.click(commit.get(), R.id.commit);
        Floor.confirm(commit.get());
        assertEquals("提交成功", Floor.toast());
        // After a successful commit the app goes back to the scan screen.
        assertEquals(RIScanActivity.class.getName(), shadowOf(commit.get()).getNextStartedActivity().getComponent().getClassName());
        // The store holds 4 qualified for operation 150332, and the log's first item is QI15-01
        // with result 2.
        assertEquals(4d, store.find("routingInspections", "processOperationId", 150332).getDoubleValue("qualifiedQuantity"), 0);
        JSONObject item = store.all("routingInspectionLogs").get(0).getJSONArray("qualityInspectionVos").getJSONObject(0);
        assertEquals("QI15-01", item.getString("qualityInspectionCode"));
        assertEquals(2, item.getIntValue("result"));
    }

    @Test
    public void aUnitsOrderIsPatrolledByOperationWithTheCountsChecked() throws Exception {
        ActivityController<RIScanActivity> scan = patrol();
        // tab1 switches the scan to work units; WU151 lists one order, and picking it lists that
        // order's operations in a separate screen.
        Floor.click(scan.get(), R.id.tab1);
        Floor.scan(scan.get(), R.id.ll_left, "WU151");
        ActivityController<RIListActivity> list = Gateway.next(scan, RIListActivity.class);
        assertEquals(Arrays.asList("PC15-0007"), Gateway.shownTexts(list.get().findViewById(R.id.listView), v -> v.getId() == R.id.orderId));
        ActivityController<ProcessListActivity> operations = pick(list, 0, ProcessListActivity.class);
        assertEquals(Arrays.asList("折弯", "焊接"), Gateway.shownTexts(operations.get().findViewById(R.id.listView)));
        ActivityController<RICommitActivity> commit = pick(operations, 0, RICommitActivity.class);

        // An empty quantity is refused before any dialog; 19 passes the dialog but is refused
        // against the 18 available, and 18 is accepted.
        Floor.click(commit.get(), R.id.commit);
        assertEquals("请输入完工数量", Floor.toast());
        enter(commit.get(), R.id.completedQuantity, "19");
        Floor.click(commit.get(), R.id.commit);
        Floor.confirm(commit.get());
        assertEquals("巡检数量须大于0且不超过可巡检数量18", Floor.toast());
        enter(commit.get(), R.id.completedQuantity, "18");
        Floor.click(commit.get(), R.id.commit);
        Floor.confirm(commit.get());
        // After the accepted commit, the store shows 0 qualified for operation 150331.
        assertEquals(0d, store.find("routingInspections", "processOperationId", 150331).getDoubleValue("qualifiedQuantity"), 0);
    }
}
