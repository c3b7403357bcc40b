/*
 * Shows production orders fetched from the server using the query parameters held by
 * OrderQueryActivity. On lazy load it wires the RecyclerView to an adapter that shares the data
 * list, sets the header labels, takes the activity's request bean and posts it. A successful
 * response replaces the list contents in place and refreshes the adapter.
 */
package com.dalsalix.scan.mvp.ui.order

import android.widget.TextView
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

class ProductionOrderFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_production_order
    }

    /**
     * The adapter is built over this same list instance, so changing its contents is enough to
     * change what the adapter shows.
     */
    private val data: MutableList<ProductionOrderResp> = mutableListOf()
    private val adapter: ProductionOrderAdapter = ProductionOrderAdapter(data)
    /**
     * Set in lazyLoadData, so selectProductionOrderViewList must not run before it. It holds the
     * activity's object rather than a copy, so later calls send whatever the activity has changed
     * on it.
     */
    private lateinit var requestBean: MesPostEntityBean<QueryProductionOrderParams>

    override fun lazyLoadData() {
        val rv = view!!.findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        rv.addItemDecoration(
            DividerItemDecoration(
                rv.context,
                DividerItemDecoration.VERTICAL
            )
        )
        view!!.findViewById<TextView>(R.id.text1).text = "生产订单号"
        view!!.findViewById<TextView>(R.id.text2).text = "订单数量"

        // The query parameters are owned by the hosting activity
        requestBean = (requireActivity() as OrderQueryActivity).productionOrderRequestBean
        selectProductionOrderViewList()

    }

    fun selectProductionOrderViewList() {
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/productionOrderConfirm/selectProductionOrderViewList")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnListBean<ProductionOrderResp>>() {})//json转换bean类需要
            .setRespSuccessListener {
                // The listener gets the parsed result untyped, so it is cast to the type given in
                // resultType.
                it as ReturnListBean<ProductionOrderResp>
                // The list is cleared and refilled rather than reassigned, which keeps the adapter
                // pointing at the current rows.
                data.clear()
                data.addAll(it.list)
                adapter.notifyDataSetChanged()
            }.send()
    }

}
