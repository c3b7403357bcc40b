/*
 * Lets the user scan or type an outsourcing order code, loads that order and shows its items for
 * shipping or receiving. lazyLoadData wires up the views and listeners. A typed or scanned code
 * goes through returnScanData and requestData, and initAdapter then branches on the order's
 * status. The same button then calls commit, which posts a delivery or receiving request, and
 * resetLayout returns to the scan state. The data list, operationOutsourcing and the button text
 * are shared state; the button text serves as the mode flag.
 */
package com.dalsalix.scan.mvp.ui.subcontract

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingReceivingNoteItemVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingReceivingNoteVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingVo
import kotlinx.android.synthetic.main.activity_subcontractactivity.*

class ScanSubFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    override fun getLayoutId() = R.layout.activity_subcontractactivity

    // The adapter holds this same list, so it is cleared and refilled in place, and the adapter
    // picks up changes after notifyDataSetChanged.
    private val data = mutableListOf<OperationOutsourcingOrderItemVo>()

    private lateinit var adapter: SubcontractAdapter

    // Label used in the hint, the empty-input toast and the scan screen title.
    private var orderType = "委外单"

    // Order from the last successful lookup, or null when none is shown. Status 1 means delivery,
    // 2 or 3 receiving, and 4 already received.
    private var operationOutsourcing: OperationOutsourcingOrderVo? = null

    override fun lazyLoadData() {
        super.lazyLoadData()
        setTitle("委外单")

        // Start in the scan state: hint visible, item list hidden.
        hintLayout.visibility = View.VISIBLE
        dataLayout.visibility = View.GONE

        // The lateinit adapter must exist before initAdapter or resetLayout runs, since both call
        // notifyDataSetChanged on it.
        adapter = SubcontractAdapter(requireContext(), data)
        listview.layoutManager = LinearLayoutManager(lifecycleActivity)
        listview.addItemDecoration(requireContext().getItemDecoration())
        listview.adapter = adapter

        // With orderType "委外单" this yields "委外单号,", which is put into scan_hint and highlighted in
        // the hint text.
        val text = "$orderType" + "号,"
        TextViewUtil.showHightLightText(hintText, String.format(resources.getString(R.string.scan_hint), text)
                , text, ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe))

        //输入框
        inputCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH          // SEARCH
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
                // IME search or a hardware Enter key-down starts a lookup; empty input only shows
                // a toast. The listener returns true to consume the event.
                if (inputCode!!.text.toString().isEmpty()) {
                    showToast(String.format(getString(R.string.toast_error_order_id), orderType))
                } else {
                    returnScanData(inputCode!!.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }

        scanBtn.setOnClickListener {
            // Button text "扫描" opens the scanner. Any other text means an order is loaded, so it
            // submits by status; a status outside 1 to 3 does nothing.
            if (scanBtn.text == "扫描") {
                (lifecycleActivity as MesBaseActivity<*, *>).openScan(String.format(getString(R.string.title_scan), orderType))
            } else {
                when (operationOutsourcing?.status) {
                    1 -> {//发货
                        commit(false)
                    }
                    2, 3 -> {//收货
                        // Receiving is submitted only when every item quantity passes checkInput.
                        if (checkInput()) {
                            commit(true)
                        } else {
                            showToast("收货数量输入有误")
                        }
                    }
                }
            }
        }
    }

    //扫描返回值
    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        // Scanner results and typed codes share this lookup path.
        requestData(returnScanData)
    }

    /**
     * 通过单据编码获取委外单
     */
    private fun requestData(code: String) {
        val postBean = MesPostEntityBean<OperationOutsourcingOrderVo>()
        val outsourcingVo = OperationOutsourcingOrderVo()
        outsourcingVo.siteCode = UserBeanUtil.getSideCode()
        outsourcingVo.outsourcingCode = code
        postBean.entity = outsourcingVo
        // On success the response entity replaces the current order, and initAdapter resets the
        // screen when that entity or its status is null.
        BaseRequest.builder(lifecycleActivity)
                .showLoadingDialog(true)
                .postUrl("rs/mes/operationOutsourcing/getOperationOutsourcingOrder")
                .postData(postBean)
                .resultType(object : TypeReference<ReturnEntityBean<OperationOutsourcingOrderVo>>() {})
                .onSuccess { _, response ->
                    operationOutsourcing = response.entity
                    initAdapter()
                }.send()
    }

    private fun initAdapter() {
        // A missing order or status returns to the scan state.
        if (operationOutsourcing?.status == null) resetLayout()
        else {
            data.clear()
            supplierCompany.text = "供应商：${operationOutsourcing?.supplierText}"
            // Throws if the order's item list is null.
            data.addAll(operationOutsourcing!!.operationOutsourcingOrderItemList!!)

            text1.text = if (operationOutsourcing?.status == 1) "发货数量" else "收货数量"
            text2.text = if (operationOutsourcing?.status == 1) "发货重量(KG)" else "收货重量(KG)"
            // The item table is shown only for statuses 1 to 3.
            dataLayout.visibility = if (operationOutsourcing?.status == 1 ||
                    operationOutsourcing?.status == 2 || operationOutsourcing?.status == 3) View.VISIBLE else View.GONE
            hintLayout.visibility = View.GONE
            // Submit mode is set before the status branch; status 4 then calls resetLayout, which
            // switches the button back to "扫描".
            scanBtn.text = "提交"

            when (operationOutsourcing?.status) {
                1 -> {//发货
                    adapter.setEditable(false)
                    setTitle("委外发货")
                    adapter.notifyDataSetChanged()
                }
                2, 3 -> {//收货
                    adapter.setEditable(true)
                    // Turns each item into what remains to receive. When deliveryQuantity is set,
                    // sendQuantity becomes sent minus delivered minus rejected, and
                    // deliveryQuantity defaults to that remainder. Example: sent 10, delivered 6,
                    // rejected 1 gives sendQuantity 3 and deliveryQuantity 3. Items are mutated in
                    // place.
                    data.map {
                        if (it.deliveryQuantity != null) {
                            it.sendQuantity = it.sendQuantity - (it.deliveryQuantity ?: 0.0) - (it.rejectedQuantity
                                    ?: 0.0)
                        }
                        it.deliveryQuantity = it.sendQuantity
                    }
                    //默认隐藏待收货数为0的item
                    val filterData = data.filter {
                        // Items with nothing left to receive are dropped. deliveryQuantity was
                        // assigned in the loop just above.
                        it.deliveryQuantity!! > 0.0
                    }
                    data.clear()
                    data.addAll(filterData)
                    setTitle("委外收货")
                    adapter.notifyDataSetChanged()
                }
                4 -> {
                    resetLayout()
                    showToast("该委外单已收货!")
                }
            }
        }
    }

    /**
     * 提交
     */
    private fun commit(isReceipt: Boolean) {
        // Receiving and delivery post to different endpoints with different body types.
        val url = if (isReceipt) "rs/mes/operationOutsourcing/receiving" else "rs/mes/operationOutsourcing/delivery"
        if (isReceipt) {//收货
            val outsourcingReceivingNote = MesPostEntityBean<OperationOutsourcingReceivingNoteVo>()
            val outsourcing = OperationOutsourcingReceivingNoteVo()
            outsourcing.siteCode = UserBeanUtil.getSideCode()
            outsourcing.outsourcingCode = operationOutsourcing?.outsourcingCode
            outsourcing.createUser = UserBeanUtil.getUserCode()

            val outsourcingOrderItem = mutableListOf<OperationOutsourcingReceivingNoteItemVo>()
            // Builds one receiving item per listed item, with its id, the quantity as edited
            // through the adapter, and its weight, defaulting to 0.0.
            for (i in data.indices) {
                val orderItem = OperationOutsourcingReceivingNoteItemVo()
                orderItem.operationOutsourcingOrderItemId = data[i].id
                orderItem.deliveryQuantity = data[i].deliveryQuantity
                orderItem.deliveryWeight = data[i].deliveryWeight ?: 0.0
                outsourcingOrderItem.add(orderItem)
            }
            outsourcing.operationOutsourcingReceivingNoteItemList = outsourcingOrderItem
            outsourcingReceivingNote.entity = outsourcing

            BaseRequest.builder(lifecycleActivity)
                    .showLoadingDialog(true)
                    .postUrl(url)
                    .postData(outsourcingReceivingNote)
                    .resultType(object : TypeReference<ReturnEntityBean<OperationOutsourcingReceivingNoteVo>>() {})
                    .onSuccess { _, _ ->
                        showToast("收货成功")
                        // On success, clears the state back to scan mode so the next code can be
                        // scanned.
                        resetLayout()
                    }.send()
        } else {
            val outsourcingReceivingNote = MesPostEntityBean<OperationOutsourcingOrderVo>()
            val outsourcing = OperationOutsourcingOrderVo()
            outsourcing.siteCode = UserBeanUtil.getSideCode()
            outsourcing.outsourcingCode = operationOutsourcing?.outsourcingCode
            outsourcing.modifyUser = UserBeanUtil.getUserCode()

            val outsourcingOrderItem = mutableListOf<OperationOutsourcingOrderItemVo>()
            // The delivery body carries only each item's id and sendWeight, using 0.0 when the
            // weight is null.
            for (i in data.indices) {
                val orderItem = OperationOutsourcingOrderItemVo()
                orderItem.id = data[i].id
                orderItem.sendWeight = data[i].sendWeight ?: 0.0
                outsourcingOrderItem.add(orderItem)
            }
            outsourcing.operationOutsourcingOrderItemList = outsourcingOrderItem
            outsourcingReceivingNote.entity = outsourcing

            BaseRequest.builder(lifecycleActivity)
                    .showLoadingDialog(true)
                    .postUrl(url)
                    .postData(outsourcingReceivingNote)
                    .resultType(object : TypeReference<ReturnEntityBean<OperationOutsourcingVo>>() {})
                    .onSuccess { _, _ ->
                        showToast("发货成功")
                        resetLayout()
                    }.send()
        }
    }

    // Every quantity must lie between 0 and sendQuantity, which initAdapter set to the remainder.
    // With a remainder of 3, values 0 to 3 pass, while 4 or -1 fail. An empty list passes.
    private fun checkInput(): Boolean {
        for (i in data.indices) {
            // Throws when an item's deliveryQuantity is null.
            if (data[i].deliveryQuantity!! > data[i].sendQuantity ||
                    data[i].deliveryQuantity!! < 0) return false
        }
        return true
    }

    // Drops the order and its items, restores the scan title, button text and hint, and empties
    // the input.
    private fun resetLayout() {
        data.clear()
        operationOutsourcing = null
        setTitle("委外单扫描")
        scanBtn.text = "扫描"
        hintLayout.visibility = View.VISIBLE
        dataLayout.visibility = View.GONE
        inputCode.setText("")
        adapter.notifyDataSetChanged()
    }

}
