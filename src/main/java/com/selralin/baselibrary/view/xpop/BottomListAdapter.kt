/*
 * Shows a list of strings in a RecyclerView, one item_bottom_list row per entry, and reports taps
 * to one optional callback by row position. setOnItemClickListener stores the callback, and it is
 * read only when a row is clicked, so setting it after binding still takes effect.
 */
package com.selralin.baselibrary.view.xpop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.baselibrary.R

class BottomListAdapter(private val context: Context, private val data: MutableList<String>) :
    RecyclerView.Adapter<BottomListAdapter.ViewHolder>() {
    private var itemClickListener: ((Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_bottom_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The TextView is looked up on every bind because the holder keeps no view references.
        holder.itemView.findViewById<TextView>(R.id.tv_item).text = data[position]
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }

    fun setOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
