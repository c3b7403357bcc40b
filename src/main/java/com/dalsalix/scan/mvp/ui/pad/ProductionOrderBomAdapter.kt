/*
 * Lists BOM rows with their required and used quantities, and keeps which rows are ticked as a
 * list of material codes rather than positions, so redrawing or reordering the same data keeps the
 * selection. The caller reads that list through getCheckedMaterialCodeList and can fill or empty
 * it with setAllChecked. setAllChecked does not redraw, so the caller must refresh the list to
 * show the new ticks. Typed quantity and batch go straight onto each item.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * Manufacturing BOM rows of an operation. Rows are ticked by material code; the quantity used
 * this time (useQuantity) and the batch (bomBatch) are entered per row.
 */
class ProductionOrderBomAdapter(context: Context, private val data: MutableList<ProductionOrderBom>) :
    DefaultAdapter<ProductionOrderBom>(context, data) {

    /**
     * Two rows with the same material code share one entry: ticking either adds the code once, and
     * clearing either unticks both on the next redraw.
     */
    private val checkedMaterialCodeList: MutableList<String> = mutableListOf()

    fun getCheckedMaterialCodeList(): MutableList<String> = checkedMaterialCodeList

    /**
     * Ticks (or clears) every row currently in data.
     */
    fun setAllChecked(checked: Boolean) {
        // Clearing first means false empties the selection and true rebuilds it only from the rows
        // now in data.
        checkedMaterialCodeList.clear()
        if (checked) {
            data.forEach { checkedMaterialCodeList.add(it.materialCode) }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_production_order_bom

    override fun initData(holder: ViewHolder, item: ProductionOrderBom, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "${item.materialCode}/${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text =
            "需求数量：${getStripTrailingZeros(item.quantity)}    已用数量：${getStripTrailingZeros(item.usedQuantity)}"
        val cbCheck = holder.itemView.findViewById<CheckBox>(R.id.cb_check)
        // The listener is removed before isChecked is set, otherwise setting the state of a
        // recycled view would fire the previous row's listener and add or remove that row's code.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checkedMaterialCodeList.contains(item.materialCode)
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The contains check keeps each code at most once, so the single remove below is
                // enough to clear it.
                if (!checkedMaterialCodeList.contains(item.materialCode)) checkedMaterialCodeList.add(item.materialCode)
            } else {
                checkedMaterialCodeList.remove(item.materialCode)
            }
        }
        holder.itemView.findViewById<EditText>(R.id.et_num).bindInput(getStripTrailingZeros(item.useQuantity)) {
            item.useQuantity = it.toDoubleAllowNull()
        }
        holder.itemView.findViewById<EditText>(R.id.et_batch).bindInput(item.bomBatch ?: "") {
            item.bomBatch = it
        }
    }
}
