/*
 * Lists production orders waiting for release, fetched by posting requestEntity as a filter, and
 * releases the ones picked in PendingOrderAdapter. One picked order opens OrderOperationView so
 * its process and work orders can be set; two or more are posted to the batch endpoint as they
 * are. Every successful fetch replaces the list and clears the selection, and every successful
 * release fetches again, so after a reload the count on the commit button matches what is shown.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.ProductionOrderVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

/**
 * 计划下达: production orders waiting to be released. One picked order is released through
 * OrderOperationView; several picked orders are released together as they are.
 */
class PendingOrderActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private val data: MutableList<ProductionOrderVo> = mutableListOf()
    private lateinit var pendingOrderAdapter: PendingOrderAdapter
    private var orderSelectView: OrderSelectView? = null
    /**
     * One filter object reused for every fetch; the search popup overwrites its fields, so
     * criteria persist between fetches until the next search.
     */
    private val requestEntity = ProductionOrderVo()

    override fun getLayoutId(): Int = R.layout.activity_pending_order

    override fun initData() {
        super.initData()
        setTitle("计划下达")
        setRightIcon(R.mipmap.search)
        // Set before the first requestData, so the initial fetch already carries siteCode.
        requestEntity.siteCode = UserBeanUtil.getSideCode()
        // The adapter calls back on each selection change so the button count follows the ticks.
        pendingOrderAdapter = PendingOrderAdapter(this, data) { refreshCommit() }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@PendingOrderActivity)
            addItemDecoration(getItemDecoration(this@PendingOrderActivity))
            adapter = pendingOrderAdapter
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener { release() }
        requestData()
    }

    override fun onTitleBarRightClick() {
        // Built once and then only toggled, so it keeps what the user entered between openings.
        if (orderSelectView == null) {
            orderSelectView = XPopup.Builder(this).atView(getTitleBar())
                .asCustom(OrderSelectView(this) { sequence, startDate, endDate, workCenterCode ->
                    requestEntity.productionOrderNum = sequence
                    // The popup's text goes into productionOrderNum and its dates into the
                    // creation-time range; every search replaces all four criteria at once.
                    requestEntity.seb_createDateTime = startDate
                    requestEntity.see_createDateTime = endDate
                    requestEntity.workCenterCode = workCenterCode
                    requestData()
                }) as OrderSelectView
        }
        orderSelectView!!.toggle()
    }

    private fun refreshCommit() {
        findViewById<TextView>(R.id.tv_commit).text = "下达(${pendingOrderAdapter.selectedList.size})"
    }

    private fun release() {
        val selectedList = pendingOrderAdapter.selectedList
        when {
            // Checked first so the branch below can index selectedList[0].
            selectedList.isEmpty() -> showToast("请选择生产订单")
            // The popup's listener re-fetches after a successful release, which also clears the
            // now stale selection.
            selectedList.size == 1 -> XPopup.Builder(this)
                .asCustom(OrderOperationView(this, selectedList[0]) { requestData() })
                .show()
            else -> {
                // The batch sends the orders unchanged, with no process or work order list set
                // here, unlike the single-order path.
                val bean = MesPostEntityBean<List<ProductionOrderVo>>()
                bean.entity = selectedList
                BaseRequest.builderWithType(this)
                    .postUrl("rs/mes/productionOrderConfirm/batchDecomposeProductionOrder")
                    .postData(bean)
                    .showLoadingDialog(true)
                    .resultType(object : TypeReference<ReturnMsgBean>() {})
                    .setRespSuccessListener {
                        showToast("下达成功")
                        requestData()
                    }
                    .send()
            }
        }
    }

    private fun requestData() {
        val bean = MesPostEntityBean<ProductionOrderVo>()
        bean.entity = requestEntity
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionOrderConfirm/getProductionOrderList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ProductionOrderVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<ProductionOrderVo> ->
                data.clear()
                data.addAll(result.list)
                // Selection is cleared with the list because its entries belong to the old fetch;
                // refreshCommit then shows 下达(0).
                pendingOrderAdapter.selectedList.clear()
                pendingOrderAdapter.notifyDataSetChanged()
                refreshCommit()
            }
            .send()
    }
}
