/*
 * Publishes purchase inquiries from the purchaser home's publish tab and manages the receiving
 * addresses the last step picks from. The private helpers walk the screens in order. toStepOne
 * goes through the start menu, and toLastStep fills step one, adds a part with two dated batches
 * and an uploaded drawing, and reaches the last step. toSourcingLastStep does the same for a
 * sourcing inquiry with one plainly counted part. Each child screen's result is passed back with
 * Purchaser.returnResult, and each publish or address change is checked in the gateway's store.
 * Pickers and dialogs are driven through their widgets, and the main looper is idled so their
 * callbacks run.
 */
package com.selralin.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.xpop.BottomListPopupView;
import com.selralin.ime.purchase.publish.addpart.InquiryAddPartActivity;
import com.selralin.ime.nonstandard.view.CityPickerActivity;
import com.selralin.ime.purchase.publish.address.CreateAddressActivity;
import com.selralin.ime.purchase.publish.address.ReceiveAddressActivity;
import com.selralin.ime.purchase.publish.address.ReceiveAddressManageActivity;
import com.selralin.ime.purchase.publish.publish.PublishStartActivity;
import com.selralin.ime.purchase.publish.rcvtm.RcvTmActivity;
import com.selralin.ime.purchase.publish.technique.TechniqueSelectorActivity;
import com.selralin.ime.ui.purchase.activity.PostInquiryAddPartActivity;
import com.selralin.ime.ui.purchase.activity.PostInquiryLastStepActivity;
import com.selralin.ime.ui.purchase.activity.PostInquiryStepOneActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.ime.ui.purchase.activity.SupplierSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.GatewayServer;

/**
 * A standard inquiry with batch delivery, published from the purchaser home's publish tab;
 * the receiving addresses its last step picks from and manages.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishInquiryTest {

    /**
     * Fresh for each test; inquiries and addresses are counted and read back from its store.
     */
    private GatewayServer server;
    /**
     * Opened once per test; every flow starts from its publish tab.
     */
    private ActivityController<PurchaseHomeActivity> home;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
        home = Purchaser.openHome();
    }

    /** Picks the option at that index in the options picker a tap opened. */
    private static void pickOption(int index) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Gateway.find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the publish tab to the last step of a standard inquiry with one part delivered in batches. */
    private PostInquiryLastStepActivity toLastStep() throws Exception {
        PostInquiryStepOneActivity stepOne = toStepOne(R.id.layout_menu_1);
        stepOne.findViewById(R.id.sendModeLayout).performClick();
        // Option 1 is the batch delivery mode, which makes the part need dated batches.
        pickOption(1);
        stepOne.findViewById(R.id.rl_technique).performClick();
        TechniqueSelectorActivity techniques = Gateway.next(stepOne, TechniqueSelectorActivity.class).get();
        // The first of the two techniques listed is picked.
        Purchaser.listRows(techniques, R.id.checkbox, 2).get(0).performClick();
        Purchaser.tap(techniques.findViewById(R.id.commit));
        Purchaser.returnResult(techniques, stepOne);
        // Step one reports the one technique picked.
        assertEquals("已选择1个工艺", ((TextView) stepOne.findViewById(R.id.technique)).getText().toString());
        stepOne.findViewById(R.id.nextStep).performClick();
        PostInquiryAddPartActivity parts = Gateway.next(stepOne, PostInquiryAddPartActivity.class).get();

        Purchaser.tap(parts.findViewById(R.id.ime_action_common));
        InquiryAddPartActivity part = Gateway.next(parts, InquiryAddPartActivity.class).get();
        ((EditText) part.findViewById(R.id.partName)).setText("气缸安装板");
        ((EditText) part.findViewById(R.id.partNumber)).setText("P10-201");
        ((EditText) part.findViewById(R.id.materialCode)).setText("M10-201");
        // Without its delivery dates (and so its count) the part cannot be added yet.
        assertEquals(false, part.findViewById(R.id.btn_left).isEnabled());
        part.findViewById(R.id.rcvTmLayout).performClick();
        RcvTmActivity batches = Gateway.next(part, RcvTmActivity.class).get();
        ListView rows = batches.findViewById(R.id.defectiveListView);
        // Each pair is a batch's quantity and its day in the month: 60 on the 1st and 40 on the
        // 15th, 100 in all.
        String[][] dates = {{"60", "1"}, {"40", "15"}};
        for (int i = 0; i < dates.length; i++) {
            // Each pass adds a batch row first. The list is then laid out so that the new row at
            // index i exists as a child view.
            Purchaser.tap(batches.findViewById(R.id.reviewed_negative));
            Gateway.layOut(rows, 720, 1200);
            rows.getChildAt(i).findViewById(R.id.rcvTm).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // DatePicker months count from 0, so month 6 is July: the batches fall on 2031-07-01
            // and 2031-07-15.
            Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2031, 6, Integer.parseInt(dates[i][1]));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Laid out again because the picked date rebinds the row; the quantity is typed into
            // the rebound view.
            Gateway.layOut(rows, 720, 1200);
            ((EditText) rows.getChildAt(i).findViewById(R.id.number)).setText(dates[i][0]);
        }
        Purchaser.tap(batches.findViewById(R.id.reviewed_positive));
        Purchaser.returnResult(batches, part);
        assertEquals("分2次到货", ((TextView) part.findViewById(R.id.rcvTm)).getText().toString());
        // The part's count is the sum of its batches, 60 plus 40 is 100, and with it the part can
        // now be added.
        assertEquals("100", ((TextView) part.findViewById(R.id.partCount)).getText().toString());
        assertEquals(true, part.findViewById(R.id.btn_left).isEnabled());

        // The part's drawing: the add tile, the album, the picked file is uploaded.
        RecyclerView grid = part.findViewById(R.id.gridview);
        Gateway.layOut(grid, 720, 400);
        // the picker opens at most once in 800 ms (the previous test's pick may be that recent)
        Thread.sleep(850);
        // The grid's first tile is the add tile; tapping it opens a bottom list of sources.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        BottomListPopupView choices = Gateway.find(part.getWindow().getDecorView(), BottomListPopupView.class);
        Gateway.layOut(choices, 720, 1200);
        ((View) Gateway.withText(choices, "从相册选择").getParent()).performClick();
        Gateway.waitUntil(() -> true);
        // A small file is written in the cache directory so the picked path exists when it is
        // uploaded.
        File drawing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "安装板.png");
        Files.write(drawing.toPath(), new byte[] {1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(drawing.getPath());
        // The picker's static result listener is called directly with the file, as the album would
        // return it.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        Purchaser.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The part is added and returned to the parts list, whose commit opens the last step.
        part.findViewById(R.id.btn_left).performClick();
        Purchaser.returnResult(part, parts);
        Purchaser.tap(parts.findViewById(R.id.commit));
        return Gateway.next(parts, PostInquiryLastStepActivity.class).get();
    }

    @Test
    public void aPublishedInquiryHeadsTheInquiryList() throws Exception {
        PostInquiryLastStepActivity last = toLastStep();
        last.findViewById(R.id.inputSupplier).performClick();
        SupplierSelectActivity select = Gateway.next(last, SupplierSelectActivity.class).get();
        Purchaser.settle();
        Purchaser.rows(select.getWindow().getDecorView()).get(1).performClick();
        select.findViewById(R.id.commit).performClick();
        Purchaser.returnResult(select, last);
        assertEquals("已邀请1家", ((TextView) last.findViewById(R.id.inputSupplier)).getText().toString());
        // Opened again, the list starts with that supplier picked.
        last.findViewById(R.id.inputSupplier).performClick();
        // Reopened and committed without a tap, the list keeps the one supplier picked before.
        SupplierSelectActivity again = Gateway.next(last, SupplierSelectActivity.class).get();
        Purchaser.settle();
        again.findViewById(R.id.commit).performClick();
        Purchaser.returnResult(again, last);
        assertEquals("已邀请1家", ((TextView) last.findViewById(R.id.inputSupplier)).getText().toString());

        last.findViewById(R.id.inputAddr).performClick();
        ReceiveAddressActivity addresses = Gateway.next(last, ReceiveAddressActivity.class).get();
        List<View> rows = Purchaser.listRows(addresses, R.id.parent, 2);
        rows.get(1).performClick();
        Purchaser.returnResult(addresses, last);
        // The second address belongs to 王强, whose name the last step shows.
        assertEquals("王强", ((TextView) last.findViewById(R.id.addrName)).getText().toString());

        last.findViewById(R.id.publish).performClick();
        Purchaser.settle();
        assertEquals("发盘成功", ShadowToast.getTextOfLatestToast());
        PurchaseHomeActivity newHome = Gateway.next(last, PurchaseHomeActivity.class).get();
        Purchaser.settle();

        // The newest stored inquiry is the one just published.
        JSONObject inquiry = server.store().all("inquiries").get(server.store().all("inquiries").size() - 1);
        // The list text ends with a trailing space after the inquiry code.
        assertEquals("询盘号：" + inquiry.getString("enterpriseOrderCode") + " ", Purchaser.column(newHome.getWindow().getDecorView(), R.id.tv_center_1).get(0));
        assertEquals("ATG", inquiry.getString("inquiryType"));
        assertEquals("中山路10号仓库", inquiry.getString("address"));
        // The technique picked in step one is stored in tags between dots.
        assertEquals(".钣金加工.", inquiry.getString("tags"));
        assertEquals("M1002", inquiry.getJSONArray("inquiryOrderEnterprises").getJSONObject(0).getString("memberId"));
        JSONObject item = server.store().find("inquiryItems", "inquiryOrderId", inquiry.getString("inquiryOrderId"));
        assertEquals("气缸安装板", item.getString("partName"));
        assertEquals("安装板.png", item.getJSONArray("inquiryOrderItemFiles").getJSONObject(0).getJSONObject("file").getString("fileRealName"));
        // Delivered in the two batches picked for the part.
        assertEquals("100", item.getString("num1"));
        JSONArray batches = JSON.parseArray(item.getString("batchDeliverItem"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(2, batches.size());
        assertEquals("60", batches.getJSONObject(0).getString("num"));
        assertEquals("2031-07-01", day.format(batches.getJSONObject(0).getDate("deliverTm")));
        assertEquals("40", batches.getJSONObject(1).getString("num"));
        assertEquals("2031-07-15", day.format(batches.getJSONObject(1).getDate("deliverTm")));
    }

    @Test
    public void anInquiryWithoutSupplierIsNotPublished() throws Exception {
        int before = server.store().all("inquiries").size();
        PostInquiryLastStepActivity last = toLastStep();
        last.findViewById(R.id.publish).performClick();
        Purchaser.settle();
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("inquiries").size());
    }

    @Test
    public void receivingAddressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        PostInquiryLastStepActivity last = toLastStep();
        last.findViewById(R.id.inputAddr).performClick();
        ReceiveAddressActivity pick = Gateway.next(last, ReceiveAddressActivity.class).get();
        Purchaser.tap(pick.findViewById(R.id.btn_r));
        ReceiveAddressManageActivity manage = Gateway.next(pick, ReceiveAddressManageActivity.class).get();
        Purchaser.listRows(manage, R.id.edit, 2);

        Purchaser.tap(manage.findViewById(R.id.addButton));
        CreateAddressActivity create = Gateway.next(manage, CreateAddressActivity.class).get();
        ((EditText) create.findViewById(R.id.inputName)).setText("赵六");
        ((EditText) create.findViewById(R.id.inputMobile)).setText("13700000001");
        ((EditText) create.findViewById(R.id.inputRemark)).setText("宁波路5号");
        Purchaser.tap(create.findViewById(R.id.addrLayout));
        CityPickerActivity city = Gateway.next(create, CityPickerActivity.class).get();
        Purchaser.tap(city.findViewById(R.id.bt_done));
        Purchaser.returnResult(city, create);
        // Confirming the city picker without choosing fills in the region it opens on.
        assertEquals("江苏省 苏州市 工业园区", ((TextView) create.findViewById(R.id.inputAddr)).getText().toString());
        Purchaser.tap(create.findViewById(R.id.save));
        Gateway.waitUntil(create::isFinishing);
        List<View> edits = Purchaser.listRows(manage, R.id.edit, 3);
        JSONObject added = server.store().find("enterpriseAddresses", "name", "赵六");
        // The stored address carries the picked region's third-level zone id.
        assertEquals("100321", added.getString("zoneId3"));

        // Edit the new address, then make it the default.
        edits.get(2).performClick();
        CreateAddressActivity edit = Gateway.next(manage, CreateAddressActivity.class).get();
        ((EditText) edit.findViewById(R.id.inputRemark)).setText("宁波路7号");
        Purchaser.tap(edit.findViewById(R.id.save));
        Gateway.waitUntil(edit::isFinishing);
        // Waits until a row shows the region followed by the edited remark.
        Purchaser.listRows(manage, v -> v instanceof TextView && "江苏省 苏州市 工业园区宁波路7号".contentEquals(((TextView) v).getText()), 1);
        Purchaser.listRows(manage, R.id.setDefaultLayout, 3).get(2).performClick();
        // Time is advanced before the store is polled; the poll reads the record under the store's
        // lock because the server writes it.
        Gateway.idleFor(Duration.ofMillis(600));
        Gateway.waitUntil(() -> {
            synchronized (server.store()) {
                return added.getIntValue("isDefault") == 1;
            }
        });
        // Only one address is default: 100201 went back to 0.
        assertEquals(0, server.store().find("enterpriseAddresses", "addressId", "100201").getIntValue("isDefault"));

        // Delete the first one, once the dialog is confirmed.
        Purchaser.listRows(manage, R.id.delete, 3).get(0).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getWindow().findViewById(R.id.positive_btn).performClick();
        // After the dialog is confirmed, the list drops to 2 rows and 100201 is gone from the
        // store.
        Purchaser.listRows(manage, R.id.delete, 2);
        assertEquals(null, server.store().find("enterpriseAddresses", "addressId", "100201"));
    }

    /** From the publish tab through the start menu's entry to step one. */
    private PostInquiryStepOneActivity toStepOne(int menu) throws Exception {
        home.get().findViewById(R.id.ll_publish).performClick();
        PublishStartActivity start = Gateway.next(home, PublishStartActivity.class).get();
        Purchaser.tap(start.findViewById(menu));
        PostInquiryStepOneActivity stepOne = Gateway.next(start, PostInquiryStepOneActivity.class).get();
        Purchaser.settle();
        return stepOne;
    }

    /** From the publish tab to the last step of a sourcing inquiry: its date, one part, no supplier. */
    private PostInquiryLastStepActivity toSourcingLastStep() throws Exception {
        // A sourcing inquiry needs its arrival date on step one before the next step opens.
        PostInquiryStepOneActivity stepOne = toStepOne(R.id.layout_menu_0);
        pickDate(stepOne);
        stepOne.findViewById(R.id.nextStep).performClick();
        PostInquiryAddPartActivity parts = Gateway.next(stepOne, PostInquiryAddPartActivity.class).get();
        Purchaser.tap(parts.findViewById(R.id.ime_action_common));
        InquiryAddPartActivity part = Gateway.next(parts, InquiryAddPartActivity.class).get();
        ((EditText) part.findViewById(R.id.partName)).setText("导向轴");
        ((EditText) part.findViewById(R.id.partNumber)).setText("P10-301");
        ((EditText) part.findViewById(R.id.materialCode)).setText("M10-301");
        ((EditText) part.findViewById(R.id.partCount)).setText("20");
        part.findViewById(R.id.btn_left).performClick();
        Purchaser.returnResult(part, parts);
        Purchaser.tap(parts.findViewById(R.id.commit));
        return Gateway.next(parts, PostInquiryLastStepActivity.class).get();
    }

    /** Taps the expected arrival date row and picks a day in its picker. */
    private static void pickDate(PostInquiryStepOneActivity stepOne) {
        stepOne.findViewById(R.id.rcvTmLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Month 6 is July, since DatePicker months count from 0.
        Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2031, 6, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSourcingInquiryIsPublishedOnlyWithItsAddress() throws Exception {
        int before = server.store().all("inquiries").size();
        PostInquiryLastStepActivity last = toSourcingLastStep();
        View publish = last.findViewById(R.id.publish);
        assertEquals(false, publish.isEnabled());
        publish.performClick();
        Purchaser.settle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("inquiries").size());

        last.findViewById(R.id.inputAddr).performClick();
        ReceiveAddressActivity addresses = Gateway.next(last, ReceiveAddressActivity.class).get();
        Purchaser.listRows(addresses, R.id.parent, 2).get(1).performClick();
        Purchaser.returnResult(addresses, last);
        assertEquals(true, publish.isEnabled());
        publish.performClick();
        Purchaser.settle();
        assertEquals("发盘成功", ShadowToast.getTextOfLatestToast());
        // The new inquiry sits at the index equal to the count before, as the last one stored.
        JSONObject inquiry = server.store().all("inquiries").get(before);
        assertEquals("COM", inquiry.getString("inquiryType"));
        assertEquals("中山路10号仓库", inquiry.getString("address"));
    }

    @Test
    public void aStandardInquiryDeliveredAtOnceTakesItsDate() throws Exception {
        PostInquiryStepOneActivity stepOne = toStepOne(R.id.layout_menu_1);
        // Standard inquiries delivered at once show the arrival date row on step one, and a picked
        // date is enough to reach the parts step.
        assertEquals(true, stepOne.findViewById(R.id.rcvTmLayout).isShown());
        pickDate(stepOne);
        stepOne.findViewById(R.id.nextStep).performClick();
        Gateway.next(stepOne, PostInquiryAddPartActivity.class);
    }

    @Test
    public void anAddressKeptWithoutItsCityIsSavedWithTheRegionPickedAndAFormerDefaultCanBePickedBack() throws Exception {
        JSONObject partial = new JSONObject();
        partial.put("addressId", "100203");
        partial.put("enterpriseId", "E1001");
        partial.put("name", "孙七");
        partial.put("phone", "13700000002");
        partial.put("zoneId1", "100301");
        partial.put("zoneStr", "江苏省 苏州市 工业园区");
        partial.put("address", "苏虹路9号");
        partial.put("isDefault", 0);
        synchronized (server.store()) {
            server.store().add("enterpriseAddresses", partial);
        }
        PostInquiryLastStepActivity last = toSourcingLastStep();
        last.findViewById(R.id.inputAddr).performClick();
        ActivityController<ReceiveAddressActivity> pick = Gateway.next(last, ReceiveAddressActivity.class);
        // Turned, the picker shows its list once.
        pick.recreate();
        Purchaser.listRows(pick.get(), R.id.parent, 3);
        assertEquals(1, Gateway.views(pick.get().getWindow().getDecorView(), v -> v instanceof ListView).size());
        Purchaser.tap(pick.get().findViewById(R.id.btn_r));
        ActivityController<ReceiveAddressManageActivity> manageScreen = Gateway.next(pick.get(), ReceiveAddressManageActivity.class);
        manageScreen.recreate();
        ReceiveAddressManageActivity manage = manageScreen.get();
        List<View> edits = Purchaser.listRows(manage, R.id.edit, 3);
        assertEquals(1, Gateway.views(manage.getWindow().getDecorView(), v -> v instanceof ListView).size());

        // Its region shows, but saving asks for it to be picked.
        edits.get(2).performClick();
        CreateAddressActivity edit = Gateway.next(manage, CreateAddressActivity.class).get();
        Purchaser.tap(edit.findViewById(R.id.save));
        // Saving without a picked region keeps the edit screen open.
        assertEquals(false, edit.isFinishing());
        Purchaser.tap(edit.findViewById(R.id.addrLayout));
        CityPickerActivity city = Gateway.next(edit, CityPickerActivity.class).get();
        Purchaser.tap(city.findViewById(R.id.bt_done));
        Purchaser.returnResult(city, edit);
        Purchaser.tap(edit.findViewById(R.id.save));
        Gateway.waitUntil(edit::isFinishing);
        Purchaser.listRows(manage, R.id.edit, 3);
        // After the region is picked, the second-level zone id is stored.
        assertEquals("100311", server.store().find("enterpriseAddresses", "addressId", "100203").getString("zoneId2"));

        // Another default, then the first one picked back.
        for (String addressId : new String[] {"100202", "100201"}) {
            // Address 100202 is row 1 and 100201 is row 0; 100202 is made default first, then
            // 100201 takes it back.
            int row = addressId.equals("100202") ? 1 : 0;
            Purchaser.listRows(manage, R.id.setDefaultLayout, 3).get(row).performClick();
            Gateway.idleFor(Duration.ofMillis(600));
            Gateway.waitUntil(() -> {
                synchronized (server.store()) {
                    return server.store().find("enterpriseAddresses", "addressId", addressId).getIntValue("isDefault") == 1;
                }
            });
        }
        // Picking 100201 back cleared the default on 100202.
        assertEquals(0, server.store().find("enterpriseAddresses", "addressId", "100202").getIntValue("isDefault"));
    }

    @Test
    public void aBatchDeletedOpensTheCommitAndTheNextPartStartsWithoutTheBatchesBefore() throws Exception {
        PostInquiryStepOneActivity stepOne = toStepOne(R.id.layout_menu_1);
        stepOne.findViewById(R.id.sendModeLayout).performClick();
        pickOption(1);
        stepOne.findViewById(R.id.nextStep).performClick();
        PostInquiryAddPartActivity parts = Gateway.next(stepOne, PostInquiryAddPartActivity.class).get();
        Purchaser.tap(parts.findViewById(R.id.ime_action_common));
        InquiryAddPartActivity part = Gateway.next(parts, InquiryAddPartActivity.class).get();
        ((EditText) part.findViewById(R.id.partName)).setText("气缸安装板");
        ((EditText) part.findViewById(R.id.partNumber)).setText("P10-201");
        ((EditText) part.findViewById(R.id.materialCode)).setText("M10-201");
        part.findViewById(R.id.rcvTmLayout).performClick();
        RcvTmActivity batches = Gateway.next(part, RcvTmActivity.class).get();
        ListView rows = batches.findViewById(R.id.defectiveListView);
        Purchaser.tap(batches.findViewById(R.id.reviewed_negative));
        Purchaser.tap(batches.findViewById(R.id.reviewed_negative));
        Gateway.layOut(rows, 720, 1200);
        rows.getChildAt(0).findViewById(R.id.rcvTm).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2031, 6, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Gateway.layOut(rows, 720, 1200);
        ((EditText) rows.getChildAt(0).findViewById(R.id.number)).setText("60");
        // A batch row without a date or quantity keeps the commit disabled.
        assertEquals(false, batches.findViewById(R.id.reviewed_positive).isEnabled());
        // The second batch was one too many.
        rows.getChildAt(1).findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getWindow().findViewById(R.id.positive_btn).performClick();
        assertEquals(true, batches.findViewById(R.id.reviewed_positive).isEnabled());
        Purchaser.tap(batches.findViewById(R.id.reviewed_positive));
        Purchaser.returnResult(batches, part);
        assertEquals("分1次到货", ((TextView) part.findViewById(R.id.rcvTm)).getText().toString());

        // Saved, and on to the next part: it needs its own delivery dates.
        part.findViewById(R.id.btn_right).performClick();
        assertEquals("", ((TextView) part.findViewById(R.id.rcvTm)).getText().toString());
        ((EditText) part.findViewById(R.id.partName)).setText("导轨垫块");
        ((EditText) part.findViewById(R.id.partNumber)).setText("P10-202");
        ((EditText) part.findViewById(R.id.materialCode)).setText("M10-202");
        ((EditText) part.findViewById(R.id.partCount)).setText("40");
        // Even with a count typed, the new part cannot be added without its own delivery dates.
        assertEquals(false, part.findViewById(R.id.btn_left).isEnabled());
    }
}
