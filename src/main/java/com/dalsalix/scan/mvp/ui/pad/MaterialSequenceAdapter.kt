package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * Serial numbers bound to an operation. The row of the last scanned serial number is highlighted;
 * rows marked canEdit take the quantity used and the batch.
 */
class MaterialSequenceAdapter(context: Context, data: MutableList<ProductionOrderBom>) :
    DefaultAdapter<ProductionOrderBom>(context, data) {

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
        holder.itemView.setBackgroundColor(Color.parseColor(if (position == repeatIndex) "#E6F2FF" else "#FFFFFF"))
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "序列号：${item.materialSequenceNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "${item.materialCode}/${item.materialText}"
        val etNum = holder.itemView.findViewById<EditText>(R.id.et_num)
        val etBatch = holder.itemView.findViewById<EditText>(R.id.et_batch)
        etNum.isEnabled = item.isCanEdit
        etBatch.isEnabled = item.isCanEdit
        bindInput(etNum, getStripTrailingZeros(item.useQuantity)) { item.useQuantity = it.toDoubleAllowNull() }
        bindInput(etBatch, item.bomBatch ?: "") { item.bomBatch = it }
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
