package com.dalsalix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity;
import com.dalsalix.scan.mvp.ui.setting.ShowBindInfoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selralin.Gateway;
import com.selralin.baselibrary.scan.MultipleQRCodeScanningActivity;
import com.selralin.baselibrary.scan.QRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * I37: scanning a code. The scan button opens the camera scanner. ML Kit's decoder needs a device
 * and its Barcode has no public constructor, so on the JVM the code reaches the screen the other
 * way the app takes it: the handset's scan engine broadcast (the scan gun).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void scanButtonOpensTheScannerAndAScannedCodeBindsTheWorkUnit() throws Exception {
        ActivityController<HomeActivity> home = Screens.openFactoryHome();
        Screens.tapSettingsIcon(home.get());
        ActivityController<SettingsActivity> settings = Gateway.next(home, SettingsActivity.class);
        settings.get().findViewById(R.id.bindUnit).performClick();
        ActivityController<BindInfoActivity> bindUnit = Gateway.next(settings, BindInfoActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bindUnit.get().findViewById(R.id.ll_left).performClick();
        ActivityController<MultipleQRCodeScanningActivity> camera =
                Gateway.next(bindUnit, MultipleQRCodeScanningActivity.class);
        assertEquals(MultipleQRCodeScanningActivity.class, camera.get().getClass());
        assertEquals("扫描二维码", ((TextView) camera.get().findViewById(R.id.title)).getText().toString());
        camera.get().findViewById(R.id.backIv).performClick();
        assertTrue(camera.get().isFinishing());
        camera.pause().stop().destroy();
        bindUnit.resume();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", "WU02\n"));
        Gateway.waitUntil(() -> bindUnit.get().isFinishing());
        Activity shown = Gateway.next(bindUnit, ShowBindInfoActivity.class).get();
        assertTrue(shown instanceof ShowBindInfoActivity);
        assertEquals("折弯2号单元", ((TextView) shown.findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void qrCodeScreenReturnsTheDecodedText() {
        QRCodeActivity camera = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent().putExtra("title", "扫描工单")).setup().get();
        assertEquals("扫描工单", ((TextView) camera.findViewById(R.id.title)).getText().toString());
        camera.onScanResultCallback(new Result("PC250303-01", null, null, BarcodeFormat.QR_CODE));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("PC250303-01", shadowOf(camera).getResultIntent().getStringExtra(QRCodeActivity.SCAN_DATA));
    }
}
