/*
 * Shows each SupplierDeliveryOrderItem as an item_supplier_deliver_order card with its material
 * code, name, unit, delivery quantity and a numbered header. Tapping the card's see-more view
 * opens SupplierDeliverItemDetailActivity and passes the whole item to it as JSON.
 */
package com.selralin.ime.ui.supplier.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.R
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.bean.SupplierDeliveryOrderItem
import com.selralin.ime.ui.supplier.activity.SupplierDeliverItemDetailActivity

class SupplierDeliveryOrderItemAdapter(val context: Context, data: MutableList<SupplierDeliveryOrderItem>): DefaultAdapter<SupplierDeliveryOrderItem>(context, data) {

    override fun initData(holder: ViewHolder, item: SupplierDeliveryOrderItem, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = item.materialCode

        holder.itemView.findViewById<TextView>(R.id.text2).text = item.materialText
        holder.itemView.findViewById<TextView>(R.id.text3).text = getStripTrailingZeros(item.transportOrderDeliveryQuantity)
        // The header counter is bindingAdapterPosition plus one, so the first card reads (1).
        holder.itemView.findViewById<TextView>(R.id.text4).text = "发货单明细（${holder.bindingAdapterPosition + 1}）"
        holder.itemView.findViewById<TextView>(R.id.text5).text = item.materialUnitText
        // The listener is set again on every bind and replaces the previous one, so a recycled
        // view opens the item it now shows. The extra key supplierDeliveryOrderItem must match the
        // key the detail screen reads.
        holder.itemView.findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
            context.startActivity(Intent(context, SupplierDeliverItemDetailActivity::class.java).apply {
                putExtra("supplierDeliveryOrderItem", JsonUtils.getBeanToJson(item))
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_supplier_deliver_order
    }
}
