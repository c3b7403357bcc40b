/*
 * Fills one row of a multitype RecyclerView list with an InquiryOrder, using the shared
 * item_inquiry_order_list layout. onCreateViewHolder inflates the row. onBindViewHolder then
 * writes the texts and picks the bottom-left hint by inquiry type. It has the ViewHolder build the
 * operation button strip and finally attaches the click handlers. Every view state is set again on
 * each bind, because a recycled row may still show the previous item's visibility, colour or
 * badge.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.bean.GoOrderListMsg
import com.selralin.ime.selralin.utils.TextUtil
import com.selralin.ime.nonstandard.helper.InquiryHelper
import com.selralin.ime.ui.cancelInquiry
import com.selralin.ime.ui.filterQuote
import com.selralin.ime.ui.getDeliveryDate
import com.selralin.ime.ui.getInquiryDeadLine
import com.selralin.ime.ui.getInquiryDetailOperationList
import com.selralin.ime.ui.goQuote
import com.selralin.ime.ui.modifyQuote
import com.selralin.ime.ui.openInquiryDetail
import com.selralin.ime.ui.purchase.activity.InquiryDetailActivity
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import kotlinx.android.synthetic.main.item_inquiry_order_list.view.*
import me.drakeet.multitype.ItemViewBinder

class PurchaseInquiryViewBinder : ItemViewBinder<InquiryOrder, PurchaseInquiryViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: InquiryOrder) {
        holder.itemView.tv_left_top.text = "${item.getInquiryDeadLine()} 截止"
        holder.itemView.tv_right_top.text = item.inquiryOrderStatusDesc
        holder.itemView.tv_center_1.text = "询盘号：${item.enterpriseOrderCode ?: "——"} "
        InquiryHelper.setInquiryTypeLayout(holder.itemView.context, holder.itemView.tv_inquiry_type, item.inquiryType)
        holder.itemView.tv_center_2.text = "交货日期：${getDeliveryDate(item.expectRcvTm, item.isPre)}"
        holder.itemView.tv_center_3.text = "零件类型：${item.partTypeDesc ?: "——"}"
        holder.itemView.tv_center_4.text = "询盘零件：${item.itemNums}项/${item.partNums}件"
        item.run {
            // A resource id of 0 clears the image, so a recycled row does not keep the urgent
            // badge when isUrgent is anything other than 1.
            holder.itemView.iv_urgent.setImageResource(if (isUrgent == 1) com.selralin.R.drawable.urgent else 0)
        }
        // TTG and FTG inquiries show the bottom-left note only when quotationOrder.canEditPrice is
        // 1. A missing quotationOrder, a null flag or any other value hides it. Every other type
        // always shows the supplier quote count instead.
        if (item.inquiryType == InquiryTypeMap.TTG || item.inquiryType == InquiryTypeMap.FTG) {
            if (item.quotationOrder != null && item.quotationOrder.canEditPrice != null) {
                if (item.quotationOrder.canEditPrice == 1) {
                    holder.itemView.tv_left_bottom.visibility = View.VISIBLE
                    holder.itemView.tv_left_bottom.text = "议价未完成"
                    // The colour is set here and in the other branch because the two branches use
                    // different colours and a recycled row can carry either one.
                    holder.itemView.tv_left_bottom.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.ime_color_universal_202020))
                } else {
                    holder.itemView.tv_left_bottom.visibility = View.GONE
                }
            } else {
                holder.itemView.tv_left_bottom.visibility = View.GONE
            }
        } else {
            // subText is formatted up front, but it is only shown when quotationNum is positive.
            // For example, quotationNum 3 fills the resource template, and the substring "3" is
            // then highlighted inside it.
            val subText = String.format(holder.itemView.context.getString(R.string.ime_pur_sub_hint), item.quotationNum ?: "--")
            holder.itemView.tv_left_bottom.visibility = View.VISIBLE
            holder.itemView.tv_left_bottom.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.ime_color_universal_b1b1b1))
            // A null count and a count of zero or less both fall through to the same
            // no-supplier-quote text.
            if (item.quotationNum != null) {
                if (item.quotationNum > 0)
                    TextUtil.showHightLightText(holder.itemView.tv_left_bottom, subText, item.quotationNum.toString())
                else
                    holder.itemView.tv_left_bottom.text = "无供应商报价"
            } else {
                holder.itemView.tv_left_bottom.text = "无供应商报价"
            }
        }
        holder.itemView.tv_right_bottom.text = "共${item.itemNums}种零件"
        holder.showOperationButton(item)
        // Clicks are dispatched by the label string of the pressed button, so only labels listed
        // here react. The reason label and the view-inquiry label both open the inquiry detail.
        holder.itemView.operation_layout.setOnItemClick {
            when (it) {
                "查看原因" -> {
                    openInquiryDetail(holder.itemView.context, item.inquiryOrderId, false)
                }
                "修改报价" -> {
                    modifyQuote(holder.itemView.context, item, false)
                }
                "查看询盘" -> {
                    openInquiryDetail(holder.itemView.context, item.inquiryOrderId, false)
                }
                "立即报价" -> {
                    goQuote(holder.itemView.context, item, false)
                }
                "筛选报价" -> {
                    filterQuote(holder.itemView.context, item)
                }
                "取消询盘" -> {
                    cancelInquiry(holder.itemView.context, item.inquiryOrderId)
                }
                "查看订单" -> {
                    // Viewing the order does not navigate here. It posts a GoOrderListMsg carrying
                    // the enterprise order code on RxBus for whichever subscriber handles the
                    // switch to the order list.
                    RxBus.getInstance().post(GoOrderListMsg(false, item.enterpriseOrderCode))
                }
            }

        }
        holder.itemView.setOnClickListener {
            // The row's context is cast to Activity, so this requires the adapter's views to have
            // been inflated from an Activity context.
            InquiryDetailActivity.start(holder.itemView.context as Activity, item.inquiryOrderId, false)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_inquiry_order_list, parent, false))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun showOperationButton(order: InquiryOrder) {
            // The operation list comes from the inquiry and the false flag. An empty list hides
            // the whole strip rather than leaving an empty bar.
            val list = getInquiryDetailOperationList(order, false)
            if (list.size == 0) {
                itemView.operation_layout.visibility = View.GONE
            } else {
                itemView.operation_layout.visibility = View.VISIBLE
                itemView.operation_layout.setOperationList(list, false)
            }
        }


    }

}
