/*
 * Fills one row of a multitype RecyclerView list with a TradeOrder, reusing the same
 * item_inquiry_order_list layout and view ids as the inquiry rows. onBindViewHolder writes order
 * number, status, inquiry number, delivery date, counts, creation date and total. It has the
 * ViewHolder build the button strip from TradeOrder.getOperationList, then routes button clicks by
 * their label string to the matching order action.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.ServiceAcceptBean
import com.selralin.ime.nonstandard.helper.InquiryHelper
import com.selralin.ime.ui.approvalOrder
import com.selralin.ime.ui.getDeliveryDate
import com.selralin.ime.ui.getOperationList
import com.selralin.ime.ui.goSeeReason
import com.selralin.ime.ui.notifySend
import com.selralin.ime.ui.openOrderDetail
import com.selralin.ime.ui.serviceSeeReason
import com.selralin.ime.ui.uploadResult
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder
import kotlinx.android.synthetic.main.item_inquiry_order_list.view.*
import me.drakeet.multitype.ItemViewBinder

class PurchaseOrderViewBinder : ItemViewBinder<TradeOrder, PurchaseOrderViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrder) {
        holder.itemView.tv_left_top.text = "订单号：${item.insideOrderCode}"
        holder.itemView.tv_right_top.text = item.tradeOrderPurchaseStatusDesc
        holder.itemView.tv_center_1.text = "询盘号：${item.enterpriseOrderCode ?: "——"} "
        holder.itemView.tv_center_2.text = "交货日期：${getDeliveryDate(item.deliveryDeadline, item.isPre)}"
        holder.itemView.tv_center_3.text = "零件类型：${item.partTypeDesc ?: "——"}"
        holder.itemView.tv_center_4.text = "询盘零件：${item.count}项/${item.quotedPriceCount}件"
        // Passing 0 clears the urgent image so a recycled row does not keep a stale badge.
        holder.itemView.iv_urgent.setImageResource(if (item.isUrgent == 1) com.selralin.R.drawable.urgent else 0)
        // The bottom-left slot, which shows the quote hint in inquiry rows, holds the order's
        // creation date formatted as yyyy-MM-dd here.
        holder.itemView.tv_left_bottom.text = item.createTime.getFormatDate("yyyy-MM-dd")
        holder.initOperation(item)
        InquiryHelper.setInquiryTypeLayout(holder.itemView.context, holder.itemView.tv_inquiry_type, item.inquiryType)
        // A null totalPrice shows a dash after the currency sign instead of the text "null".
        holder.itemView.tv_right_bottom.text = "共${item.count}种零件 合计：￥${item.totalPrice ?: "——"}"
        holder.itemView.setOnClickListener {
            openOrderDetail(holder.itemView.context, item.orderId, false)
        }

        holder.itemView.operation_layout.setOnItemClick {
            when (it) {
                "立即审批" -> {
                    approvalOrder(holder.itemView.context, item, false)
                }
                "查看原因" -> {
                    // Only an FWJ part order in ACCEPTFAILED status builds a ServiceAcceptBean
                    // from the purchase acceptance message and the stored acceptance file fields,
                    // and shows it through serviceSeeReason.
                    if (item.partType == "FWJ" && item.tradeOrderPurchaseStatus == "ACCEPTFAILED") {//<!--采购申请验收失败 -->
                        val bean = ServiceAcceptBean(
                                item.orderId, 0, item.purchaseAccpetMsg, item.acceptFileName, item.acceptFileRealName, item.acceptFilePath, item.acceptBucketName
                        )
                        serviceSeeReason(holder.itemView.context, bean, false)
                    } else if (item.tradeOrderPurchaseStatus == "REFUSEDAPPROVAL") {
                        goSeeReason(holder.itemView.context, item.orderId, false)
                    } else
                        goSeeReason(holder.itemView.context, item.orderId, false)
                }
                "催发货" -> {
                    notifySend(holder.itemView.context, item.orderId)
                }
                "申请验收" -> {
                    uploadResult(holder.itemView.context, item.orderId, false)
                }
                "查看订单" -> {
                    openOrderDetail(holder.itemView.context, item.orderId, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(inflater.inflate(R.layout.item_inquiry_order_list, parent, false))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun initOperation(item: TradeOrder) {
            // The operations come from the order itself with the false flag. When the list is
            // empty the strip is hidden so the row shows no empty button bar.
            val list = item.getOperationList(false)
            if (list.size == 0) {
                itemView.operation_layout.visibility = View.GONE
            } else {
                itemView.operation_layout.visibility = View.VISIBLE
                itemView.operation_layout.setOperationList(list, false)
            }
        }


    }
}
