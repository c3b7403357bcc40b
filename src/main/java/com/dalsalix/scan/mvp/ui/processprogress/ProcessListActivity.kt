/*
 * Lists the site's operation tasks from getOperationControlsDetailList and queries again whenever
 * the filter changes or a code is scanned. All filter state lives in one OperationTaskCache, which
 * is shared with the lazily built ProcessListFilterView, so requestData always reads the latest
 * choices from it. Results replace the contents of data, the same list the adapter holds, and then
 * the adapter is notified. Tapping a task starts ScanSourceDetailActivity with type 0 and that
 * task's work order number. getShowFiledList supplies the label and value pairs for each task.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getDateArrByIndex
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.OperationControlVo
import com.lxj.xpopup.XPopup

/**
 * 工序任务单: the operation tasks of the site, filtered through ProcessListFilterView. A tap on an
 * enabled task opens the progress of its work order.
 */
class ProcessListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Shared by reference with the adapter. It is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing the current rows.
     */
    private val data: MutableList<OperationControlVo> = mutableListOf()
    /**
     * Holds the query text, status flags, date bounds and time index that requestData sends. The
     * filter popup edits this same object.
     */
    private val operationTaskCache = OperationTaskCache()
    private lateinit var operationControlConditionAdapter: OperationControlConditionAdapter
    private var processListFilterView: ProcessListFilterView? = null

    override fun getLayoutId(): Int = R.layout.activity_process_list

    override fun initData() {
        super.initData()
        setTitle("工序任务单")
        setRightIcon(R.mipmap.search)
        operationControlConditionAdapter = OperationControlConditionAdapter(this, data) {
            startActivity(
                Intent(this, ScanSourceDetailActivity::class.java)
                    .putExtra("type", 0)
                    .putExtra("productionControlNum", it.productionControlNum)
            )
        }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@ProcessListActivity)
            addItemDecoration(getItemDecoration(this@ProcessListActivity))
            adapter = operationControlConditionAdapter
        }
        requestData()
    }

    override fun onTitleBarRightClick() {
        // The popup is built on the first tap and then reused, so choices made in it persist
        // between openings. Its callback runs requestData.
        if (processListFilterView == null) {
            processListFilterView = XPopup.Builder(this).atView(getTitleBar())
                .asCustom(ProcessListFilterView(this, operationTaskCache) { requestData() }) as ProcessListFilterView
        }
        processListFilterView!!.toggle()
    }

    /**
     * A scan made from the filter fills its search field; otherwise the scanned work order is
     * searched at once.
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val filterView = processListFilterView
        // isShown decides the route. With the popup open, the parsed number only goes into its
        // field and no query runs. Otherwise the number replaces queryCondition and the list is
        // fetched again.
        if (filterView != null && filterView.isShown) {
            filterView.onReceiveScanData(getProductionControlNum(scanData))
        } else {
            operationTaskCache.queryCondition = getProductionControlNum(scanData)
            requestData()
        }
    }

    /**
     * The fields shown for one task, as label and value.
     */
    fun getShowFiledList(vo: OperationControlVo): List<KeyValue> {
        // A missing operation name or code shows as "--". The planned quantity is formatted with
        // getStripTrailingZeros before it is shown.
        return listOf(
            KeyValue("工单", vo.productionControlNum),
            KeyValue("订单", vo.productionOrderNum),
            KeyValue("项目", vo.projectName),
            KeyValue("工序状态", vo.operationStatusText),
            KeyValue("工序名称", vo.operationText ?: "--"),
            KeyValue("工序编号", vo.operationCode ?: "--"),
            KeyValue("物料名称", vo.materialText),
            KeyValue("物料编号", vo.materialCode),
            KeyValue("工作中心", vo.workcenterText),
            KeyValue("作业单元", vo.workUnitText),
            KeyValue("已排数量", getStripTrailingZeros(vo.totalPlanQuantity)),
            KeyValue("计划开始", vo.startDatetime),
            KeyValue("工艺编号", vo.processCode),
            KeyValue("工艺版本", vo.processRev)
        )
    }

    private fun requestData() {
        // dates[0] and dates[1] become the start and the end of the creation-time range, sent as
        // seb_createDateTime and see_createDateTime.
        val dates = getDateArrByIndex(operationTaskCache.timeSelectIndex)
        val bean = MesPostEntityBean<Any>()
        // operationStatusArr is sent as the indices of its true flags, not as the flags
        // themselves. For example, [true, false, true] is sent as [0, 2].
        bean.entity = hashMapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "queryCondition" to operationTaskCache.queryCondition,
            "operationStatusArr" to operationTaskCache.operationStatusArr.indices.filter { operationTaskCache.operationStatusArr[it] },
            "startDateStart" to operationTaskCache.startDateStart,
            "startDateEnd" to operationTaskCache.startDateEnd,
            "endDateStart" to operationTaskCache.endDateStart,
            "endDateEnd" to operationTaskCache.endDateEnd,
            "seb_createDateTime" to dates[0],
            "see_createDateTime" to dates[1]
        )
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/operationControl/getOperationControlsDetailList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<OperationControlVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<OperationControlVo> ->
                data.clear()
                // The rows are cleared before the new ones are added, so each query replaces the
                // list rather than appending to it. When no rows come back, a toast says so.
                data.addAll(result.list)
                operationControlConditionAdapter.notifyDataSetChanged()
                if (data.isEmpty()) showToast("暂无数据")
            }
            .send()
    }
}
