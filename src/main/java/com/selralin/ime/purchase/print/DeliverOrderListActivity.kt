/*
 * Looks up delivery orders by one code and lists them with one binder for DeliverOrder rows. The
 * code is either typed and submitted with the keyboard's search action, or returned by the
 * scanner. Each lookup posts the code to the list endpoint and replaces the whole list with the
 * response. Nothing is loaded until a first code is given.
 */
package com.selralin.ime.purchase.print

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.ime.purchase.receipt.DeliverOrder
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 标签打印：发货单列表. The delivery orders of a purchase requirement or inquiry code, typed or
 * scanned; a row opens the order detail, where its parts' labels are printed.
 */
class DeliverOrderListActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private val adapter = MultiTypeAdapter()
    /**
     * Shared with the adapter; requestData refills it in place.
     */
    private val data: MutableList<Any> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_deliver_order_list

    override fun initData() {
        super.initData()
        setTitle("标签打印")
        adapter.register(DeliverOrder::class.java, SupplierDeliverOrderViewBinder())
        adapter.items = data
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@DeliverOrderListActivity)
            adapter = this@DeliverOrderListActivity.adapter
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<View>(R.id.iv_scan).setOnClickListener {
            // The scan result comes back through returnScanData.
            openScan("扫描二维码")
        }
        findViewById<EditText>(R.id.et_input).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a code made only of spaces counts as empty and requestData refuses
                // it.
                requestData(v.text.toString().trim())
            }
            // Returning false leaves the action to the default handling as well.
            false
        }
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        findViewById<EditText>(R.id.et_input).setText(scanData)
        // The scanned code is sent as returned, not trimmed like typed input.
        requestData(scanData)
    }

    private fun requestData(code: String) {
        // Stops before any request, so the list on screen stays as it was.
        if (code.isEmpty()) {
            showToast("请输入或扫描单号")
            return
        }
        val postBean = EfeibiaoPostEntityBean<DeliverOrderRequest>().apply {
            entity = DeliverOrderRequest().apply {
                deliverCode = code
            }
        }
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/app/appDeliverOrderList")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnListBean<DeliverOrder>>() {})
            .setRespSuccessListener { response ->
                data.clear()
                response.list?.let { data.addAll(it) }
                adapter.notifyDataSetChanged()
                // The empty hint is updated after each response; before the first lookup it keeps
                // the layout's own visibility.
                findViewById<TextView>(R.id.tv_empty).visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }
            .send()
    }
}
