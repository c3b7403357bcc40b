/*
 * Drives the equipment maintenance, spot-check and monitoring screens under Robolectric against a
 * stub server store. Each test starts the gateway, logs in as the maintainer and waits until the
 * home menu lists its entries before tapping anything. Tests act through real views (menu items,
 * typed or camera scans, date dialogs, buttons) and then check both what the screens show and what
 * the store saved. A pass therefore needs the client and the store fixtures to agree. Screens are
 * reached one after another with Gateway.next from the previous controller. The private helpers
 * open a menu entry, find a tab's fragment view, collect a list's code column and shift a date
 * picker by a number of days.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.device.DeviceDetailActivity;
import com.dalsalix.scan.mvp.ui.device.DeviceScanMapActivity;
import com.dalsalix.scan.mvp.ui.device.EquipmentListFragment;
import com.dalsalix.scan.mvp.ui.device.EquipmentMaintainListActivity;
import com.dalsalix.scan.mvp.ui.equipmentcheck.EquipmentCheckActivity;
import com.dalsalix.scan.mvp.ui.equipmentcheck.EquipmentListActivity;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Equipment maintenance, equipment spot check and monitoring (reports). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class EquipmentTest {

    /**
     * The stub server's data. Tests read it after a submit to see what was really saved, and one
     * test removes a record from it to set up a failure.
     */
    private Store store;
    /**
     * The logged-in home screen; open() clicks its menu items.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
        home = Screens.openFactoryHome("maintainer", "maintainer123");
        // The menu fills in after login rather than at once, so the test polls until the
        // maintenance entry appears before using it.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("设备保养"));
    }

    @Test
    public void scannedEquipmentsMaintenanceIsFilledInAndMovesToDone() throws Exception {
        // The maintainer's menu has exactly these four entries in this order; adding or reordering
        // one breaks this check.
        assertEquals(Arrays.asList("设备点检", "设备保养", "设备监控", "考勤打卡"), Screens.menuLabels(home.get()));
        ActivityController<DeviceScanMapActivity> scan = open("设备保养", DeviceScanMapActivity.class);
        // The scan field takes a JSON object carrying equipmentCode, and entering it moves on to
        // that equipment's maintenance list.
        Steps.type(Steps.window(scan), R.id.et_input, "{\"equipmentCode\":\"EQ16-01\"}");
        ActivityController<EquipmentMaintainListActivity> list = Gateway.next(scan, EquipmentMaintainListActivity.class);
        Steps.settle();
        // Position 0 is the first tab, the orders still to be done.
        View toDo = page(list.get(), 0);
        // Compares every visible text of the list in display order, so reordering the row's
        // TextViews fails this check even if the values are unchanged.
        assertEquals(Arrays.asList("保养", "（1）BP16-01", "待保养", "EQ16-01", "BY16-0001", "2025-03-05"),
                Steps.texts(toDo.findViewById(R.id.rv_content)));

        Steps.tap(toDo, "保养");
        ActivityController<DeviceDetailActivity> detail = Gateway.next(list, DeviceDetailActivity.class);
        Steps.settle();
        assertEquals("激光切割机", text(detail.get(), R.id.text3));
        // Only the first of the two item rows is filled in below; the store checks later rely on
        // the second row staying blank.
        List<View> items = Steps.rows(detail.get().findViewById(R.id.rvList));
        assertEquals(Arrays.asList("清洁镜片", "更换润滑油"), Arrays.asList(text(items.get(0), R.id.tv_1), text(items.get(1), R.id.tv_1)));
        ((EditText) items.get(0).findViewById(R.id.et_quantity)).setText("1");
        ((EditText) items.get(0).findViewById(R.id.et_cost)).setText("35");
        ((EditText) items.get(0).findViewById(R.id.et_remark)).setText("已清洁");
        // The start is left where its picker opens and the end is moved one day on, so the end
        // falls after the start and the date-order check passes.
        pickDate(detail.get().findViewById(R.id.startDateContainer), 0);
        pickDate(detail.get().findViewById(R.id.endDateContainer), 1);
        ((EditText) detail.get().findViewById(R.id.etRemark)).setText("按计划保养");
        Steps.tap(detail.get().findViewById(R.id.btnRight));
        assertEquals("提交成功！", Steps.toast());
        // A successful submit finishes the detail screen by itself.
        assertTrue(detail.get().isFinishing());

        JSONObject saved = store.find("equipmentMaintains", "maintainCode", "BY16-0001");
        // The saved order now has status 1, and the blank second item is stored with no quantity
        // at all rather than zero.
        assertEquals(1, saved.getIntValue("status"));
        assertEquals("按计划保养", saved.getString("remark"));
        JSONArray savedItems = saved.getJSONArray("equipmentMaintainDetailVos");
        // The cost typed as the text "35" is stored as the number 35.0.
        assertEquals(35.0, savedItems.getJSONObject(0).getDoubleValue("cost"), 0);
        assertNull(savedItems.getJSONObject(1).get("quantity"));

        // Robolectric does not run the back stack, so the detail is torn down and the list resumed
        // by hand.
        detail.pause().stop().destroy();
        list.resume();
        ((TabLayout) list.get().findViewById(R.id.tb_oqc)).getTabAt(1).select();
        Steps.settle();
        // The done tab now includes BY16-0001, listed after BY16-0003.
        assertEquals(Arrays.asList("BY16-0003", "BY16-0001"), maintainCodes(page(list.get(), 1)));
    }

    /**
     * Without a scan the list holds every open order, the overdue one marked; the search narrows
     * it. A maintenance needs both dates, and the server refuses an end before the start; a row
     * filled in after the refusal goes with the corrected submit.
     */
    @Test
    public void searchNarrowsTheListAndAMaintenanceNeedsItsDatesInOrder() throws Exception {
        ActivityController<DeviceScanMapActivity> scan = open("设备保养", DeviceScanMapActivity.class);
        // Tapping tv_right leaves the scan screen without a scan, so the list is not narrowed to
        // one piece of equipment.
        Steps.tap(scan.get().findViewById(R.id.tv_right));
        ActivityController<EquipmentMaintainListActivity> list = Gateway.next(scan, EquipmentMaintainListActivity.class);
        Steps.settle();
        View toDo = page(list.get(), 0);
        assertEquals(Arrays.asList("BY16-0002", "BY16-0001"), maintainCodes(toDo));
        // The overdue marker is on the first row, BY16-0002.
        assertEquals("已逾期", text(Steps.rows(toDo.findViewById(R.id.rv_content)).get(0), R.id.text2));

        // The settings icon opens the search popup; the text typed into et_input1 is confirmed
        // with its OK button.
        Screens.tapSettingsIcon(list.get());
        ((EditText) Steps.window(list).findViewById(R.id.et_input1)).setText("折弯");
        Steps.tap(Steps.window(list), "确定");
        assertEquals(Arrays.asList("BY16-0002"), maintainCodes(toDo));

        Steps.tap(toDo, "保养");
        ActivityController<DeviceDetailActivity> detail = Gateway.next(list, DeviceDetailActivity.class);
        Steps.settle();
        // With neither date picked, the missing start is reported first.
        Steps.tap(detail.get().findViewById(R.id.btnRight));
        assertEquals("请选择开始时间！", Steps.toast());
        // The end is left where its picker opens and the start is moved three days on, so the end
        // comes three days before the start.
        pickDate(detail.get().findViewById(R.id.endDateContainer), 0);
        pickDate(detail.get().findViewById(R.id.startDateContainer), 3);
        Steps.tap(detail.get().findViewById(R.id.btnRight));
        assertEquals("结束时间不能早于开始时间", Steps.toast());
        assertTrue(!detail.get().isFinishing());
        // After the refused submit the stored status is 2, not the 1 an accepted submit writes in
        // the first test.
        assertEquals(2, store.find("equipmentMaintains", "maintainCode", "BY16-0002").getIntValue("status"));

        View item = Steps.rows(detail.get().findViewById(R.id.rvList)).get(0);
        ((EditText) item.findViewById(R.id.et_quantity)).setText("2");
        ((EditText) item.findViewById(R.id.et_cost)).setText("18");
        ((EditText) item.findViewById(R.id.et_remark)).setText("已补油");
        // Moving the end five days on from where its picker opens puts it after the start, so the
        // resubmit is accepted.
        pickDate(detail.get().findViewById(R.id.endDateContainer), 5);
        Steps.tap(detail.get().findViewById(R.id.btnRight));
        assertEquals("提交成功！", Steps.toast());
        // The item was filled in only after the refusal, so its cost and remark show that the
        // later submit carries it.
        JSONObject saved = store.find("equipmentMaintains", "maintainCode", "BY16-0002").getJSONArray("equipmentMaintainDetailVos").getJSONObject(0);
        assertEquals(18.0, saved.getDoubleValue("cost"), 0);
        assertEquals("已补油", saved.getString("remark"));
    }

    /** An order gone from the server by the time it is opened: its screen stays open, its dates and submit do nothing. */
    @Test
    public void aMaintenanceThatFailsToLoadIgnoresItsDatesAndSubmit() throws Exception {
        ActivityController<DeviceScanMapActivity> scan = open("设备保养", DeviceScanMapActivity.class);
        Steps.type(Steps.window(scan), R.id.et_input, "{\"equipmentCode\":\"EQ16-01\"}");
        ActivityController<EquipmentMaintainListActivity> list = Gateway.next(scan, EquipmentMaintainListActivity.class);
        Steps.settle();
        // The record is removed after the list has loaded, so the list still shows the row but the
        // detail's own load fails.
        store.remove("equipmentMaintains", store.find("equipmentMaintains", "maintainCode", "BY16-0001"));
        Steps.tap(page(list.get(), 0), "保养");
        ActivityController<DeviceDetailActivity> detail = Gateway.next(list, DeviceDetailActivity.class);
        Steps.settle();
        assertEquals("保养单BY16-0001不存在", Steps.toast());
        Steps.tap(detail.get().findViewById(R.id.startDateContainer));
        Steps.tap(detail.get().findViewById(R.id.endDateContainer));
        Steps.tap(detail.get().findViewById(R.id.btnRight));
        // After tapping both date fields and submit, the latest toast is still the load failure,
        // and the screen stays open.
        assertEquals("保养单BY16-0001不存在", Steps.toast());
        assertTrue(!detail.get().isFinishing());
    }

    /** A picked start or end date can be picked again, earlier than before. */
    @Test
    public void aPickedMaintenanceDateCanBeMovedEarlier() throws Exception {
        ActivityController<DeviceScanMapActivity> scan = open("设备保养", DeviceScanMapActivity.class);
        Steps.type(Steps.window(scan), R.id.et_input, "{\"equipmentCode\":\"EQ16-01\"}");
        ActivityController<EquipmentMaintainListActivity> list = Gateway.next(scan, EquipmentMaintainListActivity.class);
        Steps.settle();
        Steps.tap(page(list.get(), 0), "保养");
        ActivityController<DeviceDetailActivity> detail = Gateway.next(list, DeviceDetailActivity.class);
        Steps.settle();
        // Pairs each tappable date container with the TextView that shows its picked value.
        int[][] fields = {{R.id.startDateContainer, R.id.startDate}, {R.id.endDateContainer, R.id.endDate}};
        for (int[] field : fields) {
            // Picking two days on gives a chosen date whose previous day can then be tested
            // against the picker's minimum.
            pickDate(detail.get().findViewById(field[0]), 2);
            java.util.Calendar dayBefore = java.util.Calendar.getInstance();
            // The shown value is parsed back with the same yyyy-MM-dd pattern, then moved back one
            // day.
            dayBefore.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(text(detail.get(), field[1])));
            dayBefore.add(java.util.Calendar.DAY_OF_MONTH, -1);
            detail.get().findViewById(field[0]).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            DatePicker picker = Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class);
            // Reopening the picker must allow the day before the current choice, so its minimum
            // cannot have been raised to the picked date.
            assertTrue(picker.getMinDate() <= dayBefore.getTimeInMillis());
            // Dismissed without confirming, so the picked value is unchanged when the loop moves
            // to the next field.
            dialog.dismiss();
        }
    }

    @Test
    public void spotCheckOfAWorkUnitSendsTheCheckedItems() throws Exception {
        ActivityController<EquipmentCheckActivity> check = open("设备点检", EquipmentCheckActivity.class);
        // Plain text without the expected JSON is refused with a toast, and the hint layout stays
        // visible.
        Steps.camera(check.get(), check.get().findViewById(R.id.scanBtn), "WU99");
        assertEquals("发货单号错误，或没有发货内容", Steps.toast());
        assertEquals(View.VISIBLE, check.get().findViewById(R.id.hintLayout).getVisibility());

        // A JSON workUnitCode loads the unit's equipment code and fills two lists of check items.
        Steps.camera(check.get(), check.get().findViewById(R.id.scanBtn), "{\"workUnitCode\":\"WU01\"}");
        assertEquals("设备编码：EQ16-01", text(check.get(), R.id.equipmentCode));
        List<View> daily = Steps.rows(check.get().findViewById(R.id.listview));
        assertEquals(Arrays.asList("气压是否正常", "镜片是否清洁"), Arrays.asList(text(daily.get(0), R.id.text), text(daily.get(1), R.id.text)));
        assertEquals("防护门联锁是否有效", text(Steps.rows(check.get().findViewById(R.id.listview1)).get(0), R.id.text));
        // The only change before commit is a tap on tag1 of the second daily item, so the two
        // stored results differ only by that tap.
        Steps.tap(daily.get(1).findViewById(R.id.tag1));
        Steps.tap(check.get().findViewById(R.id.commit));

        List<JSONObject> logs = store.all("spotCheckUpLogs");
        // Exactly two logs are stored, in spot-code order, and the second one carries the operator
        // code F162.
        assertEquals(2, logs.size());
        assertEquals(Arrays.asList("DJ16-01", "DJ16-02"), Arrays.asList(logs.get(0).getString("spotCode"), logs.get(1).getString("spotCode")));
        assertEquals(Arrays.asList(1, 0), Arrays.asList(logs.get(0).getIntValue("result"), logs.get(1).getIntValue("result")));
        assertEquals("F162", logs.get(1).getString("operationUserCode"));
        // A successful commit finishes the check screen.
        assertTrue(check.get().isFinishing());
    }

    @Test
    public void monitoringListsTheEquipmentWithItsStateAndHours() throws Exception {
        ActivityController<EquipmentListActivity> monitor = open("设备监控", EquipmentListActivity.class);
        List<View> rows = Steps.rows(monitor.get().findViewById(R.id.rv_content));
        // The first row's visible texts in order; hour values are shown with one decimal place and
        // an h suffix.
        assertEquals(Arrays.asList("EQ16-01", "运行", "8.0h", "1.0h", "激光切割机", "120", "6.0h"), texts(rows.get(0)));
        assertEquals("OFF", text(rows.get(1), R.id.text2));
    }

    /**
     * Clicks the labelled home menu item, takes the screen it started, and settles so that
     * screen's first load has finished before the test reads it.
     */
    private <T extends Activity> ActivityController<T> open(String label, Class<T> screen) throws Exception {
        Screens.menuItem(home.get(), label).performClick();
        ActivityController<T> opened = Gateway.next(home, screen);
        Steps.settle();
        return opened;
    }

    /** The tab's page: the maintenance list fragment at that position. */
    private static View page(Activity list, int position) {
        // Finds the page through the fragment manager, matching the fragment's "type" argument to
        // the position; the tests use 0 for the to-do tab and 1 for the done tab.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EquipmentListFragment && fragment.requireArguments().getInt("type") == position) {
                return fragment.requireView();
            }
        }
        // Fails the test if no fragment has been created for that position yet.
        throw new AssertionError("no page " + position);
    }

    private static List<String> maintainCodes(View page) {
        List<String> codes = new java.util.ArrayList<>();
        for (View row : Steps.rows(page.findViewById(R.id.rv_content))) {
            // text4 holds each row's maintenance code.
            codes.add(text(row, R.id.text4));
        }
        return codes;
    }

    /** Opens the date picker, moves it that many days on from where it opens, and confirms. */
    private static void pickDate(View field, int daysOn) throws Exception {
        field.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        DatePicker picker = Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Copying the picker's day into a Calendar lets the day offset roll over month and year
        // ends; for example, the last day of a month plus one becomes the first of the next.
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        day.add(java.util.Calendar.DAY_OF_MONTH, daysOn);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // Confirming through the positive button runs the screen's own date listener, and settle
        // lets its work finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.settle();
    }

    private static List<String> texts(View row) {
        // All texts shown in the row, in layout order, as compared by the monitoring test.
        return Gateway.shownTexts(row);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
