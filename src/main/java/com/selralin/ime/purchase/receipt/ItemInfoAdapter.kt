/*
 * Shows each KeyValue as one line, "key：value", in the key view and hides the separate value view.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R

class ItemInfoAdapter(val context: Context, data: List<KeyValue>) :
    DefaultAdapter<KeyValue>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_info
    }

    override fun initData(holder: ViewHolder, item: KeyValue, position: Int) {
        // The full-width colon joins the key and value in one string.
        holder.itemView.findViewById<TextView>(R.id.key).text = "${item.key}：${item.value}"
        holder.itemView.findViewById<TextView>(R.id.value).visibility = View.GONE
    }
}
