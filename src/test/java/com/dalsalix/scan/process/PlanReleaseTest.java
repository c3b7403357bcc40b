/*
 * Checks plan release and work-order launch for the planner account. Releasing a selected
 * production order splits it into work orders whose quantities are entered in a release view, and
 * the store is then read for the work orders made and the order's released quantity. Release is
 * refused with a toast when nothing is selected or when a quantity is above what is left, and it
 * asks for confirmation when the kit is incomplete. Launch searches pending work orders, puts the
 * picked one into production, and the store's status is checked afterwards. Every step that the
 * screen answers is awaited before the next tap.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.pm.OrderOperationView;
import com.dalsalix.scan.mvp.ui.pm.OrderSelectView;
import com.dalsalix.scan.mvp.ui.pm.PendingOrderActivity;
import com.dalsalix.scan.mvp.ui.pm.PendingWorkOrderActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Store;

/** Plan release splits production orders into work orders; work-order launch puts them into production. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class PlanReleaseTest {

    /**
     * Stub server data from Gateway.start, read after each release or launch.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aPickedOrderIsReleasedAsTheWorkOrdersEnteredAndLeavesTheList() throws Exception {
        ActivityController<PendingOrderActivity> pending = Jobs.open("planner", "计划下达", PendingOrderActivity.class);
        RecyclerView orders = pending.get().findViewById(R.id.rv_content);
        // Three production orders are pending release for this account.
        Gateway.waitUntil(() -> orders.getChildCount() == 3);
        Jobs.row(orders, "PRJ-173").performClick();
        // Lets the selection reach the commit button before its label is read.
        Gateway.waitUntil(() -> true);
        TextView commit = pending.get().findViewById(R.id.tv_commit);
        // The commit label counts the selected orders: one after tapping one row.
        assertEquals("下达(1)", commit.getText().toString());
        commit.performClick();

        OrderOperationView release = Gateway.find(pending.get().getWindow().getDecorView(), OrderOperationView.class);
        // The release view shows the process route that the selected order uses.
        assertEquals("柜门标准工艺", ((TextView) release.findViewById(R.id.tv_process)).getText().toString());
        RecyclerView lines = release.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> lines.getChildCount() == 1);
        EditText first = lines.getChildAt(0).findViewById(R.id.et_quantity);
        // The first line comes preset with 40, which the test splits as 25 + 15 by adding a second
        // line.
        assertEquals("40", first.getText().toString());
        first.setText("25");
        release.findViewById(R.id.btn_add).performClick();
        Gateway.waitUntil(() -> lines.getChildCount() == 2);
        ((EditText) lines.getChildAt(1).findViewById(R.id.et_quantity)).setText("15");
        release.findViewById(R.id.btn_commit).performClick();
        assertEquals("下达成功", Jobs.toast());
        // The released order drops off the pending list, leaving 2 of 3.
        Gateway.waitUntil(() -> orders.getChildCount() == 2);

        List<JSONObject> made = store.where("productionControls", c -> "MO17-03".equals(c.getString("productionOrderNum")));
        assertEquals(2, made.size());
        // The first work order is numbered after its production order with a -01 suffix.
        assertEquals("MO17-03-01", made.get(0).getString("productionControlNum"));
        assertEquals(25, made.get(0).getIntValue("plannedQuantity"));
        // The second work order is stored with status 1; the launch test later finds a launched
        // one at status 2.
        assertEquals(1, made.get(1).getIntValue("status"));
        // The order's released quantity is 50 after these two work orders.
        assertEquals(50, store.find("productionOrders", "productionOrderNum", "MO17-03").getIntValue("releasedQuantity"));
    }

    @Test
    public void releaseAsksBeforeAnIncompleteKitAndRefusesMoreThanIsLeft() throws Exception {
        ActivityController<PendingOrderActivity> pending = Jobs.open("planner", "计划下达", PendingOrderActivity.class);
        RecyclerView orders = pending.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> orders.getChildCount() == 3);
        pending.get().findViewById(R.id.tv_commit).performClick();
        // Committing with nothing selected is refused before any release view opens.
        assertEquals("请选择生产订单", Jobs.toast());

        Jobs.row(orders, "PRJ-175").performClick();
        Gateway.waitUntil(() -> true);
        pending.get().findViewById(R.id.tv_commit).performClick();
        OrderOperationView release = Gateway.find(pending.get().getWindow().getDecorView(), OrderOperationView.class);
        RecyclerView lines = release.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_quantity)).setText("5");
        release.findViewById(R.id.btn_commit).performClick();
        // 5 is refused because only 4 remain on that order, and no confirmation is asked for
        // first.
        assertEquals("下达数量5超过剩余数量4", Jobs.toast());
        release.dismiss();

        // PRJ-175 is tapped again, then PRJ-174; the release that follows concerns MO17-04 alone,
        // as the confirm message shows.
        Jobs.row(orders, "PRJ-175").performClick();
        Gateway.waitUntil(() -> true);
        Jobs.row(orders, "PRJ-174").performClick();
        Gateway.waitUntil(() -> true);
        pending.get().findViewById(R.id.tv_commit).performClick();
        release = Gateway.find(pending.get().getWindow().getDecorView(), OrderOperationView.class);
        // The preset quantities are committed as they come.
        release.findViewById(R.id.btn_commit).performClick();
        // The kit-rate question appears as a dialog only after the commit's answer, so it is
        // awaited before Jobs.confirm looks for it.
        Gateway.waitUntil(() -> Gateway.find(pending.get().getWindow().getDecorView(),
                com.selralin.baselibrary.view.dialog.CommonDialogView.class) != null);
        assertEquals("生产订单MO17-04的齐套率为60%，是否继续下达？", Jobs.confirm(pending.get()));
        // The toast follows Jobs.confirm's tap, which is what lets the release go ahead.
        assertEquals("下达成功", Jobs.toast());
        assertEquals(40, store.find("productionOrders", "productionOrderNum", "MO17-04").getIntValue("releasedQuantity"));
    }

    @Test
    public void launchPutsThePickedWorkOrdersIntoProduction() throws Exception {
        ActivityController<PendingWorkOrderActivity> launch = Jobs.open("planner", "工单投产", PendingWorkOrderActivity.class);
        RecyclerView controls = launch.get().findViewById(R.id.rv_content);
        // Answers due on opening are awaited first, so the search starts from the loaded screen.
        Gateway.waitForAnswers();
        Screens.tapSettingsIcon(launch.get());
        OrderSelectView search = Gateway.find(launch.get().getWindow().getDecorView(), OrderSelectView.class);
        ((EditText) search.findViewById(R.id.et_input)).setText("PC17");
        search.findViewById(R.id.btn_right).performClick();
        // The PC17 search finds two pending work orders.
        Gateway.waitUntil(() -> controls.getChildCount() == 2);

        controls.getChildAt(0).performClick();
        Gateway.waitUntil(() -> true);
        launch.get().findViewById(R.id.tv_commit).performClick();
        assertEquals("投产成功", Jobs.toast());
        Gateway.waitUntil(() -> controls.getChildCount() == 1);
        // The launched row is PC17-0003, whose stored status is now 2; the one left in the list
        // belongs to PRJ-172.
        assertEquals(2, store.find("productionControls", "productionControlNum", "PC17-0003").getIntValue("status"));
        assertTrue(Jobs.rows(controls).get(0).contains("PRJ-172"));
    }
}
