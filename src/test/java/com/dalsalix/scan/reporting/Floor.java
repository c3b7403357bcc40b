package com.dalsalix.scan.reporting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView;
import com.selralin.Gateway;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/** The shop floor as the reporting tests walk it: menu items, scanned codes, dialogs, store records. */
final class Floor {

    private Floor() {
    }

    /** The factory home as that seeded user, then the menu item with that label: the screen it opens. */
    static <T extends Activity> ActivityController<T> open(String account, String password, String label, Class<T> screen)
            throws Exception {
        ActivityController<HomeActivity> home = Screens.openFactoryHome(account, password);
        Gateway.waitForAnswers();
        Screens.menuItem(home.get(), label).performClick();
        return Gateway.next(home, screen);
    }

    /** A scan gun types the code into the screen's input and ends it with Enter. */
    static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Types the text into the screen's field with that id, which the screen must show. */
    static void type(Activity screen, int field, String text) {
        EditText input = screen.findViewById(field);
        if (!input.isShown()) {
            throw new AssertionError("field " + screen.getResources().getResourceEntryName(field) + " is not shown on "
                    + screen.getClass().getSimpleName() + ": " + texts(screen));
        }
        input.setText(text);
    }

    static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static List<String> texts(Activity screen) {
        return Gateway.shownTexts(window(screen));
    }

    /** Taps the text view showing exactly that text (a list row, a name, a button). */
    static void tap(Activity screen, String text) {
        TextView view = Gateway.withText(window(screen), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(screen));
        }
        view.performClick();
    }

    /** Taps the list row (a recycler view's item) that shows that text; the same text outside a list is passed by. */
    static void tapRow(Activity screen, String text) {
        for (View row : Gateway.views(window(screen), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) {
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            if (row.getParent() instanceof RecyclerView) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(screen));
    }

    /** Picks the cause in the shut-down dialog over the screen and confirms it. */
    static void pause(Activity screen, String cause) throws InterruptedException {
        waitFor(screen, cause);
        tapRow(screen, cause);
        Gateway.find(window(screen), ShutDownView.class).findViewById(R.id.tv_left).performClick();
    }

    /** Waits until the screen shows that text. */
    static void waitFor(Activity screen, String text) throws InterruptedException {
        try {
            Gateway.waitUntil(() -> Gateway.withText(window(screen), text) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(screen));
        }
    }

    /** Taps the confirm button of the dialog shown over the screen. */
    static void confirm(Activity screen) throws InterruptedException {
        Gateway.waitUntil(() -> window(screen).findViewById(R.id.tv_positive) != null);
        window(screen).findViewById(R.id.tv_positive).performClick();
    }

    /** Hands the result the finished screen set back to the screen that opened it for a result. */
    static void returnResult(ActivityController<?> opener, Activity finished) {
        opener.resume();
        shadowOf(opener.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The reports booked in this test (the seeded ones carry no confirmId). */
    static List<JSONObject> booked(Store store) {
        return store.where("operationConfirms", c -> c.containsKey("confirmId"));
    }

    static JSONObject operation(Store store, String processOperationId) {
        return store.find("productionOperations", "processOperationId", processOperationId);
    }

    /** Pulls the list up past its end, as a finger does, and lets the answer land. */
    static void loadMore(SmartRefreshLayout layout) throws InterruptedException {
        layout.autoLoadMore();
        Gateway.idleFor(Duration.ofSeconds(2));
        Gateway.waitForAnswers();
        Gateway.idleFor(Duration.ofSeconds(2));
    }
}
