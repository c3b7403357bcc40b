/*
 * Helpers that walk the app from its launch screen to the screens the order tests use, then act on
 * those screens the way a user or the device would. openHome logs in, picks a role from the role
 * dialog and returns that role's home. openOrderTab then finds the shown order list, and rowOf
 * picks rows out of it by order number. started and returnTo handle screens that start others
 * after a chain of requests or that expect a result. scan and search feed codes in through the
 * scan broadcast or a query input.
 */
package com.selralin.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.view.xpopup.ReceiptAndInspectEntryView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the order jobs from the program's start: the order tab of the purchaser's or supplier's home. */
final class Orders {

    private Orders() {
    }

    /** Launcher, log in, the home's e-feibiao tile, the role (R.id.purchase / R.id.supplier): that role's home. */
    static <T extends Activity> ActivityController<T> openHome(String account, String password, int role, Class<T> home)
            throws Exception {
        // Logs in first. The feibiaoLayout1 tile then opens an AlertDialog, and the view whose id
        // is role is tapped in its window.
        ActivityController<MainActivity> main = Gateway.startAndLogIn(account, password);
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        AlertDialog roles = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        roles.getWindow().findViewById(role).performClick();
        // Takes the activity that main started, then waits for answers so the home's first
        // requests are done before callers look at it.
        ActivityController<T> opened = Gateway.next(main, home);
        Gateway.waitForAnswers();
        return opened;
    }

    static ActivityController<PurchaseHomeActivity> openPurchaseHome() throws Exception {
        // The purchaser account and role passed to openHome, used by every purchaser-side test.
        return openHome("purchaser", "purchase123", R.id.purchase, PurchaseHomeActivity.class);
    }

    /**
     * The purchaser home's receipt and inspection entry (its title bar's right button), then one
     * of its items: the screen that item opens.
     */
    static <T extends Activity> ActivityController<T> openEntry(ActivityController<PurchaseHomeActivity> home, int item,
                                                               Class<T> screen) throws Exception {
        // The entry popup only exists after the title bar's right button has been tapped. Both
        // lookups search the home's decor view.
        Gateway.find(home.get().getWindow().getDecorView(), CommonTitleBar.class).getBtnRight().performClick();
        Gateway.find(home.get().getWindow().getDecorView(), ReceiptAndInspectEntryView.class).findViewById(item).performClick();
        return Gateway.next(home, screen);
    }

    /** The screen `from` starts once its answers have come (a chain of requests may come first). */
    static <T extends Activity> ActivityController<T> started(ActivityController<?> from, Class<T> screen) throws Exception {
        // peekNextStartedActivity only peeks, so the started intent is still there for
        // Gateway.next to take afterwards.
        Gateway.waitUntil(() -> Shadows.shadowOf(from.get()).peekNextStartedActivity() != null);
        return Gateway.next(from, screen);
    }

    /** Hands the result of a finished screen to the one that started it for a result, and goes back to it. */
    static void returnTo(ActivityController<?> caller, ActivityController<?> finished) {
        ShadowActivity child = Shadows.shadowOf(finished.get());
        // Passes the child's result code and result intent to the caller, keyed by the intent that
        // started the child, as a returning screen would deliver them.
        Shadows.shadowOf(caller.get()).receiveResult(finished.getIntent(), child.getResultCode(), child.getResultIntent());
        // The finished screen is paused, stopped and destroyed before the caller resumes, the same
        // order as a real return.
        finished.pause().stop().destroy();
        caller.resume();
    }

    /**
     * A code read by the handset's scan engine (the scan gun), as its broadcast brings it. The app
     * takes one scan per 800 ms of wall-clock time, so a scan waits that long first.
     */
    static void scan(String code) throws Exception {
        // Waits 850 ms, 50 ms more than the app's 800 ms scan interval, so a scan right after an
        // earlier one is not dropped.
        Thread.sleep(850);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", code + "\n"));
        // The condition is already true, so the call only gives the broadcast a chance to be
        // handled before returning.
        Gateway.waitUntil(() -> true);
    }

    /** Types a code into a query screen's input and presses the keyboard's search key. */
    static void search(Activity screen, String code) throws Exception {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(code);
        // IME_ACTION_SEARCH goes to the input's editor-action handling as the keyboard's search
        // key would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Gateway.waitForAnswers();
    }

    /** A home's order tab (tab: R.id.btn_purchaser / R.id.tab_order), once its rows have come. */
    static RecyclerView openOrderTab(Activity home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        // Waits until a shown order list exists and has rows, then for any pending answers, so the
        // list returned is the filled one.
        Gateway.waitUntil(() -> list(home) != null && list(home).getChildCount() > 0);
        Gateway.waitForAnswers();
        return list(home);
    }

    /** The shown order list of a home (the tab's recycler view that is shown). */
    static RecyclerView list(Activity home) {
        // The home may hold several recyclerView views. Only a shown one with a row whose order
        // number contains TO11 counts, so a hidden or empty list is skipped and the result may be
        // null.
        for (View view : Gateway.views(home.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown()
                && v.getId() == R.id.recyclerView)) {
            RecyclerView list = (RecyclerView) view;
            if (list.getChildCount() > 0 && rowOf(list, "TO11") != null) {
                return list;
            }
        }
        return null;
    }

    /** The row whose order number holds that text, or null. */
    static View rowOf(RecyclerView list, String orderCode) {
        // Rows are children only once they are laid out, so the list is laid out at 720 by 6000
        // first. Rows that fall past that height are not found.
        Gateway.layOut(list, 720, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.tv_left_top);
            // Matching uses contains, so a partial code such as TO11 matches the first row whose
            // number holds it.
            if (code != null && code.getText().toString().contains(orderCode)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
