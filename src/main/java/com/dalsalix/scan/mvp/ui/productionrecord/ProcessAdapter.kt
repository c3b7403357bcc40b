/*
 * Shows process records of either OperationVo or ReportWorkWorkUnitScanVo as rows with a code, a
 * name and an optional checkbox. The caller owns the selection list. Checkbox changes add or
 * remove the row's item. In single mode a row tap adds the item, and the callback then finishes
 * the choice.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.mgateway.vo.mes.cm.OperationVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class ProcessAdapter(
    val context: Context,
    val data: List<Any>,
    private val selectedData: MutableList<Any>,
    private val canMultipleProcess: Boolean = false,
    private val listener: () -> Unit
) : DefaultAdapter<Any>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_choose_process
    }

    override fun initData(holder: ViewHolder, item: Any, position: Int) {
        when (item) {
            is OperationVo -> {
                holder.itemView.findViewById<TextView>(R.id.processCode).text = item.operationCode
                holder.itemView.findViewById<TextView>(R.id.processName).text = item.operationText
            }
            is ReportWorkWorkUnitScanVo -> {
                holder.itemView.findViewById<TextView>(R.id.processCode).text = item.operationCode
                holder.itemView.findViewById<TextView>(R.id.processName).text = item.operationText
            }
        }
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).setVisibleGone(canMultipleProcess)
        // The tag is set before isChecked, so a listener left from an earlier binding of this
        // recycled row looks up the new position. Because isChecked then equals contains(item),
        // that listener's guards leave the selection unchanged.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).tag = position
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked =
            selectedData.contains(item)
        holder.itemView.findViewById<CheckBox>(R.id.cb_check)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // These contains checks keep an item from being listed twice and make repeated
                    // callbacks harmless.
                    if (!selectedData.contains(data[buttonView.tag as Int])) {
                        selectedData.add(data[buttonView.tag as Int])
                    }
                }
                if (!isChecked) {
                    if (selectedData.contains(data[buttonView.tag as Int])) {
                        selectedData.remove(data[buttonView.tag as Int])
                    }
                }
            }
        holder.itemView.setOnClickListener {
            // In multiple mode the tap adds nothing and only invokes the callback.
            if (!canMultipleProcess) selectedData.add(item)
            listener.invoke()

        }
    }
}
