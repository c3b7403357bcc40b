/*
 * Shows one row per work unit type, and each row holds its own wrapping flexbox list of that
 * type's work units. Every row hands the same selectedList to its UnitAdapter, so selections from
 * all types collect in one list. The listener passed down rebinds every outer row when it is
 * invoked. A bind with an Int payload skips the full rebind and only scrolls the inner list and
 * refreshes one inner item.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo

class ChooseUnitAdapter(val context: Context, val data: List<WorkUnitTypeVo>) : RecyclerView.Adapter<ChooseUnitAdapter.ViewHolder>() {


    /**
     * Owned by the outer adapter and given to each row, so it is kept across notifyDataSetChanged
     * rebinds.
     */
    val selectedList: MutableList<WorkUnitVo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_process_by_unit, parent, false), selectedList, listener = {
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = data[position].typeText
        holder.setData(data[position].workUnitVos)
    }

    /**
     * An empty payload list falls back to the full bind through super. Otherwise only the first
     * payload is read, and it must be an Int index into that row's inner list:
     * notifyItemChanged(2, 5) scrolls row 2's units to item 5.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.smoothScrollToPosition(payloads[0] as Int);
        }
    }


    class ViewHolder(itemView: View, selectedList: MutableList<WorkUnitVo>, val listener: () -> Unit) : RecyclerView.ViewHolder(itemView) {

        private val itemList: MutableList<WorkUnitVo> = mutableListOf()

        var staffAdapter: UnitAdapter = UnitAdapter(itemView.context, itemList, selectedList, listener)

        private val flexLayoutManager =
                FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)

        init {

            with(itemView.findViewById<RecyclerView>(R.id.rv_staff)) {
                layoutManager = flexLayoutManager
                adapter = staffAdapter
            }

        }

        fun setData(data: List<WorkUnitVo>) {
            itemList.clear()
            itemList.addAll(data)
            staffAdapter.notifyDataSetChanged()
        }

        fun smoothScrollToPosition(position: Int) {
            itemView.findViewById<RecyclerView>(R.id.rv_staff).smoothScrollToPosition(position)
            staffAdapter . notifyItemChanged (position, 1)
        }

    }
}
