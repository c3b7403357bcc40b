// Stand-in for jenly's ML Kit barcode module (com.king.mlkit.vision.barcode), written for this
// project. Decodes the barcodes in an image with the served ML Kit barcode scanner.
package com.king.mlkit.vision.barcode.analyze;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    private final int format;
    private BarcodeScanner scanner;

    /** @param format the Barcode.FORMAT_* to look for */
    public BarcodeScanningAnalyzer(int format) {
        this.format = format;
    }

    @Override
    public void analyze(ImageProxy imageProxy, OnAnalyzeListener<AnalyzeResult<List<Barcode>>> listener) {
        Bitmap bitmap = imageProxy.toBitmap();
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        analyze(bitmap, listener);
    }

    /**
     * Reports the barcodes found in the upright bitmap with onSuccess, on the main thread; no
     * barcode, or a scanner that cannot run, gives onFailure.
     */
    public void analyze(Bitmap bitmap, OnAnalyzeListener<AnalyzeResult<List<Barcode>>> listener) {
        try {
            if (scanner == null) {
                scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(format).build());
            }
            scanner.process(InputImage.fromBitmap(bitmap, 0))
                    .addOnSuccessListener(barcodes -> {
                        if (barcodes == null || barcodes.isEmpty()) {
                            listener.onFailure();
                        } else {
                            listener.onSuccess(new AnalyzeResult<>(bitmap, barcodes));
                        }
                    })
                    .addOnFailureListener(e -> listener.onFailure());
        } catch (RuntimeException | LinkageError e) {
            // ML Kit not initialised, or its native decoder is missing (e.g. on a desktop JVM).
            listener.onFailure();
        }
    }

    public void close() {
        if (scanner != null) {
            scanner.close();
            scanner = null;
        }
    }
}
