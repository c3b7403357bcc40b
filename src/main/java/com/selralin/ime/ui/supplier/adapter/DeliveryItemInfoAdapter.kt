/*
 * Binds each KeyValue in the list to one item_delivery_info row, putting key into the R.id.key
 * view and value into the R.id.value view. DefaultAdapter keeps the list and calls these two
 * overrides.
 */
package com.selralin.ime.ui.supplier.adapter

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R

class DeliveryItemInfoAdapter (val context: Context, data: MutableList<KeyValue>): DefaultAdapter<KeyValue>(context, data) {

    override fun initData(holder: ViewHolder, item: KeyValue, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.key).text = item.key
        holder.itemView.findViewById<TextView>(R.id.value).text = item.value
    }

    override fun getLayoutId(): Int {
        return R.layout.item_delivery_info
    }

}
