/*
 * Finds and drives rows of the notification list the way a user would. openBell and open reach a
 * list screen, pmIds and item read the adapter behind the pull-to-refresh list, and row, tap and
 * drag lay the screen out and send touches to the real row views. The adapter is unwrapped from
 * the HeaderViewListAdapter that the ListView holds, and row positions add the header count, so
 * adapter indexes and ListView positions are never mixed. Every helper reads the current adapter,
 * so its result reflects the latest load.
 */
package com.selralin.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationAdapter;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The notification list's screens and rows, reached from the home screen's bell. */
final class NotificationScreens {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private NotificationScreens() {
    }

    /** Taps the home screen's notification bar once its unread notifications arrived. */
    static NotificationActivity openBell(Activity home) throws Exception {
        // The bell bar has children only after the unread notifications have arrived, so clicking
        // earlier could open the list before that load.
        Gateway.waitUntil(() -> ((ViewGroup) home.findViewById(R.id.verticalParent)).getChildCount() > 0);
        home.findViewById(R.id.notificationParent).performClick();
        return open(home, NotificationActivity.class);
    }

    /** Builds the list screen the activity started last and waits for its list. */
    static <T extends NotificationActivity> T open(Activity from, Class<T> type) throws Exception {
        T screen = Gateway.next(from, type).get();
        // A visible list view is taken to mean the first load has finished.
        Gateway.waitUntil(() -> screen.findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        return screen;
    }

    static NotificationAdapter adapter(NotificationActivity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        // The ListView has header views, so it wraps the adapter, and the cast has to go through
        // getWrappedAdapter.
        return (NotificationAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Ids are returned in adapter order, which is the order shown on screen.
     */
    static List<String> pmIds(NotificationActivity screen) {
        NotificationAdapter adapter = adapter(screen);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((PmPageBean) adapter.getItem(i)).getPmId());
        }
        return ids;
    }

    static PmPageBean item(NotificationActivity screen, String pmId) {
        NotificationAdapter adapter = adapter(screen);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((PmPageBean) adapter.getItem(i)).getPmId().equals(pmId)) {
                return (PmPageBean) adapter.getItem(i);
            }
        }
        // Null when that id is not loaded, for example after a delete.
        return null;
    }

    /** The shown row of that notification, after laying the screen out on a phone-sized window. */
    static View row(NotificationActivity screen, String pmId) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        // Adapter index plus header count gives the ListView position.
        int position = pmIds(screen).indexOf(pmId) + list.getHeaderViewsCount();
        // setSelection scrolls the row into view, so it has a child view after layout.
        list.setSelection(position);
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 1280);
        // Child views exist only for visible rows, so the position is made relative to the first
        // visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger tap on a row's content (the row reacts to the touch, not to a click). */
    static void tap(NotificationActivity screen, String pmId) {
        View content = row(screen, pmId).findViewById(R.id.scrollView);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same spot make a tap, not a long press or a swipe.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The screen an intent the app started opens, as the manifest routes it. */
    static String resolve(Intent intent) {
        // This works for intents with an explicit component and for those routed by action alike.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Drags the list by dy pixels (positive pulls down at the top, negative pulls up at the end). */
    static void drag(NotificationActivity screen, int dy) {
        View list = screen.findViewById(R.id.listview);
        // Scrolls to the first row for a pull down and to the last row for a pull up, since the
        // pull-to-refresh list only pulls at its ends.
        row(screen, pmIds(screen).get(dy > 0 ? 0 : pmIds(screen).size() - 1));
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 20 ms apart; with dy = -400 the finger goes to -40, -80 and so
        // on down to -400 from the centre.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x,
                    y + dy * step / 10f, 0));
        }
        // The up lands at the full offset, 220 ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
