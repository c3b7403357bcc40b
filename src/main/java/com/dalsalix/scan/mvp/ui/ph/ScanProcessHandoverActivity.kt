/*
 * Loads one process handover sheet by its number and lists its detail lines. On confirm, it posts
 * the sheet back with the current user as receiver. The launch intent's "data" extra is queried
 * straight away in initData, and later typed or scanned codes take the same path through
 * returnScanData into inquiry. A successful query replaces productionControlHandoverVo and refills
 * data, which the adapter shares, so notifyDataSetChanged redraws the list. The items in data are
 * the same objects as in handoverDetailVo, so changes to them are included in what commit posts.
 */
package com.dalsalix.scan.mvp.ui.ph

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlHandoverDetailVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlHandoverVo
import kotlinx.android.synthetic.main.activity_scan_process_handover.*

class ScanProcessHandoverActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    // Shared by reference with the adapter, so it is cleared and refilled rather than reassigned.
    private val data: MutableList<ProductionControlHandoverDetailVo> = mutableListOf()
    private lateinit var scanProcessHandoverAdapter: ScanProcessHandoverAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_process_handover
    }

    override fun initData() {
        super.initData()
        setTitle("工序交接单")
        et_input.hint = "输入交接单号"
        et_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                returnScanData(et_input.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        tv_right.text = "确认"
        ll_left.setOnClickListener { openScan("扫描二维码") }
        tv_right.setOnClickListener {
            // Nothing is sent until a query has loaded detail lines. tv_right is also disabled
            // when canEdit is false.
            if (data.isNotEmpty()) {
                commit()
            }
        }
        scanProcessHandoverAdapter = ScanProcessHandoverAdapter(this, data)
        val rvContent = rv_content
        rvContent.adapter = scanProcessHandoverAdapter
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.addItemDecoration(getItemDecoration(rvContent.context))
        // The !! throws if the activity was started without a "data" extra.
        val returnScanData = intent.getStringExtra("data")!!
        returnScanData(returnScanData)
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        inquiry(scanData)
    }

    // Assigned only by a query that returns detail lines. canEdit and commit read it and would
    // throw UninitializedPropertyAccessException before that, but both run only after data has
    // been filled.
    private lateinit var productionControlHandoverVo: ProductionControlHandoverVo
    private fun inquiry(scanData: String) {
        val builder =
            MesPostEntityBean<ProductionControlHandoverVo>()
        val vo = ProductionControlHandoverVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.productionControlHandoverNum = scanData
        builder.entity = vo
        BaseRequest.builderWithType(this@ScanProcessHandoverActivity)
            .postUrl("rs/mes/productioncontrolHandover/selectProductioncontrolHandover")
            .postData(builder)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnEntityBean<ProductionControlHandoverVo>>() {})
            .setRespSuccessListener { entity: ReturnEntityBean<ProductionControlHandoverVo> ->
                et_input.setText(scanData)
                // An empty or null detail list closes the screen, even on a later scan after an
                // earlier sheet has loaded.
                if (entity.entity.handoverDetailVo.isNullOrEmpty()) {
                    showToast("暂无数据")
                    finish()
                    return@setRespSuccessListener
                }
                productionControlHandoverVo = entity.entity
                process.text =
                    "工序：${productionControlHandoverVo.operationCode}/${productionControlHandoverVo.operationText}"
                data.clear()
                data.addAll(entity.entity.handoverDetailVo)
                // map is used only for its side effect on each item. A receive quantity that is
                // not positive takes the handover quantity: for example, receive 0 with handover
                // 12 becomes 12, while receive 5 stays 5.
                data.map {
                    it.receiveQuantity =
                        if (it.receiveQuantity > 0) it.receiveQuantity else it.handoverQuantity
                }
                tv_right.setVisibleGone(true)
                // The confirm button is shown after every successful load but is disabled when
                // status equals 1.
                tv_right.isEnabled = canEdit()
                scanProcessHandoverAdapter.notifyDataSetChanged()
            }
            .send()
    }

    fun canEdit(): Boolean {
        // Any status other than 1 counts as editable.
        return productionControlHandoverVo.status != 1
    }

    private fun commit() {
        // The same user code fills both the modifier and the receiver before the whole sheet is
        // posted.
        productionControlHandoverVo.modifyUser = UserBeanUtil.getUserCode()
        productionControlHandoverVo.receiveUser = UserBeanUtil.getUserCode()
        val builder =
            MesPostEntityBean<ProductionControlHandoverVo>()
        builder.entity = productionControlHandoverVo
        BaseRequest.builderWithType(this@ScanProcessHandoverActivity)
            .postUrl("rs/mes/productioncontrolHandover/updateProductioncontrolHandover")
            .postData(builder)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { entity ->
                showToast(entity.returnMsg)
                // Only the success listener closes the screen; it first shows the server's
                // returnMsg.
                finish()
            }
            .send()
    }
}
