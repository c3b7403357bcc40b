/*
 * Shows work units as buttons with at most one selected, keeping the choice in `selectedList`,
 * which the caller shares. A selected button is green with white text, and others are light grey
 * with dark text. A tap clears the list and adds the item only if it was not selected, so tapping
 * the chosen unit deselects it. The adapter never redraws itself after a tap; `listener` has to
 * trigger the refresh.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo

class UnitAdapter(
    val context: Context,
    private val data: MutableList<WorkUnitVo>,
    private val selectedList: MutableList<WorkUnitVo>,
    val listener: () -> Unit
) : DefaultAdapter<WorkUnitVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_staff
    }

    override fun initData(holder: ViewHolder, item: WorkUnitVo, position: Int) {
        holder.itemView.findViewById<Button>(R.id.tv_1).text = item.workUnitText
        // Captured at bind time; the click handler below acts on this value, not on the list's
        // state at tap time.
        val selected = selectedList.contains(item)
        holder.itemView.findViewById<Button>(R.id.tv_1)
            .setTextColor(Color.parseColor(if(selected) "#ffffff" else "#333333"))
        holder.itemView.findViewById<Button>(R.id.tv_1)
            .setBackgroundColor(Color.parseColor(if(selected) "#6ABF43" else "#F1F1F1"))
        holder.itemView.findViewById<Button>(R.id.tv_1).setOnClickListener {
            selectedList.clear()
            if(!selected)
                selectedList.add(item)
            listener.invoke()
        }
    }

    /**
     * A bind with payloads only recolors the text. The background and click handler stay as they
     * were from the last full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val selected = selectedList.contains(data[position])
            holder.itemView.findViewById<Button>(R.id.tv_1)
                .setTextColor(Color.parseColor(if(selected) "#ffffff" else "#333333"))
        }
    }
}
