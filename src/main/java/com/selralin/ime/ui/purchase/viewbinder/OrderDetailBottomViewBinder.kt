/*
 * Binds a TradeOrderBeanWrapper as the order footer showing the untaxed total, with the amount
 * colored by role from the constructor flag.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.bean.TradeOrderBeanWrapper

import me.drakeet.multitype.ItemViewBinder

class OrderDetailBottomViewBinder(private val isSupplier: Boolean) : ItemViewBinder<TradeOrderBeanWrapper, OrderDetailBottomViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_order_detail_bottom, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderBeanWrapper) {
        val text = "未税总价：￥${item.tradeOrderBean.totalPrice ?: ""}"
        val spannableString = SpannableString(text)
        // The span starts at index 5, right after the five-character label 未税总价：, so only the
        // currency sign and amount are colored. A total of 12.5 gives a 10-character text with
        // characters 5 to 9 colored. A null total leaves only ￥ colored.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, if (isSupplier) R.color.blue else R.color.ime_color_universal_ff8400)), 5, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.itemView.findViewById<TextView>(R.id.tv_total_price).text = spannableString
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
