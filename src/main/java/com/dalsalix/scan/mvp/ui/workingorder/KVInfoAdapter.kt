/*
 * Shows a list of key/value pairs, one row per pair, using the item_kv_info layout.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue

class KVInfoAdapter(val context: Context, data: List<KeyValue>) : DefaultAdapter<KeyValue>(
        context, data
) {
    override fun getLayoutId(): Int {
        return R.layout.item_kv_info
    }

    override fun initData(holder: ViewHolder, item: KeyValue, position: Int) {
        // Both text views are looked up on every bind, and the item's key and value are copied
        // into them.
        holder.itemView.findViewById<TextView>(R.id.key).text = item.key
        holder.itemView.findViewById<TextView>(R.id.value).text = item.value
    }
}
