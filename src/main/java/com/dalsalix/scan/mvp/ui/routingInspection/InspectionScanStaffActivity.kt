/*
 * Identifies the inspector before a routing inspection. A scanned code is reduced to a person
 * code, checked against the server, and on success the returned personnel record is handed to
 * RIScanActivity and this screen closes. If exactly one personnel record is stored locally,
 * initData submits it at once and no scan is needed.
 */
package com.dalsalix.scan.mvp.ui.routingInspection

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class InspectionScanStaffActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InspectionScanStaffActivity::class.java))
        }
    }

    override fun inquiryData(scanData: String) {
        // Scanned text goes through getPersonCode before the server check, and the parent
        // inquiryData is not called here.
        check(getPersonCode(scanData))
    }

    override fun initData() {
        super.initData()
        // With exactly one stored inspector, skip scanning and use it directly
        if (ScanDataUtil.readPersonnelVo().size == 1) {
            val personnelCode = ScanDataUtil.readPersonnelVo()[0].personnelCode
            // The stored code goes through inquiryData and therefore through getPersonCode, just
            // like scanned text.
            inquiryData(personnelCode)
        }
    }

    private fun check(scanData: String) {
        val bean = MesPostEntityBean<Any>()
        bean.entity = PersonnelVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            personnelCode = scanData
        }
        // The server looks up the site code and personnel code; the success callback passes the
        // returned entity on unchanged.
        BaseRequest.builderWithType(this).postUrl("rs/mes/scan/personnelScan").postData(bean)
            .resultType(object :
                TypeReference<ReturnEntityBean<PersonnelVo>>() {
            }).setRespSuccessListener {
                RIScanActivity.start(
                    this,
                    it.entity
                )
                // Finishing here takes this screen off the back stack, so pressing back in
                // RIScanActivity does not return to the staff scan.
                finish()
            }.send()
    }

    override fun getScanType() = "巡检人员"
}
