/*
 * Checks an inquiry's detail screen, opened from the second row of the purchaser home, against the
 * stub gateway's inquiry data. One test reads the header, parts and history, then cancels the
 * inquiry with a reason. It checks that the status, the bottom actions, the history count and the
 * home list all follow. The other test expands the info card and pulls to refresh, which folds it
 * again. It then deletes the inquiry from the store so that the next pull fails and must end its
 * spinner.
 */
package com.selralin.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.dynamic.DynamicActivity;
import com.selralin.ime.ui.purchase.activity.InquiryDetailActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.GatewayServer;

/** An inquiry's detail for the purchaser, opened from its row on the purchaser home. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailTest {

    /**
     * Started fresh for each test; the second test removes an inquiry from its store.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void detailShowsPartsAndHistoryAndACancelShowsInIt() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        Purchaser.rows(home.get().getWindow().getDecorView()).get(1).performClick();
        InquiryDetailActivity detail = Gateway.next(home, InquiryDetailActivity.class).get();
        Purchaser.settle();
        View screen = detail.getWindow().getDecorView();
        Purchaser.rows(screen);

        assertEquals("询盘号：XP250228-01", ((TextView) screen.findViewById(R.id.tv_inquiry_num)).getText().toString());
        assertEquals("已报价", ((TextView) screen.findViewById(R.id.tv_inquiry_status)).getText().toString());
        // The part names are read from views with the id tv_warehouse_num, in list order.
        assertEquals(Arrays.asList("零件名：电机支架", "零件名：导轨垫块", "零件名：护板"), Gateway.shownTexts(screen, v -> v.getId() == R.id.tv_warehouse_num));
        assertEquals("询盘动态（2）", ((TextView) screen.findViewById(R.id.dynamicCount)).getText().toString());
        assertEquals("北门精密机械加工有限公司报价", ((TextView) screen.findViewById(R.id.tv_dynamic_info)).getText().toString());
        ((View) screen.findViewById(R.id.dynamicCount).getParent()).findViewById(R.id.tv_see_more).performClick();
        ListView history = Gateway.next(detail, DynamicActivity.class).get().findViewById(R.id.listview);
        // The history screen lists the same 2 entries that the count shows.
        assertEquals(2, history.getAdapter().getCount());

        // A quote filter is the web's; a cancel with its reason changes the inquiry and its history.
        Gateway.withText(screen, "筛选报价").performClick();
        assertEquals("app功能升级中，请在电脑端操作~", ShadowToast.getTextOfLatestToast());
        Gateway.withText(screen, "取消询盘").performClick();
        InputConfirmPopupView popup = Gateway.find(screen, InputConfirmPopupView.class);
        Gateway.find(popup, EditText.class).setText("图纸变更");
        // The popup's confirm button is found by the platform's OK text, not by an id.
        Gateway.withText(popup, detail.getString(android.R.string.ok)).performClick();
        Purchaser.settle();

        assertEquals("取消询盘成功", ShadowToast.getTextOfLatestToast());
        Purchaser.rows(screen);
        assertEquals("询盘取消", ((TextView) screen.findViewById(R.id.tv_inquiry_status)).getText().toString());
        // Once cancelled, the bottom action bar is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        // The cancel adds a third history entry, and its reason becomes the latest entry's text.
        assertEquals("询盘动态（3）", ((TextView) screen.findViewById(R.id.dynamicCount)).getText().toString());
        assertEquals("取消询盘：图纸变更", ((TextView) screen.findViewById(R.id.tv_dynamic_info)).getText().toString());
        // The home list behind the detail also shows the cancelled status.
        assertTrue(Purchaser.column(home.get().getWindow().getDecorView(), R.id.tv_right_top).contains("询盘取消"));
    }

    @Test
    public void aPullFoldsTheInfoCardAndAFailedOneEnds() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        Purchaser.rows(home.get().getWindow().getDecorView()).get(1).performClick();
        InquiryDetailActivity detail = Gateway.next(home, InquiryDetailActivity.class).get();
        Purchaser.settle();
        View screen = detail.getWindow().getDecorView();
        View card = Purchaser.rows(screen).get(0);
        card.findViewById(R.id.ll_see_more).performClick();
        assertEquals("收起", ((TextView) card.findViewById(R.id.tv_see_more)).getText().toString());
        Gateway.idleFor(Duration.ofMillis(600));

        SmartRefreshLayout refresh = detail.findViewById(R.id.swipeRefreshLayout);
        refresh.autoRefresh();
        Purchaser.settle();
        // The refresh rebinds the list, so the card is looked up again rather than reusing the old
        // view.
        card = Purchaser.rows(screen).get(0);
        assertEquals("展开更多", ((TextView) card.findViewById(R.id.tv_see_more)).getText().toString());
        // Folded again, the card still holds its 5 info items.
        assertEquals(5, ((RecyclerView) card.findViewById(R.id.rv_inquiry_info)).getAdapter().getItemCount());

        // Withdrawn meanwhile: the pull says so and its spinner stops.
        synchronized (server.store()) {
            server.store().remove("inquiries", server.store().find("inquiries", "inquiryOrderId", "IQ7001"));
        }
        refresh.autoRefresh();
        Purchaser.settle();
        assertEquals("询盘IQ7001不存在", ShadowToast.getTextOfLatestToast());
        // After the failed pull, no progress spinner is left showing inside the refresh layout.
        assertEquals(0, Gateway.views(refresh, v -> v instanceof ProgressBar && v.isShown()).size());
    }
}
