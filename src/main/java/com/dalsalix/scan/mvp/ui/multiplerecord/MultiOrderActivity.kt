/*
 * Shows a paged list of batch work orders for one person, fetched from a batch-work endpoint and
 * filtered by status, date range and search text. One request entity is built once and changed in
 * place. The person code comes from the launching intent, setRequestBean rewrites the status array
 * and date window from the saved filter selection, and the popup callback sets the search text.
 * requestData sends that entity after adjusting the page number, then replaces or appends rows in
 * the list shared with the adapter. The selection is read from storage at start and saved in
 * onDestroy, and a bus message reloads the list.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.mvp.ui.pad.RecordSelectStatus
import com.dalsalix.scan.util.getItemDecoration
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
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.Date

class MultiOrderActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context, personCode: String) {
            // The personCode extra is read back in initData and becomes the request's confirmUser.
            context.startActivity(
                Intent(context, MultiOrderActivity::class.java)
                    .putExtra("personCode", personCode)
            )
        }
    }

    /**
     * This same object is assigned to requestBean.pager, so page changes made in requestData reach
     * the request without reassigning it.
     */
    private val pagerBean = PagerBean().also {
        it.page = 1
        it.pageSize = 20
    }
    private val requestBean = MesPostEntityBean<BatchWorkVo>().also {
        val batchWorkVo = BatchWorkVo()
        batchWorkVo.siteCode = UserBeanUtil.getSideCode()
        batchWorkVo.batchWorkType = 1
        // Starts with all six status codes; setRequestBean then removes the codes whose selection
        // field is not 0.
        batchWorkVo.statusArry = arrayOf(0, 1, 2, 3, 4, 5)
        it.entity = batchWorkVo
        it.pager = pagerBean
    }

    /**
     * The adapter holds this list by reference, so every change here must be followed by a notify
     * call.
     */
    private val data = mutableListOf<BatchWorkVo>()
    private lateinit var multiOrderAdapter: MultiOrderAdapter
    private var productionSelectView: MultiOrderSelectView? = null
    private var recordSelectStatus = RecordSelectStatus()

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_order
    }

    override fun initData() {
        super.initData()
        setTitle("我的多工单")
        setRightIcon(R.mipmap.search)
        requestBean.entity.confirmUser = intent.getStringExtra("personCode")

        // If nothing is stored under this key, the default RecordSelectStatus is kept.
        ScanDataUtil.readVo<RecordSelectStatus>("multiSelected", RecordSelectStatus::class.java)
            ?.also { data -> recordSelectStatus = data }

        multiOrderAdapter = MultiOrderAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(getItemDecoration(this))
            it.adapter = multiOrderAdapter
        }
        // Only a string equal to MultipleWorkingActivity's class name triggers a reload from page
        // 1; other strings on the bus are ignored.
        disposable = RxBus.getInstance().toObservable(String::class.java).subscribe {
            if (it == MultipleWorkingActivity::class.java.name)
                requestData(true)
        }
        // Runs before autoRefresh so that the first request already carries the status and date
        // filters.
        setRequestBean()
        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).also {
            it.setOnRefreshListener {
                requestData(true)
            }
            it.setOnLoadMoreListener {
                requestData(false)
            }
            it.autoRefresh()
        }

    }

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // The popup is built once and reused; its callback stores the search text, reapplies the
        // filters and reloads from page 1.
        if (productionSelectView == null) {
            productionSelectView = XPopup.Builder(this)
                .atView(getTitleBar())
                .asCustom(MultiOrderSelectView(this, recordSelectStatus, 0) {
                    requestBean.entity.text = it
                    setRequestBean()
                    requestData(true)
                }) as MultiOrderSelectView
        }
        productionSelectView?.toggle()
    }

    /**
     * A refresh resets the page to 1; each load-more increments it before sending, so after two
     * load-mores the request asks for page 3.
     */
    fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page += 1
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/batchWork/getBatchWorkingOrders")
            .postData(requestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<BatchWorkVo>>() {})
            .setRespSuccessListener { bean ->
                if (isRefresh) {
                    data.clear()
                }
                // Captured before addAll so that only the new rows are announced, e.g. 20 existing
                // rows plus 20 new ones notifies positions 20 to 39.
                val positionStart = data.size
                data.addAll(bean.list)
                if (isRefresh) {
                    if (!requestBean.entity.text.isNullOrEmpty())
                        ScanDataUtil.saveMultiSearchHistory(requestBean.entity.text)
                    findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
                    multiOrderAdapter.notifyDataSetChanged()
                    if (data.size == 0)
                        ToastUtils.showToast("暂无数据")
                } else {
                    findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMore()
                    multiOrderAdapter.notifyItemRangeInserted(positionStart, bean.list.size)
                }
                // A short page marks the end: with pageSize 20, a response of 7 rows stops further
                // load-more, and a full last page is followed by one empty response that stops it.
                if (bean.list.size < pagerBean.pageSize) {
                    findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            .send()
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // Scans are passed on only once the popup has been created.
        productionSelectView?.setScanData(scanData)
    }

    // Applies the selected status and time filters to the request entity
    private fun setRequestBean() {
        // status3 controls codes 1 and 3 together. A field equal to 0 adds its codes, and any
        // other value removes them.
        changeStatusArray(recordSelectStatus.status1 == 0, requestBean.entity, 0)
        changeStatusArray(recordSelectStatus.status2 == 0, requestBean.entity, 2)
        changeStatusArray(recordSelectStatus.status3 == 0, requestBean.entity, 1, 3)
        changeStatusArray(recordSelectStatus.status4 == 0, requestBean.entity, 4)
        changeStatusArray(recordSelectStatus.status5 == 0, requestBean.entity, 5)

        var startDate: Date? = null
        var endDate: Date? = null
        // 0 means the start to the end of today; 1 and 2 run from the getLastWeekTime or
        // getLastMonthTime result up to now; any other value leaves both dates null.
        when (recordSelectStatus.time) {
            0 -> {
                startDate = Date().getStartOfDay()
                endDate = Date().getEndOfDay()
            }
            1 -> {
                startDate = getLastWeekTime(-1)
                endDate = Date()
            }
            2 -> {
                startDate = getLastMonthTime(-1)
                endDate = Date()
            }
        }
        requestBean.entity.startDate = startDate
        requestBean.entity.endDate = endDate
    }

    // Adds the given statuses to the filter array, or removes them
    private fun changeStatusArray(isAdd: Boolean, vo: BatchWorkVo, vararg status: Int) {
        val list = vo.statusArry.toMutableList()
        status.forEach {
            if (isAdd) {
                if (!list.contains(it)) {
                    list.add(it)
                }
            } else {
                // Boxing the value selects removal by element, so status 4 removes the entry 4 and
                // not the item at index 4.
                list.remove(Integer.valueOf(it))
            }
        }
        vo.statusArry = list.toTypedArray()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the selection so that initData reads it back under the same key on the next
        // launch.
        ScanDataUtil.saveVo("multiSelected", recordSelectStatus)
    }

}
