/*
 * Drives the purchaser's notification list end to end: each test logs in as the purchaser, opens
 * the list through the home bell, acts on rows through NotificationScreens, then checks the
 * adapter, the started activities or the toasts. setUp runs before every test, so each case gets
 * its own gateway start, login and list screen, and no screen is shared between tests. Steps that
 * wait on a server answer are followed by Gateway.waitUntil rather than a plain assert, because
 * the adapter only changes once the answer arrives.
 */
package com.selralin.notification;

import static com.selralin.notification.NotificationScreens.item;
import static com.selralin.notification.NotificationScreens.pmIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.ui.purchase.activity.InquiryDetailActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.selralin.view.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The purchaser opens the notifications from the home bell, reads one, deletes one, taps one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * The list screen opened in setUp for the current test.
     */
    private NotificationActivity list;

    @Before
    public void setUp() throws Exception {
        // The gateway is started before startAndLogIn, whose home screen is then handed to
        // openBell.
        Gateway.start();
        list = NotificationScreens.openBell(Gateway.startAndLogIn("purchaser", "purchase123").get());
    }

    @Test
    public void theBellListsTheMailboxUnreadFirst() {
        // The unread PM5001 and PM5003 lead, then the read ones, so PM5002 follows PM5003 although
        // its id is lower.
        assertEquals(Arrays.asList("PM5001", "PM5003", "PM5002", "PM5007", "PM5008", "PM5009", "PM5010", "PM5011"),
                pmIds(list));
        View first = NotificationScreens.row(list, "PM5001");
        // The unread hint is what marks a row as still unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.unreadhint).getVisibility());
        assertEquals("非标交易", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void tappingOneMarksItReadOnTheServer() throws Exception {
        NotificationScreens.tap(list, "PM5001");
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the ending is checked, so the start of the url may vary.
        assertTrue(web.getStringExtra("url").endsWith("rs/web/information/detail?newsId=N3001"));
        // The read mark follows the server's answer, so the test waits for it instead of asserting
        // at once.
        Gateway.waitUntil(() -> item(list, "PM5001").getIsRead() == 1);

        // A positive drag pulls down at the top of the list and reloads it; after the reload
        // PM5001, now read, no longer leads and PM5003 does.
        NotificationScreens.drag(list, 400);
        Gateway.waitUntil(() -> pmIds(list).get(0).equals("PM5003"));
        // The reloaded item still carries the read mark, so the mark came back from the server and
        // was not only set in the adapter.
        assertEquals(1, (int) item(list, "PM5001").getIsRead());
    }

    @Test
    public void deletingOneRemovesItFromTheMailbox() throws Exception {
        NotificationScreens.row(list, "PM5003").findViewById(R.id.delete).performClick();
        // The delete goes ahead only once the confirm dialog's positive button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(() -> !pmIds(list).contains("PM5003"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Eight rows before the delete, seven after it.
        assertEquals(7, pmIds(list).size());
    }

    @Test
    public void tappingAnInquiryNotificationOpensTheInquiry() throws Exception {
        NotificationScreens.tap(list, "PM5007");
        Intent routed = shadowOf(list).getNextStartedActivity();
        // The inquiry screen is started by an action rather than a class, so resolve() checks
        // which screen the manifest maps that action to.
        assertEquals("action.nonstandard.inquiry.details", routed.getAction());
        assertEquals(InquiryDetailActivity.class.getName(), NotificationScreens.resolve(routed));
        assertEquals("IQ7001", routed.getStringExtra("inquiryId"));
        // The default is true, so this assert would fail if the extra were missing: the purchaser
        // must be marked explicitly as not the supplier.
        assertFalse(routed.getBooleanExtra("isSupplier", true));
    }
}
