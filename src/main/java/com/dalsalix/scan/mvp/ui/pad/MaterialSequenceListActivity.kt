/*
 * Lets a user collect material sequence numbers for one work time log and submit them. On start it
 * loads the saved list from the server. Each scan is then posted for lookup, and the returned
 * bill-of-materials line either marks a matching row or is appended, with the index passed to
 * setRepeatIndex. Confirm sends only rows whose materialDefinition is non-zero, cut down to four
 * fields, and closes the screen on success. Each response changes the data list in place before
 * the adapter is notified.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.MaterialSequenceVo
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 物料明细列表
 */
class MaterialSequenceListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var materialSequenceAdapter: MaterialSequenceAdapter
    /**
     * Read from the launching intent, and 0 when the extra is absent. It is sent with every
     * request as the key of the log being edited.
     */
    private var workTimeLogId: Long = 0
    /**
     * The list given to the adapter. Every response edits it in place and then notifies the
     * adapter, so it must not be reassigned.
     */
    private val data = mutableListOf<ProductionOrderBom>()

    override fun getLayoutId(): Int {
        return R.layout.activity_material_sequence_list
    }

    override fun initData() {
        super.initData()
        setTitle("明细")
        workTimeLogId = intent.getLongExtra("workTimeLogId", 0)
        materialSequenceAdapter = MaterialSequenceAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@MaterialSequenceListActivity)
            addItemDecoration(getItemDecoration(this@MaterialSequenceListActivity))
            adapter = materialSequenceAdapter
        }

        findViewById<TextView>(R.id.tv_scan).text = "扫描物料编号"
        findViewById<View>(R.id.ll_left).setOnClickListener {
            openScan("扫描二维码")
        }
        findViewById<TextView>(R.id.tv_right).run {
            text = "确认"
            setVisibleGone(this, true)
            setOnClickListener {
                save()
            }
        }
        // The saved list is requested first; a scan passed in at launch is submitted once it is in.
        selectMaterialSequenceNumList()
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        val vo = MesPostEntityBean<Any>().apply {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                createUser = UserBeanUtil.getUserCode()
                materialSequenceNum = scanData
                workTimeLogId = this@MaterialSequenceListActivity.workTimeLogId
            }
        }
        val url = "rs/mes/scan/materialSequenceNumScan"
        BaseRequest.builderWithType(this@MaterialSequenceListActivity)
                .postUrl(url)
                .postData(vo)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnEntityBean<ProductionOrderBom>>() {})
                .setRespSuccessListener {
                    // The returned entity's isCanEdit works as a found flag: a row with the same
                    // sequence number marks both objects editable and reports its index. For
                    // example, if data holds A, B, C and the scan returns B, index 1 is passed and
                    // nothing is appended.
                    data.forEachIndexed { index, productionOrderBom ->
                        if (productionOrderBom.materialSequenceNum == it.entity.materialSequenceNum) {
                            it.entity.isCanEdit = true
                            productionOrderBom.isCanEdit = true
                            materialSequenceAdapter.setRepeatIndex(index)
                            return@forEachIndexed
                        }
                    }
                    // Still unflagged here when no row matched, so the entity is appended and its
                    // new index is passed. For example, size 3 becomes 4 and index 3 is reported.
                    if (!it.entity.isCanEdit) {
                        it.entity.isCanEdit = true
                        data.add(it.entity)
                        materialSequenceAdapter.setRepeatIndex(data.size - 1)
                    }
                }.send()

    }

    //刷新当前数据
    private fun selectMaterialSequenceNumList() {
        // The query is keyed on site code and log id alone, with no scan value.
        val vo = MesPostEntityBean<Any>().apply {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                workTimeLogId = this@MaterialSequenceListActivity.workTimeLogId
            }
        }
        val url = "rs/mes/materialSequence/selectMaterialSequenceNumList"
        BaseRequest.builderWithType(this@MaterialSequenceListActivity)
                .postUrl(url)
                .postData(vo)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<ProductionOrderBom>>() {})
                .setRespSuccessListener {
                    // Replaces the whole list with the server copy.
                    data.clear()
                    data.addAll(it.list)
                    materialSequenceAdapter.notifyDataSetChanged()
                    if (intent.hasExtra("scanData")) {
                        returnScanData(intent.getStringExtra("scanData")!!)
                    }

                }
                .send()
    }

    private fun save() {
        val list = ArrayList<ProductionOrderBom>()
        data.forEach {
            // Rows with materialDefinition 0 are left out of the submission. If every row is 0, or
            // the list is empty, the toast below is shown and no request is made.
            if (it.materialDefinition != 0) {
                list.add(it)
            }
        }

        if (list.size == 0) {
            showToast("暂无数据可提交！")
            return
        }
        val vo = MesPostEntityBean<Any>().apply {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                workTimeLogId = this@MaterialSequenceListActivity.workTimeLogId
                // New ProductionOrderBom objects carry only code, sequence number, quantity and
                // batch, so other row fields such as isCanEdit are not posted.
                materialSequenceVoList = List(list.size) { i ->
                    ProductionOrderBom().apply {
                        materialCode = list[i].materialCode
                        materialSequenceNum = list[i].materialSequenceNum
                        useQuantity = list[i].useQuantity
                        bomBatch = list[i].bomBatch
                    }
                }
            }
        }
        val url = "rs/mes/materialSequence/saveWorkTimeLogSequenceList"
        BaseRequest.builderWithType(this@MaterialSequenceListActivity)
                .postUrl(url)
                .postData(vo)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    showToast("保存成功！")
                    // finish runs only in the success listener, so the list stays on screen until
                    // a save succeeds.
                    finish()
                }
                .send()
    }

}
