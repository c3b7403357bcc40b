/*
 * Binds mould sequences to checkbox rows and keeps each tick in the item's isChecked field. The
 * type value picks which status can be ticked. Tapping the underlined sequence number opens
 * MouldProductionDetaillView for that sequence.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Paint
import android.widget.CheckBox
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class MouldIssueAdapter(val context: Context, val data: MutableList<ModelSequenceVo>, private val type: Int,private val productionControlVo: ProductionControlVo) :
    DefaultAdapter<ModelSequenceVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_model_issue
    }

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        // The tag is set to the current position before the checked state is set. A listener left
        // from an earlier binding of this recycled view therefore writes to this row, not the old
        // one.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).tag = holder.adapterPosition
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.sequenceNum
        // Assigning flags replaces the paint's flags with underline alone rather than adding
        // underline to them.
        holder.itemView.findViewById<TextView>(R.id.tv_1).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = productionControlVo.mouldCode
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = item.confirmCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.roughweightSum.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = getStatusText(item.status)

        // Example: MouldDetaillView passes type 0, so only status-0 rows (库存) can be ticked; all
        // other rows are disabled.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).isEnabled = item.status == type
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked = item.isChecked

        // The row is found through the tag rather than the bound item, so the write follows the
        // position this view currently shows.
        holder.itemView.findViewById<CheckBox>(R.id.cb_check).setOnCheckedChangeListener { buttonView, isChecked ->
            data[buttonView.tag as Int].isChecked = isChecked
        }
        holder.itemView.findViewById<TextView>(R.id.tv_1).setOnClickListener {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(MouldProductionDetaillView(context, item)).show()
        }
    }

    /**
     * Maps 0 to 3 to fixed labels; any other value, negatives included, reads as 报废.
     */
    private fun getStatusText(status: Int): String {
        return if (status == 0) {
            "库存"
        } else if (status == 1) {
            "生产"
        } else if (status == 2) {
            "待处理"
        } else if (status == 3) {
            "维修中"
        } else {
            "报废"
        }

    }
}
