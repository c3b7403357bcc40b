/*
 * Shows each history string as a button and passes the tapped row's index to the listener.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.content.Context
import android.widget.Button
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter

class HistoryAdapter(
    val context: Context,
    data: List<String>,
    val listener : (Int) -> Unit
) : DefaultAdapter<String>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_staff
    }

    override fun initData(holder: ViewHolder, item: String, position: Int) {
        holder.itemView.findViewById<Button>(R.id.tv_1).apply {
            text = item
        }
        holder.itemView.findViewById<Button>(R.id.tv_1).setOnClickListener {
            // The position is read at tap time, not at bind time, so the index matches where the
            // row sits in the list when it is tapped.
            listener.invoke(holder.adapterPosition)
        }
    }
}
