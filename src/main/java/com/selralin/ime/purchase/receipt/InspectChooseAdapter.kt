/*
 * Binds each string in the list into the leftText view of an item_inspect_choose row.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.widget.TextView
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.R

class InspectChooseAdapter(context: Context, data: List<String>) : DefaultAdapter<String>(context, data) {
    override fun initData(holder: ViewHolder, item: String, position: Int) {
        val tv: TextView = holder.itemView.findViewById(R.id.leftText)
        tv.text = item
    }

    override fun getLayoutId(): Int {
        return R.layout.item_inspect_choose
    }
}
