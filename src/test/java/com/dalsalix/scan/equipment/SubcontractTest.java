/*
 * Drives the subcontract order screen for the outsourcer account; setUp opens it before every
 * test. Tests work either on its scan tab, which ships, receives and refuses orders, or on its
 * create tab, which builds an order from a work order. Codes are typed or scanned, and quantities
 * and weights are set in the row inputs. Each result is checked in the toast and in the stub
 * store's orders, their lines under operationOutsourcingOrderItemList, and the linked source
 * records. The same scan tab both ships and receives: the quantity label and the order's status
 * show which step the next scan takes.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.subcontract.CreateSubFragment;
import com.dalsalix.scan.mvp.ui.subcontract.ScanSubFragment;
import com.dalsalix.scan.mvp.ui.subcontract.SubcontractActivity;
import com.google.android.material.tabs.TabLayout;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Subcontract orders: ship and receive a scanned order; create one from a work order. */
@RunWith(RobolectricTestRunner.class)
public class SubcontractTest {

    private Store store;
    private ActivityController<SubcontractActivity> subcontract;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
        ActivityController<HomeActivity> home = Screens.openFactoryHome("outsourcer", "outsourcer123");
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("委外单"));
        // This account sees exactly one menu entry.
        assertEquals(Arrays.asList("委外单"), Screens.menuLabels(home.get()));
        Screens.menuItem(home.get(), "委外单").performClick();
        subcontract = Gateway.next(home, SubcontractActivity.class);
        Steps.settle();
    }

    @Test
    public void scannedOrderIsShippedWithItsWeightThenPartlyReceived() throws Exception {
        // its line made from an outsourcing application's line (part 17's seeded 170201: 12 sent, 6 back)
        item(store.find("outsourcingOrders", "outsourcingCode", "OS16-0001"), 0).put("outsourcingItemId", 170201);
        View scan = Gateway.fragment(subcontract.get(), ScanSubFragment.class).requireView();
        // Typing the order code fills the supplier and the rows; an order not yet shipped shows
        // the shipping quantity label.
        Steps.type(scan, R.id.inputCode, "OS16-0001");
        assertEquals("供应商：精工表面处理厂", text(scan, R.id.supplierCompany));
        assertEquals("发货数量", text(scan, R.id.text1));
        View row = Steps.rows(scan.findViewById(R.id.listview)).get(0);
        assertEquals("PC16-0102\nMAT-1602/底座\nOP30/喷涂", text(row, R.id.tv_1));
        // The shipping quantity starts at the line's quantity, so only the weight is entered.
        assertEquals("20", text(row, R.id.et_quantity));
        ((EditText) row.findViewById(R.id.et_weight)).setText("8.5");
        // The same button submits while rows are shown. On success the order has status 2, the
        // weight is stored on the line and the button shows its scan label again.
        Steps.tap(scan.findViewById(R.id.scanBtn));
        assertEquals("发货成功", Steps.toast());
        JSONObject order = store.find("outsourcingOrders", "outsourcingCode", "OS16-0001");
        assertEquals(2, order.getIntValue("status"));
        assertEquals(8.5, item(order, 0).getDoubleValue("sendWeight"), 0);
        assertEquals("扫描", text(scan, R.id.scanBtn));

        // Scanning the shipped order again offers receipt with the full shipped 20 prefilled;
        // receiving 15 of them moves the order to status 3.
        Steps.type(scan, R.id.inputCode, "OS16-0001");
        assertEquals("收货数量", text(scan, R.id.text1));
        row = Steps.rows(scan.findViewById(R.id.listview)).get(0);
        assertEquals("20", text(row, R.id.et_quantity));
        ((EditText) row.findViewById(R.id.et_quantity)).setText("15");
        Steps.tap(scan.findViewById(R.id.scanBtn));
        assertEquals("收货成功", Steps.toast());
        assertEquals(3, order.getIntValue("status"));
        assertEquals(15, item(order, 0).getDoubleValue("deliveryQuantity"), 0);
        // The linked application line adds this shipment and receipt to its seeded totals: 12 sent
        // plus 20 gives 32, and 6 back plus 15 gives 21.
        JSONObject applied = store.find("outsourcingItems", "id", 170201);
        assertEquals(32, applied.getIntValue("sendQuantity"));
        assertEquals(21, applied.getIntValue("deliveryQuantity"));
    }

    /**
     * Receiving offers only what is still out and takes no more; a fully received or unknown
     * order is refused.
     */
    @Test
    public void receiptTakesNoMoreThanIsStillOut() throws Exception {
        View scan = Gateway.fragment(subcontract.get(), ScanSubFragment.class).requireView();
        // An unknown code and a fully received order each show a toast and leave the data area
        // hidden.
        Steps.type(scan, R.id.inputCode, "OS16-0099");
        assertEquals("委外单OS16-0099不存在", Steps.toast());
        Steps.type(scan, R.id.inputCode, "OS16-0003");
        assertEquals("该委外单已收货!", Steps.toast());
        assertEquals(View.GONE, scan.findViewById(R.id.dataLayout).getVisibility());

        // The prefill is the 20 still out, and 25 exceeds it. The submit is refused, and the
        // stored 10 received stays unchanged.
        Steps.type(scan, R.id.inputCode, "OS16-0002");
        List<View> rows = Steps.rows(scan.findViewById(R.id.listview));
        assertEquals(1, rows.size());
        assertEquals("20", text(rows.get(0), R.id.et_quantity));
        ((EditText) rows.get(0).findViewById(R.id.et_quantity)).setText("25");
        Steps.tap(scan.findViewById(R.id.scanBtn));
        assertEquals("收货数量输入有误", Steps.toast());
        assertEquals(10, item(store.find("outsourcingOrders", "outsourcingCode", "OS16-0002"), 0).getDoubleValue("deliveryQuantity"), 0);
    }

    @Test
    public void newOrderFromAWorkOrdersOperationsGoesToTheChosenSupplier() throws Exception {
        ((TabLayout) subcontract.get().findViewById(R.id.tb_oqc)).getTabAt(1).select();
        Steps.settle();
        View create = Gateway.fragment(subcontract.get(), CreateSubFragment.class).requireView();
        // Scanning the work order lists two operations whose second column shows 50 and 30.
        Steps.camera(subcontract.get(), create.findViewById(R.id.tv_left), "PC16-0101");
        List<View> rows = Steps.rows(create.findViewById(R.id.rv_ship_list));
        assertEquals(Arrays.asList("50", "30"), Arrays.asList(text(rows.get(0), R.id.tv_2), text(rows.get(1), R.id.tv_2)));
        // The submit is first refused for want of a delivery date; accepting the date dialog's
        // default fills one in.
        Steps.tap(create.findViewById(R.id.tv_right));
        assertEquals("请选择委外单交期！", Steps.toast());
        create.findViewById(R.id.tvDate).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.settle();
        ((EditText) rows.get(1).findViewById(R.id.et_quantity)).setText("40");
        Steps.tap(create.findViewById(R.id.tv_right));
        assertEquals("发货数量不得大于上一道工序完工数！", Steps.toast());
        ((EditText) rows.get(1).findViewById(R.id.et_quantity)).setText("30");

        // Submitting asks for a supplier in a popup. Choosing one and confirming creates a status
        // 1 order under that supplier's code with both lines, 50 and 30.
        Steps.tap(create.findViewById(R.id.tv_right));
        Steps.tap(Steps.window(subcontract), "恒达热处理有限公司");
        Steps.tap(Steps.window(subcontract), "确定");
        assertEquals("提交成功", Steps.toast());
        assertEquals(View.GONE, create.findViewById(R.id.dataLayout).getVisibility());
        JSONObject order = store.where("outsourcingOrders", o -> "SUP16-02".equals(o.getString("supplierCode"))
                && o.getIntValue("status") == 1).get(0);
        assertEquals(Arrays.asList(50.0, 30.0), Arrays.asList(item(order, 0).getDouble("sendQuantity"), item(order, 1).getDouble("sendQuantity")));
        // The source's surplus is used up to 0, so scanning the same work order again is refused.
        assertEquals(0, store.find("outsourcingSources", "id", 160602).getDoubleValue("surplusQuantity"), 0);

        Steps.camera(subcontract.get(), create.findViewById(R.id.tv_left), "PC16-0101");
        assertEquals("该作业工单无法创建委外单", Steps.toast());
    }

    /**
     * Returns an order line by index. The store object is live, so it reflects later shipments and
     * receipts.
     */
    private static JSONObject item(JSONObject order, int index) {
        return order.getJSONArray("operationOutsourcingOrderItemList").getJSONObject(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
