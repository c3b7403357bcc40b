package com.dalsalix.scan.mvp.ui.device

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.em.EquipmentMaintainDetailVo

/**
 * Items of an equipment maintenance record; the quantity, cost and remark of each are entered
 * into the item. Only fully filled rows are submitted.
 */
class EquipmentMaintainDetailAdapter(context: Context, data: List<EquipmentMaintainDetailVo>) :
    DefaultAdapter<EquipmentMaintainDetailVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_equipment_maintain_detail

    override fun initData(holder: ViewHolder, item: EquipmentMaintainDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.maintainProjectText
        bindInput(holder.itemView.findViewById(R.id.et_quantity), getStripTrailingZeros(item.quantity)) {
            item.quantity = it.toDoubleAllowNull()
        }
        bindInput(holder.itemView.findViewById(R.id.et_cost), getStripTrailingZeros(item.cost)) {
            item.cost = it.toDoubleAllowNull()
        }
        bindInput(holder.itemView.findViewById(R.id.et_remark), item.remark ?: "") {
            item.remark = it
        }
    }

    /**
     * The previous row's watcher is removed before the text is set, so a recycled view never writes
     * into another item.
     */
    private fun bindInput(editText: EditText, text: String, onChanged: (String) -> Unit) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(text)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onChanged(s.toString())
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
