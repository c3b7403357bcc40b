/*
 * Binds a DeliverItemBean into one delivery row: the expected arrival date, the delivery code, a
 * delivery-method tag, the shipping date, the customer, the operator and the material totals.
 * Tapping the row starts SupplierDeliverDetailActivity with the delivery order id as an extra.
 * Text fields that are null fall back to "——". The binder keeps no state of its own, and every
 * view is looked up again on each bind.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.getDeliverMethodDesc
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.DeliverItemBean
import com.selralin.ime.ui.supplier.activity.SupplierDeliverDetailActivity

import me.drakeet.multitype.ItemViewBinder

class PurchaseDeliverViewBinder : ItemViewBinder<DeliverItemBean, PurchaseDeliverViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_inquiry_deliver, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DeliverItemBean) {
        // Both dates are formatted with getFormatDate using the pattern yyyy-MM-dd.
        holder.itemView.findViewById<TextView>(R.id.tv_left_top).text = "${item.supplierExpectTm.getFormatDate("yyyy-MM-dd")} 预计到货"
        holder.itemView.findViewById<TextView>(R.id.tv_center_1).text = "发货单号：${item.supplierOrderDeliveryCode ?: "——"} "
        // The tag text comes from getDeliverMethodDesc. The statement after it casts the tag's
        // background to GradientDrawable, so the layout must give it a shape drawable or the cast
        // throws ClassCastException. The stroke width is the ime_uni_2 dimension cut to whole
        // pixels.
        holder.itemView.findViewById<TextView>(R.id.tv_inquiry_type).text = getDeliverMethodDesc(item.deliveryMethods)
        (holder.itemView.findViewById<TextView>(R.id.tv_inquiry_type).background as GradientDrawable).setStroke(holder.itemView.resources.getDimension(R.dimen.ime_uni_2).toInt(), Color.parseColor("#2672F7"))
        holder.itemView.findViewById<TextView>(R.id.tv_center_2).text = "发货日期：${item.supplierDeliveryTm.getFormatDate("yyyy-MM-dd")}"
        holder.itemView.findViewById<TextView>(R.id.tv_center_3).text = "客户：${item.customerName ?: "——"}"
        holder.itemView.findViewById<TextView>(R.id.tv_center_4).text = "发货操作人：${item.memberName ?: "——"}"
        // This shows deliveryCount as the number of items and deliverySumNun as the total number
        // of pieces.
        holder.itemView.findViewById<TextView>(R.id.tv_center_5).text = "发货物料：${item.deliveryCount}项/${item.deliverySumNun}件"
        // The id is passed under the key "supplierDeliveryOrderId", so the detail screen must read
        // the same key.
        holder.itemView.setOnClickListener {
            holder.itemView.context.startActivity(Intent(holder.itemView.context, SupplierDeliverDetailActivity::class.java)
                    .putExtra("supplierDeliveryOrderId", item.supplierDeliveryOrderId))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
