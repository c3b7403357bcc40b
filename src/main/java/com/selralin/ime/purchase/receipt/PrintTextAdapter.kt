/*
 * Lists print lines by putting each PrintLineInfo's printInfo into the key view of item_info and
 * hiding the value view.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.R
import com.selralin.baselibrary.utils.print.PrintLineInfo

class PrintTextAdapter(val context: Context, data: MutableList<PrintLineInfo>) : DefaultAdapter<PrintLineInfo>(context, data) {
    override fun getLayoutId(): Int = R.layout.item_info

    override fun initData(holder: ViewHolder, item: PrintLineInfo, position: Int) {
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.key)
        tvTitle.text = item.printInfo
        // The value view is hidden on every bind, so each row shows only its single text.
        holder.itemView.findViewById<TextView>(R.id.value).visibility = View.GONE
    }
}
