/*
 * Binds OperationOutsourcingOrderItemVo rows to item_subcontract with two inputs, whose meaning
 * depends on the editable flag. setEditable only stores the flag, and rows pick it up the next
 * time they are bound. Callers must therefore refresh the adapter after changing it.
 */
package com.dalsalix.scan.mvp.ui.subcontract

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo

/**
 * Rows of a scanned subcontract order. When sending (not editable) the quantity shows sendQuantity
 * and only the send weight is entered; when receiving (editable) the received quantity and weight
 * are entered. Inputs are written straight into the items.
 */
class SubcontractAdapter(context: Context, data: MutableList<OperationOutsourcingOrderItemVo>) :
    DefaultAdapter<OperationOutsourcingOrderItemVo>(context, data) {

    private var editable = false

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun getLayoutId(): Int = R.layout.item_subcontract

    override fun initData(holder: ViewHolder, item: OperationOutsourcingOrderItemVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text =
            "${item.productionControlNum}\n${item.materialCode}/${item.materialText}\n${item.operationCode}/${item.operationText}"
        val etQuantity = holder.itemView.findViewById<EditText>(R.id.et_quantity)
        val etWeight = holder.itemView.findViewById<EditText>(R.id.et_weight)
        // In sending mode the quantity field is disabled, and its bindInput gets an empty
        // callback. Text changes are dropped and sendQuantity stays as loaded.
        etQuantity.isEnabled = editable
        if (editable) {
            // In receiving mode both inputs write back into the item, as deliveryQuantity and
            // deliveryWeight.
            etQuantity.bindInput(getStripTrailingZeros(item.deliveryQuantity)) { item.deliveryQuantity = it.toDoubleAllowNull() }
            etWeight.bindInput(getStripTrailingZeros(item.deliveryWeight)) { item.deliveryWeight = it.toDoubleAllowNull() }
        } else {
            etQuantity.bindInput(getStripTrailingZeros(item.sendQuantity)) {}
            // In sending mode only the weight is taken from input, and it is stored in sendWeight.
            etWeight.bindInput(getStripTrailingZeros(item.sendWeight)) { item.sendWeight = it.toDoubleAllowNull() }
        }
    }
}
