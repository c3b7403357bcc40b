/*
 * Robolectric tests of the inquiry list on PurchaseHomeActivity, built after a purchaser login,
 * with the server kept for reading and changing its store. Each test acts through a popup, a
 * picker or a touch gesture and waits until the rows read by rowCodes change. Where it matters, it
 * also checks the stored inquiry that the app's request changed. Rows are found by their inquiry
 * code, since their order and count change between steps.
 */
package com.selralin.standins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.view.xpopup.ListFilterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.GatewayServer;

/**
 * The purchaser home's inquiry list (PurchaseInquiryListFragment in PurchaseHomeActivity) with the
 * XPopup, PickerView and SmartRefreshLayout stand-ins: the typed cancel reason, the filter's picked
 * date and a pull to refresh each reach the app's requests and change the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInquiryListTest {

    private GatewayServer server;
    private PurchaseHomeActivity home;
    private RecyclerView list;

    @Before
    public void openHome() throws Exception {
        server = Gateway.start();
        Gateway.logIn("purchaser", "purchase123");
        home = Robolectric.buildActivity(PurchaseHomeActivity.class).setup().get();
        Gateway.waitUntil(() -> home.findViewById(R.id.recyclerView) != null);
        list = home.findViewById(R.id.recyclerView);
        // Two rows are the starting list that every test works from.
        Gateway.waitUntil(() -> rowCodes().size() == 2);
        // the screen asks for its first page twice: a late answer must not land after a test's own
        Gateway.waitForAnswers();
    }

    @Test
    public void cancelPopupHandsTheTypedReasonToTheCancelRequest() throws Exception {
        View row = row("XP250303-02");
        Gateway.withText(row, "取消询盘").performClick();
        InputConfirmPopupView popup = Gateway.find(home.getWindow().getDecorView(), InputConfirmPopupView.class);
        Gateway.find(popup, EditText.class).setText("交期变更");
        // The popup's confirm button is found by the platform's OK text, so it follows the device
        // language.
        Gateway.withText(popup, home.getString(android.R.string.ok)).performClick();

        // The row is looked up again on each check, since the list may rebind its views after the
        // answer.
        Gateway.waitUntil(() -> "询盘取消".equals(((TextView) row("XP250303-02").findViewById(R.id.tv_right_top)).getText().toString()));
        // The store is searched by inquiryOrderId, while the rows show enterpriseOrderCode: IQ7002
        // is the record behind XP250303-02.
        JSONObject inquiry = server.store().find("inquiries", "inquiryOrderId", "IQ7002");
        assertEquals("CANCEL", inquiry.getString("inquiryOrderStatus"));
        assertEquals("交期变更", inquiry.getString("cancelMsg"));
    }

    @Test
    public void filterDatePickerHandsBackTheDeadlineStart() throws Exception {
        Gateway.click(home, R.id.tv_filter);
        ListFilterView filter = Gateway.find(home.getWindow().getDecorView(), ListFilterView.class);
        filter.findViewById(R.id.tv_start_date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Month 3, zero-based, shows as 04 in the label checked next.
        Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2031, 3, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2031-04-01", ((TextView) filter.findViewById(R.id.tv_start_date)).getText().toString());

        filter.findViewById(R.id.commit).performClick();
        Gateway.waitUntil(() -> rowCodes().size() == 1);
        assertEquals("XP250303-02", rowCodes().get(0));
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        // Serializing and parsing gives a new object, so the edits below leave the stored IQ7001
        // as it was.
        JSONObject added = JSONObject.parseObject(JSONObject.toJSONString(
                server.store().find("inquiries", "inquiryOrderId", "IQ7001")));
        added.put("inquiryOrderId", "IQ7009");
        added.put("enterpriseOrderCode", "XP250310-09");
        added.put("createTime", "2025-03-10 08:00:00");
        // The add holds the store's monitor, the same lock that any other code synchronizing on
        // the store takes.
        synchronized (server.store()) {
            server.store().add("inquiries", added);
        }

        SmartRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes from y 100 to 500, a 400 px pull, then lifts where it stopped; x stays
        // at 200.
        float[] ys = {100, 300, 500, 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, actions[i], 200, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }

        // Three rows: the two from setUp plus the added copy.
        Gateway.waitUntil(() -> rowCodes().size() == 3);
        assertEquals("XP250310-09", rowCodes().get(0));
    }

    /** The inquiry codes of the rows the list shows, top down. */
    private List<String> rowCodes() {
        // A 4000 px tall layout leaves room for every row as a child view, so the loop sees the
        // whole list.
        Gateway.layOut(list, 720, 4000);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.tv_center_1)).getText().toString();
            // The code follows the full-width colon; with no colon, indexOf gives -1, and adding 1
            // keeps the whole text.
            codes.add(text.substring(text.indexOf('：') + 1).trim());
        }
        return codes;
    }

    private View row(String code) {
        // An unknown code gives index -1, and getChildAt then returns null.
        return list.getChildAt(rowCodes().indexOf(code));
    }
}
