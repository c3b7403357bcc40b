/*
 * Lists repair candidates for one person and mode and hands a tapped sequence on to the repair
 * screen. In onResume, the list is rebuilt by chaining one server request per status, each
 * appending to data, and the adapter is told only when the chain ends. onNext is the hand-off: it
 * stamps the person onto the tapped sequence before starting MouldRepairActivity.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * Moulds to repair for the scanned person. Mode 0 (内修) lists moulds waiting (status 2) and
 * under repair (3); mode 1 (外修) lists moulds waiting and sent out (5). A tapped mould opens
 * MouldRepairActivity for that person and mode; the list reloads when the screen returns.
 */
class MouldListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context, personCode: String, mode: Int) {
            context.startActivity(
                Intent(context, MouldListActivity::class.java)
                    .putExtra("personCode", personCode)
                    .putExtra("mode", mode)
            )
        }
    }

    private val data: MutableList<ModelSequenceVo> = mutableListOf()
    private lateinit var repairMouldAdapter: RepairMouldAdapter
    private var mode = 0

    override fun getLayoutId(): Int = R.layout.activity_mould_list

    override fun initData() {
        super.initData()
        // Any mode other than 0 is treated as outside repair, both in the title and in the
        // statuses requested.
        mode = intent.getIntExtra("mode", 0)
        setTitle(if (mode == 0) "模具内修" else "模具外修")
        repairMouldAdapter = RepairMouldAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@MouldListActivity)
            addItemDecoration(getItemDecoration(this@MouldListActivity))
            adapter = repairMouldAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, including the first, so returning from the repair screen shows
        // fresh statuses instead of appending to the old list.
        data.clear()
        requestData(listOf(2, if (mode == 0) 3 else 5))
    }

    /**
     * Requests one status after the other and appends each result.
     */
    private fun requestData(statusList: List<Int>) {
        // Only the end of the chain redraws, so the list appears once with all statuses. For mode
        // 1 the calls go [2, 5], then [5], then [] and the redraw; only a successful answer moves
        // the chain on.
        if (statusList.isEmpty()) {
            repairMouldAdapter.notifyDataSetChanged()
            return
        }
        val bean = MesPostEntityBean<ModelSequenceVo>()
        bean.entity = ModelSequenceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            status = statusList[0]
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/modelSequence/getModelSequenceByStatus")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ModelSequenceVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<ModelSequenceVo> ->
                data.addAll(result.list)
                requestData(statusList.drop(1))
            }
            .send()
    }

    /**
     * Opens the repair of the tapped mould; the person is passed on as the sequence's createUser.
     */
    fun onNext(modelSequenceVo: ModelSequenceVo) {
        // The tapped object itself is changed, the same one held in data, before it is passed on.
        modelSequenceVo.createUser = intent.getStringExtra("personCode")
        MouldRepairActivity.start(this, modelSequenceVo, mode)
    }
}
