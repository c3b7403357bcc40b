/*
 * Binds a TradeOrder into the same row layout used for inquiries, for the supplier's order list.
 * onBindViewHolder fills the codes, status, delivery date, part counts, creation date and total.
 * The ViewHolder then picks the operation buttons from the purchase status, and the row and button
 * clicks are wired to order screens. initOperation and the click handler use the same label
 * strings, so a label added in one needs a matching case in the other.
 */
package com.selralin.ime.ui.supplier.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.ServiceAcceptBean
import com.selralin.ime.nonstandard.helper.InquiryHelper
import com.selralin.ime.ui.delivery
import com.selralin.ime.ui.getDeliveryDate
import com.selralin.ime.ui.goSeeReason
import com.selralin.ime.ui.openOrderDetail
import com.selralin.ime.ui.quotationOrderDetail
import com.selralin.ime.ui.serviceSeeReason
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder
import com.selralin.view.OperationButtonLayout

import me.drakeet.multitype.ItemViewBinder

/**
 * 供应商端订单item的视图
 */
class SupplierOrderItemViewBinder : ItemViewBinder<TradeOrder, SupplierOrderItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_inquiry_order_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrder) {
        holder.itemView.findViewById<TextView>(R.id.tv_left_top).text = "订单号：" + item.insideOrderCode
        holder.itemView.findViewById<TextView>(R.id.tv_right_top).text = item.tradeOrderPurchaseStatusDesc
        holder.itemView.findViewById<TextView>(R.id.tv_center_1).text = "询盘号：" + (item.enterpriseOrderCode ?: "——") + " "
        holder.itemView.findViewById<TextView>(R.id.tv_center_2).text = "交货日期：" + getDeliveryDate(item.deliveryDeadline, item.isPre)
        holder.itemView.findViewById<TextView>(R.id.tv_center_3).text = "零件类型：" + (item.partTypeDesc ?: "——")
        // Example: count 4 and quotedPriceCount 6 show 询盘零件：4项/6件; count also feeds the
        // bottom-right summary.
        holder.itemView.findViewById<TextView>(R.id.tv_center_4).text = "询盘零件：" + item.count + "项/" + item.quotedPriceCount + "件"
        // Resource 0 clears the urgent icon that a recycled row may still show.
        holder.itemView.findViewById<ImageView>(R.id.iv_urgent).setImageResource(if (item.isUrgent == 1) R.drawable.urgent else 0)
        // Shows only the calendar date of createTime, using the yyyy-MM-dd pattern.
        holder.itemView.findViewById<TextView>(R.id.tv_left_bottom).text = item.`createTime`.getFormatDate("yyyy-MM-dd")

        holder.initOperation(item)
        InquiryHelper.setInquiryTypeLayout(
            holder.itemView.context,
            holder.itemView.findViewById<TextView>(R.id.tv_inquiry_type),
            item.inquiryType
        )
        // 合计金额
        holder.itemView.findViewById<TextView>(R.id.tv_right_bottom).text = "共" + item.count + "种零件 合计：￥" + (item.totalPrice ?: "——")

        // A tap anywhere on the row opens the order detail by orderId, which is the same target as
        // the 查看订单 button.
        holder.itemView.setOnClickListener {
            openOrderDetail(holder.itemView.context, item.orderId, true)
        }

        holder.itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOnItemClick {
            // 维护生产状态 passes only insideOrderCode and isOpenErp, while 立即接单 passes the whole
            // TradeOrder.
            when (it) {
                "维护生产状态" -> delivery(holder.itemView.context, item.insideOrderCode, item.isOpenErp)
                "立即接单" -> quotationOrderDetail(holder.itemView.context, item, true)
                "查看订单" -> openOrderDetail(holder.itemView.context, item.orderId, true)
                "查看原因" -> {
                    // FWJ 类型且状态为 ACCEPTFAILED 时走 serviceSeeReason
                    if (item.partType =="FWJ" && item.tradeOrderPurchaseStatus == "ACCEPTFAILED" ){
                        // Only FWJ orders in ACCEPTFAILED reach this branch, and the bean carries
                        // the accept message and attachment fields. An FWJ order in REFUSEDORDER,
                        // or any other part type, goes to goSeeReason by orderId.
                        var bean = ServiceAcceptBean(item.orderId,0,item.purchaseAccpetMsg,item.acceptFileName,item.acceptFileRealName,item.acceptFilePath,item.acceptBucketName)
                        serviceSeeReason(holder.itemView.context, bean, true)

                    }else{
                        goSeeReason(holder.itemView.context, item.orderId, true)
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun initOperation(item: TradeOrder) {
            val arrayList = ArrayList<String>()
            // Maps each purchase status to at most one label, with exact, case-sensitive matching.
            // Example: WAITORDER gives 立即接单, while REFUSEDORDER and ACCEPTFAILED give 查看原因. An
            // unlisted or null status leaves the list empty.
            when (item.tradeOrderPurchaseStatus) {
                "success" -> {
                    arrayList.add("查看订单") }
                "purchasePaid" -> {
                    arrayList.add("维护生产状态") }
                "waitBalance" -> {
                    arrayList.add("查看订单") }
                "close" -> {
                    arrayList.add("查看订单")}
                "REFUSEDORDER" -> {
                    arrayList.add("查看原因")}
                "ACCEPTFAILED" -> {
                    arrayList.add("查看原因")}
                "supplierDelivered"-> {
                    arrayList.add("查看订单")}
                "WAITAPPROVAL" -> {
                    arrayList.add("查看订单")}
                "REFUSEDAPPROVAL" -> {
                    arrayList.add("查看订单")}
                "examineCargoForPurchase"-> {
                    arrayList.add("查看订单")}
                "WAITORDER" -> {
                    arrayList.add("立即接单") }
                }
            // An empty list hides the bar, and the VISIBLE branch restores it on a holder that an
            // earlier order had hidden.
            if (arrayList.size == 0) {
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.GONE
            } else {
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.VISIBLE
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOperationList(arrayList, true)
            }
        }
    }

}
