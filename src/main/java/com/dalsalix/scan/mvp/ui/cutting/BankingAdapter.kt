/*
 * Shows each blanking record as a row with a checkbox, and keeps the checked records in a private
 * list that callers read through selectedList. Each bind first clears the checkbox listener and
 * restores the checked state from that list. It then fills in the code, the status label,
 * planned/actual work time and the creation time. Last, it attaches a fresh listener that adds or
 * removes the record and reports the row position.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.mes.core.BlankingVo

class BankingAdapter(
    context: Context,
    private val data: List<BlankingVo>,
    val listener: (position: Int) -> Unit
) :
    DefaultAdapter<BlankingVo>(context, data) {

    /**
     * Selection is kept by record rather than by view, so the checked state survives view
     * recycling; contains and remove depend on BlankingVo equality.
     */
    private val selectedData = mutableListOf<BlankingVo>()

    override fun getLayoutId() = R.layout.item_banking

    override fun initData(holder: ViewHolder, item: BlankingVo, position: Int) {
        // The listener reads this tag back to pick the record from data.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).tag = position
        // detach the recycled view's old listener so restoring the checked state does not touch the selection
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked = selectedData.contains(item)
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.blankingCode
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = getStatusText(item.status)
        holder.itemView.findViewById<TextView>(R.id.tv_3).text =
            "${item.planWorkTime.getStripTrailingZeros()}/${item.actualWorkTime.getStripTrailingZeros()}"
        holder.itemView.findViewById<TextView>(R.id.tv_4).text =
            item.createDateTime.getFormatDate("yyyy-MM-dd HH:mm:ss")

        holder.itemView.findViewById<CheckBox>(R.id.cb_check).setOnCheckedChangeListener { buttonView, _ ->
            val index = buttonView.tag as Int
            if (buttonView.isChecked) {
                selectedData.add(data[index])
            } else {
                selectedData.remove(data[index])
            }
            listener.invoke(position)
        }
    }

    /**
     * Returns the live selection list itself, so its contents change as boxes are toggled.
     */
    val selectedList: List<BlankingVo>
        get() = selectedData

    /**
     * Maps status 1, 2 and 3 to their labels; any other value shows an empty string.
     */
    private fun getStatusText(status: Int): String {
        // 备料状态：1--创建；2--报工；3----完工
        return when (status) {
            1 -> "创建"
            2 -> "报工"
            3 -> "完工"
            else -> ""
        }
    }
}
