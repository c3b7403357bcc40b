/*
 * Binds each OperationOutsourcingSourceVo to an item_sub row. The row shows the work order,
 * material and operation on three lines, the remaining quantity, and an input for the quantity to
 * send. Edits go straight into sendQuantity through bindInput, so the caller reads them from its
 * own list.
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
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingSourceVo

/**
 * Work-order operations to put on a new subcontract order, each with the quantity to send, which
 * is entered into sendQuantity; surplusQuantity is the most that can be sent.
 */
class SubAdapter(context: Context, data: MutableList<OperationOutsourcingSourceVo>) :
    DefaultAdapter<OperationOutsourcingSourceVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_sub

    override fun initData(holder: ViewHolder, item: OperationOutsourcingSourceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text =
            "${item.productionControlNum}\n${item.materialCode}/${item.materialText}\n${item.operationCode}/${item.operationText}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = getStripTrailingZeros(item.surplusQuantity)
        // The input starts from the item's current sendQuantity, so a rebound row keeps the value
        // typed before.
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.sendQuantity)) {
            item.sendQuantity = it.toDoubleAllowNull()
        }
    }
}
