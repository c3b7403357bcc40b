package com.dalsalix.scan.mvp.ui.subcontract

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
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
        etQuantity.isEnabled = editable
        if (editable) {
            bindInput(etQuantity, getStripTrailingZeros(item.deliveryQuantity)) { item.deliveryQuantity = it }
            bindInput(etWeight, getStripTrailingZeros(item.deliveryWeight)) { item.deliveryWeight = it }
        } else {
            bindInput(etQuantity, getStripTrailingZeros(item.sendQuantity)) {}
            bindInput(etWeight, getStripTrailingZeros(item.sendWeight)) { item.sendWeight = it }
        }
    }

    /**
     * The previous row's watcher is removed before the text is set, so a recycled view never writes
     * into another item.
     */
    private fun bindInput(editText: EditText, text: String, onChanged: (Double?) -> Unit) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(text)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onChanged(s.toString().toDoubleAllowNull())
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
