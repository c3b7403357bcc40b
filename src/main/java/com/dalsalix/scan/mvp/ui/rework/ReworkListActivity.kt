/*
 * Shows a paged two-column grid of rework production orders for the user's site, filtered by a
 * selected work center and by a search popup. initData sets up the adapter, the refresh layout and
 * both popups, and then calls requestWorkCenter. That call loads the work centers, picks the
 * default one and triggers autoRefresh, which leads to loadData(true). Every list request reuses
 * the shared pagerBean and requestBean, so the page number, the work center code and any search
 * fields set on the entity carry over between loads. Refresh replaces the rows, and load-more
 * appends them.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.pad.WorkCenterView
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.FullyGridLayoutManager
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReworkListActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    private val data = mutableListOf<ProductionControlVo>()
    private lateinit var reworkDetailAdapter: ReworkDetailAdapter
    /**
     * pageSize also serves as the threshold that loadData uses to detect the last page.
     */
    private val pagerBean = PagerBean().apply { page = 1
        pageSize = 10 }
    /**
     * One request object is posted on every load. siteCode is set once here, while workCenterCode
     * and pager.page are overwritten in loadData.
     */
    private val requestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply { siteCode = UserBeanUtil.getSideCode() }
        pager = pagerBean
    }
    private var workCenterView : WorkCenterView? = null
    private var reworkSearchView : ReworkSearchView? = null
    /**
     * curWorkCenterIndex indexes this list and stays 0 until requestWorkCenter finds a default
     * entry.
     */
    val workCenterList : MutableList<WorkCenterVo> = java.util.ArrayList<WorkCenterVo>()
    var curWorkCenterIndex : Int = 0

    override fun getLayoutId(): Int  = R.layout.activity_rework_list

    override fun initData() {
        super.initData()
        setTitle("返修报工")
        setRightIcon(R.mipmap.search)
        reworkDetailAdapter = ReworkDetailAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            // Two columns, matching the span count given to the spacing decoration.
            layoutManager = FullyGridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dip2px(context, 10f), false))
            adapter = reworkDetailAdapter
        }
        // autoRefresh here starts a load before the work centers arrive, so that first request
        // carries whatever workCenterCode the entity already holds. requestWorkCenter refreshes
        // again once a center is chosen.
        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).also { refreshLayout ->
            refreshLayout.setOnRefreshListener { loadData(true) }
            refreshLayout.setOnLoadMoreListener { loadData(false) }
        }.autoRefresh()

        findViewById<TextView>(R.id.tv_work_center).setOnClickListener {
            // The popup is built on first click and reused after that. Its callback receives the
            // index of the chosen work center.
            if (workCenterView == null) {
                workCenterView = XPopup.Builder(this).atView(findViewById<TextView>(R.id.tv_work_center))
                    .asCustom(WorkCenterView(this,workCenterList) {
                        // This stores the choice, updates the label and reloads from page 1,
                        // because autoRefresh goes through loadData(true).
                        this.curWorkCenterIndex = it
                        findViewById<TextView>(R.id.tv_work_center).text = workCenterList.get(curWorkCenterIndex)?.workCenterText
                        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
                    }) as WorkCenterView
            }
            workCenterView?.toggle()
        }

        requestWorkCenter()
    }

    /**
     * This popup is also created lazily, anchored to the title bar. It is handed the same entity
     * object that loadData posts, and its callback only triggers a refresh.
     */
    override fun onTitleBarRightClick() {
        if (reworkSearchView == null) {
            reworkSearchView = XPopup.Builder(this).atView(titleBar).asCustom(ReworkSearchView(this, requestBean.entity) {
                findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
            }) as ReworkSearchView
        }
        reworkSearchView?.toggle()
    }

    /**
     * A refresh resets the page to 1, and load-more advances it before the request. For example,
     * after a refresh on page 1, a load-more asks for page 2, which is rows 11–20 with pageSize
     * 10.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page = pagerBean.page+1
        }

        // When no work centers are loaded, the entity keeps its previous workCenterCode.
        if (workCenterList.isNotEmpty()) {
            requestBean.entity.workCenterCode = workCenterList.get(curWorkCenterIndex)?.workCenterCode
        }


        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/productionOrderRework/getProductionOrderReworkList")
                .postData(requestBean)
                .showLoadingDialog(false)
                .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>(){})
                .setRespSuccessListener {
                    // size is taken after any clear and before the append, so it marks where the
                    // new rows start. For example, with 10 rows already loaded and 10 more
                    // arriving, the call is notifyItemRangeInserted(10, 10).
                    if (isRefresh) data.clear()
                    val size = data.size
                    data.addAll(it.list)
                    if (isRefresh) {
                        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
                        reworkDetailAdapter.notifyDataSetChanged()
                        when {
                            data.size == 0 -> ToastUtils.showToast("暂无数据")
                        }
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMore()
                        reworkDetailAdapter.notifyItemRangeInserted(size, it.list.size)
                    }
                    
                    // A page shorter than pageSize is treated as the last one. For example, 7 rows
                    // against 10 stops load-more. A final page of exactly 10 allows one more load,
                    // which then returns 0 rows.
                    if (it.list.size<pagerBean.pageSize){
                        findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMoreWithNoMoreData()
                    }
                }
                .send()
    }

    private fun requestWorkCenter() {
        // This local request shadows the field and filters only by siteCode.
        val requestBean = MesPostEntityBean<WorkCenterVo>().also {
            it.entity = WorkCenterVo().also { it.siteCode = UserBeanUtil.getSideCode() }
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workCenter/selectAllWorkCenter")
            .postData(requestBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
            .setRespSuccessListener {
                // The list is appended to, not cleared. It is filled only by this call from
                // initData.
                workCenterList.addAll(it.list)
                // The loop does not break, so the last entry with defaultFlag 1 wins. If no entry
                // has the flag, index 0 stays selected.
                workCenterList.forEachIndexed { index, workCenterVo ->
                    if (workCenterVo.defaultFlag == 1){
                        curWorkCenterIndex = index
                    }
                }
                if (workCenterList.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_work_center).text = workCenterList.get(curWorkCenterIndex)?.workCenterText
                }
                // This reloads the rework list now that a work center is selected.
                findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
            }
            .send()
    }
}
