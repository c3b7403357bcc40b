/*
 * Binds each issue row: an underlined, tappable sequence number, the model code, confirm count,
 * roughweight sum and status label, plus a delete icon. Deleting removes the item from the list
 * shared with ScanIssueMouldFragment. Tapping the sequence number opens a
 * MouldProductionDetaillView popup for that item, sliding in from the bottom.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ScanMouldIssueAdapter(val context: Context, val data: MutableList<ModelSequenceVo>) : DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_scan_model_issue
    }

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.sequenceNum
        holder.itemView.findViewById<TextView>(R.id.tv_1).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = item.modelCode
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = item.confirmCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.roughweightSum.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = getStatusText(item.status)
        holder.itemView.findViewById<ImageView>(R.id.iv_del).setOnClickListener {
            // The index is read when the click happens rather than taken from the bind-time
            // position, because earlier deletions shift the rows; a negative value means the row
            // is already gone.
            val pos = holder.adapterPosition
            if (pos < 0) return@setOnClickListener
            data.removeAt(pos)
            notifyItemRemoved(pos)
        }

        // The popup gets the item bound here, so it shows the data this row held when it was last
        // bound.
        holder.itemView.findViewById<TextView>(R.id.tv_1).setOnClickListener {
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(MouldProductionDetaillView(context, item))
                    .show()
        }

    }

    /**
     * Same mapping as ScanModelSequenceAdapter: any value below 0 or above 3 reads 报废 (scrapped).
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "库存"
            1 -> "生产"
            2 -> "待处理"
            3 -> "维修中"
            else -> "报废"
        }
    }
}
