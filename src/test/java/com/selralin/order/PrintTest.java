/*
 * Drives the two label-printing paths to a paired Bluetooth printer and checks what the printer
 * received against the commands LabelCommand recorded. Before each test, openHome resets the
 * receipt cache, the recorded commands and any open printer connection. It then grants the
 * Bluetooth and location permissions, enables the adapter with one bonded device and opens the
 * purchaser home. Each test reaches a print screen through the home's entry popup, and printOn
 * connects it, taps print and collects the socket's bytes on a reader thread. field reads private
 * fields by reflection so the tests can inspect the print screen and the connection manager.
 */
package com.selralin.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.printer.command.LabelCommand;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.utils.print.BluetoothListActivity;
import com.selralin.baselibrary.utils.print.DeviceConnFactoryManager;
import com.selralin.baselibrary.utils.print.PrintLineInfo;
import com.selralin.ime.purchase.print.DeliverOrderDetailActivity;
import com.selralin.ime.purchase.print.DeliverOrderListActivity;
import com.selralin.ime.purchase.print.MaterialListPrintActivity;
import com.selralin.ime.purchase.print.PackagePrintActivity;
import com.selralin.ime.purchase.receipt.PackageReceiptActivity;
import com.selralin.ime.purchase.receipt.PurchasersQueryActivity;
import com.selralin.ime.purchase.receipt.ReceiptCache;
import com.selralin.ime.purchase.receipt.ReceiptMaterialDetailActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Labels printed on the Bluetooth label printer (the paired device a test gives the handset):
 * a package's label from the package receipt, the parts' labels from a delivery note found by the
 * 标签打印 entry. The printer-command stand-in records the commands; the bytes reach the printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class PrintTest {

    private ActivityController<PurchaseHomeActivity> home;

    @Before
    public void openHome() throws Exception {
        Gateway.start();
        // The receipt cache and the recorded commands are held statically, so they are cleared
        // here to keep one test's data from reaching the next.
        ReceiptCache.INSTANCE.clearEnterpriseCache();
        LabelCommand.clearRecordedCommands();
        if (DeviceConnFactoryManager.getCurDeviceConnFactoryManager() != null) { // a connection an earlier test left
            DeviceConnFactoryManager.getCurDeviceConnFactoryManager().closePort(DeviceConnFactoryManager.getId());
        }
        // Grants the scan, connect, location and older Bluetooth permissions up front, so no
        // permission request is left pending when the printer is looked up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled and given exactly one bonded device, which is the single row
        // printOn taps in the device list.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        home = Orders.openPurchaseHome();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPackageLabelCarriesThePackageData() throws Exception {
        ActivityController<PurchasersQueryActivity> query = Orders.openEntry(home, R.id.tv_receipt, PurchasersQueryActivity.class);
        // Searching 11040002 starts the package receipt screen only after a chain of requests,
        // hence started rather than next.
        Orders.search(query.get(), "11040002");
        ActivityController<PackageReceiptActivity> packages = Orders.started(query, PackageReceiptActivity.class);
        Gateway.waitForAnswers();
        // The scanned package code opens that package's material detail once its answers arrive.
        Orders.scan("Q/1101/110400020000001.12.M-1109");
        ActivityController<ReceiptMaterialDetailActivity> material = Orders.started(packages, ReceiptMaterialDetailActivity.class);
        RecyclerView packs = material.get().findViewById(R.id.rv_package_list);
        Gateway.layOut(material.get().getWindow().getDecorView(), 720, 4000);
        // The first package row's tv_print opens PackagePrintActivity.
        packs.getChildAt(0).findViewById(R.id.tv_print).performClick();
        ActivityController<PackagePrintActivity> print = Gateway.next(material, PackagePrintActivity.class);
        Gateway.waitForAnswers();

        // the label's lines: the configured fields, from the delivery note, its part and the package
        List<String> lines = new ArrayList<>();
        // printFields is private, so it is read through field. Each entry's print text is one line
        // of the label, in order.
        for (PrintLineInfo line : (List<PrintLineInfo>) field(print.get(), PackagePrintActivity.class, "printFields")) {
            lines.add(line.getPrintInfo());
        }
        assertEquals(Arrays.asList("东途采购有限公司", "零件名称：端盖", "物料编号：M-1109", "箱号：110400020000001", "装箱数量：12件"), lines);
        // qrCodeStr holds the scanned package code unchanged.
        assertEquals("Q/1101/110400020000001.12.M-1109", field(print.get(), PackagePrintActivity.class, "qrCodeStr"));

        // One label produces four recorded commands. Their joined text must equal the bytes the
        // printer got, so nothing was lost or added on the way.
        String sent = printOn(print, 1);
        assertEquals(4, LabelCommand.getRecordedCommands().size());
        assertEquals(String.join("", LabelCommand.getRecordedCommands()), sent);
    }

    @Test
    public void aNoteFoundByItsOrderPrintsOneLabelAPart() throws Exception {
        ActivityController<DeliverOrderListActivity> notes = Orders.openEntry(home, R.id.print, DeliverOrderListActivity.class);
        // Searching by the order number TO1106 lists exactly one delivery note.
        Orders.search(notes.get(), "TO1106");
        RecyclerView list = notes.get().findViewById(R.id.rv_content);
        Gateway.layOut(notes.get().getWindow().getDecorView(), 720, 4000);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        ActivityController<DeliverOrderDetailActivity> note = Gateway.next(notes, DeliverOrderDetailActivity.class);
        Gateway.waitForAnswers();
        // btn_print_all opens the print screen for all of the note's parts.
        note.get().findViewById(R.id.btn_print_all).performClick();
        ActivityController<MaterialListPrintActivity> print = Gateway.next(note, MaterialListPrintActivity.class);

        // Two labels give eight commands, four per label, and each label ends with PRINT 1, at
        // index 3 and index 7.
        printOn(print, 2);
        List<String> commands = LabelCommand.getRecordedCommands();
        assertEquals(8, commands.size());
        assertEquals("PRINT 1\r\n", commands.get(3));
        assertEquals("PRINT 1\r\n", commands.get(7));
    }

    /**
     * Connects the print screen to the paired printer (its connect button, the device list), taps
     * print and returns what the printer received once that many labels' commands have arrived.
     */
    private static String printOn(ActivityController<? extends Activity> print, int labels) throws Exception {
        TextView state = print.get().findViewById(R.id.connect_state);
        // The screen starts out unconnected. Its connect button opens BluetoothListActivity, whose
        // only row is the bonded device.
        assertEquals("未连接", state.getText().toString());
        print.get().findViewById(R.id.btn_connect).performClick();
        ActivityController<BluetoothListActivity> devices = Gateway.next(print, BluetoothListActivity.class);
        ListView found = devices.get().findViewById(R.id.lv_bluetooth_devices);
        Gateway.layOut(devices.get().getWindow().getDecorView(), 720, 2000);
        // performItemClick needs the row to exist as a child, hence the layout just before it.
        found.performItemClick(found.getChildAt(0), 0, 0);
        // returnTo hands the chosen device back to the print screen, which then connects. The wait
        // ends when its state reads 已连接.
        Orders.returnTo(print, devices);
        Gateway.waitUntil(() -> "已连接".contentEquals(state.getText()));

        // socket is private in DeviceConnFactoryManager. The Robolectric shadow's
        // getOutputStreamSink gives an InputStream of what the app writes to that socket.
        InputStream printer = shadowOf((BluetoothSocket) field(DeviceConnFactoryManager.getCurDeviceConnFactoryManager(),
                DeviceConnFactoryManager.class, "socket")).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // read blocks until data arrives or the socket closes, so the sink is drained on a
        // separate thread while the test taps print.
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                for (int n; (n = printer.read(buffer)) > 0; ) {
                    received.write(buffer, 0, n);
                }
            } catch (IOException ignored) {
                // the socket closed
            }
        });
        // As a daemon, the reader cannot keep the JVM alive if the socket never closes.
        reader.setDaemon(true);
        reader.start();

        print.get().findViewById(R.id.print).performClick();
        // The wait ends when the count of PRINT commands equals labels and the received size
        // equals the joined commands' length. For example, two labels need two PRINT commands and
        // every byte of their eight commands.
        Gateway.waitUntil(() -> {
            List<String> commands = LabelCommand.getRecordedCommands();
            return commands.stream().filter(c -> c.startsWith("PRINT")).count() == labels
                    && received.size() == String.join("", commands).length();
        });
        // ISO-8859-1 maps each byte to exactly one char, so the result compares char for char with
        // the joined commands.
        return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Reads a field of owner that may be private. type must be the class that declares it, since
     * getDeclaredField does not search superclasses.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
