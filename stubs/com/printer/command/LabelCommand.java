// Stand-in for the label printer command library (com.printer.command), written for this project:
// only the members the app calls. A plain stand-in, no real printer: it builds TSPL label commands
// as bytes (getCommand) and records every command it was given, readable by a test through
// getRecordedCommands.
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class LabelCommand {

    private static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<>());

    private final Vector<Byte> command = new Vector<>();

    /** Label size in millimetres. */
    public void addSize(int width, int height) {
        addText("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** Clears the printer's image buffer. */
    public void addCls() {
        addText("CLS\r\n");
    }

    /**
     * Puts the bitmap at (x, y) in dots, scaled to nWidth dots wide (height in proportion) and
     * turned to black and white: one bit per dot, rows padded to whole bytes, 0 = black dot as
     * TSPL's BITMAP command reads it, mode 0 (overwrite).
     */
    public void addBitmap(int x, int y, int nWidth, Bitmap bitmap) {
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * nWidth / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, nWidth, height, true);
        int widthBytes = (nWidth + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        int[] row = new int[nWidth];
        for (int line = 0; line < height; line++) {
            scaled.getPixels(row, 0, nWidth, 0, line, nWidth, 1);
            for (int byteIndex = 0; byteIndex < widthBytes; byteIndex++) {
                int value = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int column = byteIndex * 8 + bit;
                    if (column < nWidth && isBlack(row[column])) {
                        value &= ~(0x80 >> bit);
                    }
                }
                data[line * widthBytes + byteIndex] = (byte) value;
            }
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,")
                .getBytes(StandardCharsets.US_ASCII);
        byte[] tail = "\r\n".getBytes(StandardCharsets.US_ASCII);
        byte[] all = new byte[head.length + data.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(data, 0, all, head.length, data.length);
        System.arraycopy(tail, 0, all, head.length + data.length, tail.length);
        addBytes(all);
    }

    /** Prints the label m times. */
    public void addPrint(int m) {
        addText("PRINT " + m + "\r\n");
    }

    /** All commands added so far, as the bytes to send to the printer. */
    public Vector<Byte> getCommand() {
        return command;
    }

    /**
     * Test hook: every command any LabelCommand was given, oldest first, one string per command
     * with one char per byte (ISO-8859-1), e.g. "SIZE 70 mm,40 mm\r\n".
     */
    public static List<String> getRecordedCommands() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    /** Test hook: forgets the recorded commands. */
    public static void clearRecordedCommands() {
        RECORDED.clear();
    }

    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return gray < 128;
    }

    private void addText(String text) {
        addBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    private void addBytes(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
        RECORDED.add(new String(bytes, StandardCharsets.ISO_8859_1));
    }
}
