/*
 * Lists ModelSequenceVo sequence numbers, each row with a delete view that removes its entry from
 * the constructor's list and animates that one row away.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo

class ModelSequenceAdapter(context: Context,
                           private val data: MutableList<ModelSequenceVo>,
                           private val listener: () -> Unit) :
    DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int =
        R.layout.item_commit_model

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.sequenceNum
        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // The position is read at click time because earlier deletions shift rows; a negative
            // value means the row is detached, so nothing is removed.
            val pos = holder.adapterPosition
            if (pos < 0) return@setOnClickListener
            data.removeAt(pos)
            notifyItemRangeRemoved(pos, 1)
        }
    }
}
