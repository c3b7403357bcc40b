/*
 * Robolectric tests of the purchaser home against the stub GatewayServer. Each test starts the
 * server and may edit its store first. It then opens the home through Purchaser.openHome, taps,
 * and reads rows only after Purchaser.settle. The tests check the three tab lists and the title,
 * paging in the project list, and that a cancel without the competence leaves both the stored
 * inquiry and the row unchanged.
 */
package com.selralin.purchase;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.GatewayServer;

/** The purchaser home's inquiry, supplier and project tabs, and the competence gate. */
@RunWith(RobolectricTestRunner.class)
public class PurchaserHomeTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test gets the server from Gateway.start before it edits
        // the store or opens the home.
        server = Gateway.start();
    }

    @Test
    public void tabsListTheInquiriesSuppliersAndProjectsOfThePurchaser() throws Exception {
        PurchaseHomeActivity home = Purchaser.openHome().get();
        // Kept so the title's centre text can be checked after later tab switches.
        CommonTitleBar title = home.findViewById(R.id.titleBar);
        // The comparison is exact, trailing space included.
        assertEquals(Arrays.asList("询盘号：XP250303-02 ", "询盘号：XP250228-01 "), Purchaser.column(home.getWindow().getDecorView(), R.id.tv_center_1));

        home.findViewById(R.id.btn_supplier).performClick();
        Purchaser.settle();
        assertEquals(Arrays.asList("西岭五金加工厂", "北门精密机械加工有限公司"), Purchaser.column(home.getWindow().getDecorView(), R.id.name));
        // On the supplier tab the rows' selection checkbox is hidden.
        assertEquals(View.GONE, Purchaser.rows(home.getWindow().getDecorView()).get(0).findViewById(R.id.checkbox).getVisibility());

        home.findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        assertEquals("采购商项目", title.getCenterTextView().getText().toString());
        assertEquals(Arrays.asList("零件项数：2项\n收货项数：0项", "零件项数：4项\n收货项数：0项"),
                Purchaser.column(home.getWindow().getDecorView(), R.id.tv_num));

        // Back on the inquiry tab its title shows again in place of the supplier tab's.
        home.findViewById(R.id.btn_nonstandard).performClick();
        Purchaser.settle();
        // Filtering to the centre text view yields a one-element list only if that view shows the
        // inquiry title.
        assertEquals(Arrays.asList("采购商询盘"), Gateway.shownTexts(title, v -> v == title.getCenterTextView()));
    }

    @Test
    public void loadingMoreProjectsAddsTheSecondPage() throws Exception {
        // Eleven projects for manufacturer 1001, with ids 100511 to 100521, so the project list
        // needs more than one page.
        for (int i = 1; i <= 11; i++) {
            JSONObject project = new JSONObject();
            project.put("purchaseProjectId", String.valueOf(100510 + i));
            project.put("manufacturerId", "1001");
            project.put("projectName", "项目" + i);
            server.store().add("purchaseProjects", project);
        }
        PurchaseHomeActivity home = Purchaser.openHome().get();
        home.findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        // The first page holds 10 rows.
        assertEquals(10, Purchaser.rows(home.getWindow().getDecorView()).size());

        RecyclerView list = (RecyclerView) Purchaser.rows(home.getWindow().getDecorView()).get(0).getParent();
        // Shrinking the list to 1200 pixels makes scrolling by 20000 reach the end, which asks for
        // the next page.
        Gateway.layOut(list, 720, 1200);
        list.scrollBy(0, 20000);
        Purchaser.settle();
        // 13 rows are the 2 projects the store already held (see the tab test) plus the 11 added,
        // so index 12 is the last row.
        assertEquals(13, Purchaser.rows(home.getWindow().getDecorView()).size());
        assertEquals("项目名称：项目11", Purchaser.column(home.getWindow().getDecorView(), R.id.tv_project_name).get(12));
    }

    @Test
    public void withoutTheCancelCompetenceACancelIsNotSent() throws Exception {
        // The member's competence codes become a one-code list, which the test expects to lack the
        // cancel competence.
        server.store().find("competences", "memberId", "M1001").put("codes", new JSONArray(Arrays.asList(37)));
        PurchaseHomeActivity home = Purchaser.openHome().get();
        // The row is kept so that its status text can be checked after the refused cancel.
        View row = Purchaser.rows(home.getWindow().getDecorView()).get(0);
        Gateway.withText(row, "取消询盘").performClick();
        InputConfirmPopupView popup = Gateway.find(home.getWindow().getDecorView(), InputConfirmPopupView.class);
        Gateway.find(popup, EditText.class).setText("交期变更");
        // The popup's confirm button shows the platform's OK string.
        Gateway.withText(popup, home.getString(android.R.string.ok)).performClick();
        Purchaser.settle();

        assertEquals("没有操作权限！", ShadowToast.getTextOfLatestToast());
        // The inquiry's status in the store is still NEW, so no cancel reached the server.
        assertEquals("NEW", server.store().find("inquiries", "inquiryOrderId", "IQ7002").getString("inquiryOrderStatus"));
        assertEquals("未报价", ((TextView) row.findViewById(R.id.tv_right_top)).getText().toString());
    }
}
