/*
 * Lets the operator pick the staff who will report work on one production order, then starts
 * either a multi-person or a single-person work record. initData fills the list in one of two
 * ways: personnel bound to the work center, or personnel for the operation. In the second case it
 * also sends any cached personnel for a work-center check. Scanned badges and cached personnel go
 * through checkPersonWorkCenter, whose response feeds onNext directly, just as a selection
 * confirmed in the list does. onNext branches on how many people were chosen, and every path reads
 * the shared createRecordData. A successful start closes the earlier selection screens of the flow
 * through ActivityCollector.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.common.vo.ReportWorkProductionOrderConfirmVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserWorkingActivity
import com.dalsalix.scan.util.getPersonCode
import com.dalsalix.scan.util.validateWorkRecordType
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.selralin.mgateway.vo.mes.pp.ProductionOperationVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

/**
 * 多人报工选择人员  单个工单的报工
 */
class SingleOrderChooseStaffActivity :StaffListActivity(){

    companion object{
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData){
            // The record data travels as a JSON string under the extra key createRecordData, so
            // CreateRecordData must stay serialisable by JsonUtils.
            context.startActivity(Intent(context, SingleOrderChooseStaffActivity::class.java).putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData)))
        }
    }


    override fun initData() {
        super.initData()
        setRightIcon(R.mipmap.search)
        // The cache flag picks the source of the list: staff bound to the work center, or staff
        // for the operation.
        if (UserInfoCache.reportUseBindStaff){
            requestBindStaff()
        }else{
            // If cached personnel exist, they are checked and, on success, passed to onNext, which
            // can start a work record and close this screen; requestStaff is still sent alongside.
            if (ScanDataUtil.readPersonnelVo().size!=0){
                checkPersonWorkCenter(ScanDataUtil.readPersonnelVo())
            }
            requestStaff()
        }
    }

    override fun returnScanData(scanData:String) {
        // getPersonCode turns the raw scan into a personnel code for the server lookup.
        super.returnScanData(scanData)
        val bean: MesPostEntityBean<PersonnelVo> = MesPostEntityBean()
        val personnelVo:PersonnelVo = PersonnelVo()
        personnelVo.siteCode = UserBeanUtil.getSideCode()
        personnelVo.personnelCode = scanData.getPersonCode()
        bean.entity = personnelVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScan")
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // The list passed on is the request entity built above (site code plus scanned
                // code), not the server response; the call's success only gates it.
                checkPersonWorkCenter(mutableListOf(bean.entity))
            }
            .send()
    }

    /**
     * 获取人员列表
     */
    private fun requestStaff(){
        val bean: MesPostEntityBean<ProductionOperationVo> = MesPostEntityBean()
        val vo = ProductionOperationVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlNum = createRecordData.productionControlNum
        vo.processOperationId =  createRecordData.processOperationId
        vo.workCenterCode = createRecordData.workCenterCode
        bean.entity = vo

        // The response is a list of PersonnelTypeVo groups, handed unchanged to refreshData.
        BaseRequest.builderWithType(this)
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
     * 按工作中心获取绑定的人员列表
     */
    private fun requestBindStaff(){
        val bean: MesPostEntityBean<PersonnelListByWorkCenterCodeParams> = MesPostEntityBean()
        val params  = PersonnelListByWorkCenterCodeParams()
          params.productionControlNum = createRecordData.productionControlNum
        params.workCenterCode = createRecordData.workCenterCode
        // Collects the personnel code of each cached person in cache order; an empty cache sends
        // an empty array.
        params.userCodeArr = (0 until ScanDataUtil.readPersonnelVo().size).asSequence().map { ScanDataUtil.readPersonnelVo()[it].personnelCode }.toMutableList()
        bean.entity = params

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/personnel/getPersonnelListByWorkCenterCode")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // Wraps the flat personnel list in a single PersonnelTypeVo group, so refreshData
                // gets the same grouped shape that requestStaff supplies.
                val personnelTypeVo = PersonnelTypeVo()
                personnelTypeVo.personnelVoList = it.list
                refreshData(listOf(personnelTypeVo))
            }
            .send()
    }

    /**
     * 创建多人报工
     */
    fun createMultiUser(multiUser: List<PersonnelVo>, workRecordType:Int? = null){
        // Describes one multi-person work record for the current order, operation and work unit,
        // created by the signed-in user; workRecordType stays null unless the caller passes one.
        val bean: MesPostEntityBean<MultiUserWorkVo> = MesPostEntityBean()
        val multiUserWorkVo = MultiUserWorkVo()
        multiUserWorkVo.siteCode = UserBeanUtil.getSideCode()
        multiUserWorkVo.productionControlNum = createRecordData.productionControlNum
        multiUserWorkVo.productionControlSequenceNum = createRecordData.productionControlSequenceNum
        multiUserWorkVo.operationTaskOrderNum = createRecordData.operationTaskOrderNum
        multiUserWorkVo.operationCode = createRecordData.operationCode
        multiUserWorkVo.workUnitCode = createRecordData.workUnitCode
        multiUserWorkVo.createUser = UserBeanUtil.getUserCode()
        multiUserWorkVo.workRecordType = workRecordType
        val listWorkTimeLog:MutableList<WorkTimeLogVo> = mutableListOf()
        // Adds one WorkTimeLogVo per selected person with only confirmUser set, so selecting three
        // people sends three items.
        for (i in multiUser.indices){
            val worTimeLog = WorkTimeLogVo()
            worTimeLog.confirmUser = multiUser[i].personnelCode
            listWorkTimeLog.add(worTimeLog)
        }
        multiUserWorkVo.multiUserWorkItemList = listWorkTimeLog
        bean.entity = multiUserWorkVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/multiUserWork/createMultiUserWork")
            .postData(bean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .showLoadingDialog(true)
            .setRespSuccessListener {
                // The response's returnMsg string is the only value handed to
                // MultiUserWorkingActivity.
                MultiUserWorkingActivity.start(this,it.returnMsg)
                // Closing the unit and process choosers removes them from the back stack, so Back
                // from the working screen skips them.
                ActivityCollector.finishOneActivity(SingerOrderChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(SingerChooseProcessActivity::class.java.name)
                finish()
            }
            .send()

    }

    override fun onNext(selectedList: List<PersonnelVo>) {
        // An empty selection matches neither branch and does nothing.
        if (selectedList.size>1)
            // The validation callback supplies the record type and the order's confirmation data,
            // including the personnel quota.
            validateWorkRecordType(mContext,createRecordData.operationCode, listOf(createRecordData.productionControlNum)){workRecordType,reportWorkProductionOrderConfirmVo: ReportWorkProductionOrderConfirmVo ->
                if (workRecordType == 0 && reportWorkProductionOrderConfirmVo.personnelQuota != null && (selectedList.size.toDouble() > reportWorkProductionOrderConfirmVo.personnelQuota!!)){
                    showCommonDialog("工序报工人数已达定额，不能再报工")
                    return@validateWorkRecordType
                }
                createMultiUser(selectedList,workRecordType)
            }
        else if (selectedList.size==1){
            // A single person does not create a multi-person record; instead a UnitCode is
            // assembled that carries the order, work unit, operation, person, sequence and task
            // order, for WorkingActivity.
            val unitCode = UnitCode()
            val productionControlVo = ProductionControlVo()
            productionControlVo.siteCode = UserBeanUtil.getSideCode()
            productionControlVo.productionControlNum = createRecordData.productionControlNum
            unitCode.productionControlVo = productionControlVo
            val reportWorkWorkUnitScanVo = ReportWorkWorkUnitScanVo()
            reportWorkWorkUnitScanVo.workUnitCode = createRecordData.workUnitCode
            reportWorkWorkUnitScanVo.operationCode = createRecordData.operationCode
            reportWorkWorkUnitScanVo.processOperationId = createRecordData.processOperationId
            unitCode.workUnitVo = reportWorkWorkUnitScanVo
            val personnelVo = PersonnelVo()
            personnelVo.personnelCode = selectedList[0].personnelCode
            unitCode.personnelVo = personnelVo
            unitCode.productionControlSequenceNum = createRecordData.productionControlSequenceNum
            unitCode.operationTaskOrderNum = createRecordData.operationTaskOrderNum
            // This overload validates using the whole UnitCode, and the returned type is stored on
            // it before the working screen opens.
            validateWorkRecordType(mContext, unitCode){workRecordType->
                unitCode.workRecordType = workRecordType
                WorkingActivity.start(mContext, unitCode)
                ActivityCollector.finishOneActivity(SingerOrderChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(SingerChooseProcessActivity::class.java.name)
                // Unlike the multi-person path, this one also closes the sequence chooser.
                ActivityCollector.finishOneActivity(ChooseSequenceActivity::class.java.name)
                finish()
            }
        }
    }

    /**
     * 判断人员是否存在该工作中心
     */
    private fun checkPersonWorkCenter(personList: List<PersonnelVo>){
        // The given PersonnelVo objects are changed in place: each gets the site, order, operation
        // and work center before being sent as one batch.
        val bean: MesPostEntityBean<List<PersonnelVo>> = MesPostEntityBean()
        personList.forEach {
            it.siteCode = UserBeanUtil.getSideCode()
            it.productionControlNum = createRecordData.productionControlNum
            it.operationCode = createRecordData.operationCode
            it.workCenterCode = createRecordData.workCenterCode
        }
        bean.entity = personList
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/personnelScanByProductionControlNum")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<PersonnelVo>>() {})
            .setRespSuccessListener {
                // Only the people the server returns go on to onNext, so the size of that list
                // decides between the single and multi-person paths.
                onNext(it.list)
            }
            .send()
    }

}
