/*
 * Shows the purchase-order lines for one order code and lets the user pick the lines to ship. The
 * order code and ERP flag arrive as intent extras set by start. initData requests the list and
 * hands the result to a DeliveryListAdapter. Each selection change from that adapter enables or
 * disables the create button. Clicking the button passes the selected lines to
 * DeliveryDetailActivity and closes this screen.
 */
package com.selralin.ime.nonSupplier.activity.delivery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderReqBean
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean

class DeliveryChooseListActivity  : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>()  {
    private lateinit var adapter: DeliveryListAdapter

    override fun getLayoutId(): Int = R.layout.activity_delivery_choose_list

    companion object {
        @JvmStatic
        fun start(context: Context, orderCode: String, isOpenErp: Int) {
            context.startActivity(Intent(context, DeliveryChooseListActivity::class.java)
                .putExtra("orderCode", orderCode)
                .putExtra("isOpenErp", isOpenErp))
        }
    }

    override fun initData() {
        super.initData()
        setTitle("发货列表")
        // The request is asynchronous, so the adapter below is normally assigned before onSuccess
        // calls adapter.setData.
        requestData()
        adapter = DeliveryListAdapter(mContext, listOf())
        // The adapter calls this after every toggle, passing the full current selection rather
        // than only the row that changed.
        adapter.setOnItemSelectStatusChangedListener { data->
            findViewById<TextView>(R.id.tv_create_order).isEnabled = data.isNotEmpty()
            // Blue marks the button as usable when at least one line is selected, and grey when
            // none is.
            findViewById<TextView>(R.id.tv_create_order).setBackgroundColor(Color.parseColor(when (data.isNotEmpty()) {
                true -> "#00A8FF"
                false -> "#B4B4B4"
            }))
        }
        findViewById<RecyclerView>(R.id.rv_item_list).apply {
            adapter = this@DeliveryChooseListActivity.adapter
            layoutManager = LinearLayoutManager(mContext)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_create_order).setOnClickListener {
            // If the extra is absent, isOpenErp falls back to 0. The screen then finishes, so
            // pressing back from the detail screen does not return here.
            DeliveryDetailActivity.start(mContext, adapter.getSelectedData(), intent.getIntExtra("isOpenErp", 0))
            finish()
        }
    }

    private fun requestData() {
        val postData = EfeibiaoPostEntityBean<PurchaseOrderReqBean>()
        val purchaseOrderReqBean = PurchaseOrderReqBean()
        // The list is filtered by the order code passed to start.
        purchaseOrderReqBean.orderCode = intent.getStringExtra("orderCode")
        postData.entity = purchaseOrderReqBean
        BaseRequest.builder(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/purchaseOrder/purchaseOrderList") //采购订单列表
            .postData(postData)
            .resultType(object : TypeReference<ReturnListBean<PurchaseOrderResBean>>() {})
            .onSuccess { _, json ->
                val purchaseOrderResBeanList = json as ReturnListBean<PurchaseOrderResBean>
                val purchaseOrders = purchaseOrderResBeanList.list
                // setData also resets every line to unselected.
                adapter.setData(purchaseOrders)
            }
            .send()
    }
}
