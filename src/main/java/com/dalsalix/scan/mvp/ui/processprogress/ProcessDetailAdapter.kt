/*
 * Displays confirmation detail records in a RecyclerView, one item_process_detail row per record.
 * It reads straight from the list it was given, so callers update the display by refilling that
 * list and notifying.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.mgateway.vo.mes.core.ProcessOperationConfirmDetailVo

class ProcessDetailAdapter(
    private val context: Context,
    private val data: List<ProcessOperationConfirmDetailVo>
) : RecyclerView.Adapter<ProcessDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_process_detail, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Work unit and user texts are shown as they are. The three quantities go through
        // getStripTrailingZeros and are joined by slashes, so completed 10, pass 9 and scrapped 1
        // read "10/9/1" when formatted as plain integers.
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).text =
            item.workUnitText
        holder.itemView.findViewById<TextView>(R.id.tv_num).text =
            item.userText
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            "${getStripTrailingZeros(item.completedQuantity)}/" +
                    "${getStripTrailingZeros(item.percentPassQuantity)}/" +
                    getStripTrailingZeros(item.scrappedQuantity)
    }

    /**
     * Caches no views, so each bind looks up its TextViews with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
