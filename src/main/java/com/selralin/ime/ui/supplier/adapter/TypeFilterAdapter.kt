/*
 * Shows each filter option string as the only text, in R.id.text1, of an
 * item_production_order_option row. DefaultAdapter handles the list and calls initData for each
 * row.
 */
package com.selralin.ime.ui.supplier.adapter

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.R

class TypeFilterAdapter(context: Context, data: MutableList<String>): DefaultAdapter<String>(context, data) {

    override fun initData(holder: ViewHolder, item: String, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = item
    }

    override fun getLayoutId(): Int {
        return R.layout.item_production_order_option
    }
}
