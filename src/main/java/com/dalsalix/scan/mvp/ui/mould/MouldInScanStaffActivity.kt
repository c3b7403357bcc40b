/*
 * Scan screen that checks a staff member before the mould list opens. Each scan is reduced to a
 * personnel code and posted with the site code to the personnel scan endpoint. On success the
 * input is cleared and MouldListActivity starts with that code and the value 0.
 */
package com.dalsalix.scan.mvp.ui.mould

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class MouldInScanStaffActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {


    /**
     * The base handling runs first, then the scanned text is checked as a person.
     */
    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        check(scanData.getPersonCode())
    }

    private fun check(personCode: String) {
        val bean: MesPostEntityBean<PersonnelVo> = MesPostEntityBean<PersonnelVo>()
        val entity: PersonnelVo = PersonnelVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.personnelCode = personCode
        bean.entity = entity
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/scan/personnelScan")
                .postData(bean)
                .resultType(object : TypeReference<ReturnMsgBean>() {
                })
                .setRespSuccessListener { p: ReturnMsgBean ->

                    etInput.setText("")
                    // Passes 0; MouldOutScanStaffActivity runs the same check but passes 1.
                    MouldListActivity.start(this, personCode, 0)

                }
                .send()
    }

    override fun getScanType(): String {
        return "员工"
    }

}
