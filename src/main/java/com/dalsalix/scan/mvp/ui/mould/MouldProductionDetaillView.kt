/*
 * Shows, in a full-screen popup, the production reports of the given sequence: once created, it
 * sets up its title and list and fetches the reports, which then replace the list contents and
 * redraw it. The back button of the title bar only dismisses the popup. The passed ModelSequenceVo
 * is only read, never changed.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.common.vo.ProductionConfirm
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Popup listing the production reports made with one mould sequence
 * (rs/mes/modelSequence/getWorkTimeLogByModel).
 */
@SuppressLint("ViewConstructor")
class MouldProductionDetaillView(
    context: Context,
    private val modelSequenceVo: ModelSequenceVo
) : FullScreenPopupView(context) {

    private val data: MutableList<ProductionConfirm> = mutableListOf()
    private lateinit var adapter: MouldProductionDetailAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.view_mould_production_detail
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener { dismiss() }
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "生产明细：${modelSequenceVo.sequenceNum}"
        adapter = MouldProductionDetailAdapter(context, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // popup's field is named with this@ to assign it.
            adapter = this@MouldProductionDetaillView.adapter
            addItemDecoration(getItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
        }
        requestData()
    }

    private fun requestData() {
        val bean = MesPostEntityBean<ModelSequenceVo>()
        // The query is narrowed to site, model and sequence number; no other field of the passed
        // object is sent.
        bean.entity = ModelSequenceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            modelCode = modelSequenceVo.modelCode
            sequenceNum = modelSequenceVo.sequenceNum
        }
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/modelSequence/getWorkTimeLogByModel")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ProductionConfirm>>() {})
            .setRespSuccessListener { result: ReturnListBean<ProductionConfirm> ->
                data.clear()
                // Results replace rather than add to data, and the redraw follows in the same
                // callback.
                data.addAll(result.list)
                adapter.notifyDataSetChanged()
            }
            .send()
    }
}
