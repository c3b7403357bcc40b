/*
 * Checks clock-in on the attendance screen as a team lead. The tests set the position that
 * LocationClient reports. setUp grants location permissions and enables GPS. One test clocks in at
 * the work place and restarts the app to see the clock-out offered. The other covers a failed fix
 * and a position away from the work place, where confirming stays disabled.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.attendance.AttendanceActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Clock-in at the work place the position lies in; the next start offers the other clock type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class AttendanceTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
        // Fine and coarse location are granted and the GPS provider enabled on the shadows before
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void aClockInAtTheWorkPlaceIsKeptAndTheNextStartOffersClockOut() throws Exception {
        // The current-location line is expected to show the last description given here.
        LocationClient.setTestPosition(23.0210, 113.7520, "东莞市河畔路1号", "河畔钣金一号厂区附近");
        ActivityController<AttendanceActivity> attendance = Jobs.open("teamlead", "考勤打卡", AttendanceActivity.class);
        TextView type = attendance.get().findViewById(R.id.attendance_type);
        // The clock type is waited for rather than read at once; clocking in flips it from 上班打卡 to
        // 下班打卡.
        Gateway.waitUntil(() -> "上班打卡".equals(type.getText().toString()));
        assertEquals("当前地点：河畔钣金一号厂区附近", text(attendance, R.id.cur_location));
        assertEquals("打卡地点：河畔钣金一号厂区", text(attendance, R.id.target_location));
        attendance.get().findViewById(R.id.confirm_attendance).performClick();
        assertEquals("打卡成功！", Jobs.toast());
        Gateway.waitUntil(() -> "下班打卡".equals(type.getText().toString()));
        // The screen is torn down and the app restarted; the reopened screen must still offer
        // 下班打卡, so the clock-in outlives the restart.
        attendance.pause().stop().destroy();
        Gateway.restartApp();

        ActivityController<AttendanceActivity> again = Jobs.open("teamlead", "考勤打卡", AttendanceActivity.class);
        Gateway.waitUntil(() -> "下班打卡".equals(text(again, R.id.attendance_type)));
    }

    @Test
    public void noFixShowsTheCodesMessageAndAPositionAwayFromTheWorkPlaceCannotClockIn() throws Exception {
        // A null test position makes the screen report 定位失败 and keep confirm disabled.
        LocationClient.setTestPosition(null);
        ActivityController<AttendanceActivity> attendance = Jobs.open("teamlead", "考勤打卡", AttendanceActivity.class);
        assertEquals("定位失败！", Jobs.toast());
        assertFalse(attendance.get().findViewById(R.id.confirm_attendance).isEnabled());

        // A position away from the work place, after reset_location, shows attendance_tip and
        // still keeps confirm disabled.
        LocationClient.setTestPosition(23.1291, 113.2644, "广州市天河路", "天河路");
        attendance.get().findViewById(R.id.reset_location).performClick();
        Gateway.waitUntil(() -> attendance.get().findViewById(R.id.attendance_tip).getVisibility() == View.VISIBLE);
        assertFalse(attendance.get().findViewById(R.id.confirm_attendance).isEnabled());
        assertTrue(text(attendance, R.id.cur_location).endsWith("天河路"));
    }

    /**
     * Reads the text of a TextView by id from the given screen.
     */
    private static String text(ActivityController<AttendanceActivity> screen, int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }
}
