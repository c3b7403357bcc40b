/*
 * Validates a scanned employee code against the server before material issue continues.
 * inquiryData overrides the base scan activity's hook and hands the code from getPersonCode to
 * check. check posts that code with the site code to the personnel scan endpoint, and only a
 * success callback opens MaterielOutStockActivity.
 */
package com.dalsalix.scan.mvp.ui.MaterielOutStock

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.http.net.RespSuccessListener
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

/*
 领料出库页面 - 选择领料人
 */

class MaterielOutStockScanUserActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    override fun initData() {
        super.initData()
        setTitle("扫描领料人")
    }

    override fun inquiryData(scanData: String) {
        check(getPersonCode(scanData))
    }

    private fun check(scanData: String) {

        val entity = MesPostEntityBean<PersonnelVo>()
        val personnelVo = PersonnelVo()
        // The lookup is scoped to the site code from UserBeanUtil together with the scanned person
        // code.
        personnelVo.siteCode = UserBeanUtil.getSideCode()
        personnelVo.personnelCode = scanData
        entity.entity = personnelVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(entity)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener(object : RespSuccessListener<ReturnMsgBean> {
                override fun onSuccess(t: ReturnMsgBean?) {
                    // The next screen gets the code produced by getPersonCode, not the raw scan
                    // text.
                    MaterielOutStockActivity.start(this@MaterielOutStockScanUserActivity, scanData)
                }
            }).send()
    }

    override fun getScanType():String {
        return "员工"
    }
}
