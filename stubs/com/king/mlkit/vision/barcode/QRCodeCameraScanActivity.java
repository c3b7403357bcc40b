// Stand-in for jenly's ML Kit barcode module (com.king.mlkit.vision.barcode), written for this
// project: only the members the app calls. A plain stand-in, no camera: a real scanning Activity
// (the served BaseCameraScanActivity with a ViewfinderView) whose CameraScan gets its input from a
// run or test instead of the camera:
//   deliverText(text)      renders text as a QR code and decodes it with the served ML Kit scanner;
//   deliverImage(bitmap)   decodes the barcodes in a picture with the served ML Kit scanner;
//   deliverScanResult(r)   hands over a ready AnalyzeResult<List<Barcode>>.
// ML Kit's Barcode has no public constructor (only one taking an obfuscated internal type), so a
// Barcode comes only from the ML Kit scanner, which needs its native decoder (a device or emulator,
// not a desktop JVM); on a JVM a test passes its own Barcode objects to deliverScanResult.
package com.king.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.BaseCameraScanActivity;
import com.king.mlkit.vision.camera.CameraScan;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class QRCodeCameraScanActivity extends BaseCameraScanActivity<List<Barcode>> {

    private static final int QR_CODE_SIZE = 400;

    private ViewfinderView viewfinderView;

    /** Finds the layout's ViewfinderView (one is laid over the screen when the layout has none). */
    @Override
    public void initUI() {
        // Unlike the library, which looks the view up by id and leaves it null when the layout has
        // no such view, this stub searches the whole view tree and adds a new overlay when none is
        // found.
        viewfinderView = findViewfinderView(getWindow().getDecorView());
        if (viewfinderView == null) {
            viewfinderView = new ViewfinderView(this);
            addContentView(viewfinderView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.initUI();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public CameraScan<List<Barcode>> createCameraScan(PreviewView previewView) {
        // previewView is ignored: in the library the CameraScan shows the camera preview in it,
        // while this one never opens a camera.
        return new StandInCameraScan(this);
    }

    @Override
    public Analyzer<List<Barcode>> createAnalyzer() {
        return new BarcodeScanningAnalyzer(Barcode.FORMAT_QR_CODE);
    }

    /** Test hook: reports the result to onScanResultCallback, as a decoded camera frame would be. */
    public void deliverScanResult(AnalyzeResult<List<Barcode>> result) {
        ((StandInCameraScan) getCameraScan()).deliver(result);
    }

    /** Test hook: decodes the QR codes in the picture, as the camera would in a frame showing it. */
    public void deliverImage(Bitmap bitmap) {
        ((StandInCameraScan) getCameraScan()).analyzeBitmap(bitmap);
    }

    /** Test hook: shows the scanner a QR code holding text. */
    public void deliverText(String text) {
        deliverImage(renderQrCode(text));
    }

    private static Bitmap renderQrCode(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("text cannot be put in a QR code", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static ViewfinderView findViewfinderView(View view) {
        if (view instanceof ViewfinderView) {
            return (ViewfinderView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewfinderView found = findViewfinderView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
