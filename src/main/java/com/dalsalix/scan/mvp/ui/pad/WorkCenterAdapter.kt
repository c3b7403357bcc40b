/*
 * Lists work centers and highlights one row in blue at `curIndex`. A tap moves the highlight,
 * redraws every row and passes the new index to `listener`.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.WorkCenterVo

class WorkCenterAdapter(
    val context: Context,
    data: MutableList<WorkCenterVo>,
    val listener: (Int) -> Unit
) : DefaultAdapter<WorkCenterVo>(context, data) {
    /**
     * Starts at 0, so the first row shows as highlighted before any tap.
     */
    private var curIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.item_work_center
    }

    override fun initData(holder: ViewHolder, item: WorkCenterVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.workCenterText
        holder.itemView.findViewById<TextView>(R.id.tv_1)
            .setTextColor(Color.parseColor(if(holder.adapterPosition == curIndex) "#289BE5" else "#333333"))
        holder.itemView.setOnClickListener {
            // Read at tap time, so the index matches the row's current place in the list.
            curIndex = holder.adapterPosition
            notifyDataSetChanged()
            listener.invoke(curIndex)
        }
    }
}
