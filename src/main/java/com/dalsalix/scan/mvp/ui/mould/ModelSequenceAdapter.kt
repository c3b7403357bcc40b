/*
 * Draws each mould sequence as a row of five texts and a check box. Ticks land in the shared
 * ModelSequenceVo objects, so the caller finds the picked sequences by scanning its own list for
 * isChecked.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.getStatusText

/**
 * Mould sequences to pick from. Only sequences whose status equals type can be ticked; the tick
 * is written into the sequence's isChecked.
 */
class ModelSequenceAdapter(context: Context, data: List<ModelSequenceVo>, private val type: Int) :
    DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_model_issue

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.sequenceNum
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = item.modelCode
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = item.confirmCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.roughweightSum.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = item.getStatusText()
        val cbCheck = holder.itemView.findViewById<CheckBox>(R.id.cb_check)
        // Removing the listener before setting state keeps a recycled row from writing into the
        // sequence it showed earlier.
        cbCheck.setOnCheckedChangeListener(null)
        // A disabled box still shows the stored isChecked. A sequence whose status differs from
        // type keeps any tick it already has but cannot change it.
        cbCheck.isEnabled = item.status == type
        cbCheck.isChecked = item.isChecked
        cbCheck.setOnCheckedChangeListener { _, isChecked -> item.isChecked = isChecked }
    }
}
