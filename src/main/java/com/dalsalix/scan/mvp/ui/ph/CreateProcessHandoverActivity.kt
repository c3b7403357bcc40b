/*
 * Builds a process handover from scanned production orders and submits it. Each scan, including
 * the one passed in through the "data" extra, is reduced to a production control number, looked up
 * on the server and appended to the shared data list unless that number is already present. The
 * operator picks an operation from a popup whose options come from keyword searches sampled from
 * the input field; the choice is kept in curProcess. Submitting requires at least one row, a
 * chosen operation and positive quantities, then posts every row under that operation and closes
 * the screen.
 */
package com.dalsalix.scan.mvp.ui.ph

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.afterTextChanged
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlHandoverDetailVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlHandoverVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.selralin.mgateway.vo.mes.qm.ProcessOperationVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_create_process_handover.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

// 创建工序交接
class CreateProcessHandoverActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    private lateinit var optionSelectView: OptionSelectView
    private lateinit var createProcessHandoverAdapter: CreateProcessHandoverAdapter
    /**
     * Backing list handed to the adapter, so rows are changed in place and the adapter is notified
     * of each change.
     */
    private val data = ArrayList<ProductionControlHandoverDetailVo>() // 生产订单
    /**
     * Stays uninitialized until the operator picks an option in the popup; checkData tests this
     * before commit reads it.
     */
    private lateinit var curProcess: ProcessOperationVo

    /**
     * Options for the popup; the selection callback indexes this list by the popup position, so
     * both must keep the same order.
     */
    private val processList = ArrayList<ProcessOperationVo>()

    /**
     * Latest text of the operation field, fed by afterTextChanged and read by the sampled search
     * below.
     */
    private val _etState = MutableStateFlow("")

    override fun getLayoutId() = R.layout.activity_create_process_handover

    override fun initData() {
        super.initData()
        createProcessHandoverAdapter = CreateProcessHandoverAdapter(this, data)
        val rvContent = rv_content
        rvContent.adapter = createProcessHandoverAdapter
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.addItemDecoration(rvContent.context.getItemDecoration())

        // The popup is anchored under the operation field and starts with a copy of the current
        // options; later results reach it through refreshData.
        optionSelectView = XPopup.Builder(this)
            .atView(inputProcess)
            .isRequestFocus(false)
            .asCustom(OptionSelectView(this, processList.toMutableList()) { pos ->
                curProcess = processList[pos]
                // Setting this text also updates _etState, but clearing focus right after makes
                // the collector skip a search for the chosen label.
                inputProcess.setText("${curProcess.operationCode}/${curProcess.operationText}")
                inputProcess.clearFocus()
            }) as OptionSelectView

        inputProcess.afterTextChanged {
            _etState.value = it
        }

        lifecycleScope.launch {
            // Emits at most the latest value once every 1500 ms, so rapid typing sends one search
            // per window, and blank text never searches.
            _etState.sample(1500)
                .filter { it.isNotBlank() }
                .collect {
                    // Searches only while the operator is typing in the field, not for text set by
                    // a selection.
                    if (inputProcess.isFocused) {
                        // 网络请求
                        inquiryProcess(it)
                    }
                }
        }

        tv_right.text = "提交"
        ll_left.setOnClickListener {
            openScan("扫描二维码")
        }
        tv_right.setOnClickListener {
            if (checkData()) {
                commit()
            }
        }

        val intent = intent
        // The screen requires this extra; without it the non-null assertion throws before any row
        // exists.
        val stringExtra = intent.getStringExtra("data")!!
        returnScanData(stringExtra)
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // Every scan goes through the same extraction and lookup path.
        inquiry(getProductionControlNum(scanData))
    }

    private fun checkData(): Boolean {
        // An empty list just blocks submission without a message.
        if (data.isEmpty()) return false
        if (!this::curProcess.isInitialized) {
            showToast("请选择工序！")
            return false
        }
        // Any single row with a quantity of zero or less blocks the whole submission.
        data.forEach {
            if(it.handoverQuantity <= 0){
                showToast("交接数量不能小于等于0！")
                return false
            }
        }
        return true
    }

    fun inquiryProcess(keyWord: String) {
        val obj = MesPostEntityBean<ProcessOperationVo>()
        val entity = ProcessOperationVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.operationCode = keyWord
        obj.entity = entity

        BaseRequest.builderWithType(this).postUrl("rs/mes/productioncontrolHandover/getOperationBySiteCode")
            .postData(obj)
            .resultType(object : TypeReference<ReturnListBean<ProcessOperationVo>>() {})
            .setRespSuccessListener {
                // An empty result keeps the previous options instead of clearing the popup.
                if (it.list.isNotEmpty()) {
                    processList.clear()
                    processList.addAll(it.list)
                    optionSelectView.refreshData(processList)
                }
            }.send()
    }

    private fun inquiry(productionControlNum: String) {
        val obj = MesPostEntityBean<ProductionControlVo>()
        val entity = ProductionControlVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.productionControlNum = productionControlNum
        obj.entity = entity
        BaseRequest.builderWithType(this).postUrl("rs/mes/productioncontrolHandover/chartScan").postData(obj)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ProductionControlHandoverDetailVo>>() {})
            .setRespSuccessListener {
                addData(it.entity)
            }.send()
    }

    private fun commit() {
        val obj = MesPostEntityBean<ProductionControlHandoverVo>()
        val entity = ProductionControlHandoverVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.operationCode = curProcess.operationCode
        entity.createUser = UserBeanUtil.getUserCode()
        entity.modifyUser = UserBeanUtil.getUserCode()

        // All collected rows are sent as the details of one handover.
        entity.handoverDetailVo = data
        obj.entity = entity

        BaseRequest.builderWithType(this).postUrl("rs/mes/productioncontrolHandover/createProductioncontrolHandover")
            .postData(obj)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast(it.returnMsg)
                // The screen closes only after the server reports success.
                finish()
            }.send()
    }

    private fun addData(vo: ProductionControlHandoverDetailVo) {
        // Rows are unique by production control number; a repeat scan shows a toast and adds
        // nothing.
        data.forEach {
            if (it.productionControlNum == vo.productionControlNum) {
                showToast("请勿重复添加！")
                return
            }
        }

        data.add(vo)

        // The submit action becomes visible once the first row exists.
        tv_right.setVisibleGone(true)
        // The new row is always last; with two rows already present it is inserted at index 2.
        createProcessHandoverAdapter.notifyItemRangeInserted(data.size - 1, 1)
    }
}
