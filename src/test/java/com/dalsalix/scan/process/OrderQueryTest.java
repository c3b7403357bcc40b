/*
 * Checks the order query screen: its work-order page starts empty, a search with conditions fills
 * it, and a tapped row opens that order's detail. The screen then switches to its production-order
 * page and searches there too. Each page has its own search view behind the settings icon, so the
 * icon is tapped again after the switch, and the list is looked up again through Jobs.page because
 * the visible page has changed.
 */
package com.dalsalix.scan.process;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.order.OrderQueryActivity;
import com.dalsalix.scan.mvp.ui.order.ProductionControlSearchView;
import com.dalsalix.scan.mvp.ui.order.ProductionOrderSearchView;
import com.dalsalix.scan.mvp.ui.pm.OrderDetailView;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The order query lists work orders and production orders by the search's conditions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class OrderQueryTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void searchesFindTheWorkOrdersAndProductionOrdersAndARowShowsItsDetail() throws Exception {
        ActivityController<OrderQueryActivity> query = Jobs.open("teamlead", "订单查询", OrderQueryActivity.class);
        // Jobs.page picks the visible fragment, so this is the work-order page's list, not the
        // production-order one.
        RecyclerView controls = Jobs.page(query.get()).findViewById(R.id.rv_list);
        Gateway.waitForAnswers();
        // Until a search is run, no work orders are listed.
        assertEquals(0, controls.getChildCount());

        Screens.tapSettingsIcon(query.get());
        ProductionControlSearchView search = Gateway.find(query.get().getWindow().getDecorView(), ProductionControlSearchView.class);
        // The left button is tapped before the fields are filled, and the same order is kept on
        // the production-order search below.
        search.findViewById(R.id.btn_left).performClick();
        ((EditText) search.findViewById(R.id.et_input)).setText("PC17");
        ((EditText) search.findViewById(R.id.et_input6)).setText("南方");
        search.findViewById(R.id.btn_right).performClick();
        // Three work orders match both the number prefix and the second condition; the first row's
        // full text is pinned below.
        Gateway.waitUntil(() -> controls.getChildCount() == 3);
        assertEquals("1 | PC17-0005 | 8 | MAT-1705 | 顶盖 | 报工", Jobs.rows(controls).get(0));
        controls.getChildAt(1).performClick();
        OrderDetailView detail = Gateway.find(query.get().getWindow().getDecorView(), OrderDetailView.class);
        // The detail loads after it opens, so the wait is on the tapped second row's work order
        // number appearing.
        Gateway.waitUntil(() -> Gateway.shownTexts(detail.findViewById(R.id.rv_content)).contains("PC17-0004"));
        List<String> shown = Gateway.shownTexts(detail.findViewById(R.id.rv_content));
        assertEquals(true, shown.contains("未投产") && shown.contains("装配中心"));
        // The detail is closed before the pager switch so that later Gateway.find lookups on the
        // decor view meet the new search view.
        detail.dismiss();

        ((ViewPager) query.get().findViewById(R.id.vp_oqc)).setCurrentItem(1);
        // Whatever the new page loads on its first show is awaited before its search view is
        // opened.
        Gateway.waitForAnswers();
        Screens.tapSettingsIcon(query.get());
        ProductionOrderSearchView orders = Gateway.find(query.get().getWindow().getDecorView(), ProductionOrderSearchView.class);
        orders.findViewById(R.id.btn_left).performClick();
        ((EditText) orders.findViewById(R.id.et_input)).setText("MO17-0");
        orders.findViewById(R.id.btn_right).performClick();
        // Read again after the switch: Jobs.page now returns the production-order page.
        RecyclerView productionOrders = Jobs.page(query.get()).findViewById(R.id.rv_list);
        Gateway.waitUntil(() -> productionOrders.getChildCount() == 5);
    }
}
