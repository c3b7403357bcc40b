/*
 * Drives the settings screen's two binding items end to end against the stub server started in
 * setUp. Each test opens BindInfoActivity through a settings item, feeds codes with scan() and
 * polls with Gateway.waitUntil for results that appear later. Robolectric moves no lifecycle on
 * its own, so after each child screen the test destroys its controller and resumes settings before
 * opening the next.
 */
package com.dalsalix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity;
import com.dalsalix.scan.mvp.ui.setting.ShowBindInfoActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The factory home's settings icon binds a scanned staff code and a work unit to the device. */
@RunWith(RobolectricTestRunner.class)
public class BindInfoTest {

    private ActivityController<SettingsActivity> settings;

    @Before
    public void setUp() throws Exception {
        Gateway.start();
        ActivityController<HomeActivity> home = Screens.openFactoryHome();
        Screens.tapSettingsIcon(home.get());
        // Held as a field so open() can tap its items and each test can resume it after a child
        // screen closes.
        settings = Gateway.next(home, SettingsActivity.class);
    }

    @Test
    public void settingsBindAStaffCodeAndAWorkUnit() throws Exception {
        ActivityController<BindInfoActivity> staff = open(R.id.bindstaff);
        // A JSON payload carrying a personnelCode; a successful bind adds exactly one row to
        // rv_content.
        scan(staff.get(), "{\"personnelCode\":\"P001\"}");
        Gateway.waitUntil(() -> boundRows(staff.get()) == 1);
        // tv_right confirms the binding, which finishes the screen.
        staff.get().findViewById(R.id.tv_right).performClick();
        assertTrue(staff.get().isFinishing());
        staff.pause().stop().destroy();
        settings.resume();

        // Reopening the staff item shows the stored name in tv_1, so the binding outlived the
        // first screen.
        ActivityController<BindInfoActivity> again = open(R.id.bindstaff);
        assertEquals("王伟", ((TextView) again.get().findViewById(R.id.tv_1)).getText().toString());
        again.get().finish();
        again.pause().stop().destroy();
        settings.resume();

        ActivityController<BindInfoActivity> unit = open(R.id.bindUnit);
        // A work unit is scanned as a bare code; on success the screen finishes and starts
        // ShowBindInfoActivity, whose tv_2 shows the unit's name.
        scan(unit.get(), "WU01");
        Gateway.waitUntil(() -> unit.get().isFinishing());
        Activity shown = Gateway.next(unit, ShowBindInfoActivity.class).get();
        assertTrue(shown instanceof ShowBindInfoActivity);
        assertEquals("激光切割1号单元", ((TextView) shown.findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void unknownStaffOrWorkUnitCodeShowsTheServersErrorAndBindsNothing() throws Exception {
        ActivityController<BindInfoActivity> staff = open(R.id.bindstaff);
        scan(staff.get(), "P999");
        // Waits for any toast, then checks that its text is the server's message naming the
        // unknown code.
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("员工号P999不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, boundRows(staff.get()));
        // After the refusal the list stays empty and the scan area stays visible.
        assertEquals(View.VISIBLE, staff.get().findViewById(R.id.rl_scan_layout).getVisibility());
        staff.get().finish();
        staff.pause().stop().destroy();
        settings.resume();

        ActivityController<BindInfoActivity> unit = open(R.id.bindUnit);
        scan(unit.get(), "WU99");
        Gateway.waitUntil(() -> "作业单元WU99不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused unit code neither finishes the binding screen nor starts another activity.
        assertTrue(!unit.get().isFinishing());
        assertNull(shadowOf(unit.get()).getNextStartedActivity());
    }

    private ActivityController<BindInfoActivity> open(int settingsItem) throws Exception {
        settings.get().findViewById(settingsItem).performClick();
        return Gateway.next(settings, BindInfoActivity.class);
    }

    /** A scan gun types the code into the input and ends it with Enter. */
    static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(code);
        // Only an Enter key-down event is dispatched, with no matching key-up.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static int boundRows(Activity screen) {
        // Counts the adapter's items rather than laid-out rows, so the result does not depend on
        // how much of the list has been laid out.
        return ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }
}
