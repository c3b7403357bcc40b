/*
 * Tests feeding error-proofing as the operator: station() walks work order, staff and station
 * scans to the material screen, checking on the way that an unknown work order and a staff code
 * without its JSON are refused. One test loads a material the station takes and checks the log the
 * stub server stored; the other scans a mismatching material, checks the dialog's text and that no
 * log was stored, then that dismissing it closes the screen without opening another.
 */
package com.dalsalix.scan.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.material.MaterialScanProductionActivity;
import com.dalsalix.scan.mvp.ui.material.MaterialScanStaffActivity;
import com.dalsalix.scan.mvp.ui.material.MaterialScanStandActivity;
import com.dalsalix.scan.mvp.ui.material.ScanMaterialActivity;
import com.dalsalix.scan.view.xpop.ConfirmDialog;
import com.selralin.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubserver.Store;

/** Feeding error-proofing: work order, staff, station position, then the material loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h3000dp")
public class FeedingTest {

    /**
     * Stub server data taken in setUp; read for the equipment material logs.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Gateway.start().store();
    }

    /** Work order PC15-0001, then the staff label (a code without its JSON refused first), then station ST15-01. */
    private ActivityController<ScanMaterialActivity> station() throws Exception {
        ActivityController<MaterialScanProductionActivity> order =
                Floor.open("operator", "上料防错", MaterialScanProductionActivity.class);
        // The unknown work order is refused with a toast, leaving the screen open for the right
        // one.
        Floor.type(order.get(), "PC15-9999");
        assertEquals("作业工单PC15-9999不存在", Floor.toast());
        Floor.type(order.get(), "PC15-0001");
        ActivityController<MaterialScanStaffActivity> staff = Gateway.next(order, MaterialScanStaffActivity.class);
        // The staff label must be JSON carrying personnelCode; the bare code is refused.
        Floor.type(staff.get(), "F151");
        assertEquals("二维码有误", Floor.toast());
        Floor.type(staff.get(), "{\"personnelCode\":\"F151\"}");
        ActivityController<MaterialScanStandActivity> stand = Gateway.next(staff, MaterialScanStandActivity.class);
        Floor.type(stand.get(), "ST15-01");
        ActivityController<ScanMaterialActivity> material = Gateway.next(stand, ScanMaterialActivity.class);
        // Lets the station's material list load before the tests read it.
        Floor.settle();
        return material;
    }

    @Test
    public void aMaterialTheStationTakesIsLoaded() throws Exception {
        ActivityController<ScanMaterialActivity> material = station();
        // The station's material list includes both expected part names.
        assertTrue(Gateway.shownTexts(material.get().findViewById(R.id.rv_content)).containsAll(Arrays.asList("贴片电阻", "贴片电容")));
        // A semicolon-separated barcode whose first part, MAT15-31, becomes the material code in
        // the log.
        Floor.type(material.get(), "MAT15-31;B1;100");
        assertEquals("允许上料", Floor.toast());
        // An accepted material closes the material screen.
        assertTrue(material.get().isFinishing());
        // One log ties together work order, station, material code, the full barcode and the staff
        // code.
        JSONObject log = store.all("equipmentMaterialLogs").get(0);
        assertEquals(Arrays.asList("PC15-0001", "ST15-01", "MAT15-31", "MAT15-31;B1;100", "F151"), Arrays.asList(log.getString("productionControlNum"),
                log.getString("stationPositionCode"), log.getString("materialCode"), log.getString("materialBarcode"), log.getString("operationUser")));
    }

    @Test
    public void aMismatchedMaterialIsRefusedWithTheCodesOwnMessage() throws Exception {
        ActivityController<ScanMaterialActivity> material = station();
        // A mismatching barcode opens a confirm dialog instead of a toast.
        Floor.type(material.get(), "MAT15-99;B2;5");
        ConfirmDialog dialog = Gateway.find(material.get().getWindow().getDecorView(), ConfirmDialog.class);
        assertEquals("上料错误，条码不匹配", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The refused material leaves no log on the server.
        assertTrue(store.all("equipmentMaterialLogs").isEmpty());
        dialog.findViewById(R.id.tv_positive).performClick();
        assertTrue(material.get().isFinishing());
        // Dismissing the dialog closes the screen and starts no other.
        assertEquals(null, shadowOf(material.get()).getNextStartedActivity());
    }
}
