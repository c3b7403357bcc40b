/*
 * Base for scan screens that uses the shared activity_scan_base layout, looks up its views in
 * initData and sends entered codes to inquiryData. Text typed into etInput and confirmed by search
 * or Enter reaches returnScanData. That method rejects empty input with a toast and passes
 * everything else to inquiryData. Subclasses must supply getScanType, whose label goes into the
 * title, the input hint and the highlighted tip.
 */
package com.dalsalix.scan.base

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalsalix.scan.R
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

abstract class ScanBaseActivity<P : IPresenter<in V>, V : IBaseView> : MesBaseActivity<P, V>() {
    /**
     * The lateinit views are set in initData, so reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvScan: TextView
    /**
     * tvRight is nullable and cast with as TextView?, so a layout without tv_right leaves it null
     * instead of failing the cast.
     */
    var tvRight: TextView? = null
    lateinit var tvScanTip: TextView
    lateinit var etInput: EditText
    lateinit var scanTipLayout: View
    lateinit var tvStep: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_scan_base
    }

    override fun initData() {
        super.initData()
        tvScan = findViewById<View>(R.id.tv_scan) as TextView
        tvScanTip = findViewById<View>(R.id.tv_scan_tip) as TextView
        etInput = findViewById<View>(R.id.et_input) as EditText
        scanTipLayout = findViewById(R.id.rl_scan_layout)
        tvRight = findViewById<View>(R.id.tv_right) as TextView?
        tvStep = findViewById<View>(R.id.tv_step) as TextView
        setTitle("扫描" + getScanType())
        // getString already fills scan_input_tip with getScanType(), so String.format receives a
        // finished string with no further arguments.
        etInput.hint = String.format(getString(R.string.scan_input_tip, getScanType()))
        etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                returnScanData(etInput.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // The tip text built from scan_hint contains the scan_qr_code_tip text, and that same text
        // is passed again as the part to highlight in the ime_color_universal_007afe colour.
        TextViewUtil.showHightLightText(tvScanTip, String.format(resources.getString(R.string.scan_hint), String.format(getString(R.string.scan_qr_code_tip), getScanType())),String.format(getString(R.string.scan_qr_code_tip), getScanType()),
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe))
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.ll_left).setOnClickListener(View.OnClickListener { openScan(getString(R.string.scan_qr_code)) })
    }

    // 扫描结果
    override fun returnScanData(scanData: String) { // 验证扫描信息
        // The parent's returnScanData runs first for every input, empty data included, before the
        // check below.
        super.returnScanData(scanData)
        if (scanData.length == 0) {
            showToast(String.format(getString(R.string.toast_error_order_id), getScanType()))
        } else {
            inquiryData(scanData)
        }
    }

    /**
     * Does nothing by default, and subclasses override it. returnScanData only calls it with
     * non-empty strings.
     */
    open fun inquiryData(scanData: String) {

    }

    abstract fun getScanType(): String

    fun setStepText(stepText:String){
        // Looks tv_step up again instead of using tvStep, so it also works before initData has
        // assigned that field.
        findViewById<TextView>(R.id.tv_step).text = stepText

    }
}
