/*
 * Checks the operation task list of the planner account: which tasks are listed and enabled, where
 * a tap leads, and how the filter narrows the list. The tap is captured as an Intent and is not
 * started, so the list screen stays in front for the filter steps that follow. Row texts are
 * compared through Jobs.rows, which joins each row's texts with " | ".
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.processprogress.ProcessListActivity;
import com.dalsalix.scan.mvp.ui.processprogress.ProcessListFilterView;
import com.dalsalix.scan.mvp.ui.processprogress.ScanSourceDetailActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The operation task list, its filter, and a task's work-order progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class OperationTaskTest {

    @Before
    public void setUp() throws Exception {
        // Gateway.start runs before every test, so each one begins from the same seeded data.
        Gateway.start();
    }

    @Test
    public void taskListShowsTheOpenTasksAndATapOpensItsWorkOrdersProgress() throws Exception {
        ActivityController<ProcessListActivity> tasks = Jobs.open("planner", "工序任务", ProcessListActivity.class);
        RecyclerView list = tasks.get().findViewById(R.id.rv_content);
        // Three open tasks are seeded for this account; their rows must be laid out before the row
        // texts are read.
        Gateway.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(Jobs.rows(list).get(0).startsWith("工单 | PC17-0001 | 订单 | MO17-01"));
        assertTrue(Jobs.rows(list).get(2).contains("工序状态 | 已下达"));
        // The third row, whose status text is checked just above, can't be tapped.
        assertFalse(list.getChildAt(2).isEnabled());

        list.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so the Intent itself
        // is checked here.
        Intent progress = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(ScanSourceDetailActivity.class.getName(), progress.getComponent().getClassName());
        // The tapped first row's work order number travels as the productionControlNum extra.
        assertEquals("PC17-0001", progress.getStringExtra("productionControlNum"));

        Screens.tapSettingsIcon(tasks.get());
        ProcessListFilterView filter = Gateway.find(tasks.get().getWindow().getDecorView(), ProcessListFilterView.class);
        ((EditText) filter.findViewById(R.id.et_input)).setText("焊接");
        filter.findViewById(R.id.btn_right).performClick();
        // Filtering on the operation name leaves a single task, the one whose row shows that name.
        Gateway.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(Jobs.rows(list).get(0).contains("工序名称 | 焊接"));
    }
}
