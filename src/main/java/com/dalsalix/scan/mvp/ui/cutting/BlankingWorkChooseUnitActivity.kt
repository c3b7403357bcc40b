/*
 * Handles the work unit step of blanking work reporting. It lists the site's work units grouped by
 * type and hides types that have no units. Once a unit is picked or bound, it asks the server for
 * work centers that link the chosen person to that unit. With no match it shows a message and
 * stays on this screen. Otherwise it stores the unit code and the centers in createRecordData and
 * opens the blanking scan screen, relying on personnelCode having been set in the staff step.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.pad.BaseChooseUnitActivity
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo

class BlankingWorkChooseUnitActivity : BaseChooseUnitActivity() {

    override fun requestAllUnit() {
        super.requestAllUnit()
        val bean = MesPostEntityBean<WorkUnitVo>()
        bean.entity = WorkUnitVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        BaseRequest.builderWithType(this@BlankingWorkChooseUnitActivity)
            .postUrl("rs/mes/workUnit/getAllWorkUnit")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkUnitTypeVo>>() {})
            .setRespSuccessListener {
                // Drops types whose workUnitVos is null or empty, so no empty group is shown.
                val mList = it.list.filter { typeVo ->
                    val list = typeVo.workUnitVos
                    !(list.isNullOrEmpty())
                }
                refreshView(mList)
            }
            .send()
    }

    override fun checkBindUnit(workUnitCode: String) {
        super.checkBindUnit(workUnitCode)
        // A bound unit counts as a choice and goes straight through onNext to the work center
        // check.
        onNext(workUnitCode)
    }

    override fun onNext(workUnitCode: String) {
        super.onNext(workUnitCode)
        requestWorkCenter(workUnitCode)
    }

    private fun requestWorkCenter(workUnitCode: String) {
        val bean = MesPostEntityBean<WorkUnitVo>()
        bean.entity = WorkUnitVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            this.workUnitCode = workUnitCode
            // The personnel code from the staff step is sent as the user code, so the server can
            // match person and unit to a work center.
            userCode = createRecordData.personnelCode
        }
        BaseRequest.builderWithType(this@BlankingWorkChooseUnitActivity)
            .postUrl("rs/mes/workCenter/getWorkCenterByUserAndWorkUnit")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
            .setRespSuccessListener {
                // An empty result means the person and the unit share no work center, so the flow
                // stops with that message.
                if (it.list.isNullOrEmpty()) {
                    showToast("人员和工作单元必须在同一个工作中心！")
                } else {
                    // Both fields are written before start, so the serialized record passed on
                    // includes them.
                    createRecordData.run {
                        this.workUnitCode = workUnitCode
                        this.workCenterList = it.list
                    }
                    BlankingWorkScanActivity.start(this, createRecordData)
                }
            }
            .send()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            // The record travels as a JSON string under the "createRecordData" extra, so the
            // receiving screen must parse it back from that key.
            context.startActivity(
                Intent(context, BlankingWorkChooseUnitActivity::class.java).putExtra(
                    "createRecordData",
                    JsonUtils.getBeanToJson(createRecordData)
                )
            )
        }
    }
}
