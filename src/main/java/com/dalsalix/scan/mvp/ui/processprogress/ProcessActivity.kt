/*
 * Shows process operation details that arrive as a JSON string extra under the key "data". The
 * string is parsed into ProcessOperationDetailVo items, and ProcessAdapter renders them in a
 * RecyclerView with vertical dividers. A stored PLANWORKTIMEDISPLAY flag decides whether the
 * spend-time header is visible.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.mgateway.vo.mes.core.ProcessOperationDetailVo

class ProcessActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_process
    }

    override fun initData() {
        super.initData()
        title = "工序进度查询"
        val json = intent.getStringExtra("data")
        val list = JSON.parseArray(json, ProcessOperationDetailVo::class.java)
        setRightIcon(R.mipmap.home1)
        // The flag defaults to true when nothing is stored, and it is passed to setVisibleGone
        // together with the header view.
        setVisibleGone(findViewById(R.id.spend_time_title),ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY",true))
        processAdapter = ProcessAdapter(this@ProcessActivity, list)
        val listView = findViewById<RecyclerView>(R.id.rv_process_list)
        listView.layoutManager = LinearLayoutManager(this@ProcessActivity)
        listView.addItemDecoration(
            DividerItemDecoration(
                this@ProcessActivity,
                DividerItemDecoration.VERTICAL
            )
        )
        listView.adapter = processAdapter
    }

    /**
     * This is assigned only in initData, so reading it before initData runs throws because it is
     * lateinit.
     */
    private lateinit var processAdapter: ProcessAdapter
}
