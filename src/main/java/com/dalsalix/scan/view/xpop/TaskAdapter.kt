/*
 * Recycler adapter that lists task types by name and passes the position of a tapped row in data
 * to a single click callback.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskTypeVo

class TaskAdapter(
    private val context: Context,
    private val data: List<TemporaryTaskTypeVo>
) : RecyclerView.Adapter<TaskAdapter.ViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before any row is tapped, because reading an
     * unset lateinit property throws.
     */
    private lateinit var listener: (Int) -> Unit

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_task_name).text = data[position].name
        // The callback receives the position captured when the row was bound, used as an index
        // into data.
        holder.itemView.setOnClickListener {
            listener.invoke(position)
        }
    }


}
