/*
 * Binds an InquiryOrder into one row of the supplier-side list. The row is inflated once in
 * onCreateViewHolder and filled again on every onBindViewHolder. Binding sets the text fields and
 * the urgent icon, lets the ViewHolder build the operation buttons, then attaches click handlers
 * that capture the bound item. The isFromCenter flag is the binder's only state, and it decides
 * which detail screen the row click and 查看询盘 open.
 */
package com.selralin.ime.ui.supplier.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.bean.GoOrderListMsg
import com.selralin.ime.nonstandard.helper.InquiryHelper
import com.selralin.ime.ui.getDeliveryDate
import com.selralin.ime.ui.getInquiryDeadLine
import com.selralin.ime.ui.getInquiryDetailOperationList
import com.selralin.ime.ui.goQuote
import com.selralin.ime.ui.modifyQuote
import com.selralin.ime.ui.openInquiryDetail
import com.selralin.ime.ui.openInquiryDetailFromCenter
import com.selralin.ime.ui.scanQuote
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.view.OperationButtonLayout

import me.drakeet.multitype.ItemViewBinder

/**
 * 供应商端询盘item的视图
 * @param isFromCenter 为true时通过openInquiryDetailFromCenter打开询盘详情
 */
class SupplierInquiryItemViewBinder(private val isFromCenter: Boolean) : ItemViewBinder<InquiryOrder, SupplierInquiryItemViewBinder.ViewHolder>() {

    /**
     * Passes false so the row is not attached here, because RecyclerView attaches rows itself;
     * SupplierOrderItemViewBinder inflates this same layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            ViewHolder(inflater.inflate(R.layout.item_inquiry_order_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: InquiryOrder) {
        // Every field is set again on each bind because holders are recycled, and text from an
        // earlier order would otherwise stay on screen.
        holder.itemView.findViewById<TextView>(R.id.tv_left_top).text = item.getInquiryDeadLine() + " 截止"
        holder.itemView.findViewById<TextView>(R.id.tv_right_top).text = item.inquiryOrderStatusDesc
        holder.itemView.findViewById<TextView>(R.id.tv_center_1).text = "询盘号：" + (item.enterpriseOrderCode ?: "——") + " "
        InquiryHelper.setInquiryTypeLayout(
            holder.itemView.context,
            holder.itemView.findViewById<TextView>(R.id.tv_inquiry_type),
            item.inquiryType
        )
        holder.itemView.findViewById<TextView>(R.id.tv_center_2).text = "交货日期：" + getDeliveryDate(item.expectRcvTm, item.isPre)
        holder.itemView.findViewById<TextView>(R.id.tv_center_3).text = "零件类型：" + (item.partTypeDesc ?: "——")
        // Example: itemNums 3 and partNums 10 show 询盘零件：3项/10件.
        holder.itemView.findViewById<TextView>(R.id.tv_center_4).text = "询盘零件：" + item.itemNums + "项/" + item.partNums + "件"

        // Resource 0 clears the image for non-urgent orders, so a recycled row that showed the
        // urgent icon loses it.
        holder.itemView.findViewById<ImageView>(R.id.iv_urgent).setImageResource(if (item.isUrgent == 1) R.drawable.urgent else 0)
        holder.itemView.findViewById<TextView>(R.id.tv_right_bottom).text = "共" + item.itemNums + "种零件"

        holder.showOperationButton(item)
        holder.itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOnItemClick {
            // Dispatches on the label string, and a label with no branch does nothing. 查看订单 does
            // not open a screen here; it posts a GoOrderListMsg on RxBus with the inquiry code.
            when (it) {
                "查看原因" -> {
                    // 查看原因 always opens the plain detail screen, even when isFromCenter is true.
                    openInquiryDetail(holder.itemView.context, item.inquiryOrderId, true)
                }
                "查看询盘" -> {
                    if (isFromCenter) {
                        openInquiryDetailFromCenter(holder.itemView.context, item.inquiryOrderId, true, item.inquiryType)
                    } else {
                        openInquiryDetail(holder.itemView.context, item.inquiryOrderId, true)
                    }
                }
                "立即报价" -> {
                    goQuote(holder.itemView.context, item, true)
                }
                "修改报价" -> {
                    modifyQuote(holder.itemView.context, item, true)
                }
                "查看报价" -> {
                    scanQuote(holder.itemView.context, item, true)
                }

                "查看订单" -> RxBus.getInstance().post(GoOrderListMsg(true, item.enterpriseOrderCode))
            }
        }

        // setOnClickListener replaces the listener from any earlier bind, so the lambda uses the
        // item bound now. It routes the same way as 查看询盘.
        holder.itemView.setOnClickListener {
            if (isFromCenter) {
                openInquiryDetailFromCenter(holder.itemView.context, item.inquiryOrderId, true, item.inquiryType)
            } else {
                openInquiryDetail(holder.itemView.context, item.inquiryOrderId, true)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showOperationButton(order: InquiryOrder) {
            val data = getInquiryDetailOperationList(order, true)
            // An empty list hides the whole button bar, and the VISIBLE branch shows it again on a
            // recycled holder that an earlier order had hidden.
            if (data.isEmpty()) {
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.GONE
            } else {
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).visibility = View.VISIBLE
                itemView.findViewById<OperationButtonLayout>(R.id.operation_layout).setOperationList(data, true)
            }
        }
    }

}
