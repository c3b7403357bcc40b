/*
 * Shows a list of ShutDownVo records in a RecyclerView, one item_exception row per record, and
 * opens ExceptionDetailActivity for the tapped record. onCreateViewHolder inflates each row,
 * onBindViewHolder fills four text views and sets the click handler, and getStatusText turns the
 * numeric status into a label. The list is read by position and is not changed here.
 */
package com.dalsalix.rebuild.module.exception

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.exception.ExceptionDetailActivity
import com.dalsalix.scan.mvp.ui.exception.ShutDownVo

class ExceptionAdapter(private val context: Context, private val data: List<ShutDownVo>) :
    RecyclerView.Adapter<ExceptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_exception, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).text = item.exceptionTypeText
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = item.createUserText
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.solveUserText
        holder.itemView.findViewById<TextView>(R.id.tv_status).text = getStatusText(item.status)
        // 元素点击事件
        holder.itemView.setOnClickListener {
            // The listener captures this position's item, and each bind sets a new listener, so a
            // recycled holder opens the record it now shows.
            ExceptionDetailActivity.start(holder.itemView.context, item.id, item.solveUserCode)
        }
    }

    /**
     * Null and 0 both map to pending ("待处理") and 1 maps to in progress ("处理中"). Any other value
     * maps to handled ("已处理"), negatives included, so status 5 or -1 shows "已处理".
     */
    private fun getStatusText(status: Int?): String {
        return when (status) {
            null, 0 -> "待处理"
            1 -> "处理中"
            else -> "已处理"
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
