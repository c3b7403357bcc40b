/*
 * Picks a work unit for the production control in createRecordData before processes are chosen. A
 * work unit code already in the record is checked at once through workUnitScan. requestAllUnit
 * loads every unit grouped by type, and is also called when that check fails with return code -3.
 * A unit the server accepts is saved as the last used unit, handed on to
 * SingerChooseProcessActivity, and this screen finishes.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class SingerOrderChooseUnitActivity : BaseChooseUnitActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            context.startActivity(
                Intent(
                    context, SingerOrderChooseUnitActivity::class.java
                ).putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            )
        }
    }

    override fun initData() {
        super.initData()
        //判断是否需要直接跳转
        if (createRecordData.workUnitCode?.isNotEmpty() == true) {
            checkBindUnit(createRecordData.workUnitCode!!)
        }
    }

    override fun requestAllUnit() {
        super.requestAllUnit()
        // A new request is built on each call, filtered by site, production control and work
        // center.
        val requestBean = MesPostEntityBean<WorkUnitVo>()
        val workUnitVo = WorkUnitVo()
        workUnitVo.siteCode = UserBeanUtil.getSideCode()
        workUnitVo.productionControlNum = createRecordData.productionControlNum
        workUnitVo.workCenterCode = createRecordData.workCenterCode
        requestBean.entity = workUnitVo

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workUnit/getAllWorkUnitByProductionControl")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkUnitTypeVo>>() {})
            .setRespSuccessListener {
                // Types whose workUnitVos is null or empty are left out, so only groups with units
                // are shown.
                refreshView(it.list.filter { item ->
                    (item.workUnitVos?.isNotEmpty() == true)
                })
                // Runs after the refresh so the scroll targets the list just shown.
                smoothScrollToUsedPosition()
            }
            .send()
    }

    override fun getUsedUnitCode(): String {
        // Returns an empty string when no unit has been saved yet.
        return ScanDataUtil.getString(ScanDataUtil.KEY_USED_UNIT, "")
    }

    override fun checkBindUnit(workUnitCode: String) {
        super.checkBindUnit(workUnitCode)
        // The same scan used by the process screen serves as the check that the unit is valid for
        // this production control.
        val requestBean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val reportWorkWorkUnitScanVo = ReportWorkWorkUnitScanVo()
        reportWorkWorkUnitScanVo.siteCode = UserBeanUtil.getSideCode()
        reportWorkWorkUnitScanVo.productionControlNum = createRecordData.productionControlNum
        reportWorkWorkUnitScanVo.workUnitCode = workUnitCode
        reportWorkWorkUnitScanVo.workCenterCode = createRecordData.workCenterCode
        requestBean.entity = reportWorkWorkUnitScanVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/workUnitScan")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener {
                // Only success matters here; the returned list is not used, and finish() removes
                // this screen once the next one starts.
                onNext(workUnitCode)
                finish()
            }.onResponseError {
                showToast(it.errorMsg)
                // Return code -3 falls back to the full unit list; any other error only shows its
                // message.
                if (it.returnCode == -3) {
                    requestAllUnit()
                }
            }.send()
    }

    override fun onNext(workUnitCode: String) {
        super.onNext(workUnitCode)
        // The record is updated before start() serialises it, so the process screen receives the
        // chosen unit.
        createRecordData.workUnitCode = workUnitCode
        SingerChooseProcessActivity.start(this, createRecordData)
        // Saved after the next screen starts; getUsedUnitCode reads this key back.
        ScanDataUtil.save(ScanDataUtil.KEY_USED_UNIT, workUnitCode, true)
    }
}
