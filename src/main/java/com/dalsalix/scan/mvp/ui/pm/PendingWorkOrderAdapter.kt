/*
 * Presents production control records as selectable rows using the same row layout as the order
 * list. initData fills the row, opens a bottom detail popup from the underlined link, and toggles
 * the tapped item in selectedList. Each toggle rebinds that row so the check icon and the captured
 * state match the set, then passes the selection to the listener.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class PendingWorkOrderAdapter(
    val context: Context,
    val data: List<ProductionControlVo>,
    val listener: (selectedList: MutableList<ProductionControlVo>) -> Unit
) : DefaultAdapter<ProductionControlVo>(context, data) {

    /**
     * Selection kept across rebinds and compared by equals; the listener receives this same
     * mutable list each time.
     */
    val selectedList = mutableListOf<ProductionControlVo>()

    override fun getLayoutId(): Int {
        return R.layout.item_pending_order
    }

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.projectNum
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = item.materialCode
        holder.itemView.findViewById<TextView>(R.id.tv_3).text =
            item.plannedQuantity.getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.customerText
        holder.itemView.findViewById<TextView>(R.id.tv_5).text = item.projectName
        holder.itemView.findViewById<TextView>(R.id.tv_6).text = item.materialText
        // These two views are made INVISIBLE rather than GONE, so they still take up space and the
        // shared layout keeps its column positions.
        holder.itemView.findViewById<TextView>(R.id.tv_7).visibility = View.INVISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_10).visibility = View.INVISIBLE
        // The requirement date is shown exactly as stored, with no date formatting applied.
        holder.itemView.findViewById<TextView>(R.id.tv_8).text = item.requirementDate
        holder.itemView.findViewById<TextView>(R.id.tv_9).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The unit text fills tv_11, which the order adapter leaves untouched.
        holder.itemView.findViewById<TextView>(R.id.tv_11).text = item.materialUnitText
        holder.itemView.findViewById<TextView>(R.id.tv_9).setOnClickListener {
            // The popup rows show the order quantity and the remark in the places where the order
            // adapter shows released and remaining quantities.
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
                KeyValue("物料规格", item.materialspec),
                KeyValue(
                    "计划数量",
                    item.plannedQuantity.getStripTrailingZeros()
                ),
                KeyValue(
                    "订单数量",
                    item.orderQuantity.getStripTrailingZeros()
                ),
                KeyValue(
                    "交期", item.requirementDate
                ),
                KeyValue("备注", item.remark)
            )
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(OrderDetailView(context, list))
                .show()
        }

        // Captured at bind time, so a tap toggles against the state from the most recent bind of
        // this row.
        val select = selectedList.contains(item)
        holder.itemView.findViewById<ImageView>(R.id.iv_select)
            .setImageResource(if (select) R.mipmap.temporary_task_selected else R.mipmap.unchecked)
        holder.itemView.setOnClickListener {

            if (select) {
                selectedList.remove(item)
            } else {
                selectedList.add(item)
            }
            // The rebind refreshes the icon and the captured flag before the listener sees the
            // updated selection.
            notifyItemChanged(holder.adapterPosition)
            listener(selectedList)
        }
    }
}
