/*
 * Shows a fixed list of key/value pairs in a RecyclerView, one row per pair inflated from
 * item_part. Each bind writes the key and value into the row's two text views. The holder keeps no
 * view references, so both views are looked up again on every bind.
 */
package com.selralin.ime.nonSupplier.activity.delivery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R

class PartAdapter(
        private val context: Context,
        private val data: List<KeyValue>
) : RecyclerView.Adapter<PartAdapter.PartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_part, parent, false)
        return PartViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_key).text = data[position].key
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = data[position].value
    }

    class PartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
