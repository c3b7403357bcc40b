/*
 * Scans or accepts a typed code for one step of the cutting flow, with the target chosen from the
 * UnitCode passed in as JSON. With no workUnitCode the screen asks for "作业单元"; with a workUnitCode
 * but no confirmUser it asks for "员工"; with both set it asks for "作业单元" again. Input from the
 * scanner, the search action or the Enter key goes through returnScanData, which filters it and
 * hands it to submitData. submitData fills the matching UnitCode field, then opens this screen
 * again or CuttingWorkingActivity, and finishes.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.getUnitCode
import com.dalsalix.scan.util.ImeTextUtils
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import kotlinx.android.synthetic.main.activity_scan_step.*

class ScanStepActivity<P : IPresenter<in V>, V : IBaseView> : MesBaseActivity<P, V>() {
    companion object {
        @JvmStatic
        fun start(context: Context, unitCode: UnitCode, isNext: Boolean) {
            // The object is sent as a JSON string, which initData parses back, so the screen needs
            // this extra.
            val intent = Intent(context, ScanStepActivity::class.java)
            intent.putExtra("unitCode", JSON.toJSONString(unitCode))
            intent.putExtra("isNext", isNext)
            context.startActivity(intent)
        }
    }

    private lateinit var unitCode: UnitCode
    private var scanType = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_step
    }

    override fun initData() {
        super.initData()
        // Fails when the activity is opened without the "unitCode" extra, which start always
        // supplies.
        unitCode = JSON.parseObject(intent.getStringExtra("unitCode"), UnitCode::class.java)
        var str = "作业单元"
        // Example: workUnitCode "A1" with confirmUser null gives "员工"; workUnitCode null gives
        // "作业单元".
        if (null != unitCode.workUnitCode) {
            str = if (null == unitCode.confirmUser) "员工" else "作业单元"
        }
        scanType = str
        // The step label shows "三" when isNext is true and "二" otherwise.
        tv_step_num.text = "步骤" + (if (intent.getBooleanExtra("isNext", false)) "三" else "二") + " 扫描" + scanType
        rl_step_one.visibility = View.VISIBLE
        tv_step_one.text = "下料单号：" + unitCode.blankingCode
        if (null != unitCode.workUnitCode) {
            rl_step_two.visibility = View.VISIBLE
            tv_step_two.text = "作业单元：" + unitCode.workUnitCode
        }

        //高亮显示
        ImeTextUtils.showHightLightText(tv_scan_tip, "请对准" + scanType + "二维码", scanType + "二维码", resources.getColor(R.color.ime_uni_007afe))
        setTitle("扫描" + scanType)
        et_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles both the soft keyboard's search action and a hardware Enter key-down, so
                // each press submits only once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && KeyEvent.ACTION_DOWN == event.action && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                    returnScanData(et_input.text.toString())
                    return true
                }
                return false
            }
        })
    }

    override fun returnScanData(scanData: String) {
        if (scanData.isEmpty() || isIllegal(scanData)) {
            // The error string is formatted with the current scan target.
            showToast(String.format(getString(R.string.toast_error_order_id), scanType))
        } else {
            submitData(scanData)
        }
    }

    /**
     * 过滤扫描错误的 不处理
     */
    private fun isIllegal(str: String): Boolean {
        // Only JSON-like input containing "{" is checked for the expected key, and plain codes
        // always pass.
        return if (scanType == "作业单元") {//作业单元
            str.contains("{") && !str.contains("workUnitCode")
        } else {
            str.contains("{") && !str.contains("personnelCode")
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.scanBtn).setOnClickListener {
            openScan("扫描$scanType")
        }
    }

    private fun submitData(str: String) {
        if (scanType == "作业单元") {//作业单元
            // When no confirmUser is set yet, the screen reopens with isNext true, and because
            // workUnitCode is now set it asks for "员工".
            unitCode.workUnitCode = getUnitCode(str)
            if (null == unitCode.confirmUser) {
                start(this, unitCode, true)
            } else {
                CuttingWorkingActivity.startActivity(this, unitCode)
            }
            // Finishing keeps completed steps off the back stack.
            finish()
        } else {//员工
            unitCode.confirmUser = getPersonCode(str)
            CuttingWorkingActivity.startActivity(this, unitCode)
            finish()
        }
    }
}
