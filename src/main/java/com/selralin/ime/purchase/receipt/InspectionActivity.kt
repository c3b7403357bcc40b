/*
 * Lists the supplier's patrol inspections in InspectionAdapter, loading them from the inspection
 * list endpoint with an empty filter entity. initData builds the adapter over data. Every onResume
 * replaces data with the server's list and shows the empty hint when there are no rows.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.InspectionBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean

/**
 * 供应商巡检: the supplier patrol inspections recorded so far; a row opens its detail.
 */
class InspectionActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, InspectionActivity::class.java))
        }
    }

    private val data: MutableList<InspectionBean> = mutableListOf()
    /**
     * Set in initData; the response callback uses it, so initData has to run before any response
     * is handled.
     */
    private lateinit var adapter: InspectionAdapter

    override fun getLayoutId(): Int = R.layout.activity_inspection

    override fun initData() {
        super.initData()
        setTitle("供应商巡检")
        adapter = InspectionAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@InspectionActivity)
            adapter = this@InspectionActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so an inspection created meanwhile shows up.
        requestData()
    }

    private fun requestData() {
        val postBean = EfeibiaoPostEntityBean<InspectionBean>().apply {
            // No field is set, so the request carries no filter from this screen.
            entity = InspectionBean()
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/efeibiao/inspect/api/purchaseInspection/inspectionList")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnListBean<InspectionBean>>() {})
            .setRespSuccessListener { response ->
                data.clear()
                // The whole list is replaced on each response, so rows gone on the server
                // disappear too; a null list leaves it empty and shows the hint.
                response.list?.let { data.addAll(it) }
                adapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.tv_empty).visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }
            .send()
    }
}
