/*
 * Shows each work unit's operation as a button and keeps a single selection in a list shared with
 * the caller. Selected rows render white on green, others dark on grey. A tap updates the shared
 * list and then fires the listener, which has to trigger the redraw because the adapter does not
 * refresh itself.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class ProcessAdapter(
        val context: Context,
        data: MutableList<ReportWorkWorkUnitScanVo>,
        private val selectedList: MutableList<ReportWorkWorkUnitScanVo>,
        val listener: () -> Unit
) : DefaultAdapter<ReportWorkWorkUnitScanVo>(context, data) {
    override fun getLayoutId(): Int =
        R.layout.item_staff

    override fun initData(holder: ViewHolder, item: ReportWorkWorkUnitScanVo, position: Int) {
        holder.itemView.findViewById<Button>(R.id.tv_1).text = item.operationText
        // Captured at bind time, so the click toggles against the state the row was drawn with;
        // matching relies on the item's equals.
        val contains = selectedList.contains(item)
        holder.itemView.findViewById<Button>(R.id.tv_1).setTextColor(Color.parseColor(if (contains) "#ffffff" else "#333333"))
        holder.itemView.findViewById<Button>(R.id.tv_1).setBackgroundColor(Color.parseColor(if (contains) "#6ABF43" else "#F1F1F1"))
        holder.itemView.findViewById<Button>(R.id.tv_1).setOnClickListener {
            // Clearing first keeps at most one selected item, and tapping the selected item leaves
            // the list empty, deselecting it.
            selectedList.clear()
            if (!contains) selectedList.add(item)
            listener()
        }
    }
}
