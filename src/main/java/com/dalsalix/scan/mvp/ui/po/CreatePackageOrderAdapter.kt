/*
 * Shows each packing-order detail with its work order, material and customer order, and writes the
 * typed packed quantity back onto the item, so the caller's list holds the edits.
 */
package com.dalsalix.scan.mvp.ui.po

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.pp.PackingOrderDetailVo

/**
 * Work orders of a packing order; the packed quantity is entered into quantity.
 */
class CreatePackageOrderAdapter(context: Context, data: MutableList<PackingOrderDetailVo>) :
    DefaultAdapter<PackingOrderDetailVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_create_package_order

    override fun initData(holder: ViewHolder, item: PackingOrderDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "作业工单号：${item.productionControlNum}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料：${item.materialCode}/${item.materialText}"
        // A null customerOrder prints as empty rather than the text null.
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = "客户单号：${item.customerOrder ?: ""}"
        // Filled from the item on every bind, so a recycled row shows its own quantity and not the
        // previous row's.
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.quantity)) {
            item.quantity = it.toDoubleAllowNull()
        }
    }
}
