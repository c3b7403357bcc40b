/*
 * Fills one item_delivery_print_info row per SupplierDeliveryOrderItem with a running row number,
 * the customer order fields, the material code, name and unit, the delivery quantity passed
 * through getStripTrailingZeros, and the remark. DefaultAdapter owns the list and calls initData
 * for each bound row.
 */
package com.selralin.ime.ui.supplier.adapter

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.R
import com.selralin.bean.SupplierDeliveryOrderItem

class DeliveryPrintItemInfoAdapter(val context: Context, data: MutableList<SupplierDeliveryOrderItem>): DefaultAdapter<SupplierDeliveryOrderItem>(context, data) {
    override fun initData(holder: ViewHolder, item: SupplierDeliveryOrderItem, position: Int) {
        // The row number is the 0-based position plus one, so the first item shows 1 and the tenth
        // shows 10.
        holder.itemView.findViewById<TextView>(R.id.text1).text = (position +1).toString()

        holder.itemView.findViewById<TextView>(R.id.text7).text = item.customerOrderNum
        holder.itemView.findViewById<TextView>(R.id.text8).text = item.customerOrder
        holder.itemView.findViewById<TextView>(R.id.text2).text = item.materialCode
        holder.itemView.findViewById<TextView>(R.id.text3).text = item.materialText
        holder.itemView.findViewById<TextView>(R.id.text4).text = item.materialUnitText
        holder.itemView.findViewById<TextView>(R.id.text5).text = getStripTrailingZeros(item.transportOrderDeliveryQuantity)
        holder.itemView.findViewById<TextView>(R.id.text6).text = item.remark
    }

    override fun getLayoutId(): Int {
        return R.layout.item_delivery_print_info
    }
}
