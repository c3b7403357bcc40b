/*
 * Lists the records a server query returns, lets the user tick several, and posts the ticked ones
 * together in one request. requestEntity is the one query object: initData sets its site code and
 * status filter, the title-bar search popup overwrites its text, dates and work centre, and every
 * requestData call posts it as it stands. The adapter calls back into refreshCommit so the commit
 * button shows how many rows are ticked. placeOrder sends the adapter's selectedList and reloads
 * on success, and each reload clears the selection. The adapter field is lateinit and assigned in
 * initData, so the other methods use it only after that.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.lxj.xpopup.XPopup

/**
 * 工单投产: work orders waiting to be put into production; the picked ones are put into
 * production together.
 */
class PendingWorkOrderActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * The adapter holds this same list instance, which is why requestData refills it in place with
     * clear and addAll instead of assigning a new list.
     */
    private val data: MutableList<ProductionControlVo> = mutableListOf()
    private lateinit var pendingWorkOrderAdapter: PendingWorkOrderAdapter
    /**
     * Built on the first search-icon tap and kept, so later taps toggle the same popup instance.
     */
    private var orderSelectView: OrderSelectView? = null
    /**
     * Values set here by initData and by the search popup stay on this one object, so a search
     * also governs later reloads, including the reload after a successful placeOrder.
     */
    private val requestEntity = ProductionControlVo()

    override fun getLayoutId(): Int = R.layout.activity_pending_work_order

    override fun initData() {
        super.initData()
        setTitle("工单投产")
        setRightIcon(R.mipmap.search)
        requestEntity.siteCode = UserBeanUtil.getSideCode()
        // The search callback never touches statusArry, so status 1 stays the filter for the life
        // of the screen.
        requestEntity.statusArry = arrayOf(1)
        // refreshCommit is handed to the adapter as its callback, so the commit label is redrawn
        // whenever the adapter invokes it.
        pendingWorkOrderAdapter = PendingWorkOrderAdapter(this, data) { refreshCommit() }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@PendingWorkOrderActivity)
            addItemDecoration(getItemDecoration(this@PendingWorkOrderActivity))
            adapter = pendingWorkOrderAdapter
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener { placeOrder() }
        // The first load runs with only the site code and status set, because no search has been
        // made yet.
        requestData()
    }

    override fun onTitleBarRightClick() {
        if (orderSelectView == null) {
            // asCustom returns XPopup's general popup type, so the cast is needed to store it in
            // the OrderSelectView field.
            orderSelectView = XPopup.Builder(this).atView(getTitleBar())
                .asCustom(OrderSelectView(this) { sequence, startDate, endDate, workCenterCode ->
                    requestEntity.text = sequence
                    requestEntity.startDate = startDate
                    requestEntity.endDate = endDate
                    requestEntity.workCenterCode = workCenterCode
                    // Each search replaces the earlier text, dates and work centre rather than
                    // adding to them, then reloads.
                    requestData()
                }) as OrderSelectView
        }
        // The !! holds because the branch above assigns the field on the first call.
        orderSelectView!!.toggle()
    }

    private fun refreshCommit() {
        // For example, three ticked rows make the label read 投产(3).
        findViewById<TextView>(R.id.tv_commit).text = "投产(${pendingWorkOrderAdapter.selectedList.size})"
    }

    private fun placeOrder() {
        // With nothing ticked, a toast asks for a selection and no request is sent.
        if (pendingWorkOrderAdapter.selectedList.isEmpty()) {
            showToast("请选择作业工单")
            return
        }
        val bean = MesPostEntityBean<List<ProductionControlVo>>()
        // The whole selection goes out as a single list in one post.
        bean.entity = pendingWorkOrderAdapter.selectedList
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionControl/placeOrderProductionControl")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("投产成功")
                // After a success the list is reloaded, and the reload clears the selection, so
                // the submitted rows are no longer counted.
                requestData()
            }
            .send()
    }

    private fun requestData() {
        val bean = MesPostEntityBean<ProductionControlVo>()
        bean.entity = requestEntity
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionControl/selectProductionControlList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ProductionControlVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<ProductionControlVo> ->
                data.clear()
                // A null list in the reply is treated as empty, so the screen then shows no rows.
                data.addAll(result.list ?: emptyList())
                // Earlier ticks may refer to rows the new list no longer holds. Clearing them
                // before notifyDataSetChanged keeps the rows and the selection in step.
                pendingWorkOrderAdapter.selectedList.clear()
                pendingWorkOrderAdapter.notifyDataSetChanged()
                // Puts the count on the commit button back to zero to match the cleared selection.
                refreshCommit()
            }
            .send()
    }
}
