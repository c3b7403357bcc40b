/*
 * Drives the return screen through its two tabs against the store returned by Gateway.start in
 * setUp: a work-order return on the first page and a purchase return to the supplier on the
 * second. Each test scans a code, checks the rows shown, tries amounts the screen must refuse,
 * then submits accepted amounts. It then checks the toast and the records the store holds
 * afterwards. The helpers below collect the quantity fields of the list rows and press submit.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.returngoods.ProduceReturnGoodsFragment;
import com.dalsalix.scan.mvp.ui.returngoods.PurchaseReturnGoodsFragment;
import com.dalsalix.scan.mvp.ui.returngoods.ReturnGoodsActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;

/** Scan returns, of shipped work orders and of purchased material, within what can go back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class ReturnGoodsTest {

    /**
     * Set from Gateway.start before each test; every store check in the tests reads this instance.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /**
     * Collects the et_quantity editors of the rv_content rows in the order Gateway.views yields
     * them; the tests index them as row 0 and row 1, matching the rows asserted just before.
     */
    private static List<EditText> quantities(View page) {
        return Gateway.views(page.findViewById(R.id.rv_content), v -> v.getId() == R.id.et_quantity)
                .stream().map(EditText.class::cast).collect(Collectors.toList());
    }

    /**
     * Clicks tv_right and then calls Floor.settle, so every toast or store read after a submit
     * comes after the settle call returns.
     */
    private static void submit(View page) throws InterruptedException {
        page.findViewById(R.id.tv_right).performClick();
        Floor.settle();
    }

    @Test
    public void aShippedWorkOrderIsReturnedAsScrap() throws Exception {
        ActivityController<ReturnGoodsActivity> returns = Floor.open("storekeeper", "扫码退货", ReturnGoodsActivity.class);
        View page = Gateway.fragment(returns.get(), ProduceReturnGoodsFragment.class).requireView();
        Floor.type(page, "PC15-0031");
        assertEquals(Arrays.asList("出库单号：SO15-003", "出库单号：SO15-004"),
                Gateway.shownTexts(page.findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_1));
        // 9 on the second line is refused with the input-error toast, and the valid pair 5 and 3
        // is entered only after that.
        quantities(page).get(1).setText("9");
        submit(page);
        assertEquals("退货数量输入有误", Floor.toast());
        quantities(page).get(0).setText("5");
        quantities(page).get(1).setText("3");
        // The return type is switched to scrap before submitting; status 1 and modifyUser F153 are
        // checked on the first goodsReturns record.
        Floor.click(returns.get(), R.id.tv_return_goods_type);
        Floor.tap(returns.get(), "报废");
        submit(page);
        assertEquals("提交成功", Floor.toast());
        // Both lines are expected at 5 though 3 was typed for the second, so these values depend
        // on the seeded rows as well as on the amounts entered.
        assertEquals(5d, store.find("outgoingOrderLines", "id", 150605).getDoubleValue("rejectedQuantity"), 0);
        assertEquals(5d, store.find("outgoingOrderLines", "id", 150606).getDoubleValue("rejectedQuantity"), 0);
        JSONObject log = store.all("goodsReturns").get(0);
        assertEquals(Arrays.asList(1, "F153"), Arrays.asList(log.getIntValue("status"), log.getString("modifyUser")));
    }

    @Test
    public void aScannedMaterialGoesBackToTheSupplierWithinWhatIsInStock() throws Exception {
        ActivityController<ReturnGoodsActivity> returns = Floor.open("storekeeper", "扫码退货", ReturnGoodsActivity.class);
        ((ViewPager) returns.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        Floor.settle();
        View page = Gateway.fragment(returns.get(), PurchaseReturnGoodsFragment.class).requireView();
        // The purchase page is scanned with a JSON payload carrying materialCode, and lists the
        // two receipts of that material.
        Floor.type(page, "{\"materialCode\":\"MAT15-15\"}");
        assertEquals(Arrays.asList("收货单号：AR15-003", "收货单号：AR15-004"),
                Gateway.shownTexts(page.findViewById(R.id.rv_content), v -> v.getId() == R.id.tv_1));
        // Empty, then 54, then 10: the first two are refused with different toasts, and only 10
        // goes through, with the reason.
        submit(page);
        assertEquals("请输入退货数量", Floor.toast());
        quantities(page).get(0).setText("54");
        submit(page);
        assertEquals("退货数量输入有误", Floor.toast());
        quantities(page).get(0).setText("10");
        ((EditText) page.findViewById(R.id.et_reason)).setText("尺寸不符");
        submit(page);
        assertEquals("提交成功", Floor.toast());
        JSONObject line = store.find("arrivedOrderDetails", "id", 150505);
        // 15 is expected after returning 10, so the check includes what the seeded receipt line
        // already held.
        assertEquals(15d, line.getDoubleValue("rejectedQuantity"), 0);
        assertEquals("尺寸不符", store.all("goodsReturns").get(0).getString("remark"));
        // After a successful submit, the scan layout is expected to be visible again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_scan_layout).getVisibility());
    }
}
