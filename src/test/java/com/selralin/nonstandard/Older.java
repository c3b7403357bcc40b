/*
 * Moves through the older purchase and quotation screens by clicks, the way a user reaches them,
 * and hands back each screen as an ActivityController once its data shows. Every helper that opens
 * a screen follows the same order: click, take the started screen with Gateway.next, then block in
 * until() on a readiness check, since answers from the stub server arrive asynchronously. Rows are
 * found by laying a window out 720 wide and 4000 tall so that rows further down exist as views,
 * then locating them by text or by adapter item. The notification and project paths need a
 * logged-in user and a wanted row that is present.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.selralin.ime.nonstandard.project.singleproject.SingleProjectActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.ui.MainActivity;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The older purchase and quotation screens (com.selralin.ime.nonstandard), walked as a user does. */
final class Older {

    private Older() {
    }

    /**
     * Logged in from the start, the inquiry opened as its callers start InquiryDetailsActivity
     * (nothing in the program opens it for a supplier); returns it once its details show.
     */
    static ActivityController<InquiryDetailsActivity> inquiry(String account, String password, String inquiryOrderId)
            throws Exception {
        // Starts the server and logs in first; the one-argument overload then opens the screen for
        // that user.
        Gateway.startAndLogIn(account, password);
        return inquiry(inquiryOrderId);
    }

    /** The inquiry opened as the user logged in last. */
    static ActivityController<InquiryDetailsActivity> inquiry(String inquiryOrderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryDetailsActivity.class)
                .putExtra(InquiryDetailsActivity._ID, inquiryOrderId);
        // setup() creates, starts and resumes the screen; its details answer comes later.
        ActivityController<InquiryDetailsActivity> detail = Robolectric.buildActivity(InquiryDetailsActivity.class, intent).setup();
        // A visible scrollview marks loaded details. For a failed load it stays hidden, so a
        // missing inquiry has to be opened without this helper.
        until(() -> detail.get().findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The next screen the activity opened, once the condition on it holds (answers arrive late). */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type, Condition<T> ready)
            throws Exception {
        // The activity that from started, built as type.
        ActivityController<T> next = Gateway.next(from, type);
        // ready is checked against the screen only after it exists, since its data comes after
        // setup.
        until(() -> ready.holds(next.get()));
        return next;
    }

    interface Condition<T> {
        boolean holds(T screen);
    }

    /** Runs the main looper, and its delayed tasks, until the condition holds. */
    static void until(BooleanSupplier condition) throws Exception {
        Gateway.waitUntil(() -> {
            try {
                // Each poll first advances the looper by 100 ms, so posted and delayed callbacks
                // run before the condition is read.
                Gateway.idleFor(Duration.ofMillis(100));
            } catch (InterruptedException e) {
                // Rethrown unchecked because BooleanSupplier cannot throw a checked exception.
                throw new IllegalStateException(e);
            }
            return condition.getAsBoolean();
        });
    }

    /** The text a view of that screen shows. */
    static String text(Activity screen, int id) {
        // The id must belong to a TextView, or the cast throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view showing exactly that text (the screen laid out on a tall phone window). */
    static void tap(Activity screen, String text) {
        Gateway.spaceClicks();
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 4000);
        Gateway.withText(screen.getWindow().getDecorView(), text).performClick();
    }

    /** Confirms the app's AlertDialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // positive_btn is the app dialog's own confirm button, so this works only for dialogs with
        // that layout.
        dialog.findViewById(R.id.positive_btn).performClick();
    }

    /**
     * Opens the notifications from the home screen's bell and taps one; returns the screen its
     * tap opened, as the manifest routes the intent.
     */
    static <T extends Activity> ActivityController<T> notification(ActivityController<MainActivity> home, String pmId,
            Class<T> type) throws Exception {
        // A filled verticalParent is taken as the home screen having loaded, and only then is the
        // bell clicked.
        Gateway.waitUntil(() -> ((ViewGroup) home.get().findViewById(R.id.verticalParent)).getChildCount() > 0);
        home.get().findViewById(R.id.notificationParent).performClick();
        ActivityController<NotificationActivity> bell = Gateway.next(home, NotificationActivity.class);
        Gateway.waitUntil(() -> bell.get().findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        ListView rows = ((PullToRefreshListView) bell.get().findViewById(R.id.listview)).getRefreshableView();
        // Adapter positions count the header views, so the search starts after them; the loop has
        // no upper bound, so pmId must be on the loaded page.
        int position = rows.getHeaderViewsCount();
        while (!pmId.equals(((PmPageBean) rows.getItemAtPosition(position)).getPmId())) {
            position++;
        }
        // After the scroll and a phone-sized layout, the row is a child at index position minus
        // the first visible position.
        rows.setSelection(position);
        Gateway.layOut(bell.get().getWindow().getDecorView(), 720, 1280);
        View content = rows.getChildAt(position - rows.getFirstVisiblePosition()).findViewById(R.id.scrollView);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10,10) inside the row's scrollView make a tap that
        // reaches the row's touch handling.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> shadowOf(bell.get()).peekNextStartedActivity() != null);
        Intent routed = shadowOf(bell.get()).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check covers the
        // manifest's routing to type and not just the intent itself.
        assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(routed, 0).activityInfo.name);
        // The routed screen is built from the intent as sent, extras included.
        return Robolectric.buildActivity(type, routed).setup();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity from, Activity finished) {
        // The finished screen's intent matches the pending request of from, and its result code
        // and data are delivered to from's onActivityResult.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * A click on a view the screen handles through xUtils (@Event): xUtils drops a click that
     * comes within 300 ms of real time of its last one, where a person's taps are further apart.
     */
    static void press(Activity screen, int id) throws Exception {
        Gateway.click(screen, id);
    }

    /**
     * From the start as the purchaser: the purchasing tile, the projects tab, the project 控制柜升级
     * and the button of that part's row, which opens its inquiry (or its order once there is one).
     */
    static <T extends Activity> ActivityController<T> project(String partName, Class<T> type) throws Exception {
        // Starts the server and logs in as the purchaser; the overload below then walks from the
        // home screen.
        return project(Gateway.startAndLogIn("purchaser", "purchase123"), partName, type);
    }

    /** The same from the home screen the purchaser is logged in on. */
    static <T extends Activity> ActivityController<T> project(ActivityController<MainActivity> main, String partName,
            Class<T> type) throws Exception {
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        // The tile opens a dialog, and its purchase button starts the purchaser home.
        ShadowDialog.getLatestDialog().findViewById(R.id.purchase).performClick();
        ActivityController<PurchaseHomeActivity> home = Gateway.next(main, PurchaseHomeActivity.class);
        // Waits until the projects tab view exists before clicking it.
        until(() -> home.get().findViewById(R.id.melayout) != null);
        home.get().findViewById(R.id.melayout).performClick();
        View decor = home.get().getWindow().getDecorView();
        until(() -> {
            // Lays out on every poll, since the project rows appear only after the list answer and
            // exist as views only once laid out.
            Gateway.layOut(decor, 720, 4000);
            return Gateway.withText(decor, "项目名称：控制柜升级") != null;
        });
        View projectRow = Gateway.withText(decor, "项目名称：控制柜升级");
        // Climbs from the label to the RecyclerView's direct child, the row's item view, which is
        // what gets the click.
        while (!(projectRow.getParent() instanceof RecyclerView)) {
            projectRow = (View) projectRow.getParent();
        }
        projectRow.performClick();
        ActivityController<SingleProjectActivity> project = Gateway.next(home, SingleProjectActivity.class);
        // One-element arrays carry the found list and index out of the lambda, which may only read
        // effectively final locals.
        ListView[] parts = new ListView[1];
        int[] at = new int[1];
        until(() -> {
            List<View> lists = Gateway.views(project.get().getWindow().getDecorView(), v -> v instanceof ListView && v.isShown());
            parts[0] = lists.isEmpty() ? null : (ListView) lists.get(0);
            // The first shown ListView is taken as the parts list. On a match the lambda returns
            // before the increment, so at[0] keeps the matched position.
            for (at[0] = 0; parts[0] != null && at[0] < parts[0].getCount(); at[0]++) {
                Object item = parts[0].getItemAtPosition(at[0]);
                // Only PurchaseProjectInfo items are compared by part name; any other item in the
                // list is passed over.
                if (item instanceof PurchaseProjectInfo && partName.equals(((PurchaseProjectInfo) item).getPartName())) {
                    return true;
                }
            }
            return false;
        });
        // setSelection and a tall layout make the matched row a child, whose index is its position
        // minus the first visible position.
        parts[0].setSelection(at[0]);
        Gateway.layOut(project.get().getWindow().getDecorView(), 720, 4000);
        parts[0].getChildAt(at[0] - parts[0].getFirstVisiblePosition()).findViewById(R.id.button).performClick();
        ActivityController<T> opened = Gateway.next(project, type);
        // type must contain a scrollview that turns visible once its data has loaded.
        until(() -> opened.get().findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return opened;
    }
}
