/*
 * Shows suppliers as rows with the supplier code on the left and its text on the right, and keeps
 * track of one selected row. Clicking a row stores its position in curIndex, rebinds every row so
 * only that row turns blue, then passes the position to the listener.
 */
package com.dalsalix.scan.mvp.ui.subcontract

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.SupplierVo

/**
供应商列表的适配器，点击某项时高亮并回调其位置
 */
class SupplierAdapter(
    private val context: Context,
    private val data: List<SupplierVo>,
    private val listener: (curIndex: Int) -> Unit
) :
    RecyclerView.Adapter<SupplierAdapter.ViewHolder>() {
    /**
     * -1 matches no adapter position, so no row is highlighted until the first click.
     */
    private var curIndex = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_supplier, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is read through the holder's current adapter position, the same value later
        // compared with curIndex.
        val vo = data[holder.adapterPosition]
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_left).text = vo.supplierCode
            findViewById<TextView>(R.id.tv_right).text = vo.supplierText
            // The background is set on every bind, blue or white. A recycled view that was
            // selected before turns back to white.
            findViewById<LinearLayout>(R.id.ll_container).setBackgroundColor(Color.parseColor(if (holder.adapterPosition == curIndex) "#007afe" else "#ffffff"))
        }
        // The listener is set again on each bind and reads the holder's position when clicked, so
        // a recycled holder reports the row it now shows.
        holder.itemView.setOnClickListener {
            curIndex = holder.adapterPosition
            // A full refresh is used because both the old and the new selected rows change colour.
            notifyDataSetChanged()
            listener.invoke(curIndex)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
