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

import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.mvp.ui.setting.ShowBindInfoActivity;
import com.selralin.Gateway;
import com.selralin.baselibrary.config.ImePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** S1: the factory home's settings icon binds a scanned staff code and a work unit to the device. */
@RunWith(RobolectricTestRunner.class)
public class BindInfoTest {

    private ActivityController<Activity> settings;

    @Before
    public void setUp() throws Exception {
        Gateway.start();
        ImePreferences.removeLoginUserInfo();
        ScanDataUtil.clearCache();
        ActivityController<Activity> home = Screens.openFactoryHome();
        Screens.tapSettingsIcon(home.get());
        settings = Screens.next(home);
    }

    @Test
    public void settingsBindAStaffCodeAndAWorkUnit() throws Exception {
        ActivityController<Activity> staff = open(R.id.bindstaff);
        scan(staff.get(), "{\"personnelCode\":\"P001\"}");
        Gateway.waitUntil(() -> boundRows(staff.get()) == 1);
        staff.get().findViewById(R.id.tv_right).performClick();
        assertTrue(staff.get().isFinishing());
        staff.pause().stop().destroy();
        settings.resume();

        ActivityController<Activity> again = open(R.id.bindstaff);
        assertEquals("Wang Wei", ((TextView) again.get().findViewById(R.id.tv_1)).getText().toString());
        again.get().finish();
        again.pause().stop().destroy();
        settings.resume();

        ActivityController<Activity> unit = open(R.id.bindUnit);
        scan(unit.get(), "WU01");
        Gateway.waitUntil(() -> unit.get().isFinishing());
        Activity shown = Screens.next(unit).get();
        assertTrue(shown instanceof ShowBindInfoActivity);
        assertEquals("Laser cutting cell 1", ((TextView) shown.findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void unknownStaffOrWorkUnitCodeShowsTheServersErrorAndBindsNothing() throws Exception {
        ActivityController<Activity> staff = open(R.id.bindstaff);
        scan(staff.get(), "P999");
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unknown staff code P999", ShadowToast.getTextOfLatestToast());
        assertEquals(0, boundRows(staff.get()));
        assertEquals(View.VISIBLE, staff.get().findViewById(R.id.rl_scan_layout).getVisibility());
        staff.get().finish();
        staff.pause().stop().destroy();
        settings.resume();

        ActivityController<Activity> unit = open(R.id.bindUnit);
        scan(unit.get(), "WU99");
        Gateway.waitUntil(() -> "Unknown work unit WU99".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!unit.get().isFinishing());
        assertNull(shadowOf(unit.get()).getNextStartedActivity());
    }

    private ActivityController<Activity> open(int settingsItem) throws Exception {
        settings.get().findViewById(settingsItem).performClick();
        return Screens.next(settings);
    }

    /** A scan gun types the code into the input and ends it with Enter. */
    static void scan(Activity screen, String code) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(code);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static int boundRows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }
}
