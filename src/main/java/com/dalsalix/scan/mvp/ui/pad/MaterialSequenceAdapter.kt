/*
 * Draws each ProductionOrderBom as a row with its serial number and material, and writes the
 * quantity and batch typed into a row straight back onto that item, so the list passed in holds
 * the user's edits. The caller moves the highlight with setRepeatIndex, which redraws every row;
 * initData then colours only the row whose position equals repeatIndex.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * Serial numbers bound to an operation. The row of the last scanned serial number is highlighted;
 * rows marked canEdit take the quantity used and the batch.
 */
class MaterialSequenceAdapter(context: Context, data: MutableList<ProductionOrderBom>) :
    DefaultAdapter<ProductionOrderBom>(context, data) {

    /**
     * -1 matches no position, so no row is highlighted until setRepeatIndex is first called.
     */
    private var repeatIndex = -1

    /**
     * Highlights the given row and redraws the list, which may have grown by that row.
     */
    fun setRepeatIndex(index: Int) {
        repeatIndex = index
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.item_material_sequence

    override fun initData(holder: ViewHolder, item: ProductionOrderBom, position: Int) {
        // Both branches set a colour because a recycled view keeps the background of the row it
        // showed before.
        holder.itemView.setBackgroundColor(Color.parseColor(if (position == repeatIndex) "#E6F2FF" else "#FFFFFF"))
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "序列号：${item.materialSequenceNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "${item.materialCode}/${item.materialText}"
        val etNum = holder.itemView.findViewById<EditText>(R.id.et_num)
        val etBatch = holder.itemView.findViewById<EditText>(R.id.et_batch)
        // Disabling both inputs here, on every bind, keeps a recycled view from carrying the
        // previous row's editable state.
        etNum.isEnabled = item.isCanEdit
        etBatch.isEnabled = item.isCanEdit
        // The field is filled from the item on every bind, so a recycled row shows its own item's
        // value and not the one typed into the previous row.
        etNum.bindInput(getStripTrailingZeros(item.useQuantity)) { item.useQuantity = it.toDoubleAllowNull() }
        etBatch.bindInput(item.bomBatch ?: "") { item.bomBatch = it }
    }
}
