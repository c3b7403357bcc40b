/*
 * Lets the user pick a work unit for a multi-order record, then finds the work centers shared by
 * the chosen unit and the record's person before moving on to process selection. requestAllUnit
 * loads the site's unit types, shows only the types that hold units, and scrolls to the last used
 * unit stored under KEY_MUL_USED_UNIT. A chosen unit goes through checkBindUnit to onNext, which
 * queries the work centers for that unit and person. A non-empty result fills createRecordData and
 * opens MultiChooseProcessActivity; an empty one shows a toast.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo

class MultiOrderChooseUnitActivity : BaseChooseUnitActivity() {
    companion object{
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData){
            context.startActivity(
                Intent(context, MultiOrderChooseUnitActivity::class.java).putExtra(
                    "createRecordData",
                    JsonUtils.getBeanToJson(createRecordData)
                )
            )
        }
    }

    override fun requestAllUnit() {
        super.requestAllUnit()
        val bean = MesPostEntityBean<WorkUnitVo>()
        val vo = WorkUnitVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workUnit/getAllWorkUnit")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkUnitTypeVo>>() {})
            .setRespSuccessListener {
                // 只保留包含工作单元的分类
                refreshView(it.list.filter { !it.workUnitVos.isNullOrEmpty() })
                // Scrolling runs after refreshView so that the filtered list is already shown when
                // it looks for the last used unit.
                smoothScrollToUsedPosition()
            }
            .send()
    }

    override fun getUsedUnitCode(): String {
        // Returns "" when no unit has been saved yet.
        return ScanDataUtil.getString(ScanDataUtil.KEY_MUL_USED_UNIT,"")
    }

    override fun checkBindUnit(workUnitCode: String) {
        super.checkBindUnit(workUnitCode)
        // After the base check, goes straight to onNext and the work-center lookup.
        onNext(workUnitCode)
    }

    override fun onNext(workUnitCode: String) {
        super.onNext(workUnitCode)
        requestWorkCenter(workUnitCode)
    }


    private fun requestWorkCenter(workUnitCode:String){
        val bean = MesPostEntityBean<WorkUnitVo>()
        val vo = WorkUnitVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.workUnitCode = workUnitCode
        vo.userCode = createRecordData.personnelCode
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workCenter/getWorkCenterByUserAndWorkUnit")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
            .setRespSuccessListener {
                // An empty list means the person and the unit share no work center, so the record
                // is left unchanged.
                if(it.list.isNullOrEmpty()){
                    showToast("人员和工作单元必须在同一个工作中心！")
                }else{
                    createRecordData.workUnitCode = workUnitCode
                    createRecordData.workCenterList = it.list
                    MultiChooseProcessActivity.start(this,createRecordData)
                }
                // Saved even when no work center was found, so the list next scrolls to this unit
                // either way.
                ScanDataUtil.save(ScanDataUtil.KEY_MUL_USED_UNIT,workUnitCode,true)
            }
            .send()
    }

}
