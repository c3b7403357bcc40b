/*
 * Lets the user pick one work unit for an inspection record, then either continues to staff
 * selection or creates a batch work order. requestAllUnit fetches unit types from one of two
 * endpoints, depending on whether createRecordData holds exactly one production control number,
 * and shows only the types that contain units. A unit is chosen either by the right button or by
 * matching the unit stored by ScanDataUtil, and both go through onNext, which writes the unit code
 * into createRecordData. With one production control number the record is passed on as JSON;
 * otherwise createMulOrder posts a batch and opens the multiple-working screen.
 */
package com.dalsalix.scan.mvp.ui.inspect

import android.content.Intent
import android.widget.Button
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.pad.BaseChooseUnitActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo

class InspectChooseUnitActivity : BaseChooseUnitActivity() {
    override fun initListener() {
        findViewById<Button>(R.id.btn_left).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // Only the first selected unit is used; with nothing selected the button does nothing.
            if (chooseUnitAdapter.selectedList.size > 0) {
                onNext(chooseUnitAdapter.selectedList[0].workUnitCode)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Relabels the left button, which initListener wires to finish this screen.
        findViewById<Button>(R.id.btn_left).text = "上一步"
    }

    override fun requestAllUnit() {
        super.requestAllUnit()
        val mesPostEntityBean = MesPostEntityBean<WorkUnitVo>()
        val workUnitVo = WorkUnitVo()
        workUnitVo.siteCode = UserBeanUtil.getSideCode()
        workUnitVo.workCenterCode = createRecordData.workCenterCode
        mesPostEntityBean.entity = workUnitVo
        mesPostEntityBean.entity.operationCode = createRecordData.operationCode
        val url: String
        // Exactly one production control number queries units for that order and operation type;
        // zero or several numbers use the batch endpoint, keyed only by site, work center and
        // operation.
        if (createRecordData.productionControlNumList.size == 1) {
            mesPostEntityBean.entity.productionControlNum = createRecordData.productionControlNumList[0].productionControlNum
            mesPostEntityBean.entity.operationTypeEcode = createRecordData.operationTypeEcode
            url = "rs/mes/productionControl/getWorkUnitList"
        } else {
            mesPostEntityBean.entity.operationCode = createRecordData.operationCode
            url = "rs/mes/batchWork/getWorkUnitVos"
        }

        BaseRequest.builderWithType(this)
            .postUrl(url)
            .postData(mesPostEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkUnitTypeVo>>() {})
            .setRespSuccessListener { workTypeInfoList ->
                val withVoList = workTypeInfoList.list

                // Types whose workUnitVos is null or empty are dropped, so with types A (2 units)
                // and B (0 units) only A is shown.
                val withWorkUnitVoList = mutableListOf<WorkUnitTypeVo>()
                withVoList.forEach {
                    if (!it.workUnitVos.isNullOrEmpty()) {
                        withWorkUnitVoList.add(it)
                    }
                }
                // Fill missing unit fields from the type; a unit matching the stored one is selected and the flow moves on
                withWorkUnitVoList.forEach { workTypeVo ->
                    workTypeVo.workUnitVos.map { workUnitVo ->
                        if (workUnitVo.workUnitCode.isNullOrEmpty()) {
                            // Units with no code or process operation id inherit them from their
                            // parent type; onNext later reads processOperationId from the selected
                            // unit.
                            workUnitVo.workUnitCode = workTypeVo.workUnitCode
                        }
                        if (workUnitVo.processOperationId.isNullOrEmpty()) {
                            workUnitVo.processOperationId = workTypeVo.processOperationId
                        }
                        // A unit whose code equals the saved one is preselected and sent to
                        // onNext; return@forEach ends only the current type's loop, so later types
                        // are still scanned and refreshView still runs.
                        if (ScanDataUtil.readWorkUnitVo().workUnitCode == workUnitVo.workUnitCode) {
                            chooseUnitAdapter.selectedList.add(workUnitVo)
                            onNext(workUnitVo.workUnitCode)
                            return@forEach
                        }
                    }
                }
                refreshView(withWorkUnitVoList)
            }
            .send()
    }

    override fun onNext(workUnitCode: String) {
        super.onNext(workUnitCode)
        createRecordData.workUnitCode = workUnitCode

        // This branch reads selectedList[0], so a unit must already be selected before onNext is
        // called.
        if (createRecordData.productionControlNumList.size == 1) {
            createRecordData.processOperationId =
                chooseUnitAdapter.selectedList[0].processOperationId
            Intent(this, InspectChooseStaffActivity::class.java).apply {
                // The whole record travels as a JSON string under the "createRecordData" key.
                putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
                startActivity(this)
            }
        } else {
            createMulOrder()
        }
    }

    private fun createMulOrder() {
        val mesPostEntityBean = MesPostEntityBean<Any>()
        val batchWorkVo = BatchWorkVo()
        batchWorkVo.batchWorkType = 2
        batchWorkVo.confirmUser = createRecordData.personnelCode
        batchWorkVo.siteCode = UserBeanUtil.getSideCode()
        batchWorkVo.operationCode = createRecordData.operationCode
        batchWorkVo.workUnitCode = createRecordData.workUnitCode
        // Each production control number becomes one WorkTimeLogVo carrying its checkId, so three
        // numbers give three batch items.
        val list = mutableListOf<WorkTimeLogVo>()
        for (i in createRecordData.productionControlNumList.indices) {
            val workTimeLogVo = WorkTimeLogVo()
            workTimeLogVo.checkId = createRecordData.productionControlNumList[i].checkId
            workTimeLogVo.productionControlNum = createRecordData.productionControlNumList[i].productionControlNum
            list.add(workTimeLogVo)
        }

        batchWorkVo.batchWorkItemList = list
        mesPostEntityBean.entity = batchWorkVo


        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/batchWork/createBatchWork")
            .postData(mesPostEntityBean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { returnMsgBean ->

                UnitCode().apply {
                    // The returned message becomes the batch number, the two earlier inspect
                    // screens are finished by class name, and this one finishes after starting
                    // MultipleWorkingActivity with the UnitCode.
                    batchWorkNum = returnMsgBean.returnMsg
                    operationCode = createRecordData.operationCode
                    ActivityCollector.finishOneActivity(InspectChooseProcessActivity::class.java.name)
                    ActivityCollector.finishOneActivity(InspectChooseStaffActivity::class.java.name)
                    MultipleWorkingActivity.start(this@InspectChooseUnitActivity, this)
                    finish()
                }
            }
            .send()
    }


}
