/*
 * Checks operation outsourcing end to end: picking an operation, scanning work orders into it,
 * choosing a supplier and date, submitting, then finding the order again on the history page.
 * Submissions are checked twice, on screen through toasts and in the stub server's Store, whose
 * records are read after each action. The refusals are covered as well: a repeated scan, a missing
 * supplier, and a quantity above what is left. The reports section's outsourcing query is checked
 * by its running total as the date and supplier conditions change. chooseOperation and
 * pickSupplier hold the steps the tests share.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.pad.OperationOutSourceActivity;
import com.dalsalix.scan.mvp.ui.pad.SupplierSelectView;
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView;
import com.dalsalix.scan.mvp.ui.processprogress.ChooseProcessActivity;
import com.dalsalix.scan.mvp.ui.processprogress.OperationOutActivity;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/** Operation outsourcing and the outsourcing query of the reports section. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class OutsourcingTest {

    /**
     * Stub server data from Gateway.start, used to read back what a submit stored.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aPickedOperationOfScannedWorkOrdersGoesToASupplierAsOneOutsourcingOrder() throws Exception {
        ActivityController<OperationOutActivity> out = chooseOperation("喷涂");
        View create = Jobs.page(out.get());
        Jobs.type(create, "PC17-0001");
        RecyclerView rows = create.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> rows.getChildCount() == 1);
        EditText quantity = rows.getChildAt(0).findViewById(R.id.et_input);
        // A scanned work order's quantity field comes in preset to 8, the most that can be sent
        // out for it, as the second test's refusal shows.
        assertEquals("8", quantity.getText().toString());
        quantity.setText("5");
        pickSupplier(out, create, "精工热处理厂");
        // Year 0 keeps the picker's preset date and only confirms it.
        Jobs.pickDate(create.findViewById(R.id.tvDate), 0, 0, 0);
        create.findViewById(R.id.tv_right).performClick();
        assertEquals("操作成功！", Jobs.toast());

        // Items are looked up by the work order and by SUP172, the code the store holds for the
        // supplier picked by name above.
        List<JSONObject> items = store.where("outsourcingItems", i -> "SUP172".equals(i.getString("supplierCode"))
                && "PC17-0001".equals(i.getString("productionControlNum")));
        assertEquals(1, items.size());
        assertEquals(5, items.get(0).getIntValue("orderQuantity"));
        // After the 5 are sent out, the work order's source record shows a surplus of 5.
        assertEquals(5, store.find("outsourcingSources", "productionControlNum", "PC17-0001").getIntValue("surplusQuantity"));
        ((ViewPager) out.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        // Lets the pager's switch settle before Jobs.page looks for the now-visible history page.
        Gateway.waitUntil(() -> true);
        View history = Jobs.page(out.get());
        // The history page is searched with the outsourcing code the server assigned, read back
        // from the store.
        Jobs.type(history, items.get(0).getString("outsourcingCode"));
        RecyclerView listed = history.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> listed.getChildCount() == 1);
        // The row shows material, operation, two quantities and the 5 sent out.
        assertEquals("MAT-1701/箱体 | OP40/喷涂 | 20/0 | 5", Jobs.rows(listed).get(0));
    }

    @Test
    public void outsourcingNeedsASupplierOneRowAWorkOrderAndNoMoreThanIsLeft() throws Exception {
        ActivityController<OperationOutActivity> out = chooseOperation("喷涂");
        View create = Jobs.page(out.get());
        Jobs.type(create, "PC17-0001");
        RecyclerView rows = create.findViewById(R.id.rv_content);
        Gateway.waitUntil(() -> rows.getChildCount() == 1);
        // Scanning the same work order a second time is refused with a toast.
        Jobs.type(create, "PC17-0001");
        assertEquals("请勿重复添加", Jobs.toast());
        create.findViewById(R.id.tv_right).performClick();
        // Submitting before a supplier is chosen is refused first, before the quantity is looked
        // at.
        assertEquals("请选择供应商！", Jobs.toast());

        ((EditText) rows.getChildAt(0).findViewById(R.id.et_input)).setText("9");
        pickSupplier(out, create, "明辉喷涂厂");
        Jobs.pickDate(create.findViewById(R.id.tvDate), 0, 0, 0);
        create.findViewById(R.id.tv_right).performClick();
        // 9 exceeds the 8 left on PC17-0001, so the submit is refused with the limit in the
        // message.
        assertEquals("作业工单PC17-0001的外发数量不能超过8", Jobs.toast());
        // Exactly two items remain stored after the refusals.
        assertEquals(2, store.all("outsourcingItems").size());
    }

    @Test
    public void outsourcingQueryListsTheChosenDaysItemsOfThePickedSuppliers() throws Exception {
        ActivityController<OperationOutSourceActivity> query = Jobs.open("planner", "外协查询", OperationOutSourceActivity.class);
        TextView total = query.get().findViewById(R.id.total);
        // Before a start date is picked the total is 0.0.
        Gateway.waitUntil(() -> "总计：0.0".equals(total.getText().toString()));
        // March 1 2025 as the start date brings in two items totalling 20.0.
        Jobs.pickDate(query.get().findViewById(R.id.tv_start_date), 2025, 3, 1);
        query.get().findViewById(R.id.btn_confirm).performClick();
        Gateway.waitUntil(() -> "总计：20.0".equals(total.getText().toString()));
        assertEquals(2, ((RecyclerView) query.get().findViewById(R.id.rv_content)).getChildCount());

        EditText supplier = query.get().findViewById(R.id.et_input);
        // The field is focused before typing, and the supplier list is looked for only after 600
        // ms of clock have passed.
        supplier.requestFocus();
        supplier.setText("明辉");
        Gateway.idleFor(Duration.ofMillis(600));
        SupplierSelectView suppliers = Gateway.find(query.get().getWindow().getDecorView(), SupplierSelectView.class);
        Gateway.withText(suppliers, "明辉喷涂厂").performClick();
        // Dismissing the list leaves the picked name in the field, which the query then filters
        // on.
        suppliers.dismiss();
        assertEquals("明辉喷涂厂", supplier.getText().toString());
        query.get().findViewById(R.id.btn_confirm).performClick();
        // Only that supplier's item is left: the total falls from 20.0 to 12.0 and its row shows
        // quantity 12.
        Gateway.waitUntil(() -> "总计：12.0".equals(total.getText().toString()));
        assertEquals("2025-03-12 | PRJ-171 | 明辉喷涂厂 | 箱体 | 12", Jobs.rows(query.get().findViewById(R.id.rv_content)).get(0));
    }

    /**
     * Opens operation outsourcing through the operation chooser and returns the outsourcing screen
     * it leads to.
     */
    private static ActivityController<OperationOutActivity> chooseOperation(String operation) throws Exception {
        ActivityController<ChooseProcessActivity> choose = Jobs.open("planner", "工序外发", ChooseProcessActivity.class);
        // The operations load after the screen opens, so the name is awaited before it is tapped.
        Gateway.waitUntil(() -> Gateway.withText(choose.get().findViewById(R.id.rv_content), operation) != null);
        Gateway.withText(choose.get().findViewById(R.id.rv_content), operation).performClick();
        choose.get().findViewById(R.id.btn_right).performClick();
        return Gateway.next(choose, OperationOutActivity.class);
    }

    /**
     * Chooses a supplier by name from the option list that the page's supplier field opens.
     */
    private static void pickSupplier(ActivityController<?> screen, View page, String name) throws Exception {
        page.findViewById(R.id.chooseSupplier).performClick();
        OptionSelectView options = Gateway.find(screen.get().getWindow().getDecorView(), OptionSelectView.class);
        Gateway.waitUntil(() -> Gateway.withText(options, name) != null);
        ((View) Gateway.withText(options, name).getParent()).performClick();
        assertEquals(name, ((TextView) page.findViewById(R.id.chooseSupplier)).getText().toString());
    }
}
