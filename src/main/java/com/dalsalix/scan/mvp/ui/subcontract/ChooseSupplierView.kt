/*
 * Full-screen popup that lets the user pick a supplier and submits an outsourcing order for the
 * given source rows. The adapter reports the tapped row index into curIndex. The bottom button
 * then builds one order header plus one item per source row and posts it; on success it runs the
 * caller's listener and closes. The title bar's left button closes without submitting.
 */
package com.dalsalix.scan.mvp.ui.subcontract

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderVo
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingSourceVo
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main.view_choose_supplier.view.*

import java.util.Date

class ChooseSupplierView (
    context: Context,
    private val data: List<OperationOutsourcingSourceVo>,
    private val supplierList: List<SupplierVo>,
    private val deliveryDate : Date,
    private val listener:() -> Unit
) : FullScreenPopupView(context) {

    /**
     * -1 means no supplier has been picked yet; only the adapter callback changes it.
     */
    private var curIndex : Int = -1

    private lateinit var supplierAdapter : SupplierAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.view_choose_supplier
    }

    init {
        // This assigns a value on XPopup itself rather than on this view, so it is not scoped to
        // this popup.
        XPopup.statusBarShadowColor = Color.parseColor("#2E2D32")
    }

    override fun onCreate() {
        super.onCreate()
        // The lambda receives the tapped position in supplierList; submit later reads supplierCode
        // at that position.
        supplierAdapter = SupplierAdapter(context, supplierList) {
            curIndex = it
        }
        rv_supplier_list.run {
            adapter = supplierAdapter
            addItemDecoration(context.getItemDecoration())
            layoutManager = LinearLayoutManager(context)
        }
        tv_bottom.setOnClickListener {
            submit()
        }

        titleBar.btnLeft.setOnClickListener {
            dismiss()
        }
    }

    private fun submit() {
        // Site and user come from the cached login and the delivery date from the constructor;
        // data and supplierList are only read here.
        val post = PostEntityBean<OperationOutsourcingOrderVo>()

        val operationAddVo = OperationOutsourcingOrderVo()
        operationAddVo.siteCode = UserBeanUtil.getSideCode()
        operationAddVo.modifyUser = UserBeanUtil.getUserCode()
        // With no selection, curIndex stays -1 and the order is sent with a null supplierCode.
        operationAddVo.supplierCode = if(curIndex > 0) supplierList[curIndex].supplierCode else  null
        operationAddVo.deliveryDate = deliveryDate
        val operationList = mutableListOf<OperationOutsourcingOrderItemVo>()
        // Each source row maps field for field to one item, so three source rows give three items
        // in the same order.
        for (i in data.indices) {
            val item = OperationOutsourcingOrderItemVo()
            item.siteCode = data[i].siteCode
            item.id = data[i].id
            item.projectNum = data[i].projectNum
            item.productionOrderNum = data[i].productionOrderNum
            item.productionControlNum = data[i].productionControlNum
            item.materialCode = data[i].materialCode
            item.materialUnitCode = data[i].materialUnitCode
            item.processOperationId = data[i].processOperationId
            item.operationCode = data[i].operationCode
            item.orderQuantity = data[i].orderQuantity
            item.sendQuantity = data[i].sendQuantity
            item.lastFlag = data[i].lastFlag


            operationList.add(item)
        }
        operationAddVo.operationOutsourcingOrderItemList = operationList
        post.entity = operationAddVo

        // Only the onSuccess block notifies the caller and dismisses, and it calls the listener
        // before dismiss.
        BaseRequest.builder(context).postUrl("rs/mes/operationOutsourcing/saveOperationOutsourcingOrder").postData(post)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {}).onSuccess { _, _ ->
                ToastUtils.showToast("提交成功")
                listener.invoke()
                dismiss()
            }
            .send()
    }
}
