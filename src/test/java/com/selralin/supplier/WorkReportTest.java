package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.scan.MultipleQRCodeScanningActivity;
import com.selralin.ime.purchase.receipt.WorkManageActivity;
import com.selralin.ime.purchase.receipt.WorkOperateSuccessActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.GatewayServer;

/** Reporting the production of a supplier's item, from its scanned label to the saved label. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class WorkReportTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void scannedItemIsReportedFinishedAndItsLabelSaved() throws Exception {
        ActivityController<SupplierHomeActivity> home = Supplier.openHome();
        home.get().findViewById(R.id.tab_scan).performClick();
        Gateway.waitForAnswers();
        // The permission is granted before tv_scan is clicked, so the click can go on to start the
        // scanner screen that is checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.get().findViewById(R.id.tv_scan).performClick();
        // Robolectric only records the started intent and launches nothing, so home stays resumed
        // and can receive the scan-gun broadcast.
        Intent camera = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        assertEquals(MultipleQRCodeScanningActivity.class.getName(), camera.getComponent().getClassName());

        Supplier.scanGun("2120301");
        ActivityController<WorkManageActivity> manage = Gateway.next(home, WorkManageActivity.class);
        Gateway.waitForAnswers();
        assertEquals("WL1201-01", ((TextView) manage.get().findViewById(R.id.text1)).getText().toString());
        assertEquals("SO1201-01/1", ((TextView) manage.get().findViewById(R.id.text4)).getText().toString());
        // iv2 picks the state that is later stored as productionState 2, and et1 takes the
        // finished count, 20.
        manage.get().findViewById(R.id.iv2).performClick();
        ((EditText) manage.get().findViewById(R.id.et1)).setText("20");
        manage.get().findViewById(R.id.btn2).performClick();
        Gateway.waitForAnswers();
        assertEquals(2, server.store().find("supplierProductionItems", "itemId", "120301").getIntValue("productionState"));
        assertEquals(20, server.store().all("productionReports").get(0).getIntValue("num"));

        ActivityController<WorkOperateSuccessActivity> success = Gateway.next(manage, WorkOperateSuccessActivity.class);
        Gateway.waitForAnswers();
        WorkOperateSuccessActivity done = success.get();
        assertEquals("完工数量", ((TextView) done.findViewById(R.id.tvOperateType)).getText().toString());
        assertEquals("20", ((TextView) done.findViewById(R.id.text1)).getText().toString());
        // The label fields sit in a list, so the screen is laid out before its rows are read.
        Gateway.layOut(done.getWindow().getDecorView(), 720, 2400);
        // The enterprise's label setting picks the fields shown, in its order.
        assertEquals(Arrays.asList("客户：东途采购有限公司", "物料编号：WL1201-01", "物料名称：法兰盘", "订单数量：50"),
                Gateway.shownTexts(done.findViewById(R.id.rv_content)));

        Application app = RuntimeEnvironment.getApplication();
        // Prepares external storage for the save below: a directory, and the
        // manage_external_storage app op allowed for this app's uid and package.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        done.findViewById(R.id.btn1).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The shadow content resolver records each insert; the first one must carry the PNG type.
        assertEquals("image/png", shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void aReportNeedsAStateAndAtLeastOnePart() throws Exception {
        Gateway.logIn("supplier", "supplier123");
        WorkManageActivity manage = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent().putExtra("scanData", "2120302")).setup().get();
        Gateway.waitForAnswers();
        // Submitting with no state chosen must stop at the state toast.
        manage.findViewById(R.id.btn2).performClick();
        Gateway.waitForAnswers();
        assertEquals("请选择生产状态", ShadowToast.getTextOfLatestToast());

        // iv3 picks a state that takes a part count in et2, and 0 is below the minimum of 1.
        manage.findViewById(R.id.iv3).performClick();
        ((EditText) manage.findViewById(R.id.et2)).setText("0");
        manage.findViewById(R.id.btn2).performClick();
        // The toast is checked right after the click with no wait. The store stays empty and the
        // screen stays open, so the count is refused before any save.
        assertEquals("零件总数不得小于1！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("productionReports").isEmpty());
        assertFalse(manage.isFinishing());
    }

    @Test
    public void anOrderLineLabelReportsTheLineAndAShippedItemClosesTheScreen() throws Exception {
        Gateway.logIn("supplier", "supplier123");
        ActivityController<WorkManageActivity> online = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent().putExtra("scanData", "1120202")).setup();
        Gateway.waitForAnswers();
        assertEquals("零件名称", ((TextView) online.get().findViewById(R.id.text2Title)).getText().toString());
        assertEquals("PO1201-01/2", ((TextView) online.get().findViewById(R.id.text4)).getText().toString());
        online.get().findViewById(R.id.iv1).performClick();
        // iv1 is picked with no count typed. Unlike the first test, the screen then closes without
        // opening a success screen.
        online.get().findViewById(R.id.btn2).performClick();
        Gateway.waitForAnswers();
        assertTrue(online.get().isFinishing());
        assertNull(shadowOf(online.get()).getNextStartedActivity());
        JSONObject report = server.store().all("productionReports").get(0);
        assertEquals("120202", report.getString("tradeOrderItemId"));
        // No quantity was typed, yet the report carries 40, and the line's state becomes 1.
        assertEquals(40, report.getIntValue("num"));
        assertEquals(1, server.store().find("purchaseOrderItems", "itemId", "120202").getIntValue("productionState"));

        WorkManageActivity shipped = Robolectric.buildActivity(WorkManageActivity.class,
                new Intent().putExtra("scanData", "2120304")).setup().get();
        // A shipped item ends at load: the toast and the finishing come without any click.
        Gateway.waitForAnswers();
        assertEquals("零件已发货，无需维护生产状态~", ShadowToast.getTextOfLatestToast());
        assertTrue(shipped.isFinishing());
    }

    @Test
    public void aLineWhoseDrawingHasNoPreviewYetOpensWithoutACrash() throws Exception {
        // order line 110103's drawing is stored without a preview address
        Gateway.logIn("supplier", "supplier123");
        Thread main = Thread.currentThread();
        // The main thread's handler is swapped for one that records crashes. It is put back in
        // finally so later tests keep the original.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>(); // on a handset an uncaught exception ends the app
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            ActivityController<WorkManageActivity> online = Robolectric.buildActivity(WorkManageActivity.class,
                    new Intent().putExtra("scanData", "1110103")).setup();
            Gateway.waitForAnswers();
            assertEquals("TO1102/1", ((TextView) online.get().findViewById(R.id.text4)).getText().toString());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // Compared with an empty list so that a failure prints the recorded crashes.
        assertEquals(Collections.emptyList(), crashes);
    }
}
