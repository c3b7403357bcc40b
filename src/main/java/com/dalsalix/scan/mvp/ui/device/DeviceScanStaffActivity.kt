/*
 * First step of the maintenance flow. A scanned staff code is reduced to a person code and posted
 * with the site code for validation. On success the input is cleared and the operate screen is
 * started with that code.
 */
package com.dalsalix.scan.mvp.ui.device

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.http.net.RespSuccessListener
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class DeviceScanStaffActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        check(getPersonCode(scanData))
    }

    private fun check(personCode: String) {
        val request = MesPostEntityBean<PersonnelVo>()
        val vo = PersonnelVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.personnelCode = personCode
        request.entity = vo
        // Unlike the equipment lookup, this request asks for no loading dialog.
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(request)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener(object : RespSuccessListener<ReturnMsgBean> {
                // The person code captured by check is passed on, so the next screen records it as
                // the confirming user.
                override fun onSuccess(msg: ReturnMsgBean) {
                    etInput.setText("")
                    DeviceScanOperateActivity.start(this@DeviceScanStaffActivity, personCode)
                }
            })
            .send()
    }

    override fun getScanType(): String {
        return "员工"
    }

}
