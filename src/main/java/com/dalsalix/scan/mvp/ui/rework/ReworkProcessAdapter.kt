/*
 * Lists IPQC checkout records on the rework screen. Each row shows the operation, the repair
 * quantity, the creation time and a nested list of cause details. Every ViewHolder owns its own
 * CauseDetailAdapter and backing list. onBindViewHolder hands that list the item's
 * ipqcCheckoutCauseVoList through setData.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate

class ReworkProcessAdapter(
    val context: Context, val data: MutableList<IPQCCheckoutVo>
) : RecyclerView.Adapter<ReworkProcessAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_rework_process, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.text1).text = item.operationText
        holder.itemView.findViewById<TextView>(R.id.text2).text = item.repairQuantity.getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.text3).text = item.createDateTime.getFormatDate()
        holder.setData(item.ipqcCheckoutCauseVoList)
    }

    override fun getItemCount() = data.size

    /**
     * The nested RecyclerView and its adapter are wired once, in init, so binding only swaps the
     * holder's data.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemList = mutableListOf<CauseDetailVo>()
        private val causeDetailAdapter = CauseDetailAdapter(itemView.context, itemList)


        init {
            itemView.findViewById<RecyclerView>(R.id.rvCauseList).also {
                it.layoutManager = LinearLayoutManager(itemView.context)
                it.adapter = causeDetailAdapter
            }
        }

        /**
         * A null list is treated as empty. This still clears the causes left from the item the
         * recycled holder showed before.
         */
        fun setData(data: List<CauseDetailVo>?) {
            itemList.clear()
            itemList.addAll(data?: mutableListOf())
            causeDetailAdapter.notifyDataSetChanged()
        }
    }
}
