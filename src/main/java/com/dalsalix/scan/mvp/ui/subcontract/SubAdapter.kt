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
        val etQuantity = holder.itemView.findViewById<EditText>(R.id.et_quantity)
        // The previous row's watcher is removed before the text is set, so a recycled view never
        // writes into another item.
        (etQuantity.tag as? TextWatcher)?.let { etQuantity.removeTextChangedListener(it) }
        etQuantity.setText(getStripTrailingZeros(item.sendQuantity))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.sendQuantity = s.toString().toDoubleAllowNull()
            }
        }
        etQuantity.addTextChangedListener(watcher)
        etQuantity.tag = watcher
    }
}
