/*
 * Creates a supplier patrol inspection on CreateInspectionActivity, built directly from an
 * explicit intent, then finds it in the list behind the purchaser home's inspection entry. The
 * create screen first refuses to submit without a supplier, then takes one picked from the
 * OptionSelectView suggestions that typing brings up. The list is opened only after creation, so
 * its load includes the new record.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.mvp.ui.pm.OptionSelectView;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.purchase.receipt.CreateInspectionActivity;
import com.selralin.ime.purchase.receipt.InspectionActivity;
import com.selralin.ime.purchase.receipt.InspectionDetailView;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A supplier patrol inspection, created on CreateInspectionActivity (which nothing in the
 * program starts: opened by its intent) and listed on the purchaser home's 供应商巡检 entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class InspectionTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts its own gateway.
        Gateway.start();
    }

    @Test
    public void anInspectionOfAPickedSupplierIsListed() throws Exception {
        // The home is opened first; the list entry is reached from it once the create screen
        // finishes.
        ActivityController<PurchaseHomeActivity> home = Orders.openPurchaseHome();
        ActivityController<CreateInspectionActivity> create = Robolectric.buildActivity(CreateInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateInspectionActivity.class)).setup();
        create.get().findViewById(R.id.btn_right).performClick();
        // Submitting without a supplier only shows a toast.
        assertEquals("请先选择供应商！", ShadowToast.getTextOfLatestToast());

        EditText supplier = create.get().findViewById(R.id.et_supplier);
        // The field is focused before typing, as a user would do, so the suggestion lookup runs.
        supplier.requestFocus();
        supplier.setText("北门");
        Gateway.waitForAnswers();
        OptionSelectView options = Gateway.find(create.get().getWindow().getDecorView(), OptionSelectView.class);
        // The suggestion view is laid out by hand so that its first suggestion has a view to
        // click.
        Gateway.layOut(options, 720, 1000);
        ((RecyclerView) options.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        // Picking a suggestion replaces the typed part with the full supplier name.
        assertEquals("北门精密机械加工有限公司", supplier.getText().toString());
        ((EditText) create.get().findViewById(R.id.et_quality)).setText("首件尺寸全部合格");
        create.get().findViewById(R.id.btn_right).performClick();
        // The screen finishes once the server accepts the inspection.
        Gateway.waitUntil(() -> create.get().isFinishing());
        assertEquals("创建成功！", ShadowToast.getTextOfLatestToast());

        ActivityController<InspectionActivity> list = Orders.openEntry(home, R.id.tv_Inspection, InspectionActivity.class);
        Gateway.waitForAnswers();
        RecyclerView rows = list.get().findViewById(R.id.rv_content);
        Gateway.layOut(list.get().getWindow().getDecorView(), 720, 3000);
        // Two rows: the new inspection and one that was already stored.
        assertEquals(2, rows.getChildCount());
        // Opening the first row shows a detail view with what was entered above.
        rows.getChildAt(0).performClick();
        InspectionDetailView detail = Gateway.find(list.get().getWindow().getDecorView(), InspectionDetailView.class);
        assertEquals("首件尺寸全部合格", ((EditText) detail.findViewById(R.id.et_quality)).getText().toString());
        assertEquals("北门精密机械加工有限公司", ((EditText) detail.findViewById(R.id.et_supplier)).getText().toString());
    }
}
