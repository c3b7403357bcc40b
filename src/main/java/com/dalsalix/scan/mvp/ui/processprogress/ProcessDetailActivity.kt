/*
 * Shows the report-confirmation details of one process operation as a list. start puts the
 * production control number and operation id into the intent. initData then posts them, with the
 * site code, to operationDetailsList, and the success callback refills the shared list and
 * refreshes ProcessDetailAdapter.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.ProcessOperationConfirmDetailVo

class ProcessDetailActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context, productionControlNum: String, processOperationId: Long) {
            // The extra keys param1 and param2 must match the ones read back in requestData.
            val intent = Intent(context, ProcessDetailActivity::class.java)
                .putExtra("param1", productionControlNum)
                .putExtra("param2", processOperationId)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter keeps this same list instance, so results must be written into it in place
     * rather than by assigning a new list.
     */
    private val data = mutableListOf<ProcessOperationConfirmDetailVo>()
    private lateinit var processAdapter: ProcessDetailAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_process_detail
    }

    override fun initData() {
        super.initData()
        setTitle("工序报工明细")
        requestData()

        setRightIcon(R.mipmap.home1)

        // Built on the shared data list, which is still empty here and is filled later by the
        // request callback.
        processAdapter = ProcessDetailAdapter(this, data)

        findViewById<RecyclerView>(R.id.rv_process_detail_list).apply {
            layoutManager = LinearLayoutManager(this@ProcessDetailActivity)
            addItemDecoration(DividerItemDecoration(this@ProcessDetailActivity, DividerItemDecoration.VERTICAL))
            adapter = processAdapter
        }
    }

    private fun requestData() {
        val mesPostEntityBean = MesPostEntityBean<ProcessOperationConfirmDetailVo>()
        val processOperationConfirmDetailVo = ProcessOperationConfirmDetailVo()
        processOperationConfirmDetailVo.siteCode = UserBeanUtil.getSideCode()
        // Yields null if param1 is absent, while param2 falls back to 0 when missing.
        processOperationConfirmDetailVo.productionControlNum = intent.getStringExtra("param1")
        processOperationConfirmDetailVo.processOperationId = intent.getLongExtra("param2", 0)
        mesPostEntityBean.entity = processOperationConfirmDetailVo

        BaseRequest.builder(this)
            .postUrl("rs/mes/productionControlProcessReport/operationDetailsList")
            .postData(mesPostEntityBean)
            .resultType(object :
                TypeReference<ReturnListBean<ProcessOperationConfirmDetailVo?>?>() {
            })
            .onSuccess { _, o ->
                o as ReturnListBean<ProcessOperationConfirmDetailVo>
                // Clearing before adding replaces the previous result instead of appending, so a
                // repeated request never duplicates rows. notifyDataSetChanged then redraws every
                // row.
                data.clear()
                data.addAll(o.list)
                processAdapter.notifyDataSetChanged()
            }
            .send()
    }
}
