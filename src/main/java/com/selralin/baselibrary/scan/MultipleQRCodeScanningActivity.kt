/*
 * Runs a camera QR scan and hands back the decoded text, either as the "scanData" extra of an OK
 * result or to handleContinueScanResult when a subclass's isContinueScan returns true. Each
 * analysis callback first switches image analysis off. It then acts at once when exactly one code
 * is found. Otherwise it freezes the preview and marks each code's centre on the viewfinder so a
 * tap picks one. The three open hooks at the end are the points subclasses override.
 */
package com.selralin.baselibrary.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import com.google.mlkit.vision.barcode.Barcode
import com.selralin.baselibrary.R
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity
import com.king.mlkit.vision.barcode.utils.PointUtils
import com.king.mlkit.vision.camera.AnalyzeResult

open class MultipleQRCodeScanningActivity : QRCodeCameraScanActivity() {

    override fun getLayoutId(): Int {
        return R.layout.multiple_qrcode_scan_activity
    }

    /**
     * An explicit "title" extra wins over getTitleText, even when its value is null.
     */
    override fun initUI() {
        super.initUI()
        findViewById<ImageView>(R.id.backIv)?.setOnClickListener {
            finish()
        }
        val title = findViewById<TextView>(R.id.title)
        if (intent.hasExtra("title")) {
            title?.text = intent.getStringExtra("title")
        } else {
            title?.text = getTitleText()
        }
    }

    override fun initCameraScan() {
        super.initCameraScan()
        cameraScan.setPlayBeep(true).setVibrate(true)
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Stops further frames from arriving while this result is handled; setAnalyzeImage is the
        // public way to switch analysis back on.
        setAnalyzeImage(false)
        if (result.result.size == 1) {
            if (isContinueScan()) {
                handleContinueScanResult(result.result[0].displayValue!!)
            } else {
                val intent = Intent()
                intent.putExtra("scanData", result.result[0].displayValue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // Several codes: freeze the preview and let the user pick one of the marked points
            val ivResult = findViewById<ImageView>(R.id.ivResult)
            ivResult.setImageBitmap(previewView.bitmap)
            val list = ArrayList<Point>()
            // Barcodes in the same order as the points shown
            val pointBarcodes = ArrayList<Barcode>()
            for (barcode in result.result) {
                // Barcodes without a box are skipped in both lists together, so an index into list
                // always matches the same index in pointBarcodes.
                val boundingBox: Rect? = barcode.boundingBox
                if (boundingBox != null) {
                    // Maps the box centre from the analysed bitmap's pixel space into the
                    // viewfinder's size, so the marked point lands over the code on screen.
                    val point = PointUtils.transform(
                        boundingBox.centerX(),
                        boundingBox.centerY(),
                        result.bitmap.width,
                        result.bitmap.height,
                        viewfinderView!!.width,
                        viewfinderView!!.height
                    )
                    list.add(point)
                    pointBarcodes.add(barcode)
                }
            }
            viewfinderView!!.showResultPoints(list)

            // The position passed back indexes the points given to showResultPoints, which is why
            // pointBarcodes mirrors that order.
            viewfinderView!!.setOnItemClickListener { position ->
                if (isContinueScan()) {
                    // Clears the frozen frame and restores the scanner before handing the chosen
                    // text on.
                    ivResult.setImageResource(0)
                    viewfinderView?.showScanner()
                    handleContinueScanResult(pointBarcodes[position].displayValue!!)
                } else {
                    val intent = Intent()
                    intent.putExtra("scanData", pointBarcodes[position].displayValue)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    fun setAnalyzeImage(analyze: Boolean) {
        cameraScan.setAnalyzeImage(analyze)
    }

    /**
     * Does nothing here; it only receives results when isContinueScan returns true.
     */
    open fun handleContinueScanResult(scanData: String) {

    }

    open fun isContinueScan(): Boolean {
        return false
    }

    open fun getTitleText(): String {
        return "扫码二维码"
    }
}
