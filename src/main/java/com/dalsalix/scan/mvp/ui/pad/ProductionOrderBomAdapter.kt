package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * Manufacturing BOM rows of an operation. Rows are ticked by material code; the quantity used
 * this time (useQuantity) and the batch (bomBatch) are entered per row.
 */
class ProductionOrderBomAdapter(context: Context, private val data: MutableList<ProductionOrderBom>) :
    DefaultAdapter<ProductionOrderBom>(context, data) {

    private val checkedMaterialCodeList: MutableList<String> = mutableListOf()

    fun getCheckedMaterialCodeList(): MutableList<String> = checkedMaterialCodeList

    /**
     * Ticks (or clears) every row currently in data.
     */
    fun setAllChecked(checked: Boolean) {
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
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = checkedMaterialCodeList.contains(item.materialCode)
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!checkedMaterialCodeList.contains(item.materialCode)) checkedMaterialCodeList.add(item.materialCode)
            } else {
                checkedMaterialCodeList.remove(item.materialCode)
            }
        }
        bindInput(holder.itemView.findViewById(R.id.et_num), getStripTrailingZeros(item.useQuantity)) {
            item.useQuantity = it.toDoubleAllowNull()
        }
        bindInput(holder.itemView.findViewById(R.id.et_batch), item.bomBatch ?: "") {
            item.bomBatch = it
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
