/*
 * Loads the production control query results into a list whose rows are built by
 * ProductionControlAdapter. lazyLoadData builds the adapter over the fragment's own data list,
 * sets up the RecyclerView, takes the request bean from the hosting OrderQueryActivity and then
 * posts the query.
 */
package com.dalsalix.scan.mvp.ui.order

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

class ProductionControlFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {
    /**
     * The adapter keeps this same list, so changing it in place and notifying the adapter updates
     * the rows.
     */
    private val data: MutableList<ProductionControlResp> = mutableListOf()
    private lateinit var adapter: ProductionControlAdapter
    private lateinit var requestBean: MesPostEntityBean<QueryProductionControlParams>

    override fun getLayoutId(): Int {
        return R.layout.fragment_production_order
    }

    override fun lazyLoadData() {
        adapter = ProductionControlAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@ProductionControlFragment.adapter
        }
        // The cast requires the host to be OrderQueryActivity, or it throws ClassCastException.
        requestBean = (requireActivity() as OrderQueryActivity).productionControlRequestBean
        selectProductionControlViewList()
    }

    /**
     * Usable only after lazyLoadData has set adapter and requestBean, since both are lateinit and
     * read here.
     */
    fun selectProductionControlViewList() {
        BaseRequest
            .builderWithType(requireContext())
            .postUrl("rs/mes/productionControl/selectProductionControlViewList")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlResp>>() {})
            .setRespSuccessListener {
                // Clearing first makes each response replace the rows instead of appending, and an
                // empty result empties the list.
                data.clear()
                data.addAll(it.list)
                adapter.notifyDataSetChanged()

            }.send()
    }


}
