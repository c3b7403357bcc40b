/*
 * start passes an order id and a select type as intent extras. This activity posts them to the
 * order detail endpoint and fills one list with the header object followed by its part items.
 * MultiTypeAdapter picks a binder by each item's class, so the header and the parts share one
 * RecyclerView. The received detail is kept in detail so the print-all button can hand its parts
 * to MaterialListPrintActivity.
 */
package com.selralin.ime.purchase.print

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 发货单详情: the order header, then its parts; each part prints its own label, the bottom button
 * prints the labels of all parts.
 */
class DeliverOrderDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        /**
         * selectType is passed on to the detail request (whether all of the order is asked for).
         */
        @JvmStatic
        fun start(context: Context, deliverOrderId: String?, selectType: Int) {
            val intent = Intent(context, DeliverOrderDetailActivity::class.java)
            intent.putExtra("deliverOrderId", deliverOrderId)
            intent.putExtra("selectType", selectType)
            context.startActivity(intent)
        }
    }

    private val adapter = MultiTypeAdapter()
    private val data: MutableList<Any> = mutableListOf()
    /**
     * Null until the first successful response, and also null when the response carries no entity.
     */
    private var detail: DeliverOrderDetail? = null

    override fun getLayoutId(): Int = R.layout.activity_deliver_order_detail

    override fun initData() {
        super.initData()
        setTitle("发货单详情")
        adapter.register(DeliverOrderDetail::class.java, DeliverDetailHeaderViewBinder())
        adapter.register(DeliverOrderPartItem::class.java, DeliverDetailPartViewBinder())
        // The adapter holds this same list, so requestData changes data in place and only
        // notifies.
        adapter.items = data
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@DeliverOrderDetailActivity)
            adapter = this@DeliverOrderDetailActivity.adapter
        }
        requestData()
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.btn_print_all).setOnClickListener {
            // Before the response arrives detail is null, so the button shows the toast instead of
            // opening an empty print screen.
            val items = detail?.items
            if (items.isNullOrEmpty()) {
                showToast("没有可打印的零件")
            } else {
                MaterialListPrintActivity.start(this, items)
            }
        }
    }

    private fun requestData() {
        val postBean = EfeibiaoPostEntityBean<DeliverDetailRequest>().apply {
            entity = DeliverDetailRequest().apply {
                deliverOrderId = intent.getStringExtra("deliverOrderId")
                // 2 is used when the extra is missing.
                selectType = intent.getIntExtra("selectType", 2)
            }
        }
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/app/appDeliverOrderDetail")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnEntityBean<DeliverOrderDetail>>() {})
            .setRespSuccessListener { response ->
                detail = response.entity
                // Cleared before refilling so a repeated response does not duplicate rows; with no
                // entity the list ends up empty.
                data.clear()
                detail?.let {
                    data.add(it)
                    // Parts follow the header in the order the server sent them.
                    it.items?.let { items -> data.addAll(items) }
                }
                adapter.notifyDataSetChanged()
            }
            .send()
    }
}
