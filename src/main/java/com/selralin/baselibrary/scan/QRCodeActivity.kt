/*
 * Camera QR-code scanning screen built on CaptureActivity, with open hooks for the title,
 * continuous mode and result handling. initUI takes the title from a "title" intent extra, or else
 * from getTitleText. initCameraScan decodes QR codes only, inside a region that is 60% of the
 * finder box with no offset. Each result is either returned to the caller under SCAN_DATA, which
 * closes the screen, or, in continuous mode, passed to handleContinueScanResult with analysis
 * paused.
 */
package com.selralin.baselibrary.scan

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.google.zxing.Result
import com.selralin.baselibrary.R
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

/**
 *- 扫描
 */
open class QRCodeActivity : CaptureActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    open fun isContinueScan(): Boolean {
        return false
    }

    open fun getTitleText(): String {
        return "扫码二维码"
    }

    open fun handleContinueScanResult(scanData: String) {}

    override fun initUI() {
        super.initUI()
        findViewById<ImageView>(R.id.backIv).setOnClickListener { finish() }
        val title = findViewById<TextView>(R.id.title)
        // A passed-in title takes priority over the subclass default.
        if (intent.hasExtra("title")) {
            val titleStr = intent.getStringExtra("title")
            title.text = titleStr
        } else {
            title.text = getTitleText()
        }
    }

    override fun initCameraScan() {
        super.initCameraScan()
        val config = DecodeConfig()
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            //设置扫描区域占查找框的百分比
            .setAreaRectRatio(0.6f)
            //设置扫描区域的垂直位置偏移量
            .setAreaRectVerticalOffset(0)
            //设置扫描区域的水平位置偏移量
            .setAreaRectHorizontalOffset(0)
        cameraScan
            .setVibrate(true)
            .setNeedAutoZoom(true)
            .setAnalyzer(MultiFormatAnalyzer(config))
    }

    override fun onScanResultCallback(result: Result): Boolean {
        // 停止分析
        if (isContinueScan()) {
            // Analysis pauses before the subclass sees the text; it stays off until
            // setAnalyzeImage(true) is called.
            setAnalyzeImage(false)
            val scanData = result.getText()
            handleContinueScanResult(scanData)
        } else {
            // 返回扫码结果给上一个页面
            val intent = Intent()
            // The caller reads the text from the SCAN_DATA extra when the result code is
            // RESULT_OK.
            intent.putExtra(SCAN_DATA, result.getText())
            setResult(RESULT_OK, intent)
            finish()
        }
        // The flag that chose the branch is also the value reported back to CaptureActivity.
        return isContinueScan()
    }


    /**
     * Public so subclasses can resume scanning after handling a continuous result.
     */
    fun setAnalyzeImage(analyze: Boolean) {
        cameraScan.setAnalyzeImage(analyze)
    }

    companion object {
        const val SCAN_DATA = "scanData"
    }
}
