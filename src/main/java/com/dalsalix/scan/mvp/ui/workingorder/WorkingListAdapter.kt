/*
 * Binds `WorkingOrderVO` rows and works in either browse mode (0) or one of two selection modes.
 * In browse mode a row click opens `WorkingActivity`. In `PAUSE` mode only rows with status 2 can
 * be toggled in `selectedData`, and in `CONTINUE` mode only rows with status 1 or 3. `setMode`
 * clears the selection, preselects every eligible row and redraws the list, and callers read
 * `selectedData` afterwards.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO

class WorkingListAdapter(val context: Context, private val data: List<WorkingOrderVO>) : DefaultAdapter<WorkingOrderVO>(context, data) {
    /**
     * For mode values other than 0, 2 or 3, icons are shown but no row passes the eligibility
     * check, so every icon is disabled.
     */
    private var mode = 0
    /**
     * Matched with `contains` and `remove`, so `WorkingOrderVO` equality decides whether a row
     * counts as selected.
     */
    val selectedData: MutableList<WorkingOrderVO> = mutableListOf()

    companion object {
        // These equal the status codes they act on: `PAUSE` picks status 2 rows, while `CONTINUE`
        // picks rows with status 1 or 3.
        const val PAUSE = 2
        const val CONTINUE = 3
    }


    override fun getLayoutId(): Int {
        return R.layout.item_single_user
    }

    override fun initData(holder: ViewHolder, item: WorkingOrderVO, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.orderId).text = "作业号：${item.productionControlNum}"
        holder.itemView.findViewById<TextView>(R.id.name).text="物料名称：${item.materialText}"

        holder.itemView.findViewById<TextView>(R.id.materialCode).text="物料编号：${item.materialCode?:""}"
        holder.itemView.findViewById<TextView>(R.id.projectNum).text = "项目编号：${item.projectNum?:""}"
        holder.itemView.findViewById<TextView>(R.id.projectName).text = "项目名称：${item.projectName?:""}"
        holder.itemView.findViewById<TextView>(R.id.orderQuantity).text = "工序计划数：${item.orderQuantity.getStripTrailingZeros()}"
        holder.itemView.findViewById<TextView>(R.id.unitCode).text = "加工单元：${item.workUnitCode}"
        holder.itemView.findViewById<TextView>(R.id.operationCode).text = "工序名称：${item.operationText}"
        holder.itemView.findViewById<ImageView>(R.id.radiobutton).setVisibleGone(mode != 0)
        if (mode == 0) {
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = false
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
        } else {
            holder.itemView.findViewById<ImageView>(R.id.radiobutton).visibility = View.VISIBLE
            // Eligibility test: for example mode 3 with status 1 enables the icon, while mode 2
            // with status 3 falls to the disabled branch.
            if (
                (mode == data[position].status && mode == PAUSE) ||
                (mode == CONTINUE && (data[position].status == 1 || data[position].status == 3))
            ) {
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = true
                if (selectedData.contains(data[position])) {
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = true
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).setImageResource(R.mipmap.ime_icon_selected)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
                    holder.itemView.findViewById<ImageView>(R.id.radiobutton).setImageResource(R.mipmap.ime_icon_unchecked)
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isEnabled = false
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).isSelected = false
                // Ineligible rows get a distinct icon and stay unselected even if they sit in
                // `selectedData`.
                holder.itemView.findViewById<ImageView>(R.id.radiobutton).setImageResource(R.mipmap.ime_icon_no_toptional)
            }
        }

        // Unknown status codes get the fallback text without a colour change, so they keep
        // whatever colour the view last had.
        holder.itemView.findViewById<TextView>(R.id.state).text = when(item.status){
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(ContextCompat.getColor(context, R.color.ime_uni_f52f3e))
                "暂停"
            }
            1, 3 -> {
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_007afe))
                "生产中"
            }
            4 -> {
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_999999))
                "完工未提交"
            }
            else -> "未知"
        }
        holder.itemView.findViewById<TextView>(R.id.reportNames).text = "报工人：${item.personnelName}"
        // Rebound on every bind so the listener captures this row's `item` and `position`.
        holder.itemView.setOnClickListener {
            if (mode == 0) {
                WorkingActivity.start(context, WorkingOrderHelper.createUnitCode(item), false)
            } else if (mode == PAUSE && data[position].status == 2 || mode == CONTINUE && (data[position].status == 1 || data[position].status == 3)) {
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
     * Does nothing when the mode is unchanged, so repeat calls keep the user's selection. For
     * example, statuses [1, 2, 3] under `CONTINUE` preselect rows 0 and 2, while mode 0 leaves the
     * selection empty. A full refresh follows because every row's icon may change.
     */
    fun setMode(mode: Int) {
        if (this.mode != mode) {
            this.mode = mode
            selectedData.clear()
            if (this.mode != 0) {
                val size = data.size
                for (i in 0 until size) {
                    if ((this.mode == PAUSE && data[i].status == this.mode) || (this.mode == CONTINUE && (data[i].status == 1 || data[i].status == 3))) {
                        selectedData.add(data[i])
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

}
