/*
 * Exercises handovers and packing orders as a team lead. A handover is created for a scanned work
 * order with an operation chosen from a popup. Its number is cut from the toast and scanned again
 * on the receive tab. The received record is then checked in the store. The packing tests check
 * the customer and duplicate rules and the size-and-weight entry. They also check deleting from
 * history, which works only for orders not yet received, and reopening a saved order.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.ph.CreateProcessHandoverActivity;
import com.dalsalix.scan.mvp.ui.ph.ProcessHandoverActivity;
import com.dalsalix.scan.mvp.ui.ph.ScanProcessHandoverActivity;
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView;
import com.dalsalix.scan.mvp.ui.po.CreatePackageOrderActivity;
import com.dalsalix.scan.mvp.ui.po.PackageOrderActivity;
import com.dalsalix.scan.mvp.ui.po.PackageOrderModifyView;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Store;

/** Process handover (create, then receive) and packing orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class HandoverPackingTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aHandoverCreatedForScannedWorkOrdersIsReceivedByItsNumber() throws Exception {
        ActivityController<ProcessHandoverActivity> handover = Jobs.open("teamlead", "工序交接单", ProcessHandoverActivity.class);
        // Scanning a work order on the first page opens the create screen with one row, its
        // quantity prefilled with 12.
        Jobs.type(Jobs.page(handover.get()), "PC17-0001");
        ActivityController<CreateProcessHandoverActivity> create = Gateway.next(handover, CreateProcessHandoverActivity.class);
        RecyclerView rows = create.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("12", ((EditText) rows.getChildAt(0).findViewById(R.id.et_quantity)).getText().toString());
        create.get().findViewById(R.id.tv_right).performClick();
        // Submitting before an operation is chosen is refused.
        assertEquals("请选择工序！", Jobs.toast());

        EditText process = create.get().findViewById(R.id.inputProcess);
        process.requestFocus();
        process.setText("OP3");
        // The clock is advanced 1600 ms after typing OP3, then the option popup and its OP30 row
        // are waited for; the click goes to the row's parent view.
        Gateway.idleFor(Duration.ofMillis(1600));
        Gateway.waitUntil(() -> Gateway.find(create.get().getWindow().getDecorView(), OptionSelectView.class) != null);
        OptionSelectView options = Gateway.find(create.get().getWindow().getDecorView(), OptionSelectView.class);
        Gateway.waitUntil(() -> Gateway.withText(options, "OP30/焊接") != null);
        ((View) Gateway.withText(options, "OP30/焊接").getParent()).performClick();
        create.get().findViewById(R.id.tv_right).performClick();
        String created = Jobs.toast();
        assertTrue(create.get().isFinishing());
        // The number is cut from the toast, after a 3-character prefix and before 已创建; the receive
        // toast below puts the same 交接单 before it.
        String number = created.substring(3, created.indexOf("已创建"));
        // The create screen is destroyed and the handover screen resumed before its second page is
        // used.
        create.pause().stop().destroy();
        handover.resume();

        ((ViewPager) handover.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        Gateway.waitUntil(() -> true);
        Jobs.type(Jobs.page(handover.get()), number);
        ActivityController<ScanProcessHandoverActivity> receive = Gateway.next(handover, ScanProcessHandoverActivity.class);
        RecyclerView lines = receive.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_quantity)).setText("11");
        receive.get().findViewById(R.id.tv_right).performClick();
        assertEquals("交接单" + number + "已接收", Jobs.toast());
        JSONObject saved = store.find("handovers", "productionControlHandoverNum", number);
        assertEquals("OP30", saved.getString("operationCode"));
        assertEquals(1, saved.getIntValue("status"));
        assertEquals(11, saved.getJSONArray("handoverDetailVo").getJSONObject(0).getIntValue("receiveQuantity"));
    }

    @Test
    public void aReceivedHandoverCannotBeConfirmedAndAnUnknownOneIsTheServersError() throws Exception {
        ActivityController<ProcessHandoverActivity> handover = Jobs.open("teamlead", "工序交接单", ProcessHandoverActivity.class);
        ((ViewPager) handover.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        Gateway.waitUntil(() -> true);
        Jobs.type(Jobs.page(handover.get()), "JJ17-0002");
        ActivityController<ScanProcessHandoverActivity> received = Gateway.next(handover, ScanProcessHandoverActivity.class);
        RecyclerView lines = received.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> lines.getChildCount() == 1);
        // JJ17-0002 is already received, so submit and the line quantity are disabled.
        assertFalse(received.get().findViewById(R.id.tv_right).isEnabled());
        assertFalse(lines.getChildAt(0).findViewById(R.id.et_quantity).isEnabled());

        // An unknown number scanned on the receive screen shows the toast 交接单JJ17-9999不存在.
        Jobs.type(received.get().getWindow().getDecorView(), "JJ17-9999");
        assertEquals("交接单JJ17-9999不存在", Jobs.toast());
    }

    @Test
    public void aPackingOrderTakesWorkOrdersOfOneCustomerWithItsSizeAndWeight() throws Exception {
        ActivityController<PackageOrderActivity> packing = Jobs.open("teamlead", "包装", PackageOrderActivity.class);
        Jobs.type(Jobs.page(packing.get()), "PC17-0001");
        ActivityController<CreatePackageOrderActivity> create = Gateway.next(packing, CreatePackageOrderActivity.class);
        RecyclerView rows = create.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> rows.getChildCount() == 1);
        Jobs.type(create.get().getWindow().getDecorView(), "PC17-0003");
        // A work order of another customer, and one already packed in BZ17-0002, are each refused
        // with their own toast.
        assertEquals("作业工单PC17-0003的客户与已扫工单不同", Jobs.toast());
        Jobs.type(create.get().getWindow().getDecorView(), "PC17-0005");
        assertEquals("作业工单PC17-0005已在包装单BZ17-0002中", Jobs.toast());

        // Submit opens the size-and-weight view, which refuses an empty length first.
        create.get().findViewById(R.id.tv_right).performClick();
        PackageOrderModifyView size = Gateway.find(create.get().getWindow().getDecorView(), PackageOrderModifyView.class);
        size.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写长！", Jobs.toast());
        // et1 to et4 get 1 to 4 in turn, and the saved weight is expected to be 4, the value typed
        // into et4.
        int[] fields = {R.id.et1, R.id.et2, R.id.et3, R.id.et4};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) size.findViewById(fields[i])).setText(String.valueOf(i + 1));
        }
        size.findViewById(R.id.tv_right).performClick();
        assertEquals("操作成功！", Jobs.toast());
        // The new order is looked up by the work order on its first line; it carries the row's 12
        // and the logged-in team lead's name.
        JSONObject saved = store.where("packingOrders", p -> p.getJSONArray("packingOrderDetailVoList").getJSONObject(0)
                .getString("productionControlNum").equals("PC17-0001")).get(0);
        assertEquals(12, saved.getJSONArray("packingOrderDetailVoList").getJSONObject(0).getIntValue("quantity"));
        assertEquals(4, saved.getIntValue("packingOrderWeight"));
        assertEquals("郑强", saved.getString("createUserName"));
    }

    @Test
    public void historyListsThePackingOrdersAndDeletesOnlyOnesNotReceived() throws Exception {
        ActivityController<PackageOrderActivity> packing = Jobs.open("teamlead", "包装", PackageOrderActivity.class);
        ((ViewPager) packing.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        View history = Jobs.page(packing.get());
        RecyclerView list = history.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> list.getChildCount() == 2);
        // Row text joins number, creator, state, time and the delete label; the first row is the
        // received BZ17-0002.
        assertEquals("BZ17-0002 | 郑强 | 已收货 | 2025-03-15 09:00:00 | 删除", Jobs.rows(list).get(0));

        Jobs.row(list, "BZ17-0002").findViewById(R.id.tv_delete).performClick();
        // Deleting a received order is refused after the confirmation; for BZ17-0001 the dialog
        // asks 删除该包装单？ and the order leaves both list and store.
        Jobs.confirm(packing.get());
        assertEquals("包装单BZ17-0002已收货，不能删除", Jobs.toast());
        Jobs.row(list, "BZ17-0001").findViewById(R.id.tv_delete).performClick();
        assertEquals("删除该包装单？", Jobs.confirm(packing.get()));
        assertEquals("删除成功！", Jobs.toast());
        Gateway.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(null, store.find("packingOrders", "packingOrderNum", "BZ17-0001"));

        // Clicking a saved order's container reopens the create screen with its line, PC17-0005
        // with 8 packed.
        Jobs.row(list, "BZ17-0002").findViewById(R.id.container).performClick();
        ActivityController<CreatePackageOrderActivity> saved = Gateway.next(packing, CreatePackageOrderActivity.class);
        RecyclerView lines = saved.get().findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> lines.getChildCount() == 1);
        assertEquals("作业工单号：PC17-0005 | 物料：MAT-1705/顶盖 | 客户单号：SO17-005 | 包装数量： | 8", Jobs.rows(lines).get(0));
    }
}
