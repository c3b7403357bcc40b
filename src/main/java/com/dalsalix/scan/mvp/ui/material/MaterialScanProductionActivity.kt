/*
 * Runs the first step of the material loading check: a scanned drawing QR code or process flow
 * card is reduced to a production control number. That number is posted with the user's site code
 * to the chart scan endpoint. On a successful reply the staff scanning step opens, carrying the
 * number as the "productionControlNum" extra. Scanning itself comes from ScanBaseActivity, and
 * inquiryData receives the scanned text.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getProductionControlNum
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo

/**
 * 上料防错 扫描图纸二维码/工序流转卡
 */
class MaterialScanProductionActivity :
    ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getScanType(): String = "作业工单"

    override fun initData() {
        super.initData()
        setTitle("上料防错")
        findViewById<TextView>(R.id.tv_step).setText("步骤一 扫描图纸")
        // scan_hint is used as a format template. The target name fills its slot, and the same
        // substring is then highlighted in the tip text.
        val allText = String.format(resources.getString(R.string.scan_hint), "图纸二维码/工序流转卡")
        TextViewUtil.showHightLightText(
            tvScanTip, allText, "图纸二维码/工序流转卡",
            ContextCompat.getColor(this, R.color.ime_color_universal_007afe)
        )
        tvScan.setText("扫描图纸")
    }

    override fun inquiryData(scanData: String) {
        val bean = MesPostEntityBean<ProductionControlVo>()
        ProductionControlVo().let {
            it.siteCode = UserBeanUtil.getSideCode()
            // The raw scan is not sent as it is: getProductionControlNum extracts the number from
            // it, and this extracted value is the one forwarded on success.
            it.productionControlNum = getProductionControlNum(scanData)
            bean.entity = it
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/chartScan")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ProductionControlVo>>() {})
            .setRespSuccessListener {
                // The reply body is not read. The forwarded number comes from the request bean, so
                // only the success callback matters here.
                startActivity(
                    Intent(this, MaterialScanStaffActivity::class.java)
                        .putExtra("productionControlNum", bean.entity.productionControlNum)
                )
            }
            .send()
    }

}
