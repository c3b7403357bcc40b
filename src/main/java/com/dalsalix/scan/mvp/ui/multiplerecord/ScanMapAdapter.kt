/*
 * Binds each WorkTimeLogVo to an item_bind_user row that shows operationTaskOrderNum, or
 * productionControlNum when the former is null or empty. Image taps are reported to listener with
 * the row's position.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.WorkTimeLogVo

class ScanMapAdapter(val context: Context, val data: MutableList<WorkTimeLogVo>, val listener: (Int) -> Unit) : DefaultAdapter<WorkTimeLogVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_bind_user
    }

    override fun initData(holder: DefaultAdapter.ViewHolder, item: WorkTimeLogVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = if (item.operationTaskOrderNum.isNullOrEmpty()) item.productionControlNum else item.operationTaskOrderNum
        holder.itemView.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            // adapterPosition is read when the tap happens, so the index stays correct after rows
            // above it are added or removed.
            listener.invoke(holder.adapterPosition)
        }
    }
}
