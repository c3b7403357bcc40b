/*
 * Shows a list of workshop sections, and each row holds a nested, wrapping grid of that section's
 * work-unit entries. Every nested ProcessAdapter gets the outer adapter's one selectedList, so a
 * selection made in any row sits in the same list as all the others. The callback handed to each
 * row redraws the whole outer list. Each ViewHolder keeps its own itemList, which onBindViewHolder
 * refills from the bound entry's reportWorkWorkUnitScanVos.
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
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class ChooseProcessAdapter(val context: Context, val data: List<ReportWorkWorkUnitScanVo>) : RecyclerView.Adapter<ChooseProcessAdapter.ViewHolder>() {
    /**
     * One instance is shared by every row's ProcessAdapter, so the selection outlives row
     * recycling and spans all sections.
     */
    val selectedList: MutableList<ReportWorkWorkUnitScanVo> = ArrayList()

    class ViewHolder(
            itemView: View,
            selectedList: MutableList<ReportWorkWorkUnitScanVo>,
            val listener: () -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        // Created once per holder and passed to ProcessAdapter in init; setData swaps its
        // contents, not the list object.
        private val itemList: MutableList<ReportWorkWorkUnitScanVo> = arrayListOf() //实体类
        var staffAdapter: ProcessAdapter //负责recycle的
        private val flexLayoutManager: FlexboxLayoutManager //负责分割的

        init {
            staffAdapter = ProcessAdapter(itemView.context, itemList, selectedList, listener)
            // ROW with WRAP lays the units out left to right and starts a new line when the width
            // runs out.
            flexLayoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            itemView.findViewById<RecyclerView>(R.id.rv_staff).apply {
                layoutManager = flexLayoutManager
                adapter = staffAdapter
            }
        }

        fun setData(data: List<ReportWorkWorkUnitScanVo>) {
            // Clearing first means a recycled holder drops the units of the row it showed before.
            itemList.clear()
            itemList.addAll(data)
            staffAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The callback calls notifyDataSetChanged on the outer adapter, so every section row is
        // bound again, not just the one that fired it.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_process_by_unit, parent, false), selectedList) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = data[position].workshopSection //最大的那个btn赋值

        val reportWorkWorkUnitScanVos = data[position].reportWorkWorkUnitScanVos //最小的那个btn赋值
        holder.setData(reportWorkWorkUnitScanVos) //送进数组，更新平铺图象
    }


}
