/*
 * Binds production orders into the rows of a selectable list and keeps a selection set that
 * survives rebinding. initData fills each row's text fields, wires an underlined detail link that
 * opens a bottom popup, and makes the whole row toggle the item in selectedList. After each toggle
 * the row is rebound so its check icon matches the set, and the listener is handed the current
 * selection.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionOrderVo
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class PendingOrderAdapter(
    val context: Context,
    val data: List<ProductionOrderVo>,
    val listener: (selectedList: MutableList<ProductionOrderVo>) -> Unit
) : DefaultAdapter<ProductionOrderVo>(context, data) {

    /**
     * Holds the selected orders in tap order; membership is decided by equals, and the same list
     * instance is passed to the listener on every toggle rather than a copy.
     */
    val selectedList = mutableListOf<ProductionOrderVo>()

    override fun getLayoutId(): Int {
        return R.layout.item_pending_order
    }

    override fun initData(holder: ViewHolder, item: ProductionOrderVo, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.projectNum
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = item.materialCode
        holder.itemView.findViewById<TextView>(R.id.tv_3).text =
            item.plannedQuantity.getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.customerName
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = item.projectName
        holder.itemView.findViewById<TextView>(R.id.tv_6).text = item.materialText
        // Remaining quantity treats a null released quantity as zero, so planned 100 with released
        // 40 shows 60, and planned 100 with no released value shows 100.
        holder.itemView.findViewById<TextView>(R.id.tv_7).text =
            (item.plannedQuantity - (item.releasedQuantity ?: 0.0)).getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.tv_8).text =
            item.requirementDate.getFormatDate("yyyy-MM-dd")
        // Assigning paint.flags replaces the whole flag set with the underline flag alone, marking
        // this text as the detail link.
        holder.itemView.findViewById<TextView>(R.id.tv_9).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.itemView.findViewById<TextView>(R.id.tv_9).setOnClickListener {
            // Rows for the detail popup, built fresh on each tap from the bound item; the
            // remaining quantity uses the same formula as the row.
            val list = mutableListOf(
                KeyValue("生产订单编号", item.productionOrderNum),
                KeyValue(
                    "项目编号",
                    item.projectNum
                ),
                KeyValue("项目名称", item.projectName),
                KeyValue(
                    "物料编号",
                    item.materialCode
                ),
                KeyValue("物料名称", item.materialText),
                KeyValue("物料规格", item.materialSpec),
                KeyValue(
                    "计划数量",
                    item.plannedQuantity.getStripTrailingZeros()
                ),
                KeyValue(
                    "下达数量",
                    item.releasedQuantity.getStripTrailingZeros()
                ),
                KeyValue(
                    "剩余数量",
                    (item.plannedQuantity - (item.releasedQuantity ?: 0.0)).getStripTrailingZeros()
                ),
                KeyValue("交期", item.requirementDate.getFormatDate("yyyy-MM-dd"))
            )
            // The popup slides in from the bottom and renders the key-value rows through
            // OrderDetailView.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(OrderDetailView(context, list))
                .show()
        }

        // Membership is read once at bind time and captured by the click handler below, so that
        // handler toggles based on the state as of the last bind.
        val select = selectedList.contains(item)
        holder.itemView.findViewById<ImageView>(R.id.iv_select)
            .setImageResource(if (select) R.mipmap.temporary_task_selected else R.mipmap.unchecked)
        holder.itemView.setOnClickListener {

            // Selected items are removed and unselected ones added, so each tap flips membership
            // once.
            if (select) {
                selectedList.remove(item)
            } else {
                selectedList.add(item)
            }
            // Rebinding this row re-reads membership and captures a fresh select value, which
            // keeps the next tap toggling the right way.
            notifyItemChanged(holder.adapterPosition)
            listener(selectedList)
        }

    }
}
