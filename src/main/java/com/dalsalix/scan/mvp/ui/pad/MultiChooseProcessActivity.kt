/*
 * Lets the user pick an operation for a work unit and then opens MultipleScanMapActivity with it.
 * requestData posts the site code and the control number, work unit and work center from
 * createRecordData to the workUnitScan endpoint. It then either skips the list when there is a
 * single choice, shows a toast when there is none, or fills the list through refreshData. Choosing
 * an entry calls onNext, which records the operation code in createRecordData before moving on.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.MultipleScanMapActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class MultiChooseProcessActivity : BaseChooseProcessActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            context.startActivity(
                Intent(context, MultiChooseProcessActivity::class.java)
                    .putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            )
        }
    }
    /**
     * This layout supplies the right custom view whose iv_multi and iv_search icons are looked up
     * in initListener.
     */
    override fun getTitleBarLayoutId(): Int {
        return R.layout.multi_order_bar
    }

    /**
     * The cast assumes titleBar is a CommonTitleBar built from multi_order_bar; if either icon id
     * were missing, findViewById would return null and the click setup would fail.
     */
    override fun initListener() {
        super.initListener()
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_multi).setOnClickListener {
            // Only the personnel code from createRecordData is passed on, not the whole record.
            MultiOrderActivity.start(this, createRecordData.personnelCode)
        }
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_search).setOnClickListener {
            onTitleBarRightClick()
        }
    }

    override fun requestData() {
        val bean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val vo = ReportWorkWorkUnitScanVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlNum = createRecordData.productionControlNum
        vo.workUnitCode = createRecordData.workUnitCode
        vo.workCenterCode = createRecordData.workCenterCode
        bean.entity = vo

        BaseRequest
            .builderWithType(this)
            .postUrl("rs/mes/batchWork/workUnitScan")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<WorkUnitVo>>() {})
            .setRespSuccessListener { bean ->
                if (bean.entity.operationVos.size == 1 && bean.entity.operationVos[0].operationVos.size == 1) {
                    onNext(bean.entity.operationVos[0].operationVos[0])
                } else if (bean.entity.operationVos.size <= 1 && (bean.entity.operationVos.size != 1 || bean.entity.operationVos[0].operationVos.size <= 0)) {
                    showToast("当前作业单元无工序可选择")
                } else {
                    // Only offer entries that have operations to choose from
                    refreshData(bean.entity.operationVos.filter {
                        (it.operationVos != null && it.operationVos.isNotEmpty())
                    })
                }
            }
            .send()
    }

    override fun onNext(vo: ReportWorkWorkUnitScanVo) {
        // Only operationCode is changed; every other field of createRecordData is passed through
        // as it was.
        createRecordData.operationCode = vo.operationCode
        MultipleScanMapActivity.start(this, createRecordData)
    }

}
