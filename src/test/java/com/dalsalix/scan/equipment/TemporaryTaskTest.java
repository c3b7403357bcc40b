/*
 * Runs the temporary task screens for a leader and for plain staff against the stub store.
 * openList logs in and opens the task list; the tests then move through the detail, staff chooser
 * and confirm screens. Each action is checked in the task's temporaryTasks record: status 1 after
 * a start or resume, 2 after a pause, 3 after a confirm, and 4 when the task was ended elsewhere.
 * setUp resets the leader flag on the UserInfoCache singleton so that a flag from an earlier test
 * is not carried into this one's login.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.temporary.ChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.temporary.TaskConfirmActivity;
import com.dalsalix.scan.mvp.ui.temporary.TaskDetailActivity;
import com.dalsalix.scan.mvp.ui.temporary.TemporaryTaskListActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.view.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.Store;

/** Temporary tasks: a leader creates, runs and has a task confirmed; staff see theirs. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryTaskTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
        // a new start of the process: no leader flag yet
        UserInfoCache.INSTANCE.setLeaderFlag(0);
    }

    @Test
    public void leaderStartsATaskForTwoPausesItAndHasItConfirmedByPassword() throws Exception {
        // The leader's list shows two tasks and 1.5 planned hours across all work centres. Picking
        // one centre narrows it to one task, and picking all brings both back.
        ActivityController<TemporaryTaskListActivity> list = openList("factory", "factory123");
        assertEquals("共2条", text(list.get(), R.id.tv_item_size));
        assertEquals("总计划：1.5小时", text(list.get(), R.id.tv_plan_hour));
        assertEquals("所有工作中心", text(list.get(), R.id.tv_work_center));
        Steps.tap(list.get().findViewById(R.id.tv_work_center));
        // The centre picker is a popup; laying the window out makes its entries findable by text.
        Gateway.layOut(Steps.window(list), 720, 3000);
        Steps.tap(Steps.window(list), "设备维修组");
        assertEquals("共1条", text(list.get(), R.id.tv_item_size));
        Steps.tap(list.get().findViewById(R.id.tv_work_center));
        Steps.tap(Steps.window(list), "所有工作中心");
        // The first row shows a task that was created and not yet confirmed.
        View first = Steps.rows(list.get().findViewById(R.id.rv_transport_list)).get(0);
        assertEquals(Arrays.asList("物料搬运", "吴磊", "创建", "未确认"), Arrays.asList(text(first, R.id.tv_task_name),
                text(first, R.id.tv_name), text(first, R.id.tv_status), text(first, R.id.tv_confirm_type)));

        ((CommonTitleBar) list.get().getTitleBar()).getRightCustomView().findViewById(R.id.iv_add).performClick();
        // The add icon opens an empty detail screen prefilled with the leader's own work centre
        // and name.
        ActivityController<TaskDetailActivity> detail = Gateway.next(list, TaskDetailActivity.class);
        Steps.settle();
        assertEquals("物流组", text(detail.get(), R.id.tv_work_center));
        assertEquals("赵刚", text(detail.get(), R.id.tv_name));
        // Choosing this task type makes the description required, so saving without one only shows
        // a toast.
        Steps.tap(detail.get().findViewById(R.id.tv_task_name));
        Steps.tap(Steps.window(detail), "物料搬运");
        assertEquals("任务说明(必填)", text(detail.get(), R.id.tv_task_desc));
        Steps.tap(detail.get().findViewById(R.id.btn_right));
        assertEquals("请输入任务说明", Steps.toast());
        ((EditText) detail.get().findViewById(R.id.et_input)).setText("成品搬到发货区");

        Steps.tap(detail.get().findViewById(R.id.btn_change));
        // ChooseStaffActivity's result is handed back by hand, using an intent for the chooser's
        // class so the detail screen can match it to its request.
        ActivityController<ChooseStaffActivity> staff = Gateway.next(detail, ChooseStaffActivity.class);
        Steps.settle();
        Steps.tap(Steps.window(staff), "吴磊");
        Steps.tap(staff.get().findViewById(R.id.btn_right));
        assertTrue(staff.get().isFinishing());
        Intent picked = shadowOf(staff.get()).getResultIntent();
        shadowOf(detail.get()).receiveResult(new Intent(detail.get(), ChooseStaffActivity.class), shadowOf(staff.get()).getResultCode(), picked);
        staff.pause().stop().destroy();
        detail.resume();
        // The picked name is appended after the leader's, separated by a comma.
        assertEquals("赵刚,吴磊", text(detail.get(), R.id.tv_name));

        // Saving starts the task: status 1, both users' codes, and the leader's centre code. The
        // buttons then become pause and finish.
        Steps.tap(detail.get().findViewById(R.id.btn_right));
        JSONObject task = store.find("temporaryTasks", "taskSpecification", "成品搬到发货区");
        assertEquals(1, task.getIntValue("status"));
        assertEquals(Arrays.asList("F001", "F163"), task.getJSONArray("executeUsers").toJavaList(String.class));
        assertEquals("WC16-LOG", task.getString("workCenterCode"));
        assertEquals(Arrays.asList("暂停", "完成"), buttons(detail.get()));

        // Pause asks for a reason in a popup, and confirming with the reason empty shows a toast.
        // With a reason, status becomes 2 and the left button becomes resume, which sets status 1
        // again.
        Steps.tap(detail.get().findViewById(R.id.btn_left));
        Steps.tap(Steps.window(detail), "确定");
        assertEquals("请输入暂停原因", Steps.toast());
        pauseReason(detail.get()).setText("等叉车");
        Steps.tap(Steps.window(detail), "确定");
        assertEquals(2, task.getIntValue("status"));
        assertEquals(Arrays.asList("继续", "完成"), buttons(detail.get()));
        Steps.tap(detail.get().findViewById(R.id.btn_left));
        assertEquals(1, task.getIntValue("status"));

        // Finish opens the confirm screen; picking a confirmer fills in a planned time of 30.
        Steps.tap(detail.get().findViewById(R.id.btn_right));
        ActivityController<TaskConfirmActivity> confirm = Gateway.next(detail, TaskConfirmActivity.class);
        Steps.settle();
        Steps.tap(Steps.window(confirm), "郑浩");
        assertEquals("30", ((TextView) Steps.window(confirm).findViewById(R.id.et_plan_time)).getText().toString());
        ((EditText) Steps.window(confirm).findViewById(R.id.et_pwd)).setText("wrong");
        Steps.tap(Steps.window(confirm).findViewById(R.id.btn3));
        assertEquals(View.VISIBLE, Steps.window(confirm).findViewById(R.id.ll_error_tip).getVisibility());
        assertEquals(1, task.getIntValue("status"));
        ((EditText) Steps.window(confirm).findViewById(R.id.et_pwd)).setText("maintainer123");
        Steps.tap(Steps.window(confirm).findViewById(R.id.btn3));
        assertEquals(3, task.getIntValue("status"));
        assertEquals(3, task.getIntValue("confirmType"));
        assertEquals("F162", task.getString("confirmUser"));
        assertTrue(detail.get().isFinishing());
        // The detail screen is already finishing, while the confirm screen closes later and is
        // waited for.
        Gateway.waitUntil(() -> confirm.get().isFinishing());
        detail.stop().destroy();

        // a site with no task types maintained: a new task's name asks for them
        store.all("temporaryTaskTypes").clear();
        // With the task types cleared, a new task's name tap shows a toast instead of offering a
        // choice.
        list.resume();
        ((CommonTitleBar) list.get().getTitleBar()).getRightCustomView().findViewById(R.id.iv_add).performClick();
        ActivityController<TaskDetailActivity> empty = Gateway.next(list, TaskDetailActivity.class);
        Steps.settle();
        Steps.tap(empty.get().findViewById(R.id.tv_task_name));
        assertEquals("请去后台维护临时任务", Steps.toast());
    }

    /** Staff see only their own tasks; a task ended meanwhile by someone else closes the screen. */
    @Test
    public void staffSeeTheirOwnTasksAndATaskEndedElsewhereTakesNoMoreSteps() throws Exception {
        // The driver's list holds one task. Its detail shows close and start buttons and hides the
        // staff change.
        ActivityController<TemporaryTaskListActivity> list = openList("driver", "driver123");
        assertEquals("共1条", text(list.get(), R.id.tv_item_size));
        Steps.tap(Steps.rows(list.get().findViewById(R.id.rv_transport_list)).get(0));
        ActivityController<TaskDetailActivity> detail = Gateway.next(list, TaskDetailActivity.class);
        Steps.settle();
        assertEquals(Arrays.asList("关闭", "开始"), buttons(detail.get()));
        assertEquals(View.GONE, detail.get().findViewById(R.id.btn_change).getVisibility());
        // Start sets status 1.
        Steps.tap(detail.get().findViewById(R.id.btn_right));
        JSONObject task = store.find("temporaryTasks", "temporaryTaskBatch", "TT16-0001");
        assertEquals(1, task.getIntValue("status"));

        // Ending the task in the store behind the screen makes the pause request fail. The screen
        // shows its task-ended notice and finishes by itself, and the status stays 4.
        task.put("status", 4);
        Steps.tap(detail.get().findViewById(R.id.btn_left));
        pauseReason(detail.get()).setText("换班");
        Steps.tap(Steps.window(detail), "确定");
        assertTrue(Gateway.shownTexts(Steps.window(detail)).contains("任务已结束，2s后返回上级界面"));
        Gateway.waitUntil(() -> detail.get().isFinishing());
        detail.pause().stop().destroy();
        assertEquals(4, task.getIntValue("status"));
    }

    /**
     * Logs in, waits until the menu holds the temporary task entry, opens it and waits for the
     * list to load.
     */
    private static ActivityController<TemporaryTaskListActivity> openList(String account, String password) throws Exception {
        ActivityController<HomeActivity> home = Screens.openFactoryHome(account, password);
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("临时任务"));
        Screens.menuItem(home.get(), "临时任务").performClick();
        ActivityController<TemporaryTaskListActivity> list = Gateway.next(home, TemporaryTaskListActivity.class);
        Steps.settle();
        return list;
    }

    /** The reason input of the pause popup (the screen's own description input comes first). */
    private static EditText pauseReason(Activity detail) {
        // With no popup open, this returns the screen's own description input.
        java.util.List<View> inputs = Gateway.views(Steps.window(detail), v -> v.getId() == R.id.et_input);
        return (EditText) inputs.get(inputs.size() - 1);
    }

    /**
     * Gives the left and then the right bottom button text, the pair the state asserts compare.
     */
    private static java.util.List<String> buttons(Activity detail) {
        return Arrays.asList(text(detail, R.id.btn_left), text(detail, R.id.btn_right));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
