/*
 * Shows the site's production control records in a pull-to-refresh list. Setup waits for
 * lazyLoadData, which wires the list and refresh layout and then starts an automatic refresh.
 * Every refresh calls loadData, which posts only the site code and refills the shared list in
 * place. Both the success and the error handler end the refresh animation, so the indicator stops
 * whatever the outcome.
 */
package com.dalsalix.scan.mvp.ui.mould

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class IssueMouldFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Handed to MouldAdapter and never reassigned; each response clears and refills this same
     * list.
     */
    private val data: MutableList<ProductionControlVo> = mutableListOf()
    private lateinit var mouldAdapter: MouldAdapter

    override fun getLayoutId(): Int = R.layout.fragment_issue_mould

    override fun lazyLoadData() {
        // The fragment must be attached to an activity here, because the !! calls throw otherwise.
        mouldAdapter = MouldAdapter(getLifecycleActivity()!!, data)
        view!!.findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(getLifecycleActivity())
            addItemDecoration(getItemDecoration(getLifecycleActivity()!!))
            adapter = mouldAdapter
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).run {
            // The listener is set before autoRefresh below, so the automatic first refresh also
            // runs loadData.
            setOnRefreshListener { loadData() }
            // 没有更多数据（不能进行上提加载）
            finishLoadMoreWithNoMoreData()
            autoRefresh()
        }
    }

    override fun loadData() {
        val bean = MesPostEntityBean<ProductionControlVo>()
        val vo = ProductionControlVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        // Unlike the material screen, showLoadingDialog is not called; the refresh layout shows
        // progress instead.
        BaseRequest.builderWithType(getLifecycleActivity())
            .postUrl("rs/mes/productionControl/getProductionControl")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { bean ->
                data.clear()
                // Clearing first means a repeat refresh replaces rows rather than appending them,
                // and an empty response leaves the list empty.
                data.addAll(bean.list)
                mouldAdapter.notifyDataSetChanged()
                view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
            }
            .onResponseError {
                // A refused request also stops the refresh indicator.
                showToast(it.errorMsg)
                view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
            }
            .send()

    }
}
