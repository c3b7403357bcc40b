/*
 * Drives the mould screens of the scan app under Robolectric against the stub server's store.
 * setUp logs in as the tool keeper before each test, and open() reaches a screen from a home menu
 * entry. Codes are fed in through Steps as camera scans or typed codes, and each test checks both
 * what the screen shows and the records the server changed. The store records read back through
 * mould() are the only proof that a submit reached the server, so each tap that sends a request is
 * followed by asserts on fields such as status, modifyUser or causeCode. No state is shared
 * between tests beyond the fresh store and home screen that setUp makes.
 */
package com.dalsalix.scan.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.mould.MouldActivity;
import com.dalsalix.scan.mvp.ui.mould.MouldInScanStaffActivity;
import com.dalsalix.scan.mvp.ui.mould.MouldListActivity;
import com.dalsalix.scan.mvp.ui.mould.MouldOutScanStaffActivity;
import com.dalsalix.scan.mvp.ui.mould.MouldRepairActivity;
import com.dalsalix.scan.mvp.ui.mould.ScanIssueMouldFragment;
import com.dalsalix.scan.mvp.ui.mould.ScanReturnMouldFragment;
import com.google.android.material.tabs.TabLayout;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Tooling issue and return, mould repair in and out. */
@RunWith(RobolectricTestRunner.class)
public class MouldTest {

    /**
     * A scanned QR payload for the seeded mould that is in stock. A payload with toolProperties 2,
     * as in the second test, carries sandBoxCode in place of modelCode and is still taken.
     */
    private static final String FREE = "{\"toolProperties\":1,\"modelCode\":\"MJ16-01\",\"sequenceNum\":\"MJ16-01-001\"}";
    /**
     * The second sequence of the same model, seeded as issued: the issue tab refuses it, and the
     * return tab takes it back to status 0.
     */
    private static final String IN_USE = "{\"toolProperties\":1,\"modelCode\":\"MJ16-01\",\"sequenceNum\":\"MJ16-01-002\"}";

    /**
     * Fresh for each test from Gateway.start(); tests read server records from it and change them
     * directly.
     */
    private Store store;
    /**
     * The logged-in home screen; open() clicks its menu entries and takes the activity it starts.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        // The store is made first so that the login in openFactoryHome runs against freshly seeded
        // records.
        store = Gateway.start().store();
        home = Screens.openFactoryHome("toolkeeper", "toolkeeper123");
        // The menu fills in after login; waiting for this entry keeps the menu assert and open()
        // from running on an empty menu.
        Gateway.waitUntil(() -> Screens.menuLabels(home.get()).contains("工装发放还回"));
    }

    @Test
    public void toolkeeperIssuesAMouldAndTakesOneBackWithItsReturnCause() throws Exception {
        // The tool keeper's account sees exactly these three entries, in this order.
        assertEquals(Arrays.asList("工装发放还回", "模具内修", "模具外修"), Screens.menuLabels(home.get()));
        ActivityController<MouldActivity> mould = open("工装发放还回", MouldActivity.class);
        // title and back arrow in white on the dark bar
        com.selralin.baselibrary.view.CommonTitleBar bar = mould.get().findViewById(R.id.titleBar);
        assertEquals(Color.WHITE, bar.getCenterTextView().getCurrentTextColor());
        // The back arrow is tinted through a colour filter, so it is compared as an equal
        // PorterDuffColorFilter rather than as a pixel colour.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN), bar.getBtnLeft().getColorFilter());

        // The issue fragment sits on the first tab and is shown as soon as the screen opens.
        View issue = Gateway.fragment(mould.get(), ScanIssueMouldFragment.class).requireView();
        // Scanning the in-stock mould adds one row, whose shown texts are compared in display
        // order.
        Steps.camera(mould.get(), issue.findViewById(R.id.ll_left), FREE);
        View scanned = Steps.rows(issue.findViewById(R.id.rv_content)).get(0);
        assertEquals(Arrays.asList("MJ16-01-001", "MJ16-01", "12", "350", "库存"), texts(scanned));
        // Tapping the sequence opens a detail popup; laying the window out at 720 by 3000 lets its
        // texts be counted as shown.
        Steps.tap(scanned.findViewById(R.id.tv_1));
        Gateway.layOut(Steps.window(mould), 720, 3000);
        assertTrue(Gateway.shownTexts(Steps.window(mould)).containsAll(Arrays.asList("生产明细：MJ16-01-001",
                "物料名称：柜体侧板", "报工时长(分)：90.00", "生产数量：12")));
        // The popup brings its own title bar, and the last one found is the popup's. Its back
        // button closes only the popup, so the screen must not be finishing.
        List<View> bars = Gateway.views(Steps.window(mould), v -> v instanceof com.selralin.baselibrary.view.CommonTitleBar);
        Steps.tap(((com.selralin.baselibrary.view.CommonTitleBar) bars.get(bars.size() - 1)).getBtnLeft());
        assertTrue(!mould.get().isFinishing());
        // Submitting marks the mould as issued (status 1) under the account's user code and
        // empties the list.
        Steps.tap(issue.findViewById(R.id.tv_right));
        assertEquals("工具发放成功", Steps.toast());
        assertEquals(1, mould("MJ16-01-001").getIntValue("status"));
        assertEquals("F161", mould("MJ16-01-001").getString("modifyUser"));
        assertTrue(Steps.rows(issue.findViewById(R.id.rv_content)).isEmpty());

        ((TabLayout) mould.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // A wait on an always-true condition gives the tab change one pass before the return
        // fragment is looked up.
        Gateway.waitUntil(() -> true);
        View giveBack = Gateway.fragment(mould.get(), ScanReturnMouldFragment.class).requireView();
        Steps.camera(mould.get(), giveBack.findViewById(R.id.ll_left), IN_USE);
        View row = Steps.rows(giveBack.findViewById(R.id.rv_content)).get(0);
        assertEquals(Arrays.asList("MJ16-01-002", "生产", "正常"), texts(row));
        // The third text opens the return cause choice; picking a cause by its text stores that
        // cause's code with the return.
        Steps.tap(row.findViewById(R.id.tv_3));
        Steps.tap(Steps.window(mould), "刃口磨损");
        Steps.tap(giveBack.findViewById(R.id.tv_right));
        assertEquals("工装还回成功", Steps.toast());
        // A returned mould goes back to status 0, the same value the in-stock mould holds before
        // it is issued.
        assertEquals(0, mould("MJ16-01-002").getIntValue("status"));
        assertEquals("MC16-02", mould("MJ16-01-002").getString("causeCode"));
    }

    /**
     * Only a mould in stock is issued, once; a code that is no mould's is refused as the QR code
     * or by the server; a mould someone else issued meanwhile keeps the list for another try.
     */
    @Test
    public void issueTakesEachStockMouldOnceAndKeepsTheListWhenTheServerRefuses() throws Exception {
        ActivityController<MouldActivity> mould = open("工装发放还回", MouldActivity.class);
        View issue = Gateway.fragment(mould.get(), ScanIssueMouldFragment.class).requireView();
        View scan = issue.findViewById(R.id.ll_left);

        // Each of the next three refused scans leaves a toast and no row: an issued mould, a bare
        // sequence that is not the JSON payload, and a payload whose model the server does not
        // know.
        Steps.camera(mould.get(), scan, IN_USE);
        assertEquals("只有库存状态的模具才能发放！", Steps.toast());
        Steps.camera(mould.get(), scan, "MJ16-01-001");
        assertEquals("二维码有误！", Steps.toast());
        Steps.camera(mould.get(), scan, "{\"toolProperties\":1,\"modelCode\":\"MJ16-09\",\"sequenceNum\":\"MJ16-09-001\"}");
        assertEquals("工装MJ16-09（序号MJ16-09-001）不存在", Steps.toast());
        // This payload is accepted and becomes the first of the two rows.
        Steps.camera(mould.get(), scan, "{\"toolProperties\":2,\"sandBoxCode\":\"SX16-01\",\"sequenceNum\":\"SX16-01-001\"}");
        Steps.camera(mould.get(), scan, FREE);
        // Scanning the same mould twice gives a duplicate toast, so the list still holds two rows.
        Steps.camera(mould.get(), scan, FREE);
        assertEquals("请勿重复添加！", Steps.toast());
        assertEquals(2, Steps.rows(issue.findViewById(R.id.rv_content)).size());

        // Marking one record as issued behind the screen's back makes the server refuse the whole
        // submit.
        mould("SX16-01-001").put("status", 1);
        Steps.tap(issue.findViewById(R.id.tv_right));
        assertEquals("工装SX16-01-001状态已变更，请重新扫描", Steps.toast());
        // The list is kept for another try, and the other mould was not issued either, so the
        // refusal covers every row.
        assertEquals(2, Steps.rows(issue.findViewById(R.id.rv_content)).size());
        assertEquals(0, mould("MJ16-01-001").getIntValue("status"));
    }

    @Test
    public void scannedRepairerStartsAndEndsAnInHouseRepair() throws Exception {
        // The repairer is identified here by typing a JSON staff payload ended with Enter, as a
        // scan gun would.
        ActivityController<MouldInScanStaffActivity> staff = open("模具内修", MouldInScanStaffActivity.class);
        Steps.type(staff.get().getWindow().getDecorView(), R.id.et_input, "{\"personnelCode\":\"P161\"}");
        ActivityController<MouldListActivity> list = Gateway.next(staff, MouldListActivity.class);
        // The list loads after the screen opens; settle waits for it before the texts are read.
        Steps.settle();
        assertEquals(Arrays.asList("模具编号：MJ16-02", "模具序号：MJ16-02-001", "模具名称：门板折弯模", "状态：待处理",
                "模具编号：MJ16-03", "模具序号：MJ16-03-001", "模具名称：加强筋冲模", "状态：待处理"),
                Steps.texts(list.get().findViewById(R.id.rv_content)));

        // The first waiting mould opens a repair screen that shows a start button and keeps the
        // input area hidden.
        Steps.tap(Steps.rows(list.get().findViewById(R.id.rv_content)).get(0));
        ActivityController<MouldRepairActivity> repair = Gateway.next(list, MouldRepairActivity.class);
        Steps.settle();
        TextView button = repair.get().findViewById(R.id.tv_bottom);
        assertEquals("开始", button.getText().toString());
        assertEquals(View.GONE, repair.get().findViewById(R.id.ll_input).getVisibility());
        // Starting moves the mould to status 3, switches the button to finish and fills in the
        // repairer's name.
        Steps.tap(button);
        assertEquals(3, mould("MJ16-02-001").getIntValue("status"));
        assertEquals("完成", button.getText().toString());
        assertEquals("维修人：周建", text(repair.get(), R.id.tv_5));
        // the site's first defect cause comes preselected
        assertEquals(store.all("modelReturnCauses").get(0).getString("causeText"), text(repair.get(), R.id.tv_repair_reason));

        // Choosing another cause and entering a remark, then finishing, returns the mould to
        // status 0. It also writes a repair log with that cause's code and the remark, and closes
        // the screen.
        Steps.tap(repair.get().findViewById(R.id.tv_repair_reason));
        Steps.tap(Steps.window(repair), "模具变形");
        ((TextView) repair.get().findViewById(R.id.et_remark)).setText("修磨刃口");
        Steps.tap(button);
        assertTrue(repair.get().isFinishing());
        assertEquals(0, mould("MJ16-02-001").getIntValue("status"));
        List<com.alibaba.fastjson.JSONObject> logs = store.where("modelRepairLogs", l -> "MJ16-02-001".equals(l.getString("sequenceNum")));
        assertEquals("MC16-03", logs.get(0).getString("causeCode"));
        assertEquals("修磨刃口", logs.get(0).getString("remark"));

        // The repair screen is torn down by hand and the list resumed; the list then reloads
        // without the repaired mould.
        repair.pause().stop().destroy();
        list.resume();
        Steps.settle();
        assertEquals(Arrays.asList("模具编号：MJ16-03", "模具序号：MJ16-03-001", "模具名称：加强筋冲模", "状态：待处理"),
                Steps.texts(list.get().findViewById(R.id.rv_content)));
    }

    /**
     * Out-of-house repair lists the moulds sent out beside the waiting ones and takes a sent one
     * back; an unknown staff code opens nothing; a site without defect causes can't end a repair.
     */
    @Test
    public void outOfHouseRepairTakesASentMouldBackAndNeedsTheDefectCauses() throws Exception {
        ActivityController<MouldOutScanStaffActivity> staff = open("模具外修", MouldOutScanStaffActivity.class);
        // An unknown staff code only shows a toast, and the next typed code opens the list.
        Steps.type(Steps.window(staff), R.id.et_input, "P999");
        assertEquals("员工号P999不存在", Steps.toast());
        Steps.type(Steps.window(staff), R.id.et_input, "P161");
        ActivityController<MouldListActivity> list = Gateway.next(staff, MouldListActivity.class);
        Steps.settle();
        // The third row is a mould that was sent out, listed with the waiting ones under its own
        // status text.
        List<View> rows = Steps.rows(list.get().findViewById(R.id.rv_content));
        assertEquals("状态：外发处理", text(rows.get(2), R.id.tv_4));

        Steps.tap(rows.get(2));
        ActivityController<MouldRepairActivity> repair = Gateway.next(list, MouldRepairActivity.class);
        Steps.settle();
        // A sent mould's repair screen offers the take-back button and shows when the mould went
        // out. Taking it back sets status 0.
        assertEquals("收回", text(repair.get(), R.id.tv_bottom));
        assertEquals("外发时间：2025-03-01 10:00:00", text(repair.get(), R.id.tv_6));
        Steps.tap(repair.get().findViewById(R.id.tv_bottom));
        assertEquals(0, mould("MJ16-02-002").getIntValue("status"));
        repair.pause().stop().destroy();
        list.resume();
        Steps.settle();

        // With the defect causes emptied, tapping the first waiting mould's button still moves it
        // to status 5. The screen then toasts that causes must be maintained, and the button keeps
        // its send-out label.
        store.all("modelReturnCauses").clear();
        Steps.tap(Steps.rows(list.get().findViewById(R.id.rv_content)).get(0));
        ActivityController<MouldRepairActivity> second = Gateway.next(list, MouldRepairActivity.class);
        Steps.settle();
        Steps.tap(second.get().findViewById(R.id.tv_bottom));
        assertEquals(5, mould("MJ16-02-001").getIntValue("status"));
        assertEquals("请维护模具缺陷原因！", Steps.toast());
        assertEquals("外发", text(second.get(), R.id.tv_bottom));
    }

    /**
     * Clicks a home menu entry by its label, takes the screen the home started as the given type
     * and waits for its first loads. The entry must already be shown, which setUp ensures.
     */
    private <T extends android.app.Activity> ActivityController<T> open(String label, Class<T> screen) throws Exception {
        Screens.menuItem(home.get(), label).performClick();
        ActivityController<T> opened = Gateway.next(home, screen);
        Steps.settle();
        return opened;
    }

    /**
     * Finds a mould record by sequence number. The object is the store's own: reading it after a
     * tap sees the server's change, and putting into it changes what the server answers.
     */
    private com.alibaba.fastjson.JSONObject mould(String sequenceNum) {
        return store.find("modelSequences", "sequenceNum", sequenceNum);
    }

    private static List<String> texts(View row) {
        return Gateway.shownTexts(row);
    }

    /**
     * The two overloads exist because Activity and View each have their own findViewById. A
     * missing id fails with a NullPointerException on getText.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
