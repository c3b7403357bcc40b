/*
 * Fetches the quality checks of one work order from getProductionQualityList and shows them
 * through ReworkProcessAdapter. The work order number comes from the launching intent's extra.
 * initData sets up the list before requesting, and the success callback refills the shared data
 * list in place before notifying the adapter.
 */
package com.dalsalix.scan.mvp.ui.rework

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
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 返修明细 of one work order (the "productionControlNum" extra): the quality checks that sent it
 * to rework, each with its operation, repair quantity and causes.
 */
class ProReworkDetailActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Shared by reference with ReworkProcessAdapter, so it is cleared and refilled rather than
     * reassigned.
     */
    private val data: MutableList<IPQCCheckoutVo> = mutableListOf()
    private lateinit var reworkProcessAdapter: ReworkProcessAdapter

    override fun getLayoutId(): Int = R.layout.activity_pro_rework_detail

    override fun initData() {
        super.initData()
        setTitle("返修明细")
        reworkProcessAdapter = ReworkProcessAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@ProReworkDetailActivity)
            addItemDecoration(getItemDecoration(this@ProReworkDetailActivity))
            adapter = reworkProcessAdapter
        }
        requestData()
    }

    private fun requestData() {
        val bean = MesPostEntityBean<Any>()
        bean.entity = hashMapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "productionControlNum" to intent.getStringExtra("productionControlNum")
        )
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/productionOrderRework/getProductionQualityList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<IPQCCheckoutVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<IPQCCheckoutVo> ->
                data.clear()
                data.addAll(result.list)
                reworkProcessAdapter.notifyDataSetChanged()
                // On an empty result the list stays blank and a toast reports it.
                if (data.isEmpty()) showToast("暂无数据")
            }
            .send()
    }
}
