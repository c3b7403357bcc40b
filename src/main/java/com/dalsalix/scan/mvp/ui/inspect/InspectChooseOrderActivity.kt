/*
 * Lists production orders awaiting a quality check for one work center, lets the user pick several
 * of them or scan one, and passes the choice on to the next screen. Start-up restores the saved
 * filter, reads the incoming CreateRecordData and asks for all work centers. When that list
 * arrives it starts a refresh, and the refresh runs setRequestBean and then loadData. requestBean
 * and pagerBean are built once and reused for every page. selectedList is shared with the adapter.
 * The filter status is saved in onDestroy, and the next instance of this screen reads it back.
 */
package com.dalsalix.scan.mvp.ui.inspect

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderSelectView
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.mvp.ui.pad.RecordSelectStatus
import com.dalsalix.scan.mvp.ui.pad.WorkCenterView
import com.dalsalix.scan.mvp.ui.workingorder.WorkingListActivity
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.FullyGridLayoutManager
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_work_record.*

import java.util.Date

/**
 * The presenter and view types are only the base interfaces, so every request is sent straight
 * from this activity through BaseRequest.
 */
class InspectChooseOrderActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    private lateinit var productionAdapter: InspectOrderAdapter
    private lateinit var createRecordData: CreateRecordData

    //作业单搜索弹窗
    private var productionSelectView: MultiOrderSelectView? = null
    /**
     * This is the same object as requestBean.pager, so changing page here changes the next list
     * request.
     */
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 10
    }
    /**
     * One request object serves every list page; initData, setRequestBean and loadData fill in its
     * filter fields.
     */
    private val requestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        pager = pagerBean
    }
    /**
     * The adapter is given this same list, so rows added here become visible once the matching
     * notify call runs.
     */
    private val data = mutableListOf<ProductionControlVo>()

    //工作中心选择弹窗
    private var workCenterView: WorkCenterView? = null

    internal val workCenterList = mutableListOf<WorkCenterVo>()
    /**
     * Index into workCenterList; loadData and the scan path read it only when that list is not
     * empty.
     */
    internal var curWorkCenterIndex = 0

    /**
     * The adapter gets this list through setSelectedList; it holds the order objects themselves
     * and is cleared on every refresh.
     */
    private val selectedList = mutableListOf<ProductionControlVo>()
    override fun getLayoutId(): Int {
        return R.layout.activity_work_record
    }

    //刷新
    private fun onRefresh() {
        // The filter is applied before the request goes out, and data is cleared before the
        // asynchronous response is appended.
        setRequestBean()
        data.clear()
        loadData(true)
        // The old rows are dropped, so the selection and the count in the tip are reset to match.
        selectedList.clear()
        productionAdapter.notifyDataSetChanged()
        tv_tip.text = "已扫描${selectedList.size}个作业工单"
    }

    override fun initData() {
        super.initData()
        // Another screen can post its class name as a String on RxBus; if it is one of the two
        // working screens, this list reloads.
        disposable = RxBus.getInstance().toObservable()
            .subscribe { event ->
                if (event is String) {
                    if (event == WorkingListActivity::class.java.getName() || event == MultipleWorkingActivity::class.java.getName()) {
                        swipeRefreshLayout.autoRefresh()
                    }
                }
            }
        addSubscription(disposable!!)
        setTitle("质检任务")
        setRightIcon(R.mipmap.search)
        setVisibleGone(tv_tip, true)
        setVisibleGone(tv_right, true)
        setVisibleGone(tv_left, true)
        // Restores the filter saved in onDestroy and applies its date range and search text to the
        // request.
        if (ScanDataUtil.readVo(
                "multiSelected",
                RecordSelectStatus::class.java
            ) != null
        ) {
            recordSelectStatus =
                ScanDataUtil.readVo("multiSelected", RecordSelectStatus::class.java)
            setRequestBean()
        }
        // Must be parsed before the next two lines read operationCode and workUnitCode from it.
        createRecordData = JsonUtils.getJsonToBean(
            intent.getStringExtra("createRecordData"),
            CreateRecordData::class.java
        )
        requestBean.entity.operationCode = createRecordData.operationCode
        // The first loadData replaces this with the code of the chosen work center.
        requestBean.entity.workCenterCode = createRecordData.workUnitCode
        productionAdapter = InspectOrderAdapter(this, data).apply {
            setSelectedList(this@InspectChooseOrderActivity.selectedList)
            // Each check adds or removes the row's order from the shared selection and updates the
            // count, e.g. two checks and one uncheck show 1.
            setCheckListener { position, check ->
                if (check) {
                    this@InspectChooseOrderActivity.selectedList.add(this@InspectChooseOrderActivity.data[position])
                    tv_tip.text = "已扫描${this@InspectChooseOrderActivity.selectedList.size}个作业工单"
                } else {
                    this@InspectChooseOrderActivity.selectedList.remove(this@InspectChooseOrderActivity.data[position])
                    tv_tip.text = "已扫描${this@InspectChooseOrderActivity.selectedList.size}个作业工单"
                }
            }
        }

        rv_content.apply {
            // Two-column grid with 10dp spacing between cells.
            layoutManager = FullyGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dip2px(context, 10f), false))
            adapter = productionAdapter
        }
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        swipeRefreshLayout.setOnLoadMoreListener { loadData(false) }

        // The order list cannot load until this call succeeds, because loadData needs a work
        // center.
        requestWorkCenter()
        tv_work_center.setOnClickListener {
            // Built once and then only toggled. The callback also writes the code into
            // recordSelectStatus, so the choice is saved and matched again on the next launch.
            if (workCenterView == null) {
                workCenterView = XPopup.Builder(this)
                    .atView(tv_work_center)
                    .asCustom(
                        WorkCenterView(
                            this,
                            workCenterList
                        ) {
                            curWorkCenterIndex = it
                            recordSelectStatus.workCenterCode = workCenterList[it].workCenterCode
                            swipeRefreshLayout.autoRefresh()
                        }) as WorkCenterView
            }
            workCenterView!!.toggle()
        }
    }

    override fun initListener() {
        super.initListener()
        tv_right.setOnClickListener {
            // The next screen reads the first selected order, so nothing happens while the
            // selection is empty.
            if (selectedList.size > 0) {
                onNext(selectedList)
            }
        }
        tv_left.setOnClickListener {
            openScan("")
        }
    }

    /**
     * Sends a separate page-1, size-10 query that uses only the scanned order number and the
     * current work center, not the date or search filter.
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val bean = MesPostEntityBean<ProductionControlVo>().apply {
            entity = ProductionControlVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                productionControlNum = getProductionControlNum(scanData)
            }
            pager = PagerBean().apply {
                page = 1
                pageSize = 10
            }
        }
        // If the work centers have not loaded yet, the query runs without a work-center filter.
        if (!workCenterList.isNullOrEmpty()) {
            bean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/operationCheck/selectOperationCheckList")
            .postData(bean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {
            })
            .setRespSuccessListener {
                // Only a single match goes straight to the next screen; two or more matches do
                // nothing.
                if (it.list.isEmpty()) {
                    ToastUtils.showToast("该工单不包含所选质检工序")
                } else if (it.list.size == 1) {
                    onNext(it.list)
                }
            }
            .send()
    }

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        if (productionSelectView == null) {
            // Created once. Its callback applies the changed filter and reloads from page 1.
            productionSelectView = XPopup.Builder(this)
                .atView(titleBar)
                .asCustom(
                    MultiOrderSelectView(this, recordSelectStatus, 1) {
                        setRequestBean()
                        swipeRefreshLayout.autoRefresh()
                    }
                ) as MultiOrderSelectView
        }
        this.productionSelectView!!.toggle()
    }

    //加载数据
    private fun loadData(isRefresh: Boolean) {
        // Before the work centers arrive there is nothing to filter by, so no request is sent.
        if (workCenterList.size == 0) return
        // Every load uses the current work center and shows its name on the selector.
        requestBean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        tv_work_center.text = workCenterList[curWorkCenterIndex].workCenterText
        // A refresh restarts at page 1; each load-more asks for the next page, so 1, then 2, then
        // 3.
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page = pagerBean.page + 1
        }
        val activity = this
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/operationCheck/selectOperationCheckList")
            .postData(requestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {
            })
            .setRespSuccessListener {
                // The old size is taken before the append, so the new rows are inserted at the
                // right place; with 10 shown and 10 returned, rows 10 to 19 are inserted.
                val start = data.size
                data.addAll(it.list)
                if (isRefresh) {
                    swipeRefreshLayout.finishRefresh()
                    productionAdapter.notifyDataSetChanged()
                    // After a refresh, either the list or the empty view is shown, depending on
                    // whether any rows came back.
                    setVisibleGone(ll_content, activity.data.size > 0)
                    setVisibleGone(tv_empty, activity.data.size == 0)
                } else {
                    swipeRefreshLayout.finishLoadMore()
                    productionAdapter.notifyItemRangeInserted(start, it.list.size)
                }
                // A page shorter than pageSize is taken as the last one; 7 rows against 10 turns
                // off load-more.
                if (it.list.size < pagerBean.pageSize) {
                    swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }


            }
            .send()
    }

    //加载工作中心
    private fun requestWorkCenter() {
        val bean = MesPostEntityBean<WorkCenterVo>().apply {
            entity = WorkCenterVo().apply {
                siteCode = UserBeanUtil.getSideCode()
            }
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workCenter/selectAllWorkCenter")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {
            })
            .setRespSuccessListener {
                val len = it.list.size
                // With no work centers the empty view is shown and no list request is started.
                if (len == 0) {
                    setVisibleGone(ll_content, false)
                    setVisibleGone(tv_empty, true)
                } else {
                    workCenterList.addAll(it.list)
                    // Picks the work center saved in the filter. If it appears more than once, the
                    // last match wins; if it is missing, the index stays as it was.
                    workCenterList.forEachIndexed { index, workCenterVo ->
                        if (workCenterVo.workCenterCode == recordSelectStatus.workCenterCode) {
                            curWorkCenterIndex = index
                        }
                    }
                    // Starts the refresh listener, which runs onRefresh and so the first page
                    // load.
                    swipeRefreshLayout.autoRefresh()
                }
            }
            .send()
    }

    //单个工单去选单元，多个工单去选人员
    private fun onNext(selectedList: List<ProductionControlVo>) {
        // Both callers pass a non-empty list. The operation fields come from the first order only.
        createRecordData.operationCode = selectedList[0].operationCode
        createRecordData.operationTypeEcode = selectedList[0].operationTypeEcode
        if (workCenterList.isNotEmpty()) {
            createRecordData.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        }
        createRecordData.productionControlNumList = selectedList
        // One order goes to the unit selection screen; several go to the staff selection screen.
        val intent = if (selectedList.size == 1) {
            Intent(this, InspectChooseUnitActivity::class.java)
        } else {
            Intent(this, InspectChooseStaffActivity::class.java)
        }
        intent.putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
        startActivity(intent)
    }

    /**
     * Holds the time choice, search text and work-center code; it is saved in onDestroy and read
     * back in initData.
     */
    internal var recordSelectStatus = RecordSelectStatus()

    private fun setRequestBean() {
        var startTime: Date? = null
        var endTime: Date? = null
        // 0 covers today from start to end of day, 1 the last week up to now, 2 the last month up
        // to now; any other value sends both dates as null.
        when (recordSelectStatus.time) {
            0 -> {//今天
                startTime = Date().getStartOfDay()
                endTime = Date().getEndOfDay()
            }
            1 -> {
                startTime = getLastWeekTime(-1)//一周前
                endTime = Date()
            }
            2 -> {
                startTime = getLastMonthTime(-1)//一月前
                endTime = Date()
            }
        }
        requestBean.entity.apply {
            this.startDate = startTime
            this.endDate = endTime
            searchText = recordSelectStatus.input
        }
    }

    override fun addBottomLine(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Saved after the base cleanup so the next launch restores this filter and work center.
        ScanDataUtil.saveVo("multiSelected", recordSelectStatus)
    }

}
