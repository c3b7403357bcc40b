/*
 * Helpers for the material tests that move through floor screens the way an operator would. open()
 * logs in and reaches a menu screen; the scan, typing, tap, click, confirm and tick helpers each
 * act on a screen and then call settle(), so the next assertion sees the app after its server
 * answers and the requests those answers set off. toast() reads the latest toast Robolectric
 * recorded.
 */
package com.dalsalix.scan.material;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.Screens;
import com.selralin.Gateway;
import com.selralin.baselibrary.view.dialog.CommonDialogView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Walking the factory floor screens: menu items, typed and camera scans, taps, dialogs, toasts. */
final class Floor {

    /**
     * Only static helpers; no instances.
     */
    private Floor() {
    }

    /** Logs in, opens the factory home, waits for the site's parameters and taps the menu item; the screen it opens. */
    static <T extends Activity> ActivityController<T> open(String account, String label, Class<T> screen) throws Exception {
        // Every account's password is the account name followed by 123.
        ActivityController<HomeActivity> home = Screens.openFactoryHome(account, account + "123");
        // Menu taps wait until iqcType holds a nonzero value; 0 is the default asked for here, so
        // it means the value has not been stored yet.
        Gateway.waitUntil(() -> ScanDataUtil.getInt("iqcType", 0) != 0);
        Screens.menuItem(home.get(), label).performClick();
        return Gateway.next(home, screen);
    }

    /**
     * Waits until the app's requests are answered, and the requests those answers send too (a
     * list reloaded after a change, a screen opened after a reload).
     */
    static void settle() throws InterruptedException {
        // Four rounds: each waits for the answers pending then, and a request sent by an answer is
        // waited for in the next round; chains longer than four rounds are not waited for.
        for (int i = 0; i < 4; i++) {
            Gateway.waitForAnswers();
        }
    }

    /** A scan gun types the code into the screen's input and ends it with Enter. */
    static void type(View root, String code) throws InterruptedException {
        // The code is set first and then only the Enter key-down event is sent, so the screen
        // reads the full code when it handles Enter.
        EditText input = root.findViewById(R.id.et_input);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    static void type(Activity screen, String code) throws InterruptedException {
        type(screen.getWindow().getDecorView(), code);
    }

    /** Taps the scan button, and the camera scanner hands back the decoded text. */
    static void scan(Activity screen, int button, String code) throws InterruptedException {
        // Camera permission is granted first so the button's tap goes on to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(button).performClick();
        // The scanner intent the tap started is answered with RESULT_OK and the code under
        // scanData, as a real scan result would be.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("scanData", code));
        settle();
    }

    /** Taps the view showing that text, or the list row holding it (the nearest one that takes taps). */
    static void tap(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        // Settles before looking, so text shown after a pending answer can be found.
        settle();
        if (Gateway.withText(root, text) == null) {
            // a row further down a list (a popup's) than the list shows: scroll the lists to their ends
            for (View list : Gateway.views(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null)) {
                ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            }
        }
        // After scrolling, the rows are laid out later, so the helper waits until the text
        // appears.
        Gateway.waitUntil(() -> Gateway.withText(root, text) != null);
        View view = Gateway.withText(root, text);
        // Climbs from the text view to the nearest ancestor with a click listener; if none has
        // one, the root view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    /** Confirms the common dialog shown over the screen. */
    static void confirm(Activity screen) throws InterruptedException {
        // Only the first common dialog found in the window is confirmed.
        Gateway.find(screen.getWindow().getDecorView(), CommonDialogView.class).findViewById(R.id.tv_positive).performClick();
        settle();
    }

    /** Ticks the check box of the list row showing that text. */
    static void tick(Activity screen, String text) throws InterruptedException {
        // Climbs from the text view up to the first ancestor that contains a check box, which is
        // taken as the row.
        View row = Gateway.withText(screen.getWindow().getDecorView(), text);
        while (Gateway.find(row, CheckBox.class) == null) {
            row = (View) row.getParent();
        }
        Gateway.find(row, CheckBox.class).performClick();
        settle();
    }

    /**
     * Only the latest toast is read, so a check must follow the action that showed it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
