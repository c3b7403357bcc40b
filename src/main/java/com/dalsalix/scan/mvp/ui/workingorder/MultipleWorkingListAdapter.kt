/*
 * Lists batch work items and lets the user either open one or pick several by status. Each bind
 * fills the row's texts, a colored status label and a selection marker from the current mode and
 * from selectedData. Mode 0 is plain browsing, where a tap opens MultipleWorkingActivity for that
 * item. Mode 2 makes status-2 items selectable and mode 3 makes status-1 and status-3 items
 * selectable, and taps on those rows toggle them in selectedData. setMode must be called to enter
 * a selection mode; it clears selectedData and preselects every eligible item.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.util.setVisibleGone

class MultipleWorkingListAdapter(val context: Context, private val data: MutableList<BatchWorkVo>) :
    DefaultAdapter<BatchWorkVo>(context, data) {

    /**
     * 0 means browse; 2 and 3 enable selection for matching statuses; any other nonzero value
     * shows the marker disabled on every row.
     */
    private var mode = 0
    /**
     * Callers read the chosen items here; membership is tested with contains/remove, so
     * BatchWorkVo equality decides which entries match.
     */
    val selectedData: MutableList<BatchWorkVo> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.item_multi_user
    }

    /**
     * Rows are recycled, so each branch below sets isEnabled, isSelected and the image explicitly,
     * so that a reused view does not keep another item's marker state.
     */
    override fun initData(holder: ViewHolder, item: BatchWorkVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.orderId).text = "作业号：${item.batchWorkNum}"
        holder.itemView.findViewById<TextView>(R.id.name).text = "物料名称：${item.batchWorkItemList[0].materialText}"
        holder.itemView.findViewById<TextView>(R.id.unitCode).text = "加工单元：${item.workUnitCode}"
        holder.itemView.findViewById<TextView>(R.id.operationCode).text = "工序编号：${item.operationCode}"
        holder.itemView.findViewById<ImageView>(R.id.radiobutton).setVisibleGone(mode != 0)
        if (mode == 0) {
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = false
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
        } else {
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).visibility = View.VISIBLE
            // Only paused items (mode 2) or running items (mode 3) can be selected
            if ((mode != 2 || data[position].status != 2) && (mode != 3 || (data[position].status != 1 && data[position].status != 3))) {
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = false
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
                holder.itemView.findViewById<ImageView>(R.id.radiobutton)
                    .setImageResource(R.mipmap.ime_icon_no_toptional)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = true
                // The checked image comes from selectedData rather than the view's previous
                // isSelected, so it survives scrolling and rebinding.
                if (selectedData.contains(data[position])) {
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = true
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton)
                        .setImageResource(R.mipmap.ime_icon_selected)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton)
                        .setImageResource(R.mipmap.ime_icon_unchecked)
                }
            }
        }
        // Each branch sets the text color as a side effect and yields the label: 1 and 3 show in
        // production, 2 paused, 4 finished but not submitted.
        holder.itemView.findViewById<TextView>(R.id.state).text = when (item.status) {
            1, 3 -> {
                holder.itemView.findViewById<TextView>(R.id.state)
                    .setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_007afe))
                "生产中"
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.state)
                    .setTextColor(ContextCompat.getColor(context, R.color.ime_uni_f52f3e))
                "暂停"
            }
            4 -> {
                holder.itemView.findViewById<TextView>(R.id.state)
                    .setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_999999))
                "完工未提交"
            }
            else -> "未知"
        }
        holder.itemView.findViewById<TextView>(R.id.reportNames).text = "报工人：${item.confirmUserText}"
        // The tap handler repeats the binding's eligibility rule, so in a selection mode, taps on
        // ineligible rows do nothing.
        holder.itemView.setOnClickListener {
            if (mode == 0) {
                // Only batchWorkNum and operationCode are copied into the UnitCode passed to the
                // detail screen.
                val unitCode = UnitCode().apply {
                    batchWorkNum = item.batchWorkNum
                    operationCode = item.operationCode
                }
                MultipleWorkingActivity.start(context, unitCode, false)
            } else if (mode == 2 && data[position].status == 2) {
                if (selectedData.contains(data[position])) {
                    selectedData.remove(data[position])
                } else {
                    selectedData.add(data[position])
                }
                // Rebinding just this row is enough because the toggle changes only its marker.
                notifyItemChanged(position)
            } else if (mode == 3 && (data[position].status == 1 || data[position].status == 3)) {
                if (selectedData.contains(data[position])) {
                    selectedData.remove(data[position])
                } else {
                    selectedData.add(data[position])
                }
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged, so repeated calls keep the current selection; e.g.
     * switching to 3 with statuses [1, 2, 3, 4] selects the first and third items, while switching
     * to 0 leaves selectedData empty.
     */
    fun setMode(mode: Int) {
        if (this.mode != mode) {
            this.mode = mode
            selectedData.clear()
            if (this.mode != 0) {
                for (index in data.indices) {
                    // In mode 2, comparing status with this.mode means status 2.
                    if ((this.mode == 2 && data[index].status == this.mode) || (this.mode == 3 && (data[index].status == 1 || data[index].status == 3))) {
                        selectedData.add(data[index])
                    }
                }
            }
            // A full refresh is needed because every row's marker visibility depends on the mode.
            notifyDataSetChanged()
        }
    }
}
