package com.selralin.nonstandard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
        Gateway.startAndLogIn(account, password);
        return inquiry(inquiryOrderId);
    }

    /** The inquiry opened as the user logged in last. */
    static ActivityController<InquiryDetailsActivity> inquiry(String inquiryOrderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InquiryDetailsActivity.class)
                .putExtra(InquiryDetailsActivity._ID, inquiryOrderId);
        ActivityController<InquiryDetailsActivity> detail = Robolectric.buildActivity(InquiryDetailsActivity.class, intent).setup();
        until(() -> detail.get().findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The next screen the activity opened, once the condition on it holds (answers arrive late). */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type, Condition<T> ready)
            throws Exception {
        ActivityController<T> next = Gateway.next(from, type);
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
                Gateway.idleFor(Duration.ofMillis(100));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return condition.getAsBoolean();
        });
    }

    /** The text a view of that screen shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view showing exactly that text (the screen laid out on a tall phone window). */
    static void tap(Activity screen, String text) {
        Gateway.layOut(screen.getWindow().getDecorView(), 720, 4000);
        Gateway.withText(screen.getWindow().getDecorView(), text).performClick();
    }

    /** Confirms the app's AlertDialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_btn).performClick();
    }
}
