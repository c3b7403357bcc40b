/*
 * Helpers the factory screen tests share to act like a user and then wait. camera and type feed a
 * code in as the scanner or a scan gun would, and tap clicks a view or the clickable ancestor of a
 * shown text. Every action ends in settle so the asserts that follow see answered requests. rows
 * and texts lay the window out at 720 by 3000 before reading a RecyclerView, because its children
 * exist only after layout. window returns the decor view so that popups over a screen are searched
 * too.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.Gateway;
import com.selralin.baselibrary.scan.MultipleQRCodeScanningActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walking the factory screens of this part: scans, typed codes, rows, taps on shown texts. */
final class Steps {

    private Steps() {
    }

    /**
     * Taps the scan button, which opens the camera scanner for a result; the scanner hands back
     * the decoded text as it does when it reads a code. Then waits for the answers it asks for.
     */
    static void camera(Activity screen, View scanButton, String decoded) throws InterruptedException {
        // The camera permission is granted to the application before the click, since the scanner
        // needs the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanButton.performClick();
        // The started intent must be the multi-code scanner; any other screen fails the assert
        // before a result is sent.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MultipleQRCodeScanningActivity.class.getName(), scanner.getComponent().getClassName());
        // The result is delivered against the same request intent so the screen matches its
        // request code, with the text under the scanData extra.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("scanData", decoded));
        settle();
    }

    /** A scan gun (or the keyboard) types the code into the input and ends it with Enter. */
    static void type(View root, int input, String code) throws InterruptedException {
        EditText field = root.findViewById(input);
        field.setText(code);
        // Only the Enter key-down is dispatched; no key-up follows.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * Taps the view showing exactly that text (or the row holding it, which takes the tap), then
     * waits for the answers it asks for.
     */
    static void tap(View root, String text) throws InterruptedException {
        // reveal returns null when no view shows the text, even after every shown list has been
        // scrolled; the error then lists what was shown.
        View view = reveal(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + Gateway.shownTexts(root));
        }
        // Climbs to the nearest ancestor with a click listener; if none has one, the topmost View
        // ancestor is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The view showing that text; a list holding it is scrolled to each row until it shows. */
    private static View reveal(View root, String text) {
        View view = Gateway.withText(root, text);
        // Lists are scrolled only when the text is not already shown. Each one is scrolled row by
        // row and re-measured and laid out at its current size so the new row is bound before the
        // next search. The search stops at the first find, so later lists are left alone.
        for (View list : Gateway.views(root, v -> v instanceof RecyclerView && v.isShown())) {
            RecyclerView recycler = (RecyclerView) list;
            // A list without an adapter counts as empty.
            int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
            for (int i = 0; view == null && i < count; i++) {
                recycler.scrollToPosition(i);
                recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
                recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
                view = Gateway.withText(root, text);
            }
        }
        return view;
    }

    static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /**
     * Waits for the answers to the requests sent, and to those sent when they arrive (a screen
     * that loads one list after another).
     */
    static void settle() throws InterruptedException {
        // Four rounds cover a chain of up to four requests, each sent when the previous answer
        // arrives; a longer chain would still be loading when the caller asserts.
        for (int i = 0; i < 4; i++) {
            Gateway.waitForAnswers();
        }
    }

    /** The window of the screen: its views and the popups over it. */
    static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static View window(ActivityController<?> screen) {
        return window(screen.get());
    }

    /** The item views the list shows. */
    static List<View> rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        // Lays out the whole window, not only the list, so the list gets a size. Only the children
        // bound by that layout are returned, not every adapter item.
        Gateway.layOut(recycler.getRootView(), 720, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    /** The texts the list shows, laid out as on a phone. */
    static List<String> texts(View list) {
        // rows is called only for its layout pass.
        rows(list);
        return Gateway.shownTexts(list);
    }

    /**
     * Returns the latest toast of the whole test, so a step that shows no toast leaves the
     * previous text readable.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
