/*
 * Binds plain strings into the cells of a price table that has spanCount columns. Each cell's
 * background colour is chosen only from its adapter position.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R

import me.drakeet.multitype.ItemViewBinder

/**
 * spanCount must not be zero, because bind divides by it and takes its remainder.
 */
class PriceInfoViewBinder(private val spanCount: Int) : ItemViewBinder<String, PriceInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_price_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = item
        // The first-column test runs before the first-row test, so position 0 takes the
        // first-column colour. With spanCount 4, positions 0, 4 and 8 take the first colour,
        // positions 1 to 3 take the second, and position 5 falls to the else branch.
        when {
            (holder.adapterPosition % spanCount) == 0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_info).setBackgroundColor(Color.parseColor("#F9F9F9"))
            }
            (holder.adapterPosition / spanCount) == 0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_info).setBackgroundColor(Color.parseColor("#FFF8F2"))
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tv_info).setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
