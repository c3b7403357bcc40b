/*
 * Shows production records for one work center in a two-column grid, with pull-to-refresh and
 * load-more. On start it restores the saved filter, puts the stored personnel codes into the
 * request entities, and loads work centers; a non-empty result calls autoRefresh, which runs the
 * refresh listener. A refresh rebuilds the status arrays and date range from recordSelectStatus
 * and clears data. It then chains single-person orders, multi-person orders and the paged
 * production control list, and each step appends to the shared data list. The filter popup edits
 * the three entities and the status object in place, and the filter is saved again in onDestroy.
 */
package com.dalsalix.scan.mvp.ui.pad

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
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

class WorkRecordActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {


    /**
     * Index into workCenterList, set by the WorkCenterView callback. It is read by loadData,
     * getSingerOrder and getMulOrder, so it must stay inside the list's bounds.
     */
    var curWorkCenterIndex = 0
    private lateinit var productionAdapter: ProductionAdapter
    private var productionSelectView: RecordSelectView? = null
    private var workCenterView: WorkCenterView? = null

    private val workCenterList = mutableListOf<WorkCenterVo>()
    /**
     * Backing list shared with productionAdapter. A refresh clears it, then appends single-person
     * orders, multi-person orders and production control rows, in that order.
     */
    private val data = mutableListOf<ProductionControlVo>()


    /**
     * Filter selection. It is replaced by the persisted copy in initData, edited through
     * RecordSelectView, and turned into request fields by refreshRequestData.
     */
    private var recordSelectStatus = RecordSelectStatus()


    /**
     * The same instance is the pager of all three request beans, so page changes made in loadData
     * show up in every one of them.
     */
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 10
    }

    /**
     * Query for the production control list. It starts with statuses 2, 3, 4 and 6, and
     * refreshRequestData adds or removes them later; operationCode is read from the stored process
     * when the activity is constructed.
     */
    private val requestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            statusArry = arrayOf(2, 3, 4, 6)
            operationCode = ScanDataUtil.readProcessVo().operationCode
        }
        pager = pagerBean
    }

    //单人工单
    private val singerRequestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            statusArry = arrayOf(1, 2, 3, 4)
            operationCode = ScanDataUtil.readProcessVo().operationCode
        }
        pager = pagerBean
    }
    //多人
    private val multiRequestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            statusArry = arrayOf(1, 2, 3, 4)
            operationCode = ScanDataUtil.readProcessVo().operationCode
        }
        pager = pagerBean
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_record
    }

    override fun initData() {
        super.initData()

        setTitle(getString(R.string.production_report))
        setRightIcon(R.mipmap.search)


        // A previously saved selection replaces the default RecordSelectStatus.
        if (ScanDataUtil.readVo("selectedStatus", RecordSelectStatus::class.java) != null)
            recordSelectStatus = ScanDataUtil.readVo<RecordSelectStatus>(
                "selectedStatus",
                RecordSelectStatus::class.java
            )

        // A missing start date, on first use or after onDestroy cleared a custom range, falls back
        // to getLastMonthTime(-3) through to now.
        if (recordSelectStatus.startDate == null) {
            recordSelectStatus.startDate = getLastMonthTime(-3)
            recordSelectStatus.endDate = Date()
        }


        //读取userId
        if (ScanDataUtil.readPersonnelVo().size == 1) {
            requestBean.entity.confirmUser = ScanDataUtil.readPersonnelVo()[0].personnelCode
            singerRequestBean.entity.confirmUser = ScanDataUtil.readPersonnelVo()[0].personnelCode
        } else if (ScanDataUtil.readPersonnelVo().size > 1) {
            multiRequestBean.entity.confirmUsers = List<String>(ScanDataUtil.readPersonnelVo().size) { i ->
                ScanDataUtil.readPersonnelVo()[i].personnelCode
            }
        }
        // With no personnel every work center of the site is loaded; otherwise only the centers
        // common to the bound users are loaded.
        if (ScanDataUtil.readPersonnelVo().size == 0) {
            requestWorkCenter()
        } else {
            getBindUserWorkCenter()
        }

        // The adapter reads data directly, so every append below has to be followed by a notify
        // call.
        productionAdapter = ProductionAdapter(this, data, 0)
        rv_content.run {
            layoutManager = FullyGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    ScreenUtils.dip2px(context, 10f),
                    false
                )
            )
            adapter = productionAdapter
        }



        // refreshRequestData runs first so the status arrays and dates match the current filter
        // before a branch is chosen. The page reset and clear come before the requests because
        // each step appends. Example: one person with an empty single-person status array and a
        // non-empty multi-person one runs getMulOrder, then loadData(true); several people never
        // query single-person orders.
        swipeRefreshLayout.setOnRefreshListener {
            refreshRequestData()
            pagerBean.page = 1
            data.clear()
            when (ScanDataUtil.readPersonnelVo().size) {
                1 -> {
                    when {
                        singerRequestBean.entity.statusArry.isNotEmpty() -> getSingerOrder()
                        multiRequestBean.entity.statusArry.isNotEmpty() -> getMulOrder()
                        else -> loadData(true)
                    }
                }
                0 -> {
                    loadData(true)
                }
                else -> {
                    when {
                        multiRequestBean.entity.statusArry.isNotEmpty() -> getMulOrder()
                        else -> loadData(true)
                    }
                }
            }
        }

        // Load-more pages only the production control list; single- and multi-person orders are
        // fetched only on refresh.
        swipeRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        // The popup is built lazily once and then reused. Choosing a center stores its index and
        // starts a full refresh.
        tv_work_center.setOnClickListener {
            if (workCenterView == null) {
                workCenterView = XPopup.Builder(this)
                    .atView(tv_work_center)
                    .asCustom(
                        WorkCenterView(this, workCenterList) { index ->
                            curWorkCenterIndex = index
                            swipeRefreshLayout.autoRefresh()
                        }
                    ) as WorkCenterView
            }
            workCenterView!!.toggle()
        }
    }


    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // Built once. It receives the three entities and recordSelectStatus by reference, so the
        // edits it makes are seen by the next refresh, which its callback starts.
        if (productionSelectView == null) {

            productionSelectView = XPopup.Builder(this)
                .atView(titleBar)
                .asCustom(
                    RecordSelectView(
                        this,
                        requestBean.entity,
                        singerRequestBean.entity,
                        multiRequestBean.entity,
                        recordSelectStatus
                    ) {
                        swipeRefreshLayout.autoRefresh()
                    }
                ) as RecordSelectView
        }
        productionSelectView!!.toggle()
    }

    /**
     * Loads all work centers of the site. An empty result shows the empty view, and no record
     * request follows.
     */
    private fun requestWorkCenter() {
        val requestBean = MesPostEntityBean<WorkCenterVo>().apply {
            entity = WorkCenterVo().apply {
                siteCode = UserBeanUtil.getSideCode()
            }
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workCenter/selectAllWorkCenter")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
            .setRespSuccessListener { bean ->
                if (bean.list.size == 0) {
                    ll_content.setVisibleGone(false)
                    tv_empty.setVisibleGone(true)
                } else {
                    // Now that a center exists, autoRefresh starts the request chain.
                    workCenterList.addAll(bean.list)
                    swipeRefreshLayout.autoRefresh()
                }
            }.send()

    }

    /**
     * Does nothing when there are no work centers. Otherwise it sets the center code and label
     * from curWorkCenterIndex, sets page 1 on refresh or the next page on load-more, and posts the
     * list request.
     */
    private fun loadData(isRefresh: Boolean) {
        if (workCenterList.size == 0) return

        requestBean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        tv_work_center.text = workCenterList[curWorkCenterIndex].workCenterText


        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page = pagerBean.page + 1
        }


        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionControl/selectProductionControlList")
            .postData(requestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { bean ->
                val curSize = data.size
                // curSize is the count before appending, so load-more notifies only the inserted
                // range; a null list counts as empty. On refresh, curSize already includes the
                // orders appended earlier in the chain.
                data.addAll(bean.list ?: emptyList())

                if (isRefresh) {
                    // On refresh, a non-empty search text from the single-person entity is saved
                    // to the search history.
                    if (!singerRequestBean.entity.text.isNullOrEmpty())
                        ScanDataUtil.saveSearchHistory(singerRequestBean.entity.text)
                    swipeRefreshLayout.finishRefresh()
                    productionAdapter.notifyDataSetChanged()
                    ll_content.setVisibleGone(data.size > 0)
                    tv_empty.setVisibleGone(data.size == 0)
                } else {
                    swipeRefreshLayout.finishLoadMore()
                    productionAdapter.notifyItemRangeInserted(curSize, data.size - curSize)

                }

                // A page shorter than pageSize ends paging. Example: pageSize 10 and 7 new rows
                // means no more data. Only the rows from this request are counted, not the earlier
                // orders.
                if (data.size - curSize < pagerBean.pageSize) swipeRefreshLayout.finishLoadMoreWithNoMoreData()

            }.onResponseError {
                ToastUtils.showToast(it.errorMsg)
                // On a failed refresh, whatever single- or multi-person rows were already appended
                // are still redrawn.
                if (isRefresh) {
                    swipeRefreshLayout.finishRefresh()
                    productionAdapter.notifyDataSetChanged()
                } else {
                    // The page that failed is asked for again on the next load-more.
                    pagerBean.page = pagerBean.page - 1
                    swipeRefreshLayout.finishLoadMore()
                }
            }.send()
    }


    /**
     * Asks for the work centers common to every stored personnel code. Unlike requestWorkCenter,
     * it sets no loading dialog.
     */
    private fun getBindUserWorkCenter() {
        val requestBean = MesPostEntityBean<WorkCenterVo>().apply {
            entity = WorkCenterVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                userCodes = List<String>(
                    ScanDataUtil.readPersonnelVo().size
                ) { i -> ScanDataUtil.readPersonnelVo()[i].personnelCode }
            }
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workCenter/getCommonWorkCenterListByUserCode")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
            .setRespSuccessListener { bean ->
                if (bean.list.size == 0) {
                    ll_content.setVisibleGone(false)
                    tv_empty.setVisibleGone(true)
                } else {
                    workCenterList.addAll(bean.list)
                    swipeRefreshLayout.autoRefresh()
                }
            }.send()
    }

    /**
     * Rows are tagged with sourceType 1. On success or error it continues with multi-person orders
     * if their status array is non-empty, otherwise with loadData(true), so one failed step does
     * not stop the chain.
     */
    private fun getSingerOrder() {
        if (workCenterList.size == 0) return
        singerRequestBean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workingOrder/getWorkingOrderListV2")
            .postData(singerRequestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { bean1 ->
                bean1.list.forEach {
                    //1 单人 2多人
                    it.sourceType = 1
                }
                data.addAll(bean1.list)
                if (multiRequestBean.entity.statusArry.isNotEmpty()) {
                    getMulOrder()
                } else {
                    loadData(true)
                }
            }.onResponseError {
                ToastUtils.showToast(it.errorMsg)
                if (multiRequestBean.entity.statusArry.isNotEmpty()) getMulOrder() else loadData(true)
            }
            .send()
    }

    /** 获取多人工单 */
    private fun getMulOrder() {
        // Rows are tagged with sourceType 2. On success or error it ends by calling
        // loadData(true), which finishes the refresh.
        if (workCenterList.size == 0) return
        multiRequestBean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/multiUserWork/getMultiWorkingOrdersV2")
            .postData(multiRequestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { bean2 ->
                bean2.list.forEach {
                    it.sourceType = 2
                }
                data.addAll(bean2.list)
                loadData(true)
            }.onResponseError {
                ToastUtils.showToast(it.errorMsg)
                loadData(true)
            }
            .send()
    }


    override fun onDestroy() {
        super.onDestroy()
        // For time 4 the dates are dropped before saving, so the next initData applies the default
        // range. Other selections keep their dates, and the whole object is stored under the key
        // read in initData.
        if (recordSelectStatus.time == 4) {
            recordSelectStatus.startDate = null
            recordSelectStatus.endDate = null
        }
        ScanDataUtil.saveVo("selectedStatus", recordSelectStatus)
    }

    override fun addBottomLine(): Boolean = true

    /**
     * Each status flag decides whether its codes are present: 0 adds them, any other value removes
     * them. Example: status1 == 0 puts 2 and 6 into the production list, while status1 == 1 takes
     * them out. When every array ends up empty, refresh skips both order queries.
     */
    private fun refreshRequestData() {
        changeStatusArray(recordSelectStatus.status1 == 0, requestBean.entity, 2, 6)
        changeStatusArray(recordSelectStatus.status2 == 0, requestBean.entity, 3)
        changeStatusArray(recordSelectStatus.status3 == 0, singerRequestBean.entity, 2)
        changeStatusArray(recordSelectStatus.status3 == 0, multiRequestBean.entity, 2)

        changeStatusArray(recordSelectStatus.status4 == 0, singerRequestBean.entity, 1, 3, 4)
        changeStatusArray(recordSelectStatus.status5 == 0, multiRequestBean.entity, 1, 3, 4)
        changeStatusArray(recordSelectStatus.status6 == 0, requestBean.entity, 4)


        //时间
        when (recordSelectStatus.time) {
            -1 -> {
                setDate(
                    null,
                    null
                )
            }
            0 -> {//今日
                setDate(
                    Date().getStartOfDay(),
                    Date().getEndOfDay()
                )

            }
            1 -> {//本周
                setDate(
                    getLastWeekTime(-1),
                    Date()
                )
            }
            2 -> {//本月
                setDate(
                    getLastMonthTime(-1),
                    Date()
                )
            }
            3 -> {//全部
                setDate(
                    null,
                    null
                )
            }
            else -> {//自定义
                setDate(
                    recordSelectStatus.startDate,
                    recordSelectStatus.endDate
                )
            }
        }
    }


    /**
     * Writes the same range into all three entities so every query in the chain uses one time
     * window.
     */
    private fun setDate(
        startDate: Date?,
        endDate: Date?
    ) {
        requestBean.entity.startDate = startDate
        requestBean.entity.endDate = endDate

        singerRequestBean.entity.startDate = startDate
        singerRequestBean.entity.endDate = endDate

        multiRequestBean.entity.startDate = startDate
        multiRequestBean.entity.endDate = endDate
    }

    /**
     * Works on a mutable copy and then writes back a new array. Adding skips codes already
     * present, so the array holds no duplicates; removing a missing code changes nothing.
     */
    private fun changeStatusArray(
        isAdd: Boolean,
        vo: ProductionControlVo,
        vararg status: Int
    ) {
        val list = vo.statusArry.toMutableList()
        status.forEach {
            if (isAdd) {
                if (!list.contains(it)) {
                    list.add(it)
                }
            } else {
                list.remove(it)
            }
        }

        vo.statusArry = list.toTypedArray()
    }

}
