/*
 * Shows each blanking work-time log as a row with its blanking code, and passes the row position
 * to the caller's listener when the row's image is tapped.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo

class BlankingWorkAdapter(
    val context: Context,
    val data: List<BlankingWorkTimeLogVo>,
    val listener: (position: Int) -> Unit
) :
    DefaultAdapter<BlankingWorkTimeLogVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_bind_user

    override fun initData(holder: ViewHolder, item: BlankingWorkTimeLogVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.blankingCode

        // The adapter position is read at click time, so the reported index follows the row if
        // items shift after binding.
        holder.itemView.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            listener.invoke(holder.adapterPosition)
        }
    }
}
