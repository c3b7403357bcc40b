/*
 * Covers both scanner screens. The first test walks from the factory home through settings to the
 * work-unit binding screen and opens MultipleQRCodeScanningActivity with camera permission
 * granted. It pushes a result through deliverScanResult and hands the scanner's result back with
 * receiveResult, since Robolectric does not route activity results between controllers. The second
 * test drives QRCodeActivity directly through its ZXing callback and checks the result intent.
 */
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
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.internal.zzj;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.mlkit.vision.camera.AnalyzeResult;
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

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Scanning a code. The scan button opens the camera scanner. ML Kit's decoder needs a device,
 * so on the JVM the camera stand-in is handed the decoded code, which it reports to the screen as a
 * decoded frame would be.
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

        // The camera permission is granted on the application before the scan button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bindUnit.get().findViewById(R.id.ll_left).performClick();
        ActivityController<MultipleQRCodeScanningActivity> camera =
                Gateway.next(bindUnit, MultipleQRCodeScanningActivity.class);
        assertEquals(MultipleQRCodeScanningActivity.class, camera.get().getClass());
        // The scanner's title text is checked to confirm which scanner screen was opened.
        assertEquals("扫描二维码", ((TextView) camera.get().findViewById(R.id.title)).getText().toString());
        // The camera reads the unit's QR code: the scanner hands the decoded text to the screen,
        // which returns it to the binding screen.
        camera.get().deliverScanResult(new AnalyzeResult<>(null, Collections.singletonList(decoded("WU02"))));
        assertTrue(camera.get().isFinishing());
        // Replays what onActivityResult would receive: the intent that started the scanner, and
        // the result code and data the scanner set before finishing.
        shadowOf(bindUnit.get()).receiveResult(camera.getIntent(), shadowOf(camera.get()).getResultCode(),
                shadowOf(camera.get()).getResultIntent());
        camera.pause().stop().destroy();
        // Resumed after the scanner is destroyed; the binding screen then submits the code,
        // finishes, and starts ShowBindInfoActivity with the unit's name.
        bindUnit.resume();
        Gateway.waitUntil(() -> bindUnit.get().isFinishing());
        Activity shown = Gateway.next(bindUnit, ShowBindInfoActivity.class).get();
        assertTrue(shown instanceof ShowBindInfoActivity);
        assertEquals("折弯2号单元", ((TextView) shown.findViewById(R.id.tv_2)).getText().toString());
    }

    /**
     * A QR code as ML Kit reports it once decoded. Its Barcode takes the decoder's internal
     * value holder (zze: display value, zzc: raw value, zzf: format, zzg: value type).
     */
    private static Barcode decoded(String text) {
        return new Barcode((zzj) Proxy.newProxyInstance(zzj.class.getClassLoader(), new Class<?>[] {zzj.class},
                (proxy, method, args) -> {
                    // Answers are chosen by method name alone, so overloads of one name share an
                    // answer, and any name not listed gets null.
                    switch (method.getName()) {
                        case "zzc":
                        case "zze":
                            return text;
                        case "zzf":
                            return Barcode.FORMAT_QR_CODE;
                        case "zzg":
                            return Barcode.TYPE_TEXT;
                        default:
                            return null;
                    }
                }));
    }

    @Test
    public void qrCodeScreenReturnsTheDecodedText() {
        // The title extra becomes the scanner's title text, as the next line checks.
        QRCodeActivity camera = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent().putExtra("title", "扫描工单")).setup().get();
        assertEquals("扫描工单", ((TextView) camera.findViewById(R.id.title)).getText().toString());
        // Calls the ZXing callback directly with no raw bytes or result points; the screen puts
        // the text under SCAN_DATA, sets RESULT_OK and finishes.
        camera.onScanResultCallback(new Result("PC250303-01", null, null, BarcodeFormat.QR_CODE));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("PC250303-01", shadowOf(camera).getResultIntent().getStringExtra(QRCodeActivity.SCAN_DATA));
    }
}
