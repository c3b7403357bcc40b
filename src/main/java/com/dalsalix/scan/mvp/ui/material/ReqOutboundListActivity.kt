/*
 * Lists outbound requisition orders and fetches them from the server by condition. The first load
 * uses a type-1 parameter object, which the search popup edits in place before running the same
 * query again. The left button opens the scanner, and a scan builds a separate type-2 query by
 * requisition code. If that query returns exactly one order, the detail screen opens with its
 * outbound code; otherwise the list is replaced with the results.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ReqOutboundListActivity<P : IPresenter<in V>, V : IBaseView> : MesBaseActivity<P,V>() {

    private val data: MutableList<ReqOutbound> = mutableListOf()
    /**
     * The search popup holds this same object and writes its filter fields straight into it.
     */
    private val selectReqOutboundListParams = SelectReqOutboundListParams(1)
    private lateinit var reqOutboundAdapter: ReqOutboundAdapter
    private lateinit var reqOutboundListSearchView: ReqOutboundListSearchView

    override fun getLayoutId(): Int {
        return R.layout.activity_req_outbound_list
    }

    override fun initData() {
        super.initData()
        setTitle("领料退料单")
        setRightIcon(R.mipmap.search)

        reqOutboundAdapter = ReqOutboundAdapter(data)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@ReqOutboundListActivity)
            adapter = reqOutboundAdapter
            addItemDecoration(DividerItemDecoration(this@ReqOutboundListActivity,DividerItemDecoration.VERTICAL))
        }

        selectReqOutboundListByCondition(selectReqOutboundListParams)

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            openScan("")
        }
    }

    override fun onTitleBarRightClick() {
        // The popup is built only once, so its typed fields and the shared parameters survive
        // between toggles. Its callback reruns the query with those parameters.
        if (!::reqOutboundListSearchView.isInitialized) {
            reqOutboundListSearchView =
                XPopup.Builder(this).atView(getTitleBar()).asCustom(
                    ReqOutboundListSearchView(this, selectReqOutboundListParams) {
                        selectReqOutboundListByCondition(selectReqOutboundListParams)
                    }) as ReqOutboundListSearchView
        }
        reqOutboundListSearchView.toggle()
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // A fresh object keeps the scanned code out of the search filters, and type 2 turns on the
        // single-result shortcut below.
        val params = SelectReqOutboundListParams(type = 2).apply {
            requisitionCode = scanData
        }
        selectReqOutboundListByCondition(params)
    }

    private fun selectReqOutboundListByCondition(params: SelectReqOutboundListParams) {
        // The conditions go as the entity of a post bean, and the reply is parsed into a list of
        // orders through the TypeReference.
        val bean = MesPostEntityBean<SelectReqOutboundListParams>()
        bean.entity = params
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/reqOutbound/selectReqOutboundListByCondition")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReqOutbound>>() {})
            .setRespSuccessListener { bean ->
                //如果扫描或输入了单号，查询成功一条直接进入详情
                if (params.type == 2 && bean.list.size == 1) {
                    startActivity(
                        Intent(
                            this,
                            ReqOutboundDetailActivity::class.java
                        ).putExtra("outboundCode", bean.list[0].outboundCode)
                    )
                } else {
                    // The adapter holds this same list, so it is refilled in place rather than
                    // reassigned. Zero results empty the screen, and a type-1 query with one
                    // result still only lists it.
                    data.clear()
                    data.addAll(bean.list)
                    reqOutboundAdapter.notifyDataSetChanged()
                }
            }.send()
    }

}
