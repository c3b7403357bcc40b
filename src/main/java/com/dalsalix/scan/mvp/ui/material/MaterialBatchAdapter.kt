/*
 * Shows each lot with its stock quantity and writes the typed issue quantity straight into that
 * lot's outNum. The caller therefore reads the split from the same InventoryItemVo list. Nothing
 * here compares outNum with quantity.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.mm.InventoryItemVo

/**
 * Lots of one requisition item; the quantity to issue from each lot is entered into its outNum.
 */
class MaterialBatchAdapter(context: Context, data: MutableList<InventoryItemVo>) :
    DefaultAdapter<InventoryItemVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_material_batch

    override fun initData(holder: ViewHolder, item: InventoryItemVo, position: Int) {
        // A lot without a number still shows the label, with an empty value rather than "null".
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "批次：${item.lotNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "现存量：${getStripTrailingZeros(item.quantity)}"
        holder.itemView.findViewById<EditText>(R.id.et_num).bindInput(getStripTrailingZeros(item.outNum)) {
            item.outNum = it.toDoubleAllowNull()
        }
    }
}
