/*
 * Checks the rules behind the notification screens against a GatewayServer whose store the tests
 * also read and change directly: they seed extra notifications, remove one behind the app's back,
 * and check what a batch delete left behind. Each test logs in as the purchaser or the factory
 * user, opens the bell's list and drives it through NotificationScreens. The helpers at the end
 * add more than a page of read notices and read the home bell's scrolling items. Steps that reach
 * the server are followed by Gateway.waitUntil, because the adapter and the bell only change once
 * the answer arrives.
 */
package com.selralin.notification;

import static com.selralin.notification.NotificationScreens.item;
import static com.selralin.notification.NotificationScreens.pmIds;
import static com.selralin.notification.NotificationScreens.resolve;
import static com.selralin.notification.NotificationScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.QAActivity;
import com.selralin.ime.selralin.ui.home.view.AutoVerticalScrollManager;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity2;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.purchase.activity.OrderDetailActivity;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.GatewayServer;

/** The rules the notification screens rest on: filters, paging, batch edits, routing, errors. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {

    /**
     * Kept so the tests can seed, remove and query records in its store.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void theFilterOpensOneAppsNotifications() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
        Gateway.click(list, R.id.filterBtn);
        // text5 is the filter dialog entry this test uses to pick the user-centre app; picking it
        // opens NotificationActivity2.
        ShadowDialog.getLatestDialog().findViewById(R.id.text5).performClick();
        NotificationActivity filtered = NotificationScreens.open(list, NotificationActivity2.class);

        assertTrue(filtered instanceof NotificationActivity2);
        assertEquals(Arrays.asList("PM5003", "PM5002", "PM5011"), pmIds(filtered));
        // The header count matches the three rows shown.
        assertEquals("共3条数据(用户中心)", ((TextView) filtered.findViewById(R.id.filterText)).getText().toString());
        // The filtered screen hides its own filter button, so one filter cannot be opened on top
        // of another.
        assertEquals(View.GONE, filtered.findViewById(R.id.filterBtn).getVisibility());
    }

    @Test
    public void theBellShowsOnlyUnreadNotifications() throws Exception {
        ActivityController<MainActivity> home = Gateway.startAndLogIn("purchaser", "purchase123");
        NotificationActivity list = NotificationScreens.openBell(home.get());
        // The bell holds only the two unread notifications, in the same order as the list.
        assertEquals(Arrays.asList("PM5001", "PM5003"), bell(home.get()));

        tap(list, "PM5003");
        Gateway.waitUntil(() -> item(list, "PM5003").getIsRead() == 1);
        // PM5003 has no detail page, so the tap marks it read and shows a toast instead of
        // starting a screen.
        assertEquals("该通知无详情页面", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the home screen makes it fetch the bell's items again; the wait
        // covers the answer.
        home.pause().resume();
        Gateway.waitUntil(() -> bell(home.get()).size() == 1);
        assertEquals(Arrays.asList("PM5001"), bell(home.get()));
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        // This has to run before the login so that the factory user's first page already includes
        // the 25 added notices.
        addReadReports();
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("factory", "factory123").get());
        // The first page holds 20 rows; 27 after paging means the second page brought 7 more.
        assertEquals(20, pmIds(list).size());

        NotificationScreens.drag(list, -400);
        Gateway.waitUntil(() -> pmIds(list).size() == 27);
        // PM6101 is the notice built from i = 1, which has the earliest createTime, and it comes
        // last in the list.
        assertEquals("PM6101", pmIds(list).get(26));
    }

    @Test
    public void editModeReadsAndDeletesTheSelectedNotifications() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
        // Edit mode turns taps into selection, so the next two taps select rows instead of opening
        // them.
        Gateway.click(list, R.id.edit);
        tap(list, "PM5001");
        tap(list, "PM5003");
        Gateway.click(list, R.id.readAll);
        Gateway.waitUntil(() -> item(list, "PM5001").getIsRead() == 1 && item(list, "PM5003").getIsRead() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // No screen was started, which confirms that the taps only selected.
        assertNull(shadowOf(list).getNextStartedActivity());

        Gateway.click(list, R.id.selectAll);
        Gateway.click(list, R.id.deleteAll);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> pmIds(list).isEmpty());
        assertEquals("暂无数据", ((TextView) list.findViewById(R.id.errorText)).getText().toString());
        // Checked in the store itself: every notification whose receiver id starts with U2000 is
        // gone, not just hidden from the list.
        assertTrue(server.store().where("notifications", n -> n.getString("receiveUserId").startsWith("U2000")).isEmpty());
    }

    @Test
    public void aTapRoutesByTheNotificationsType() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());

        tap(list, "PM5008");
        Intent order = shadowOf(list).getNextStartedActivity();
        // resolve() is used here because the intent may name its target by action rather than by
        // class.
        assertEquals(OrderDetailActivity.class.getName(), resolve(order));
        assertEquals("TO8001", order.getStringExtra("tradeOrderId"));

        tap(list, "PM5009");
        Intent qa = shadowOf(list).getNextStartedActivity();
        assertEquals(QAActivity.class.getName(), resolve(qa));
        assertEquals("IQ7001", qa.getStringExtra(QAActivity.EXTRA_INQUIRYORDERID));
        assertEquals("1002", qa.getStringExtra(QAActivity.EXTRA_MANUFACTUREID));
        // The QA tap started exactly one screen.
        assertNull(shadowOf(list).getNextStartedActivity());

        tap(list, "PM5010");
        Intent shipped = shadowOf(list).getNextStartedActivity();
        // This intent is checked through its explicit component rather than through resolve().
        assertEquals(OrderDetailActivity.class.getName(), shipped.getComponent().getClassName());
        assertEquals("TO8001", shipped.getStringExtra("tradeOrderId"));
    }

    @Test
    public void aNotificationForAnotherIdentityAsksToSwitchFirst() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
        tap(list, "PM5011");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The dialog names the identity to switch to, and the tap starts no screen.
        assertEquals("查看通知需要切换身份到：\npurchaser", message.getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void deletingANotificationGoneFromTheServerFails() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
        // The record is removed from the store while its row is still shown, so the delete request
        // asks for a record the server no longer has.
        server.store().remove("notifications", server.store().find("notifications", "pmId", "PM5003"));

        NotificationScreens.row(list, "PM5003").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete leaves the row in the list.
        assertTrue(pmIds(list).contains("PM5003"));
    }

    @Test
    public void deletingAfterPullingUpShowsTheFirstPageAfresh() throws Exception {
        addReadReports();
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("factory", "factory123").get());
        // The second page is loaded first, so the list is 27 rows long before the delete.
        NotificationScreens.drag(list, -400);
        Gateway.waitUntil(() -> pmIds(list).size() == 27);

        NotificationScreens.row(list, "PM6101").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> !pmIds(list).contains("PM6101"));
        // After the delete the list holds 20 rows, not 26, so it was reloaded from the first page
        // rather than losing just one row.
        assertEquals(20, pmIds(list).size());
    }

    @Test
    public void theEmptyHintGoesOnceNotificationsArrive() throws Exception {
        NotificationActivity list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
        Gateway.click(list, R.id.filterBtn);
        // text3 picks an app that has no notifications for this user, so the filtered list starts
        // empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.text3).performClick();
        ActivityController<NotificationActivity2> filtered = Gateway.next(list, NotificationActivity2.class);
        TextView hint = filtered.get().findViewById(R.id.errorText);
        Gateway.waitUntil(() -> "暂无数据".equals(hint.getText().toString()));

        // Added straight to the store for receiver U20002 and the app that the filter picked.
        JSONObject n = new JSONObject();
        n.put("pmId", "PM6201");
        n.put("receiveUserId", "U20002");
        n.put("appName", "TMGC");
        n.put("content", "工单PC2504-1已报工");
        n.put("createTime", "2025-02-01 08:00:00");
        server.store().add("notifications", n);
        // Pausing and resuming makes the filtered screen load again, which picks up the new
        // record.
        filtered.pause().resume();
        Gateway.waitUntil(() -> pmIds(filtered.get()).size() == 1);
        // Both the empty text and its image are hidden once a row is there.
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.GONE, filtered.get().findViewById(R.id.errorImg).getVisibility());
    }

    @Test
    public void aSelectionCanBeUndoneAfterTheListReloads() throws Exception {
        MainActivity home = Gateway.startAndLogIn("purchaser", "purchase123").get();
        // The bell is opened by hand instead of through openBell because the test needs the list's
        // ActivityController to pause and resume it.
        Gateway.waitUntil(() -> ((ViewGroup) home.findViewById(R.id.verticalParent)).getChildCount() > 0);
        home.findViewById(R.id.notificationParent).performClick();
        ActivityController<NotificationActivity> screen = Gateway.next(home, NotificationActivity.class);
        NotificationActivity list = screen.get();
        // This waits for all eight rows; open() would only wait for the list view to become
        // visible.
        Gateway.waitUntil(() -> pmIds(list).size() == 8);
        Gateway.click(list, R.id.edit);
        tap(list, "PM5001");
        // The adapter's item before the reload; a new instance in its place shows that the reload
        // happened.
        PmPageBean before = item(list, "PM5001");
        screen.pause().resume();
        Gateway.waitUntil(() -> item(list, "PM5001") != before);

        // A second tap on the reloaded row has to undo the selection made before the reload,
        // leaving nothing selected and delete-all disabled.
        tap(list, "PM5001");
        assertFalse(NotificationScreens.row(list, "PM5001").findViewById(R.id.selecte_button).isSelected());
        assertFalse(list.findViewById(R.id.deleteAll).isEnabled());
    }

    /** 25 read report notices for the factory user, more than a page. */
    private void addReadReports() {
        // 25 notices are more than the first page of 20, so paging has something to load; ids run
        // from PM6101 to PM6125.
        for (int i = 1; i <= 25; i++) {
            JSONObject n = new JSONObject();
            n.put("pmId", "PM6" + (100 + i));
            // The receiver id under which the factory login sees these notices.
            n.put("receiveUserId", "U22002");
            n.put("appName", "TMGC");
            n.put("content", "工单PC2503-" + i + "已报工");
            n.put("needAppDisplay", 1);
            n.put("isRead", 1);
            // %02d pads the day, so i = 5 gives 05 and every createTime has the same width.
            n.put("createTime", String.format("2025-01-%02d 08:00:00", i));
            server.store().add("notifications", n);
        }
    }

    /**
     * Reads the home bell's scrolling items, in order, from the AutoVerticalScrollManager tied to
     * that home screen.
     */
    private static List<String> bell(MainActivity home) {
        List<String> ids = new ArrayList<>();
        for (PmPageBean n : AutoVerticalScrollManager.getInstance(home).getDatas()) {
            ids.add(n.getPmId());
        }
        return ids;
    }
}
