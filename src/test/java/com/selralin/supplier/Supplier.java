/*
 * Shared static helpers for the supplier tests under Robolectric. openHome goes from login,
 * through the tile and the role dialog, to SupplierHomeActivity. await and texts lay the window
 * out at 720 by 3000 before they read the shown text views. scanGun and pickDate deliver input,
 * then idle the main looper so the work they post runs before the test goes on. connectPrinter
 * opens a Bluetooth port and starts a thread that copies every byte written to the socket into the
 * returned buffer; disconnectPrinter closes whichever port is current.
 */
package com.selralin.supplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.utils.print.DeviceConnFactoryManager;
import com.selralin.ime.ui.MainActivity;
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test support of this package: the seeded supplier's way into its home, the scan gun, the pickers. */
final class Supplier {

    private Supplier() {
    }

    /** From the launcher: log in as the seeded supplier, tap the e-feibiao tile and pick the supplier role. */
    static ActivityController<SupplierHomeActivity> openHome() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("supplier", "supplier123");
        main.get().findViewById(R.id.feibiaoLayout1).performClick();
        // Reads the most recently shown dialog, so nothing may open another dialog between the
        // tile click and this line.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.supplier).performClick();
        ActivityController<SupplierHomeActivity> home = Gateway.next(main, SupplierHomeActivity.class);
        Gateway.waitForAnswers();
        return home;
    }

    /** Waits until the screen shows a text view with exactly this text, laid out on a phone's window; returns it. */
    static TextView await(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        Gateway.waitUntil(() -> {
            // Lays out again on every poll, because lists create their rows only during layout;
            // without this, rows that arrived since the last poll would be missed.
            Gateway.layOut(root, 720, 3000);
            found.clear();
            // contentEquals compares characters, so styled text matches too, but exactly:
            // "询盘号：XP1201-02 " needs its trailing space.
            found.addAll(Gateway.views(root, v -> v instanceof TextView && v.isShown()
                    && text.contentEquals(((TextView) v).getText())));
            return !found.isEmpty();
        });
        return (TextView) found.get(0);
    }

    /** The texts the screen shows, laid out on a phone's window. */
    static List<String> texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Gateway.layOut(root, 720, 3000);
        return Gateway.shownTexts(root);
    }

    /** A code read by the handset's scan engine (the scan gun), as the resumed screen receives it. */
    static void scanGun(String code) throws InterruptedException {
        Thread.sleep(900); // the app takes one scan per 800 ms
        // The code goes out with a trailing line break added, so the receiver gets "2120301"
        // followed by a newline.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.ACTION_DECODE_DATA")
                .putExtra("barcode_string", code + "\n"));
        // sendBroadcast only queues the delivery on the paused main looper; idling runs the
        // receiver and whatever it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks that day in the date picker dialog open last and confirms it. */
    static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // DatePicker counts months from zero, so month 12 is passed on as 11.
        Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Connects the label printer (a Bluetooth device of the host) as the print screens do once it
     * is picked from the Bluetooth list. Returns the bytes the printer receives, as they arrive.
     */
    static ByteArrayOutputStream connectPrinter() throws Exception {
        DeviceConnFactoryManager printer = new DeviceConnFactoryManager.Build().setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress("00:11:22:33:12:12").build();
        printer.openPort();
        // The socket field is read by reflection after openPort, so renaming it breaks this helper
        // only at run time, not at compile time.
        Field socket = DeviceConnFactoryManager.class.getDeclaredField("socket");
        socket.setAccessible(true);
        // Robolectric's shadow socket exposes what the app writes to it as this input stream.
        InputStream in = shadowOf((BluetoothSocket) socket.get(printer)).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try {
                for (int b = in.read(); b >= 0; b = in.read()) {
                    // Locks the same monitor that ByteArrayOutputStream's own methods use, so a
                    // test can hold it to take a steady snapshot while bytes keep arriving.
                    synchronized (received) {
                        received.write(b);
                    }
                }
            } catch (IOException closed) {
                // the port was closed
            }
        });
        // Runs as a daemon, so a reader left blocked in read does not keep the JVM running after
        // the tests.
        reader.setDaemon(true);
        reader.start();
        return received;
    }

    static void disconnectPrinter() {
        // Does nothing when no manager is current; id 0 matches the one connectPrinter builds.
        if (DeviceConnFactoryManager.getCurDeviceConnFactoryManager() != null) {
            DeviceConnFactoryManager.getCurDeviceConnFactoryManager().closePort(0);
        }
    }
}
