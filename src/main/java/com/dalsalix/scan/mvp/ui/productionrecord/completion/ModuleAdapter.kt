/*
 * Renders a checkbox list of ModelSequenceVo items whose checked state mirrors membership in a
 * caller-owned selectedData list. Two items count as equal when both materialCode and sequenceNum
 * match. Checking adds the item only if no equal one is already present, and unchecking removes
 * every equal one. Because selectedData is shared, changes made here are visible to whoever
 * supplied it.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo

class ModuleAdapter(
    context: Context,
    private val data: List<ModelSequenceVo>,
    private val selectedData: MutableList<ModelSequenceVo>
) : DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int =
        R.layout.item_module

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        // The bound position rides on the checkbox tag, so the listener can look up this row's
        // item by it.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).tag = position
        // Falls back to modelCode when sequenceNum is null.
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.sequenceNum ?: item.modelCode
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
        holder.itemView.findViewById<CheckBox>(R.id.cb_check)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (canAddModel(data[buttonView.tag as Int])) {
                        selectedData.add(data[buttonView.tag as Int])
                    }
                } else {
                    // An explicit iterator allows removal during the loop without a
                    // ConcurrentModificationException, and it keeps going so duplicates are
                    // dropped too.
                    val iterator = selectedData.iterator()
                    val vo = data[buttonView.tag as Int]
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.materialCode == vo.materialCode && next.sequenceNum == vo.sequenceNum) {
                            iterator.remove()
                        }
                    }
                }
            }
    }

    private fun canAddModel(modelSequenceVo: ModelSequenceVo) : Boolean {
        for (i in selectedData) {
            if (i.materialCode == modelSequenceVo.materialCode && i.sequenceNum == modelSequenceVo.sequenceNum) {
                return false
            }
        }
      return true
    }

    private fun isChecked(item: ModelSequenceVo): Boolean {
        for (i in selectedData) {
            if (i.sequenceNum == item.sequenceNum && i.materialCode == item.materialCode) {
                return true
            }
        }
        return false
    }
}
