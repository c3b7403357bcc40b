/*
 * This is the second rework step. It loads the work units allowed for the operation picked earlier
 * and shows them as one group through refreshView. On Next it builds a UnitCode from
 * createRecordData, the site and the logged-in user, then opens WorkingActivity. It also closes
 * both rework selection screens, so Back does not return to them.
 */
package com.dalsalix.scan.mvp.ui.rework

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.pad.BaseChooseUnitActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import kotlinx.android.synthetic.main.activity_choose_staff.*

class ReworkChooseUnitActivity : BaseChooseUnitActivity() {

    override fun initListener() {
        btn_left.setOnClickListener {
            finish()
        }
        btn_right.setOnClickListener {
            // Only the first selected unit is used, and nothing happens while the selection is
            // empty.
            if (chooseUnitAdapter.selectedList.size > 0) {
                onNext(chooseUnitAdapter.selectedList[0].workUnitCode)
            }
        }
    }

    override fun initData() {
        super.initData()
        btn_left.text = "上一步"
    }

    override fun requestAllUnit() {
        // The units are filtered by site, production control number, work unit type and operation,
        // all taken from the record built in the previous step.
        val bean = MesPostEntityBean<WorkUnitVo>()
        val vo = WorkUnitVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlNum = createRecordData.productionControlNum
        vo.workUnitTypeCode = createRecordData.workUnitTypeCode
        vo.operationCode = createRecordData.operationCode
        bean.entity = vo
        bean.entity.operationCode = createRecordData.operationCode
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workUnit/getWorkUnitByProductionControl").postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkUnitTypeVo>>() {})
            .setRespSuccessListener { bean ->
                val vo = WorkUnitTypeVo()
                vo.workUnitVos = mutableListOf()
                bean.list.forEach { unit ->
                    vo.workUnitVos.add(WorkUnitVo().apply {
                        workUnitText = unit.workUnitText
                        workUnitCode = unit.workUnitCode
                    })
                }
                // refreshView always receives a one-element list, so the screen shows a single
                // ungrouped set of units.
                refreshView(listOf(vo))
            }.send()
    }

    override fun onNext(workUnitCode: String) {
        // The base handling runs first, and then the chosen code is stored on the shared record.
        super.onNext(workUnitCode)
        createRecordData.workUnitCode = workUnitCode
        var unitCode = UnitCode()
        unitCode.productionControlVo = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            productionControlNum = createRecordData.productionControlNum
        }
        // The work unit carries the chosen unit, the operation and processOperationId from the
        // previous step.
        unitCode.workUnitVo = ReportWorkWorkUnitScanVo().apply {
            this.workUnitCode = createRecordData.workUnitCode
            operationCode = createRecordData.operationCode
            processOperationId = createRecordData.processOperationId
        }
        unitCode.personnelVo = PersonnelVo().apply {
            // The personnel is the logged-in user from UserBeanUtil.
            personnelCode = UserBeanUtil.getUserCode()
        }
        unitCode.workRecordType = 1
        WorkingActivity.start(mContext, unitCode)
        // Both selection screens are finished after WorkingActivity starts, which clears the
        // rework flow from the back stack.
        ActivityCollector.finishOneActivity(ReworkChooseProcessActivity::class.java.name)
        ActivityCollector.finishOneActivity(ReworkChooseUnitActivity::class.java.name)
        finish()
    }

}
