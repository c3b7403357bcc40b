/*
 * Runs the purchaser's inspection flow. From the home screen's 质检 entry a note code is searched
 * and its receipt's inspection opens. Defects are booked on the defect screen, with their types
 * chosen on SinglePickerActivity, and the inspection is then submitted, saved for later, or traced
 * into the order's stock. setUp starts the gateway, clears ReceiptCache.INSTANCE's enterprise
 * cache and opens the home screen, so every test starts from the same home. The unit picker is
 * started directly and only its returned result is checked.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.purchase.inspect.defectiveType.DefectiveTypeActivity;
import com.selralin.ime.purchase.inspect.inspect.InspectAndDetailActivity;
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity;
import com.selralin.ime.purchase.receipt.ReceiptCache;
import com.selralin.ime.ui.purchase.activity.OrderDetailActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.view.picker.PartUnitPickerActivity;
import com.selralin.view.picker.SinglePickerActivity;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.GatewayServer;

/**
 * Inspection, and the pickers: the purchaser home's 质检 entry finds a received note's
 * receipt; defects are booked on the defect screen, their type picked on SinglePickerActivity; the
 * qualified quantity goes into the order's stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class InspectTest {

    /**
     * Gateway of the current test; assertions read and seed its store.
     */
    private GatewayServer server;
    /**
     * Home screen opened before each test; tests resume it to reach an order tab or to start a
     * picker.
     */
    private ActivityController<PurchaseHomeActivity> home;

    @Before
    public void openHome() throws Exception {
        server = Gateway.start();
        // ReceiptCache.INSTANCE is a static singleton that outlives a single test in the same
        // process, so its enterprise cache is cleared before each test.
        ReceiptCache.INSTANCE.clearEnterpriseCache();
        home = Orders.openPurchaseHome();
    }

    @Test
    public void defectsPickedOnTheDefectScreenLeaveTheRestInStock() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_inspect, PurchasersQueryActivity.class);
        ActivityController<InspectAndDetailActivity> inspect = openInspection(query);
        // The first item starts fully qualified at 30.0.
        assertEquals("30.0", rowText(inspect, R.id.tv_qualify_num));

        row(inspect).findViewById(R.id.rl_choose_container).performClick();
        // rl_choose_container opens the defect screen. Its data comes from the gateway, so answers
        // are awaited and the window laid out before any view is looked up.
        ActivityController<DefectiveTypeActivity> defects = Gateway.next(inspect, DefectiveTypeActivity.class);
        Gateway.waitForAnswers();
        View decor = defects.get().getWindow().getDecorView();
        Gateway.layOut(decor, 720, 3000);
        // one handling row, all inspected parts defective at first; 5 of them are
        EditText number = decor.findViewById(R.id.number);
        assertEquals("30.0", number.getText().toString());
        // Books 5 of the 30 as defective; after confirming, 30 − 5 = 25 stay qualified and 5 are
        // defective, as checked below.
        number.setText("5");

        decor.findViewById(R.id.tv_defect_Type).performClick();
        ActivityController<SinglePickerActivity> picker = Gateway.next(defects, SinglePickerActivity.class);
        ((WheelVerticalView) picker.get().findViewById(R.id.wheelview1)).setCurrentItem(1);
        Gateway.click(picker.get(), R.id.ime_tv_done);
        // Brings the defect screen back after the picker; a fresh layout is needed before
        // selectResend is read.
        Orders.returnTo(defects, picker);
        Gateway.layOut(decor, 720, 3000);
        assertEquals("表面划伤", ((TextView) decor.findViewById(R.id.selectResend)).getText().toString());

        Thread.sleep(350); // xUtils's @Event clicks drop a click within 300 ms of the last one
        // reviewed_positive confirms the defects and returns to the inspection, whose row now
        // reads 25.0 qualified and 5.0 defective.
        defects.get().findViewById(R.id.reviewed_positive).performClick();
        Orders.returnTo(inspect, defects);
        assertEquals("25.0", rowText(inspect, R.id.tv_qualify_num));
        assertEquals("5.0", rowText(inspect, R.id.tv_defective_num));

        // Submitting closes the screen with 验货成功, and the stored inspect order for receipt 110501
        // carries the chosen type as the unType of its first treatment.
        inspect.get().findViewById(R.id.tv_submit).performClick();
        Gateway.waitUntil(() -> inspect.get().isFinishing());
        assertEquals("验货成功", ShadowToast.getTextOfLatestToast());
        JSONObject inspected = server.store().where("inspectOrders", o -> "110501".equals(o.getString("receiveOrderId"))).get(0);
        assertEquals("表面划伤", inspected.getJSONArray("inspectOrderItems").getJSONObject(0)
                .getJSONArray("sec_inferiorTreatmentList").getJSONObject(0).getString("unType"));

        // Back on the home screen, the detail of purchaser order TO1108 must show 25 put into
        // stock, the qualified quantity only; the tall 6000 layout gives that line room to be laid
        // out.
        home.resume();
        RecyclerView orders = Orders.openOrderTab(home.get(), R.id.btn_purchaser);
        Orders.rowOf(orders, "TO1108").performClick();
        ActivityController<OrderDetailActivity> detail = Gateway.next(home, OrderDetailActivity.class);
        Gateway.waitForAnswers();
        Gateway.layOut(detail.get().getWindow().getDecorView(), 720, 6000);
        assertNotNull(Gateway.withText(detail.get().getWindow().getDecorView(), "入库数量：25"));
    }

    @Test
    public void thePickersOfTheDefectScreenShowTheirChoicesByName() throws Exception {
        // the buyer keeps a fourth defect reason, as many as there are handling types
        JSONObject crack = new JSONObject();
        crack.put("manufacturerId", "1001");
        crack.put("upId", "0");
        crack.put("id", "110704");
        crack.put("name", "裂纹");
        // Added before any screen opens, so the defect-type picker lists it fourth.
        server.store().add("defectTypes", crack);
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_inspect, PurchasersQueryActivity.class);
        ActivityController<InspectAndDetailActivity> inspect = openInspection(query);
        row(inspect).findViewById(R.id.rl_choose_container).performClick();
        ActivityController<DefectiveTypeActivity> defects = Gateway.next(inspect, DefectiveTypeActivity.class);
        Gateway.waitForAnswers();
        View decor = defects.get().getWindow().getDecorView();
        Gateway.layOut(decor, 720, 3000);

        decor.findViewById(R.id.tv_defect_Type).performClick();
        ActivityController<SinglePickerActivity> picker = Gateway.next(defects, SinglePickerActivity.class);
        // Defect types show by name, with the added one last.
        assertEquals(Arrays.asList("尺寸超差", "表面划伤", "毛刺", "裂纹"), wheelTexts(picker));
        Gateway.click(picker.get(), R.id.ime_tv_done);
        Orders.returnTo(defects, picker);
        Gateway.layOut(decor, 720, 3000);

        // selectType opens the same picker activity for handling types, which also show by name.
        decor.findViewById(R.id.selectType).performClick();
        picker = Gateway.next(defects, SinglePickerActivity.class);
        assertEquals(Arrays.asList("返修", "退货", "报废", "降级接收"), wheelTexts(picker));
    }

    @Test
    public void anInspectionSavedForLaterReopensAndAnInspectedNoteHasNothingLeft() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_inspect, PurchasersQueryActivity.class);
        ActivityController<InspectAndDetailActivity> inspect = openInspection(query);
        // tv_save stores the inspection for later and closes the screen with 暂存成功.
        inspect.get().findViewById(R.id.tv_save).performClick();
        Gateway.waitUntil(() -> inspect.get().isFinishing());
        assertEquals("暂存成功", ShadowToast.getTextOfLatestToast());

        query.resume();
        ActivityController<InspectAndDetailActivity> saved = openInspection(query);
        // Searching the same note again must open the saved inspection, which reports isTemp().
        assertEquals(1, saved.get().isTemp() ? 1 : 0);
        saved.get().findViewById(R.id.tv_submit).performClick();
        Gateway.waitUntil(() -> saved.get().isFinishing());
        // Submitting the saved inspection marks receipt 110501 INSPECTED; a further search for the
        // note is refused with a toast, and the empty view shows.
        assertEquals("INSPECTED", server.store().find("receiveOrders", "receiveOrderId", "110501").getString("receiveOrderStatus"));

        query.resume();
        Orders.search(query.get(), "11040003");
        assertEquals("该送货单已质检！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, query.get().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void theUnitPickerHandsBackThePickedUnit() throws Exception {
        // nothing in the program opens it: started as its start() names it
        PartUnitPickerActivity.start(home.get(), 3);
        ActivityController<PartUnitPickerActivity> picker = Gateway.next(home, PartUnitPickerActivity.class);
        ((WheelVerticalView) picker.get().findViewById(R.id.wheelview1)).setCurrentItem(6);
        Gateway.click(picker.get(), R.id.ime_tv_done);
        assertEquals(6, shadowOf(picker.get()).getResultCode());
        JSONObject unit = JSONObject.parseObject(shadowOf(picker.get()).getResultIntent().getStringExtra("result"));
        assertEquals("G", unit.getString("quantityUnit"));
        assertEquals("辆", unit.getString("desc"));
        assertEquals(3, shadowOf(picker.get()).getResultIntent().getIntExtra("position", 0));
    }

    /** The choices the picker's wheel shows, top to bottom. */
    private static List<String> wheelTexts(ActivityController<SinglePickerActivity> picker) throws Exception {
        // Lays the picker out and makes one always-true waitUntil call before reading the texts
        // shown in the wheel.
        View screen = picker.get().getWindow().getDecorView();
        Gateway.layOut(screen, 720, 1600);
        Gateway.waitUntil(() -> true);
        return Gateway.shownTexts(screen.findViewById(R.id.wheelview1));
    }

    /** The inspection of note 11040003's receipt, looked up by the note's code. */
    private ActivityController<InspectAndDetailActivity> openInspection(ActivityController<PurchasersQueryActivity> query)
            throws Exception {
        // The search starts the inspection screen; its answers are awaited so the rows exist
        // before callers read them.
        Orders.search(query.get(), "11040003");
        ActivityController<InspectAndDetailActivity> inspect = Orders.started(query, InspectAndDetailActivity.class);
        Gateway.waitForAnswers();
        return inspect;
    }

    private static View row(ActivityController<InspectAndDetailActivity> inspect) {
        RecyclerView rows = inspect.get().findViewById(R.id.rv_item_list);
        // getChildAt(0) is null before a layout pass, so the window is laid out on every call
        // before the first item's row is returned.
        Gateway.layOut(inspect.get().getWindow().getDecorView(), 720, 4000);
        return rows.getChildAt(0);
    }

    private static String rowText(ActivityController<InspectAndDetailActivity> inspect, int id) {
        // Reads a view's text from the first row; row() lays the window out again on every call,
        // so the text reflects the latest data.
        return ((TextView) row(inspect).findViewById(id)).getText().toString();
    }
}
