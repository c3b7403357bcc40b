/*
 * Shows a popup listing the sequence entries of one arrived material line, fetching them from the
 * server when the line has none yet. The entries live in `data.modelSequenceList`, which the
 * adapter displays directly. Each server response clears and refills that same list instead of
 * replacing it, so the adapter always sees the current entries. The left button fetches again and
 * the right button closes the popup.
 */
package com.dalsalix.scan.mvp.ui.iqc

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils

class IqcModifySequenceView(context: Context, data: MaterialArrivedOrderDetailVo) :
    CenterPopupView(context) {

    private lateinit var sequenceAdapter: SequenceAdapter
    /**
     * Nullable but set once in `init` from the constructor argument, so every `!!` below relies on
     * that assignment.
     */
    private var data: MaterialArrivedOrderDetailVo?
    override fun getImplLayoutId(): Int {
        return R.layout.iqc_modify_sequence
    }

    override fun onCreate() {
        super.onCreate()
        // A null or empty list triggers a fetch. The new `ArrayList` is created first, so the
        // response fills the same instance the adapter is built on two lines below.
        if (data!!.modelSequenceList == null || data!!.modelSequenceList.isEmpty()) {
            data!!.modelSequenceList = ArrayList()
            requestData()
        }
        sequenceAdapter = SequenceAdapter(context, data!!.modelSequenceList)
        val list: RecyclerView = findViewById(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
        list.adapter = sequenceAdapter
        // Fetching again replaces the whole list, including any entries already shown.
        findViewById<TextView>(R.id.tv_left).setOnClickListener { requestData() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(v)
            dismiss()
        }
    }

    init {
        this.data = data
    }

    /**
     * Posts the material code and accepted quantity. On success it swaps the list contents in
     * place and tells the adapter to redraw.
     */
    private fun requestData() {
        val entityBean = MesPostEntityBean<ModelSequenceVo>()
        val postEntity = ModelSequenceVo()
        postEntity.siteCode = UserBeanUtil.getSideCode()
        postEntity.modelCode = data!!.materialCode
        // A missing quantity counts as zero, e.g. qualified 8.0 and concession null give 10.0? No:
        // they give 8.0 + 0.0 = 8.0; with concession 2.0 the total is 10.0.
        postEntity.quantity = (data!!.qualifiedQuantity ?: 0.0) + (data!!.concessionQuantity ?: 0.0)
        entityBean.entity = postEntity
        BaseRequest.builderWithType(context)
            .showLoadingDialog(true)
            .postUrl("rs/mes/modelSequence/preGeneratedModelSequence")
            .postData(entityBean)
            .resultType(object :
                TypeReference<ReturnListBean<ModelSequenceVo>>() {}).setRespSuccessListener {
                data!!.modelSequenceList.clear()
                data!!.modelSequenceList.addAll(it.list)
                sequenceAdapter.notifyDataSetChanged()
            }.send()
    }
}
