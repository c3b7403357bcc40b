/*
 * Shows the inspection items and standards for one material. The material code comes from the
 * launching intent's "materialCode" extra. `initData` prepares an empty RecyclerView and starts
 * the request. The success callback attaches an adapter only when the server returns items. An
 * empty or null result shows a "暂无数据" toast and leaves the list without an adapter.
 */
package com.dalsalix.scan.mvp.ui.iqc

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.MaterialQualityVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

class MaterialQualityActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun initData() {
        super.initData()
        setTitle("质检项目及标准")
        // Only the layout manager and dividers are set here. The adapter is attached later, once
        // data has arrived.
        val list = findViewById<RecyclerView>(R.id.rv_content)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        getMaterialQuality()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_quqlity
    }

    private fun getMaterialQuality() {
        val entity = MesPostEntityBean<MaterialQualityVo>()
        val postData = MaterialQualityVo()
        postData.siteCode = UserBeanUtil.getSideCode()
        // If the extra is absent, this is null and is posted as such.
        postData.materialCode = intent.getStringExtra("materialCode")
        entity.entity = postData
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/materialArrivedOrder/getMaterialQuality")
            .postData(entity).showLoadingDialog(true)
            .resultType(
                object :
                    TypeReference<ReturnListBean<MaterialQualityVo>>() {})
            .setRespSuccessListener {
                // Null and empty lists are treated alike, so no empty adapter is ever attached.
                if (it.list == null || it.list.isEmpty()) {
                    showToast("暂无数据")
                } else {
                    val list = findViewById<RecyclerView>(R.id.rv_content)
                    list.adapter = MaterialQualityAdapter(it.list)
                }
            }.send()
    }
}
