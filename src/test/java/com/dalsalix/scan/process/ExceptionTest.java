/*
 * Follows one exception as a team lead: pick a member, open their list of exceptions and start the
 * waiting one. Then submit its solution from a second detail screen. Each step waits for the
 * labels or rows it reads. The record's status and solvePlan are checked in the store.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.exception.ChooseMemberActivity;
import com.dalsalix.scan.mvp.ui.exception.ExceptionDetailActivity;
import com.dalsalix.scan.mvp.ui.exception.ExceptionListActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** A person's open exceptions; the handler starts one, then ends it with a solution. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ExceptionTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void theHandlerStartsAWaitingExceptionAndSubmitsItsSolution() throws Exception {
        ActivityController<ChooseMemberActivity> members = Jobs.open("teamlead", "异常处理", ChooseMemberActivity.class);
        RecyclerView people = members.get().findViewById(R.id.rv_member_list);
        // The member list is waited on until row P172 exists, then that row is clicked.
        Gateway.waitUntil(() -> Gateway.withText(people, "P172") != null);
        Jobs.row(people, "P172").performClick();
        ActivityController<ExceptionListActivity> list = Gateway.next(members, ExceptionListActivity.class);
        RecyclerView exceptions = list.get().findViewById(R.id.rv_exception_list);
        Gateway.waitUntil(() -> exceptions.getChildCount() == 2);
        // Rows read person, type, state and handler; the second, in state 待处理, is the one started
        // below.
        assertEquals(Arrays.asList("王伟 | 物料短缺 | 处理中 | 郑强", "刘洋 | 设备故障 | 待处理 | 郑强"), Jobs.rows(exceptions));

        exceptions.getChildAt(1).performClick();
        ActivityController<ExceptionDetailActivity> detail = Gateway.next(list, ExceptionDetailActivity.class);
        TextView left = detail.get().findViewById(R.id.button_left);
        Gateway.waitUntil(() -> "开始处理".equals(left.getText().toString()));
        // Starting it toasts 开始处理, relabels the button 处理完成 and stores status 1 for record 170501.
        left.performClick();
        assertEquals("开始处理", Jobs.toast());
        assertEquals("处理完成", left.getText().toString());
        assertEquals(1, store.find("shutDowns", "id", 170501).getIntValue("status"));

        left.performClick();
        // The second press opens another detail screen in submit mode; an empty solution is
        // refused, and a filled one is saved as solvePlan.
        ActivityController<ExceptionDetailActivity> submit = Gateway.next(detail, ExceptionDetailActivity.class);
        TextView send = submit.get().findViewById(R.id.button_left);
        Gateway.waitUntil(() -> "提交".equals(send.getText().toString()));
        send.performClick();
        assertEquals("请填写解决方案", Jobs.toast());
        ((EditText) submit.get().findViewById(R.id.et_input)).setText("更换液压油管");
        send.performClick();
        assertEquals("提交成功", Jobs.toast());
        assertEquals("更换液压油管", store.find("shutDowns", "id", 170501).getString("solvePlan"));
        // The list screen behind drops to one row once the exception is closed.
        Gateway.waitUntil(() -> exceptions.getChildCount() == 1);
    }
}
