/*
 * Drives the purchaser home screen for Robolectric tests. openHome logs in through Gateway,
 * follows the home tab's tile and the role dialog to PurchaseHomeActivity, then calls settle.
 * settle lets posted work run and stub-server answers arrive, over several rounds. The row helpers
 * lay a list out on a fixed-size window so that its row views exist without a real screen, then
 * read them. listRows polls through Gateway.waitUntil because those lists fill later; rows and
 * column read a RecyclerView once, so tests call settle after a tap that sends requests and before
 * reading.
 */
package com.selralin.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The purchaser home, reached as the seeded purchaser does: the home tab's purchasing tile. */
final class Purchaser {

    /**
     * Only static helpers; never instantiated.
     */
    private Purchaser() {
    }

    /** Logs in as the seeded purchaser, taps the purchasing tile and picks the purchaser role. */
    static ActivityController<PurchaseHomeActivity> openHome() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        ActivityController<MainActivity> main = Gateway.launch();
        // The tile opens an AlertDialog, so the role button is looked up in the dialog's window
        // rather than in the activity.
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getWindow().findViewById(R.id.purchase).performClick();
        ActivityController<PurchaseHomeActivity> home = Gateway.next(main, PurchaseHomeActivity.class);
        settle();
        return home;
    }

    /**
     * Runs what a tap posted (a fragment commit, a screen's start), then waits for the answers;
     * again for requests that answers sent (the home: competences, then its list; a detail, then
     * its history).
     */
    static void settle() throws InterruptedException {
        // Each round handles one wave of requests, so three rounds cover chains up to three deep;
        // a longer chain would need a higher bound here.
        for (int round = 0; round < 3; round++) {
            // The condition holds at once, so this call does no more than what waitUntil does
            // before its first check.
            Gateway.waitUntil(() -> true);
            Gateway.waitForAnswers();
        }
    }

    /**
     * A tap on a view whose click xUtils injected (@Event): xUtils drops a click that follows the
     * last one within 300 ms of real time, where a person's taps are further apart.
     */
    static void tap(View view) throws Exception {
        // Spacing comes first, so xUtils' 300 ms filter cannot drop a tap made right after an
        // earlier one.
        Gateway.spaceClicks();
        view.performClick();
    }

    /** Hands what a screen set as its result back to the screen that started it for a result. */
    static void returnResult(Activity screen, Activity to) throws InterruptedException {
        // The finished screen must already have set its result; its intent, code and data are
        // delivered to the starting screen as if it had returned.
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the receiving screen handle the result before the caller inspects it.
        Gateway.waitUntil(() -> true);
    }

    /**
     * Waits until the screen's (first shown) ListView, laid out on a tall window, holds that many row
     * views with that id; returns them.
     */
    static List<View> listRows(Activity screen, int id, int count) throws InterruptedException {
        return listRows(screen, v -> v.getId() == id, count);
    }

    static List<View> listRows(Activity screen, Predicate<View> test, int count) throws InterruptedException {
        // A list holder, since the lambda cannot assign a local; each attempt is inserted at index
        // 0, so index 0 always holds the latest attempt's rows.
        List<List<View>> rows = new ArrayList<>();
        Gateway.waitUntil(() -> {
            // Only ListViews that are shown count, and the first one in traversal order is used.
            List<View> lists = Gateway.views(screen.getWindow().getDecorView(), v -> v instanceof ListView && v.isShown());
            if (lists.isEmpty()) {
                return false;
            }
            ListView list = (ListView) lists.get(0);
            try {
                // The 2400-pixel height gives room for rows to be created; rows beyond the
                // laid-out area would not exist as views.
                Gateway.layOut(list, 720, 2400);
            } catch (IllegalStateException changing) {
                // The address and project lists change their data on a background task, before
                // the adapter is told: the next layout, after the notice, shows it.
                return false;
            }
            rows.add(0, Gateway.views(list, test));
            // An exact match is needed, so both too few and too many rows keep the wait going.
            return rows.get(0).size() == count;
        });
        return rows.get(0);
    }

    /** The shown list's rows (a RecyclerView laid out on a tall phone window). */
    static List<View> rows(View screen) {
        // The failure message carries the screen's shown texts and the latest toast, so a failing
        // test shows what appeared instead of a list.
        RecyclerView list = Gateway.views(screen, v -> v instanceof RecyclerView && v.isShown()).stream()
                .map(RecyclerView.class::cast).findFirst().orElseThrow(() -> new AssertionError("no list: " + Gateway.shownTexts(screen) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A RecyclerView creates children only for its laid-out area, so the 6000-pixel height
        // lets every loaded row bind, for example all 13 project rows after paging.
        Gateway.layOut(list, 720, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the view with that id in each shown row. */
    static List<String> column(View screen, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen)) {
            // Every row must contain a TextView with that id; a row without one fails with a
            // NullPointerException.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
