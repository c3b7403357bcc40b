/*
 * Binds key/value pairs to two text views in each row of a list. Every row's click calls the same
 * no-argument callback, so the receiver learns only that some row was tapped, not which row or
 * pair.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue

class ColumnNameAdapter(val context: Context, data: List<KeyValue>, val click: () -> Unit) : DefaultAdapter<KeyValue>(context, data) {
    override fun getLayoutId(): Int = R.layout.item_column_name
    override fun initData(holder: ViewHolder, item: KeyValue, position: Int) {
        holder.itemView.setOnClickListener { click.invoke() }
        holder.itemView.findViewById<TextView>(R.id.key).text = item.key
        holder.itemView.findViewById<TextView>(R.id.value).text = item.value
    }
}
