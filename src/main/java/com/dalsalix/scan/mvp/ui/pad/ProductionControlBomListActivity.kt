/*
 * Shows the manufacturing BOM rows for one work-time log and lets the operator scan materials,
 * filter rows by keyword and submit the checked rows. Each onResume reloads the rows from the
 * server into allData and data. The adapter renders data, which searchData rebuilds from allData
 * as a filtered view. A scan posts the code, and the response either opens
 * MaterialSequenceListActivity with the scan or adds one to the matching row's useQuantity. save
 * sends materialCode, useQuantity and bomBatch for the visible rows whose material code the
 * adapter reports as checked, then closes the screen.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.MaterialSequenceVo
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 生产执行-制造BOM界面
 */
class ProductionControlBomListActivity :
    MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    //工时日志id
    private var workTimeLogId: Long = 0

    /**
     * Bound to data; it also keeps the check state, which save reads through
     * getCheckedMaterialCodeList.
     */
    private lateinit var productionOrderBomAdapter: ProductionOrderBomAdapter

    /**
     * Rows the adapter shows: either all of allData or the current search matches. It is refilled
     * in place so the adapter keeps the same list reference.
     */
    private val data: MutableList<ProductionOrderBom> = mutableListOf()

    /**
     * Full server result from the last reload; every search filters from this list.
     */
    private val allData: MutableList<ProductionOrderBom> = mutableListOf()

    /**
     * Matches for the last non-blank keyword, copied into data.
     */
    private val searchData: MutableList<ProductionOrderBom> = mutableListOf()

    /**
     * Only the first load, if it happens before the user has scanned or opened the detail screen,
     * checks every row. Later reloads in onResume keep the adapter's current check state.
     */
    private var isFirstOpen = true

    override fun getLayoutId(): Int {
        return R.layout.activity_production_control_bom
    }

    override fun initData() {
        super.initData()
        setTitle("制造BOM")
        setRightText("明细")
        // Defaults to 0 when the extra is missing, and is then sent unchanged in every request.
        workTimeLogId = intent.getLongExtra("workTimeLogId", 0)
        productionOrderBomAdapter = ProductionOrderBomAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(this@ProductionControlBomListActivity)
            addItemDecoration(this@ProductionControlBomListActivity.getItemDecoration())
            adapter = productionOrderBomAdapter
        }
        findViewById<TextView>(R.id.tv_scan).text = "扫描物料编号"
        findViewById<TextView>(R.id.tv_right).run {
            text = "确认"
            setVisibleGone(true)
            setOnClickListener {
                save()
            }
        }
        findViewById<View>(R.id.ll_left).setOnClickListener {
            // Opening the scanner before the first load finishes cancels the default check-all.
            isFirstOpen = false
                openScan("扫描二维码")
        }
        findViewById<EditText>(R.id.et_input).run {
            hint = "物料名称/编号"
            // Searches on the soft keyboard's search action, or on a key-down Enter when a key
            // event is supplied; returning true consumes the event.
            setOnEditorActionListener{ _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                ){
                    searchData(findViewById<EditText>(R.id.et_input).text.toString())
                    true
                }else{
                    false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first show and each return from the detail screen,
        // so the list always reflects the server.
        selectProductionControlBomListUnderOperation()
    }

    override fun onTitleBarRightClick() {
        goBomDetail()
    }

    /**
     * 跳转扫描序列号详情
     */
    private fun goBomDetail(scanData: String? = null) {
        //跳转扫描详情
        startActivity(Intent(this, MaterialSequenceListActivity::class.java).apply {
            putExtra("workTimeLogId", workTimeLogId)  //工时日志id
            scanData?.let {
                putExtra("scanData", it)  //扫码数据
            }
        })
        isFirstOpen = false
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        MesPostEntityBean<MaterialSequenceVo>().run {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()  //站点标示
                createUser= UserBeanUtil.getUserCode()
                materialSequenceNum = scanData  //序列号
                workTimeLogId = this@ProductionControlBomListActivity.workTimeLogId  //工时日志id
            }
            //扫码入口(类型判断)
            BaseRequest.builderWithType(this@ProductionControlBomListActivity)
                .postUrl("rs/mes/scan/materialSequenceNumScan")
                .postData(this)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnEntityBean<ProductionOrderBom>>(){})
                .setRespSuccessListener{
                    // A non-zero materialDefinition opens the detail screen with the scanned text.
                    // Otherwise only the first row with the same materialCode gains one, e.g. a
                    // null useQuantity becomes 1.0 and 2.0 becomes 3.0. If no row matches, nothing
                    // changes.
                    if (it.entity.materialDefinition != 0){
                        goBomDetail(scanData)
                    } else{
                        for ((index, bom) in data.withIndex()) {
                            if (bom.materialCode == it.entity.materialCode){
                                bom.useQuantity = (bom.useQuantity ?: 0.0) + 1
                                productionOrderBomAdapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                }.send()
        }
    }

    private fun save() {
        // Stops early when the adapter reports no checked material codes.
        if (productionOrderBomAdapter.getCheckedMaterialCodeList().size == 0){
            showToast("请选择要提交的数据！")
            return
        }
        val dataList: MutableList<ProductionOrderBom> = mutableListOf()
        // Walks data, not allData, so a checked row that the current search hides is not
        // submitted, and the list keeps the display order.
        data.forEach {
            if (productionOrderBomAdapter.getCheckedMaterialCodeList().contains(it.materialCode)) {
                dataList.add(it)
            }
        }
        // Can still be empty when every checked code belongs to a row the search hides.
        if (dataList.size == 0){
            return
        }
        MesPostEntityBean<MaterialSequenceVo>().run {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()  //站点标示
                workTimeLogId = this@ProductionControlBomListActivity.workTimeLogId  //工时日志id
                // Only these three fields are copied from each row into the request.
                productionOrderBomList = dataList.map { productionOrderBom ->
                    ProductionOrderBom().apply {
                        materialCode = productionOrderBom.materialCode  //勾选项的物料编码
                        useQuantity = productionOrderBom.useQuantity  //勾选项的使用数量
                        bomBatch = productionOrderBom.bomBatch  //勾选项的批次信息
                    }
                }
            }
            BaseRequest.builderWithType(this@ProductionControlBomListActivity)
                .postUrl("rs/mes/materialSequence/saveMaterialSequenceNum")
                .postData(this)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>(){})
                .setRespSuccessListener{
                    // On success the screen closes, so the next visit starts with a fresh load.
                    showToast("保存成功！")
                    finish()
                }.send()
        }
    }

    /**
     * 查询当前工时日志下的制造BOM清单列表
     */
    private fun selectProductionControlBomListUnderOperation(){
        MesPostEntityBean<MaterialSequenceVo>().run {
            entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                workTimeLogId = this@ProductionControlBomListActivity.workTimeLogId
            }
            BaseRequest.builderWithType(this@ProductionControlBomListActivity)
                .postUrl("rs/mes/productionControl/selectProductionControlBomListUnderOperation")
                .postData(this)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<ProductionOrderBom>>(){})
                .setRespSuccessListener {
                    // Fills a default useQuantity when the server sends null or 0.0. For rows with
                    // a non-zero materialDefinition it is quantity minus usedQuantity, with null
                    // usedQuantity counted as 0, e.g. 10 − 3 = 7. Other rows get null. A non-zero
                    // value from the server is kept.
                    it.list.forEach { bom ->
                        if (bom.useQuantity == null || bom.useQuantity == 0.0) {
                            bom.useQuantity = if (bom.materialDefinition != 0) bom.quantity - (bom.usedQuantity ?: 0.0)  else null
                        }
                    }
                    // Both lists are replaced by the server objects, so scan increments that were
                    // not saved are lost. Any active search filter is also dropped, even though
                    // the input field keeps its text.
                    data.clear()
                    allData.clear()
                    allData.addAll(it.list)
                    data.addAll(allData)
                    // Check-all happens before the refresh below, so the first render already
                    // shows every row checked.
                    if (isFirstOpen){
                        productionOrderBomAdapter.setAllChecked(true)
                        isFirstOpen = false
                    }
                    productionOrderBomAdapter.notifyDataSetChanged()
                }
                .send()
        }
    }

    /**
     * A blank keyword restores every row. Otherwise a row matches on a case-insensitive substring
     * of materialCode or materialText, e.g. "ab" matches "XAB-1".
     */
    private fun searchData(keyWord: String) {
        data.clear()
        searchData.clear()
        if (keyWord.isBlank()){
            data.addAll(allData)
        } else{
            allData.forEach {
                if (it.materialCode.contains(keyWord, ignoreCase = true) || it.materialText.contains(keyWord, ignoreCase = true) ) {
                    searchData.add(it)
                }
            }
            data.addAll(searchData)
        }
        productionOrderBomAdapter.notifyDataSetChanged()
    }

}
