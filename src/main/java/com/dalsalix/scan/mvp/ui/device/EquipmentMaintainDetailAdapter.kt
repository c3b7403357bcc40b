/*
 * Binds each maintenance item row. The item text is shown, and three inputs hand their text back
 * through bindInput callbacks that write into the same EquipmentMaintainDetailVo. The data list
 * passed in therefore ends up holding what was typed. Quantity and cost are displayed without
 * trailing zeros and parsed back as nullable doubles.
 */
package com.dalsalix.scan.mvp.ui.device

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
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
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.quantity)) {
            item.quantity = it.toDoubleAllowNull()
        }
        holder.itemView.findViewById<EditText>(R.id.et_cost).bindInput(getStripTrailingZeros(item.cost)) {
            item.cost = it.toDoubleAllowNull()
        }
        // A null remark shows as an empty field; the callback stores the text as given.
        holder.itemView.findViewById<EditText>(R.id.et_remark).bindInput(item.remark ?: "") {
            item.remark = it
        }
    }
}
