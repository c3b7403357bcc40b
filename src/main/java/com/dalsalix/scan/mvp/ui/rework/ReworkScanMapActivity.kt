/*
 * Turns a scanned job order into a production control number, asks the server for that order's
 * rework operation list, and opens the process-choice screen once the request succeeds. initData
 * sets up the step label and the scan tip. It also shows a right-hand "select" button, and
 * initListener makes that button open the rework list instead of scanning.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.content.Intent
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class ReworkScanMapActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * The parent call runs first, then the request entity is built from the user's site code and
     * the control number parsed out of the scanned text by getProductionControlNum.
     */
    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        val bean = MesPostEntityBean<Any>()
        val vo = ReportWorkWorkUnitScanVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            productionControlNum = getProductionControlNum(scanData)
        }

        bean.entity = vo
        // The response is typed as a list of ReportWorkWorkUnitScanVo, but the success callback
        // never reads it; reaching the callback is the only thing that lets the flow continue.
        BaseRequest.builderWithType(this).postUrl("rs/mes/productionOrderRework/getProductionOrderReworkOperationList")
            .postData(bean).showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {
            }).setRespSuccessListener {
                // The extra is read back from the request entity, cast to its Vo type. The next
                // screen therefore gets the same number that was sent, not a value taken from the
                // response.
                this.startActivity(
                    Intent(this, ReworkChooseProcessActivity::class.java)
                        .putExtra("productionControlNum", (bean.entity as ReportWorkWorkUnitScanVo).productionControlNum)
                )
            }.send()
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_map

    override fun getScanType(): String = getString(R.string.job_order)

    override fun initData() {
        super.initData()
        // The step label is two string resources joined by one space, for example the step-one
        // text followed by the scan-map text.
        tvStep.text = "${getString(R.string.step_one)} ${getString(R.string.scan_map)}"
        title = getString(R.string.production_report)
        // Two substrings of the hint are coloured: the process-card QR code text uses the colour
        // resource, and the select text uses the same colour as the right-hand button set below.
        TextViewUtil.showHightLightText(
            tvScanTip,
            getString(R.string.single_scan_hint),
            getString(R.string.process_card_qr_code),
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe),
            getString(R.string.select),
            Color.parseColor("#ff6600")
        )
        // tvRight is nullable, so these safe calls do nothing when the layout has no right-hand
        // view.
        tvRight?.text = getString(R.string.select)
        tvRight?.setVisibleGone(true)
        tvRight?.setBackgroundColor(Color.parseColor("#ff6600"))
    }

    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener {
            startActivity(
                Intent(this, ReworkListActivity::class.java)
            )
        }
    }

}
