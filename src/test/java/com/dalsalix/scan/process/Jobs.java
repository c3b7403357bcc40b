/*
 * Drives the factory screens the way a user and a scan gun would, as helpers shared by the tests
 * beside it. open signs in and reaches a screen from the home menu; type, pickDate, confirm and
 * toast act on that screen and read what it answers; page, rows and row locate the views the
 * assertions read. toast clears the recorded toast each time, so consecutive calls each wait for a
 * fresh one.
 */
package com.dalsalix.scan.process;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.view.dialog.CommonDialogView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walking this part's factory jobs: the seeded users, the menu item, typed codes, list rows. */
final class Jobs {

    /**
     * Static helpers only; never instantiated.
     */
    private Jobs() {
    }

    /** Logs in, opens the factory home and taps the menu item of that label; the screen it opens. */
    static <T extends Activity> ActivityController<T> open(String account, String label, Class<T> screen) throws Exception {
        // The password is the account name with a fixed suffix, so every seeded user signs in
        // through this one call.
        ActivityController<HomeActivity> home = Screens.openFactoryHome(account, account + "123");
        // The menu fills in after sign-in, so the label is awaited before menuItem looks for it.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains(label));
        Screens.menuItem(home.get(), label).performClick();
        return Gateway.next(home, screen);
    }

    /** A scan gun types the code into the input and ends it with Enter. */
    static void type(View root, String code) {
        // findViewById returns the first et_input in root's subtree, so root must be the page that
        // owns the scan field, not the whole activity when several pages share that id.
        EditText input = root.findViewById(R.id.et_input);
        input.setText(code);
        // Only the key-down Enter is dispatched; that alone is what the screens treat as the end
        // of a scan.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The view of the ViewPager's page shown now. */
    static View page(FragmentActivity screen) {
        // Fragments come back in the order they were added; the first that is user-visible and
        // already has a view wins, which relies on the pager setting that hint only on its current
        // page.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Failing here names the cause, instead of letting a null page throw later inside
        // findViewById.
        throw new AssertionError("no page shown");
    }

    /** The texts each row of the list shows, one string a row ("a | b | c"). */
    static List<String> rows(View list) {
        // getChildCount counts the rows laid out, not the adapter's items; the tests run on a very
        // tall screen so every row is laid out and listed.
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(String.join(" | ", Gateway.shownTexts(recycler.getChildAt(i))));
        }
        return rows;
    }

    /** Taps the date field and confirms the picker's dialog, on that date when a year is given. */
    static void pickDate(View field, int year, int month, int day) throws InterruptedException {
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A year of 0 or below leaves the picker's preset date and only confirms it. The month is
        // 1-based here and 0-based in DatePicker: (2025, 3, 1) becomes updateDate(2025, 2, 1), the
        // first of March.
        if (year > 0) {
            Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The condition holds at once, so this returns on its first check after doing whatever
        // waitUntil does before checking.
        Gateway.waitUntil(() -> true);
    }

    /** Taps the confirm button of the confirm dialog the screen shows; its message. */
    static String confirm(Activity screen) {
        CommonDialogView dialog = Gateway.find(screen.getWindow().getDecorView(), CommonDialogView.class);
        // The message is read before the tap so it is still at hand whatever the tap does to the
        // dialog.
        String message = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        dialog.findViewById(R.id.tv_positive).performClick();
        return message;
    }

    /** The row of the list that shows this text (the list's child). */
    static View row(View list, String text) {
        View view = Gateway.withText(list, text);
        // Climbs from the matching text view up to the list's direct child, which is the row that
        // takes the tap; the text must be shown inside list.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for the next toast and returns its text. */
    static String toast() throws InterruptedException {
        Gateway.waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing the recorded toast makes the next call wait for a new toast instead of
        // returning this text again.
        ShadowToast.reset();
        return text;
    }
}
