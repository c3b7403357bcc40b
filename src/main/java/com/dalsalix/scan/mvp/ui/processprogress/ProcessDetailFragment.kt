/*
 * Picks one server list by the type argument, posts the work order number and site code to it, and
 * fills the single RecyclerView with an adapter for that list. getInstance stores type and
 * productionControlNum in the arguments bundle, and lazyLoadData reads them back before any
 * request, because request builds its body from the productionControlNum field. Each branch hands
 * the parsed list to setAdapter, which also shows or hides the empty label. Any type other than 1,
 * 2, 3 or 5 falls to the process details list, so 0 and 4 share that branch.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.InstallMaterialVo
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.ProcessOperationDetailVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo

/**
 * Shows one view of a scanned work order. type: 0 进度查询 and 4 生产过程 list its operations'
 * progress, 1 明细查询 its report details, 2 BOM查询 its BOM, 3 委外查询 its outsourcing items and
 * 5 装机物料 the materials issued to it.
 */
class ProcessDetailFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    private var type = 0
    private var productionControlNum = ""

    companion object {
        /**
         * The values go into the arguments bundle rather than constructor parameters because
         * Android restores arguments when it re-creates the fragment; lazyLoadData reads them back
         * from there.
         */
        fun getInstance(type: Int, productionControlNum: String): ProcessDetailFragment {
            val fragment = ProcessDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putString("productionControlNum", productionControlNum)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_process_detail

    override fun lazyLoadData() {
        super.lazyLoadData()
        type = requireArguments().getInt("type")
        // A missing number becomes an empty string, and request posts it unchanged.
        productionControlNum = requireArguments().getString("productionControlNum") ?: ""
        requireView().findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(getItemDecoration(requireContext()))
        }
        when (type) {
            // Each anonymous TypeReference subclass keeps the full generic element type at
            // runtime, so fastjson can parse the list into that class.
            1 -> request("rs/mes/productionControlProcessReport/confirmDetailsList",
                object : TypeReference<ReturnListBean<WorkTimeLogVo>>() {}) {
                setAdapter(DetailAdapter(requireContext(), it), it.isEmpty())
            }
            2 -> request("rs/mes/scanQRRetrospect/productionOrderBomList",
                object : TypeReference<ReturnListBean<ProductionOrderBom>>() {}) {
                setAdapter(OperationOutsourcingOrderAdapter(it), it.isEmpty())
            }
            3 -> request("rs/mes/scanQRRetrospect/outSourceList",
                object : TypeReference<ReturnListBean<OperationOutsourcingOrderItemVo>>() {}) {
                setAdapter(ReportWorkProductionOrderConfirmAdapter(it), it.isEmpty())
            }
            5 -> request("rs/mes/scanQRRetrospect/ReqOutboundGroupNumList",
                object : TypeReference<ReturnListBean<InstallMaterialVo>>() {}) {
                setAdapter(InstallMaterialVoAdapter(requireContext(), it), it.isEmpty())
            }
            else -> request("rs/mes/productionControlProcessReport/processDetailsList",
                object : TypeReference<ReturnListBean<ProcessOperationDetailVo>>() {}) {
                setAdapter(ProcessAdapter(requireContext(), it), it.isEmpty())
            }
        }
    }

    /**
     * Shared by all branches. The body is always the site code plus the stored work order number,
     * and the TypeReference tells the parser the element type. On success onResult gets the parsed
     * list, or a new empty mutable list when the response has none, so callers never receive null.
     */
    private fun <T> request(url: String, type: TypeReference<ReturnListBean<T>>, onResult: (MutableList<T>) -> Unit) {
        val bean = MesPostEntityBean<Any>()
        bean.entity = hashMapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "productionControlNum" to productionControlNum
        )
        BaseRequest.builderWithType(requireContext())
            .postUrl(url)
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(type)
            .setRespSuccessListener { result: ReturnListBean<T> ->
                onResult(result.list ?: mutableListOf())
            }
            .send()
    }

    /**
     * The views are looked up again on every call. tv_empty is visible exactly when isEmpty is
     * true: an empty list shows the label, and one row hides it.
     */
    private fun setAdapter(adapter: RecyclerView.Adapter<*>, isEmpty: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        requireView().findViewById<TextView>(R.id.tv_empty).setVisibleGone(isEmpty)
    }
}
