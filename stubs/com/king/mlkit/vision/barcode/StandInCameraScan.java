// Stand-in for jenly's ML Kit barcode module (com.king.mlkit.vision.barcode), written for this
// project. A plain stand-in, no camera: the CameraScan of QRCodeCameraScanActivity. Instead of
// camera frames it gets images or results handed to it (QRCodeCameraScanActivity.deliver*) and
// reports them like a camera scan would: beep/vibrate, then the result callback, while analysing
// is on.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.Camera;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;
import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.config.CameraConfig;
import com.king.mlkit.vision.camera.manager.BeepManager;

import java.util.List;

final class StandInCameraScan extends CameraScan<List<Barcode>> {

    private final BeepManager beepManager;
    private Analyzer<List<Barcode>> analyzer;
    private OnScanResultCallback<List<Barcode>> callback;
    private volatile boolean analyze = true;
    private boolean playBeep;
    private boolean vibrate;

    StandInCameraScan(Context context) {
        beepManager = new BeepManager(context);
    }

    /** Decodes the bitmap with the analyzer and reports what it finds. */
    void analyzeBitmap(Bitmap bitmap) {
        if (!analyze || !(analyzer instanceof BarcodeScanningAnalyzer)) {
            return;
        }
        ((BarcodeScanningAnalyzer) analyzer).analyze(bitmap, new Analyzer.OnAnalyzeListener<AnalyzeResult<List<Barcode>>>() {
            @Override
            public void onSuccess(AnalyzeResult<List<Barcode>> result) {
                deliver(result);
            }

            @Override
            public void onFailure() {
                if (analyze && callback != null) {
                    callback.onScanResultFailure();
                }
            }
        });
    }

    /** Reports a result, as a decoded camera frame would be, while analysing is on. */
    void deliver(AnalyzeResult<List<Barcode>> result) {
        if (!analyze || callback == null) {
            return;
        }
        if (playBeep || vibrate) {
            beepManager.playBeepSoundAndVibrate();
        }
        callback.onScanResultCallback(result);
    }

    @Override
    public CameraScan setCameraConfig(CameraConfig cameraConfig) {
        // The config is dropped; in the library it decides how CameraX sets up the preview and the
        // image analysis.
        return this;
    }

    @Override
    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyze = analyze;
        return this;
    }

    @Override
    public CameraScan setAnalyzer(Analyzer<List<Barcode>> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        beepManager.setVibrate(vibrate);
        return this;
    }

    @Override
    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        beepManager.setPlayBeep(playBeep);
        return this;
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback<List<Barcode>> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The view is ignored, so no flashlight button appears in low light as it does in the library.
     */
    @Override
    public CameraScan bindFlashlightView(View flashlightView) {
        return this;
    }

    /**
     * Both light thresholds are ignored here, since no light level is ever measured.
     */
    @Override
    public CameraScan setDarkLightLux(float lightLux) {
        return this;
    }

    @Override
    public CameraScan setBrightLightLux(float lightLux) {
        return this;
    }

    /** No camera to start. */
    @Override
    public void startCamera() {
    }

    @Override
    public void stopCamera() {
    }

    /**
     * Always null here, whereas the library returns the CameraX Camera once the camera has
     * started.
     */
    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public void release() {
        analyze = false;
        beepManager.close();
        if (analyzer instanceof BarcodeScanningAnalyzer) {
            ((BarcodeScanningAnalyzer) analyzer).close();
        }
    }

    /**
     * The zoom and torch methods do nothing, and isTorchEnabled and hasFlashUnit always give false
     * whatever the device; in the library they act on the bound camera.
     */
    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }

    @Override
    public void zoomTo(float ratio) {
    }

    @Override
    public void lineZoomIn() {
    }

    @Override
    public void lineZoomOut() {
    }

    @Override
    public void lineZoomTo(float linearZoom) {
    }

    @Override
    public void enableTorch(boolean torch) {
    }

    @Override
    public boolean isTorchEnabled() {
        return false;
    }

    @Override
    public boolean hasFlashUnit() {
        return false;
    }
}
