/*
 * Binds a worker and a work unit to the device through settings as the pass-point user. It then
 * opens pass-point reporting and feeds camera results straight into the report screen instead of
 * running a camera. The first reading of a flow card books one piece at the unit's operation and
 * records that operation as passed on the card's sequence. A second reading of the same card is
 * refused on screen and changes nothing, which the store confirms after each reading.
 */
package com.dalsalix.scan.reporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dalsalix.scan.R;
import com.dalsalix.scan.Screens;
import com.dalsalix.scan.mvp.ui.home.HomeActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.ReportActivity;
import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.internal.zzj;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import stubserver.Store;

/**
 * Pass-point reporting (menu 过点报工) by the pass-point operator, with a worker and a unit bound
 * to the device: the camera reads a piece's flow card and the piece is booked at the unit's
 * operation, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class PassPointReportTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    @Test
    public void aFlowCardScannedAtTheBoundUnitBooksThePieceOnce() throws Exception {
        ActivityController<HomeActivity> home = Screens.openFactoryHome("passpoint", "passpoint123");
        Gateway.waitForAnswers();
        Screens.tapSettingsIcon(home.get());
        ActivityController<SettingsActivity> settings = Gateway.next(home, SettingsActivity.class);
        settings.get().findViewById(R.id.bindstaff).performClick();
        ActivityController<BindInfoActivity> staff = Gateway.next(settings, BindInfoActivity.class);
        // The staff binding screen takes a JSON object with a personnelCode; the bound worker's
        // name shows once the server answers.
        Floor.scan(staff.get(), "{\"personnelCode\":\"P1402\"}");
        Floor.waitFor(staff.get(), "周强");
        // tv_right saves the staff binding. The screen is then taken through pause, stop and
        // destroy in lifecycle order so that settings can be resumed for the unit binding.
        staff.get().findViewById(R.id.tv_right).performClick();
        staff.pause().stop().destroy();
        settings.resume();
        settings.get().findViewById(R.id.bindUnit).performClick();
        ActivityController<BindInfoActivity> unit = Gateway.next(settings, BindInfoActivity.class);
        Floor.scan(unit.get(), "WU03");
        // Unlike the staff binding, the unit binding closes itself after the scan.
        Gateway.waitUntil(() -> unit.get().isFinishing());

        settings.stop().destroy();
        home.resume();
        // The camera permission is granted before the report screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.menuItem(home.get(), "过点报工").performClick();
        ActivityController<ReportActivity> report = Gateway.next(home, ReportActivity.class);
        // Exactly the title and the mode are shown, with no reading yet.
        assertEquals(Arrays.asList("过点报工", "单条"), Floor.texts(report.get()));
        // The card text joins the order number and the piece's sequence number with @_@.
        camera(report.get(), "PC14-0002@_@PC14-0002-01");
        Gateway.waitUntil(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 140201 is the operation booked for PC14-0002's piece at the bound unit: one piece.
        assertEquals(1, Floor.operation(store, "140201").getIntValue("completedQuantity"));

        // The sequence's passedOperations now lists 140201; the second reading below is refused
        // naming that card and operation.
        assertEquals(Arrays.asList("140201"), store.find("productionControlSequences", "productionControlSequenceNum",
                "PC14-0002-01").getJSONArray("passedOperations"));

        // the same card again: refused, nothing booked
        camera(report.get(), "PC14-0002@_@PC14-0002-01");
        Floor.waitFor(report.get(), "工序流转卡PC14-0002-01已在工序装配过点");
        assertEquals(1, Floor.operation(store, "140201").getIntValue("completedQuantity"));
        // Still one booked report and one completed piece: the refused reading added none.
        assertEquals(1, Floor.booked(store).size());
    }

    /** The camera sees a QR code holding the text. */
    static void camera(ReportActivity screen, String text) {
        // The proxy answers every String method with the text, every int method with
        // Barcode.FORMAT_QR_CODE, and anything else with null, so the Barcode built on it reads as
        // a QR code holding the text.
        zzj source = (zzj) Proxy.newProxyInstance(zzj.class.getClassLoader(), new Class<?>[] {zzj.class},
                (proxy, method, args) -> method.getReturnType() == String.class ? text
                        : method.getReturnType() == int.class ? Barcode.FORMAT_QR_CODE : null);
        // deliverScanResult gets a result with a null first argument and the one barcode, the same
        // call path a camera reading takes into the screen.
        screen.deliverScanResult(new AnalyzeResult<>(null, Collections.singletonList(new Barcode(source))));
    }
}
