/*
 * Handles the staff step of blanking work reporting: one person is chosen, then the flow moves on
 * to the work unit step. On start, a single stored person is taken at once; otherwise the site's
 * staff list is requested. A scanned code is checked by the server before it is used. onNext
 * writes the person's code into createRecordData and opens the work unit screen.
 */
package com.dalsalix.scan.mvp.ui.cutting

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.mvp.ui.pad.StaffListActivity
import com.dalsalix.scan.mvp.ui.pad.StaffListAdapter
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo

/**
 * Description:备料报工 - 选择人员页面
 */
class BlankingWorkChooseStaffActivity : StaffListActivity() {

    override fun initData() {
        super.initData()
        // With exactly one stored person, no list is requested and the selection screen is passed
        // straight through.
        if (ScanDataUtil.readPersonnelVo().size == 1) {
            onNext(ScanDataUtil.readPersonnelVo())
        } else {
            requestStaff()
        }
    }


    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val bean = MesPostEntityBean<PersonnelVo>()
        bean.entity = PersonnelVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            personnelCode = scanData.getPersonCode()
        }
        BaseRequest.builderWithType(this@BlankingWorkChooseStaffActivity)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // Continues with the entity built from the scan rather than with the response
                // body; the response only has to succeed.
                onNext(mutableListOf(bean.entity))
            }
            .send()
    }

    private fun requestStaff() {
        val bean = MesPostEntityBean<ProductionOperationVo>()
        // Only the site code is set, so staff for the whole site are requested.
        bean.entity = ProductionOperationVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        BaseRequest.builderWithType(this@BlankingWorkChooseStaffActivity)
            .postUrl("rs/mes/personnel/getPersonnelListByOperation")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
            .setRespSuccessListener {
                refreshData(it.list)
            }
            .send()
    }

    /**
     * Single choice matches onNext, which reads only the first entry.
     */
    override fun getChooseType() = StaffListAdapter.TYPE_SINGE


    override fun onNext(selectedList: List<PersonnelVo>) {
        createRecordData.apply {
            // selectedList must hold at least one entry, since index 0 is read.
            personnelCode = selectedList[0].personnelCode
        }
        BlankingWorkChooseUnitActivity.start(this, createRecordData)
    }

}
