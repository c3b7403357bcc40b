/*
 * This is the entry screen for a blanking list: it takes a list number, either typed or scanned,
 * and posts it with the user's site code to the scan endpoint. Typed input arrives through the
 * editor action and passes through the same returnScanData as scans started by openScan. checkData
 * sends the request, and goNext builds a UnitCode from the response. goNext then opens
 * ScanStepActivity when the work unit or the confirming user is missing, and
 * CuttingWorkingActivity otherwise. The title bar's right icon opens the settings screen.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity
import com.dalsalix.scan.util.getCuttingCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo
import kotlin.jvm.JvmStatic

/**
 * @desc 下料清单扫描
 */
class CuttingScanActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cutting_scan
    }

    override fun initData() {
        super.initData()

        setTitle("扫描下料清单")

        setRightIcon(R.mipmap.set_white)

        val etInput = findViewById<EditText>(R.id.et_input)
        etInput.hint = "输入下料清单"
        // Both the IME search action and a hardware Enter key-down submit the text.
        etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    // Empty input only shows a toast and never reaches returnScanData; the event
                    // is still consumed.
                    if (TextUtils.isEmpty(etInput.text)) {
                        showToast("请填写正确的下料清单号")
                    } else {
                        returnScanData(etInput.getText().toString())
                    }
                    return true
                }
                // Any other action or key is left for default handling.
                return false
            }
        })
        // The scan hint text is formatted with the phrase, and that same phrase is highlighted
        // inside it.
        TextViewUtil.showHightLightText(
            findViewById<TextView>(R.id.tv_scan_hint),
            String.format(resources.getString(R.string.scan_hint), "下料清单二维码"),
            "下料清单二维码",
            resources.getColor(R.color.ime_color_universal_007afe)
        )
    }

    override fun onTitleBarRightClick() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.ll_go_scan).setOnClickListener {
            openScan("扫描下料清单")
        }
    }

    /**
     * 扫描二维码结果回调
     * @param scanData 扫描结果
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // Only a zero-length string is rejected here, so a string of spaces still goes on to
        // checkData.
        if (scanData.isEmpty()) {
            showToast(String.format(getString(R.string.toast_error_order_id), "下料清单"))
            return
        }
        checkData(scanData)
    }

    /**
     * 扫描二维码获取数据
     */
    private fun checkData(scanData: String) {
        val bean = MesPostEntityBean<BlankingWorkTimeLogVo>()
        val entity = BlankingWorkTimeLogVo()
        // The list number is taken through getCuttingCode rather than posting the raw scanned text.
        entity.blankingCode = getCuttingCode(scanData)
        // The site code comes from the logged-in user.
        entity.siteCode = UserBeanUtil.getSideCode()
        bean.entity = entity
        BaseRequest.builder(this)
            .postUrl("rs/mes/blankingWork/blankingChartScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<BlankingWorkTimeLogVo>>() {})
            .onSuccess { json, response ->
                goNext((response as ReturnEntityBean<BlankingWorkTimeLogVo>).entity)
            }
            .send()
    }

    /**
     * 跳转
     * @param entityBean 返回数据
     */
    private fun goNext(entityBean: BlankingWorkTimeLogVo) {
        // The UnitCode copies four fields from the response and is handed to whichever screen
        // opens next.
        val unitCode = UnitCode()
        unitCode.blankingCode = entityBean.blankingCode
        unitCode.operationCode = entityBean.operationCode
        unitCode.confirmUser = entityBean.confirmUser
        unitCode.workUnitCode = entityBean.workUnitCode
        // Missing either value sends the user to setup: for example, a workUnitCode that is set
        // with a null confirmUser still opens ScanStepActivity. Only when both are present does
        // the work screen open.
        if (entityBean.workUnitCode == null || entityBean.confirmUser == null) {
            // 未生成，生成，扫描作业人员
            ScanStepActivity.start(this, unitCode, false)
        } else {
            // 开始作业
            CuttingWorkingActivity.startActivity(this, unitCode)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the screen starts without input.
            val intent = Intent(context, CuttingScanActivity::class.java)
            context.startActivity(intent)
        }
    }
}
