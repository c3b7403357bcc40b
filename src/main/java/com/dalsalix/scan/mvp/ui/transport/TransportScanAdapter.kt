/*
 * Shows each scanned shipment order as one row with fixed placeholder values: count "1", time
 * "00:00:00" and status "创建". Only the delete button is wired, and it passes the row position to
 * the callback set by TransportScanActivity, which removes the item from the shared list.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo

class TransportScanAdapter(private val context: Context, private val data: List<TransportOrderVo>) : RecyclerView.Adapter<TransportScanAdapter.ViewHolder>() {
    private var listener: ((Int) -> Unit)? = null

    fun setOnItemDeleteListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_transport_scan, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_company).text = vo.supplierText
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = vo.address
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "1"
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = "00:00:00"
        holder.itemView.findViewById<TextView>(R.id.tv_status).text = "创建"
        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The position is read at click time because earlier removals shift the rows;
            // NO_POSITION, seen while a row is being removed, is ignored so no stale index reaches
            // the callback.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.invoke(pos)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
