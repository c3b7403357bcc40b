/*
 * Shows each work order of a handover order with the handed-over quantity as fixed text and the
 * received quantity as an input written back to receiveQuantity. Whether the input can be edited
 * is asked of the hosting activity on every bind, so when canEdit changes the caller must redraw
 * the list for the fields to follow.
 */
package com.dalsalix.scan.mvp.ui.ph

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleNum
import com.selralin.mgateway.vo.mes.pp.ProductionControlHandoverDetailVo

/**
 * Work orders of a scanned handover order. The received quantity is entered into receiveQuantity
 * while the order can still be confirmed (ScanProcessHandoverActivity.canEdit).
 */
class ScanProcessHandoverAdapter(private val context: Context, data: MutableList<ProductionControlHandoverDetailVo>) :
    DefaultAdapter<ProductionControlHandoverDetailVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_process_handover

    override fun initData(holder: ViewHolder, item: ProductionControlHandoverDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "作业工单号：${item.productionControlNum}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料：${item.materialCode}/${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = "交接数量：${getStripTrailingZeros(item.handoverQuantity)}"
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = "接收数量："
        val etQuantity = holder.itemView.findViewById<EditText>(R.id.et_quantity)
        // The cast requires the adapter to be built with a ScanProcessHandoverActivity as its
        // context; any other context throws ClassCastException on the first bind.
        etQuantity.isEnabled = (context as ScanProcessHandoverActivity).canEdit()
        // The field is filled from the item each bind, so recycled rows show their own
        // receiveQuantity.
        etQuantity.bindInput(getStripTrailingZeros(item.receiveQuantity)) { item.receiveQuantity = it.toDoubleNum() }
    }
}
