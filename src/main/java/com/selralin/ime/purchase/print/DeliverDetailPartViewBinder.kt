/*
 * Binds one delivered part row showing its number, name and shipped quantity, with a link to the
 * part's details and a button that opens the material print screen for that part alone.
 */
package com.selralin.ime.purchase.print

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.showPartDetail
import com.selralin.ime.ui.getPartInfo
import me.drakeet.multitype.ItemViewBinder

class DeliverDetailPartViewBinder : ItemViewBinder<DeliverOrderPartItem, DeliverDetailPartViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_deliver_detail_part, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: DeliverOrderPartItem) {
        // The leading index is the holder's adapter position at bind time, and a null part number
        // shows as a dash.
        holder.itemView.findViewById<TextView>(R.id.tv1).text =
            "${holder.getBindingAdapterPosition()}、零件号/规格：" + (item.partNumber ?: "——")
        holder.itemView.findViewById<TextView>(R.id.tv2).text = "零件名称：" + item.partName
        holder.itemView.findViewById<TextView>(R.id.tv3).text = "发货数量：" + item.deliverNum
        holder.itemView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            holder.itemView.context.showPartDetail(item.getPartInfo())
        }
        holder.itemView.findViewById<Button>(R.id.print).setOnClickListener {
            // Passes a one-element list, so only this part goes to the print screen.
            MaterialListPrintActivity.start(holder.itemView.context, listOf(item))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
