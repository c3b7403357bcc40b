/*
 * Tab that lists the production records which use moulds, for the user's site. lazyLoadData binds
 * a ReturnMouldAdapter to a shared list and starts an automatic refresh. The refresh calls
 * loadData, which refills that list from the server and stops the refresh indicator when the
 * request either succeeds or fails. Tapping a row continues in the adapter.
 */
package com.dalsalix.scan.mvp.ui.mould

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import kotlinx.android.synthetic.main.fragment_issue_mould.view.*

class ReturnMouldFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    // The adapter holds this same list, so loadData replaces its contents in place instead of
    // assigning a new list.
    private val data = ArrayList<ProductionControlVo>()
    private lateinit var mouldAdapter: ReturnMouldAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue_mould
    }

    // The adapter is created here before autoRefresh runs, because loadData's success callback
    // uses the lateinit mouldAdapter.
    override fun lazyLoadData() {
        mouldAdapter = ReturnMouldAdapter(lifecycleActivity!!, data)
        view!!.rv_content.layoutManager = LinearLayoutManager(lifecycleActivity)
        view!!.rv_content.addItemDecoration(getItemDecoration(lifecycleActivity!!))
        view!!.rv_content.adapter = mouldAdapter
        view!!.swipeRefreshLayout.setOnRefreshListener { loadData() }
        // Load-more is switched off, so only pull-to-refresh reloads the list.
        view!!.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
        // Starting the refresh fires the listener above, which runs the first loadData.
        view!!.swipeRefreshLayout.autoRefresh()
    }

    override fun loadData() {
        val mesPostEntityBean = MesPostEntityBean<ProductionControlVo>()
        val model = ProductionControlVo()
        model.siteCode = UserBeanUtil.getSideCode()
        mesPostEntityBean.entity = model
        BaseRequest.builderWithType(lifecycleActivity)
            .postUrl("rs/mes/productionControl/getUseModelProductionControl")
            .postData(mesPostEntityBean)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { t ->
                data.clear()
                // Clearing before adding replaces the old rows. For example, 5 old rows and 3
                // returned rows leave exactly 3.
                data.addAll(t.list)
                mouldAdapter.notifyDataSetChanged()
                view!!.swipeRefreshLayout.finishRefresh()
            }.onResponseError {
                // A refused request also stops the refresh indicator.
                showToast(it.errorMsg)
                view!!.swipeRefreshLayout.finishRefresh()
            }.send()
    }
}
