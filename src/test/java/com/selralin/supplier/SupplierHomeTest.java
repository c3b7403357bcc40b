/*
 * Two Robolectric tests of the supplier home, opened with Supplier.openHome after Gateway.start.
 * One follows an inquiry row to its filtered orders and then to the inquiry centre; the other
 * opens search from the title bar and searches for one inquiry code. Both wait for exact shown
 * texts, because lists fill asynchronously. They check that a text is absent only after a wait, so
 * a list that is still empty cannot pass those checks.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.nonstandard.activity.nonstandard.NonSearchActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.NonSearchResultActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The supplier home from the home tile: inquiries to quote, the inquiry centre, orders, search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SupplierHomeTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void listsTheInquiriesSentToItTheCentreAndTheOrderOfAnInquiry() throws Exception {
        ActivityController<SupplierHomeActivity> controller = Supplier.openHome();
        SupplierHomeActivity home = controller.get();
        // Waits for a row first, because texts takes a single snapshot and the list fills
        // asynchronously.
        Supplier.await(home, "询盘号：XP1201-02 ");
        List<String> texts = Supplier.texts(home);
        assertTrue(texts.indexOf("询盘号：XP1201-01 ") < texts.indexOf("询盘号：XP1201-02 "));
        // XP1201-03 is not in this supplier's own list; it appears later on the public centre's
        // third page.
        assertFalse(texts.contains("询盘号：XP1201-03 "));

        // An inquiry partly awarded to this supplier leads to its orders: the order tab, filtered.
        Supplier.await(home, "查看订单").performClick();
        // the tab's own first loads (all its orders; the fragment lazy-loads twice) are shown before
        // the inquiry's filter comes 200 ms on
        Supplier.await(home, "订单号：PO1201-02");
        Gateway.waitForAnswers();
        // Waiting for answers first lets the unfiltered loads settle. Advancing the clock 200 ms
        // then releases the filter, so the row that vanishes next was removed by the filter.
        Gateway.idleFor(Duration.ofMillis(200));
        Gateway.waitUntil(() -> !Supplier.texts(home).contains("订单号：PO1201-02"));
        Supplier.await(home, "订单号：PO1201-01");

        // The inquiry centre: other enterprises' public inquiries still open for quotes.
        // (the lists' tab strips reuse the id of the bottom tab)
        Gateway.views(home.getWindow().getDecorView(), v -> v.getId() == R.id.tab_inquiry && !(v instanceof TabLayout))
                .get(0).performClick();
        ((ViewPager) home.findViewById(R.id.vp_inquiry)).setCurrentItem(2, false);
        // The page set just above is index 2, the third tab, and is set without animation so no
        // scroll has to settle; XP1201-03 belongs on that page.
        Supplier.await(home, "询盘号：XP1201-03 ");
        assertTrue(Supplier.texts(home).contains("交货日期：分批交货"));
    }

    @Test
    public void searchFindsAnInquiryByItsCode() throws Exception {
        ActivityController<SupplierHomeActivity> home = Supplier.openHome();
        Gateway.find(home.get().getWindow().getDecorView(), CommonTitleBar.class).getBtnRight().performClick();
        ActivityController<NonSearchActivity> search = Gateway.next(home, NonSearchActivity.class);
        // The hot words of the search page, most used first.
        Supplier.await(search.get(), "钣金");
        // Only the fragment's texts are read, so the search box and the title do not shift the
        // index checked next.
        List<String> tags = Gateway.shownTexts(search.get().findViewById(R.id.search_fragment_layout));
        assertEquals("XP1201", tags.get(0));
        assertFalse(tags.contains("旧标签"));

        EditText box = search.get().findViewById(R.id.non_search_edittext);
        box.setText("XP1201-02");
        // Sends the keyboard's search action; the result screen it leads to is picked up on the
        // next line.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityController<NonSearchResultActivity> result = Gateway.next(search, NonSearchResultActivity.class);
        Supplier.await(result.get(), "询盘号：XP1201-02 ");
        // Waiting for answers before the absence check keeps it from passing on a list that is not
        // yet complete.
        Gateway.waitForAnswers();
        assertFalse(Supplier.texts(result.get()).contains("询盘号：XP1201-01 "));
    }
}
