/*
 * Renders each handover detail with its work order, material and project, and binds one input to
 * handoverQuantity, so what the user types is written back onto the item in the list the adapter
 * was given.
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
 * Scanned work orders of a new handover order; the quantity handed over is entered into
 * handoverQuantity.
 */
class CreateProcessHandoverAdapter(context: Context, data: MutableList<ProductionControlHandoverDetailVo>) :
    DefaultAdapter<ProductionControlHandoverDetailVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_process_handover

    override fun initData(holder: ViewHolder, item: ProductionControlHandoverDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "作业工单号：${item.productionControlNum}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料：${item.materialCode}/${item.materialText}"
        // A missing project number prints as empty rather than the text null.
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = "项目编号：${item.projectNum ?: ""}"
        // Only the label is set here; the quantity itself lives in the editable field below,
        // whereas ScanProcessHandoverAdapter shows it as fixed text in this row.
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = "交接数量："
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.handoverQuantity)) {
            item.handoverQuantity = it.toDoubleNum()
        }
    }
}
