/*
 * Shows one supplier delivery order as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder fills in the arrival date, delivery code, supplier
 * name, delivery date and part count. It also draws an orange outline on the type label and sets
 * up the operation buttons through ViewHolder.initOperation. Both the button callback and a tap on
 * the whole row open DeliverOrderDetailActivity with the order id and mode 2.
 */
package com.selralin.ime.purchase.print

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.utils.getDate
import com.selralin.ime.purchase.receipt.DeliverOrder
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.view.OperationButtonLayout

import me.drakeet.multitype.ItemViewBinder

class SupplierDeliverOrderViewBinder : ItemViewBinder<DeliverOrder, SupplierDeliverOrderViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val view = inflater.inflate(R.layout.item_supplier_deliver_order1, parent, false)

        return ViewHolder(view)

    }


    override fun onBindViewHolder(holder: ViewHolder, item: DeliverOrder) {

        // Both dates go through getDate and then getFormatDate with the same pattern, so the two
        // date fields of a row look alike.
        holder.itemView.findViewById<TextView>(R.id.tv_left_top).text = item.expectedArrivalTime.getDate().getFormatDate("yyy-MM-dd") + "  预计到货日期"
        // A null delivery code shows a dash placeholder instead of the text "null".
        holder.itemView.findViewById<TextView>(R.id.tv_center_1).text = "发货单号：${item.deliverCode ?: "——"}"

        holder.itemView.findViewById<TextView>(R.id.tv_center_2).text = "供应商名称：${item.supplierEpName}"
        holder.itemView.findViewById<TextView>(R.id.tv_center_3).text = "发货日期：${item.deliveryTime.getDate().getFormatDate("yyy-MM-dd")}"

        // The cast needs the label's background to be a GradientDrawable, or binding throws
        // ClassCastException.
        val tv_inquiry_type_drawable: GradientDrawable = holder.itemView.findViewById<TextView>(R.id.tv_inquiry_type).background as GradientDrawable

        // The stroke width is a dimension resource, truncated to whole pixels by toInt.
        tv_inquiry_type_drawable.setStroke(holder.itemView.context.resources.getDimension(R.dimen.ime_uni_2).toInt(), Color.parseColor("#FF8400"))

        // This runs on every bind, so a recycled row gets its visibility and button list set
        // again.
        holder.initOperation()

        // A null itemNum shows as 0 parts.
        holder.itemView.findViewById<TextView>(R.id.tv_right_bottom).text = "共${item.itemNum ?: 0}种零件"

        // Every operation button opens the order detail
        holder.itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOnItemClick {
            DeliverOrderDetailActivity.start(holder.itemView.context, item.deliverOrderId, 2)
        }

        // A tap on the row opens the same detail screen as the operation button.
        holder.itemView.setOnClickListener {

            DeliverOrderDetailActivity.start(holder.itemView.context, item.deliverOrderId, 2)

        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Builds the button titles. An empty list hides the button layout; otherwise the layout is
         * shown and gets the titles with false as the second argument.
         */
        fun initOperation() {
            val titleList = mutableListOf<String>()
            titleList.add("查看订单")

            if (titleList.size == 0) {

                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.GONE

            } else {
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.VISIBLE

                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOperationList(titleList, false)
            }
        }
    }
}
