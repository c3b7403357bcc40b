/*
 * Drives one path from the 生产报工 menu through to a paused work, and checks the result both on
 * screen and in the server's store. Opening the menu lands on the warning list. Tapping the
 * overdue order's row closes that list and starts the work screen. Pausing there with a cause is
 * then read back from the GatewayServer's store. The store handle comes from Gateway.start()
 * before any screen opens, so the final lookups read the same records the app wrote to.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.productionrecord.WarningWorkingOrderListActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.selralin.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Store;

/**
 * A work order past its planned time turns 生产报工 into the warning list; its row opens the
 * work, which the worker pauses with a cause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class WarningOrdersTest {

    @Test
    public void theWarningListOpensTheOverdueWorkWhichIsPausedWithACause() throws Exception {
        // This must run before any screen opens: it reseeds the store and clears the app's static
        // state, so this test never sees the last test's writes.
        Store store = Gateway.start().store();
        ActivityController<WarningWorkingOrderListActivity> warnings =
                Floor.open("factory", "factory123", "生产报工", WarningWorkingOrderListActivity.class);
        assertTrue(Floor.texts(warnings.get()).containsAll(java.util.Arrays.asList(
                "作业号：PC250303-01", "工序名称：激光切割", "报工人：王伟", "生产中")));

        Floor.tapRow(warnings.get(), "作业号：PC250303-01");
        // The list finishes itself as it opens the work, so the next screen is built from the
        // intent the list started.
        assertTrue(warnings.get().isFinishing());
        ActivityController<WorkingActivity> working = Gateway.next(warnings, WorkingActivity.class);
        Floor.waitFor(working.get(), "柜体侧板");
        Button second = working.get().findViewById(R.id.btn2);
        assertEquals("暂停", second.getText().toString());
        second.performClick();
        Floor.pause(working.get(), "设备故障");
        // The pause answer arrives from another thread. btn1 reading 继续 shows the screen has
        // handled it, and only then is the store read.
        Gateway.waitUntil(() -> "继续".contentEquals(((Button) working.get().findViewById(R.id.btn1)).getText()));

        // The lookup goes by logId straight in the store, so it checks what the server received,
        // not what the screen shows.
        JSONObject log = store.find("workingOrders", "logId", 70001);
        assertEquals(2, log.getIntValue("status"));
        assertEquals("设备故障", log.getString("shutDownCauseText"));
    }
}
