/*
 * Loads the processes offered for the work unit held in createRecordData, and either goes straight
 * to staff selection or lists the processes to choose from. requestBean is built on the first
 * requestData call and then kept, and the filter popup receives its entity, so filter edits carry
 * into every later request. Once the popup has submitted, isFilterData makes every later response
 * display as a list with no auto-advance. onNext writes the chosen process into createRecordData
 * and passes it to SingleOrderChooseStaffActivity.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup

class SingerChooseProcessActivity : BaseChooseProcessActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            context.startActivity(
                Intent(
                    context,
                    SingerChooseProcessActivity::class.java
                ).putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            )
        }
    }

    /**
     * Kept between calls so the filter popup's changes to entity persist for later requests.
     */
    private lateinit var requestBean: MesPostEntityBean<ReportWorkWorkUnitScanVo>

    private lateinit var processFilterView: ProcessFilterView

    /**
     * Only ever set to true in this class, so after the first filter every response is listed
     * rather than auto-opened.
     */
    private var isFilterData: Boolean = false

    override fun initData() {
        super.initData()
        setRightIcon(R.mipmap.search)
    }

    override fun requestData() {
        // Skipping the rebuild keeps whatever the filter popup has written into the existing
        // entity.
        if (!::requestBean.isInitialized) {
            requestBean = MesPostEntityBean()
            val reportWorkWorkUnitScanVo = ReportWorkWorkUnitScanVo()
            reportWorkWorkUnitScanVo.siteCode = UserBeanUtil.getSideCode()
            reportWorkWorkUnitScanVo.productionControlNum =
                createRecordData.productionControlNum
            reportWorkWorkUnitScanVo.workUnitCode = createRecordData.workUnitCode
            reportWorkWorkUnitScanVo.workCenterCode = createRecordData.workCenterCode
            reportWorkWorkUnitScanVo.productionControlSequenceNum =
                createRecordData.productionControlSequenceNum
            requestBean.entity = reportWorkWorkUnitScanVo
            //人员信息传输后只有一个时默认使用
            if (ScanDataUtil.readPersonnelVo().size == 1) {
                // With several cached personnel confirmUser stays unset.
                requestBean.entity.confirmUser = ScanDataUtil.readPersonnelVo()[0].personnelCode
            }
        }

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/scan/workUnitScan")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener {
                // Filtered results always go to the list, without the null or empty process
                // groups.
                if (isFilterData) {
                    refreshData(it.list.filter { item ->
                        (item.reportWorkWorkUnitScanVos?.isNotEmpty() == true)
                    })
                } else {
                    // One group holding exactly one process needs no choice, so that process opens
                    // directly.
                    if (it.list.size == 1 && it.list[0].reportWorkWorkUnitScanVos.size == 1) {
                        onNext(it.list[0].reportWorkWorkUnitScanVos[0])
                    } else if (it.list.size > 1 || (it.list.size == 1 && it.list[0].reportWorkWorkUnitScanVos.size > 0)) {
                        // A code carried in createRecordData takes priority over the cached
                        // process code.
                        val currentOperationCode = createRecordData.operationCode
                        if (currentOperationCode.isNullOrEmpty()) {//没有设置参数中的工序
                            // If no process matches the cached code, the list is shown to choose from.
                            if (ScanDataUtil.readProcessVo().operationCode != null) {
                                //读取缓存设置工序Code
                                run outer@{
                                    // return@outer ends the scan of every group, so only the
                                    // first matching process is opened.
                                    it.list.filter { vo -> (vo.reportWorkWorkUnitScanVos?.isNotEmpty() == true) }.forEach { item ->
                                        item.reportWorkWorkUnitScanVos.forEach { item2 ->
                                            if (item2.operationCode == ScanDataUtil.readProcessVo().operationCode) {
                                                onNext(item2)
                                                return@outer
                                            }
                                        }
                                    }
                                    refreshData(it.list.filter { item ->
                                        (item.reportWorkWorkUnitScanVos?.isNotEmpty() == true)
                                    })
                                }
                            } else {
                                refreshData(it.list.filter { item ->
                                    (item.reportWorkWorkUnitScanVos?.isNotEmpty() == true)
                                })
                            }
                        } else {
                            // Opens the first process whose code matches the given one; if none
                            // match, the loop ends without opening or listing anything.
                            run outer@{
                                it.list.filter { vo -> (vo.reportWorkWorkUnitScanVos?.isNotEmpty() == true) }.forEach { item ->
                                    item.reportWorkWorkUnitScanVos.forEach { item2 ->
                                        if (item2.operationCode == createRecordData.operationCode) {
                                            onNext(item2)
                                            return@outer
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the response is empty or its single group has no processes.
                        showToast("当前作业单元无工序可选择")
                    }
                }

            }.send()
    }

    override fun onNext(vo: ReportWorkWorkUnitScanVo) {
        // Writes into the shared createRecordData, so the next screen receives the chosen
        // operationCode and processOperationId with the rest of the record.
        createRecordData.operationCode = vo.operationCode
        createRecordData.processOperationId = vo.processOperationId
        SingleOrderChooseStaffActivity.start(this, createRecordData)
    }

    override fun onTitleBarRightClick() {
        if (!::processFilterView.isInitialized) {
            // Created once, anchored under the title bar, and reused; its callback sets
            // isFilterData and re-sends requestBean, whose entity the popup was given.
            processFilterView = XPopup.Builder(this).atView(titleBar)
                .asCustom(ProcessFilterView(this, requestBean.entity) {
                    isFilterData = true
                    requestData()
                }) as ProcessFilterView
        }
        // Each tap on the right icon shows or hides the same popup instance.
        processFilterView.toggle()
    }
}
