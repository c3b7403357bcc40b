/*
 * Binds an InquiryOrder as a card with the order number, status, a colored type badge, an urgency
 * icon and a nested key-value list built by getInquiryInfo. Each holder owns a MultiTypeAdapter
 * backed by its own mutable list. Binding always shows the collapsed form. The see-more row
 * toggles between the first five entries and all of them. The row keeps no expanded flag: it reads
 * the see-more label back to decide which way to toggle.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.ime.ui.getInquiryInfo
import com.selralin.mgateway.vo.efeibiao.InquiryOrder

import kotlinx.android.synthetic.main.item_inquiry_detail_info.view.*

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class InquiryDetailInfoViewBinder(private val isSupplier: Boolean) :
    ItemViewBinder<InquiryOrder, InquiryDetailInfoViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_inquiry_detail_info, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InquiryOrder) {
        val inquiryInfo = item.getInquiryInfo()
        holder.setDataIfSeeMore(inquiryInfo, false)
        // Holders are recycled, so each bind collapses the list, cancels any running arrow
        // animation and straightens the arrow. Without this, a row could inherit another order's
        // expanded state.
        holder.itemView.iv_arrow.animate().cancel()
        holder.itemView.iv_arrow.rotation = 0f
        holder.itemView.tv_see_more.text = "展开更多"
        holder.itemView.tv_inquiry_num.text = "询盘号：${item.enterpriseOrderCode ?: "——"}"
        holder.itemView.tv_inquiry_status.text = item.inquiryOrderStatusDesc
        // Status color depends only on the constructor flag, with one palette color for suppliers
        // and another for everyone else.
        holder.itemView.tv_inquiry_status.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (isSupplier) R.color.ime_color_universal_008aff else R.color.ime_color_universal_ff8400
            )
        )
        // Stays 0, a fully transparent ARGB value, when inquiryType is null or none of the four
        // codes, which makes the badge text and border invisible.
        var color = 0
        item.inquiryType?.run {
            when (this) {
                "ATG" -> {
                    color =
                        ContextCompat.getColor(holder.itemView.context, R.color.ime_color_universal_ff8400)
                    holder.itemView.type.text = "管家"
                }
                "FTG" -> {
                    color = Color.parseColor("#e43500")
                    holder.itemView.type.text = "指定价"
                }
                "TTG" -> {
                    color =
                        ContextCompat.getColor(holder.itemView.context, R.color.ime_color_universal_008aff)
                    holder.itemView.type.text = "后议价"
                }
                "DIR" -> {
                    color = Color.parseColor("#60ce1d")
                    holder.itemView.type.text = "定向"
                }
            }
        }
        item.run {
            if (isUrgent == 1) holder.itemView.iv_urgent.setImageResource(R.drawable.urgent)
        }
        holder.itemView.type.setTextColor(color)
        // This cast throws unless the layout gives the badge a GradientDrawable background. The
        // stroke uses the text color and takes its width from the ime_uni_2 dimension, truncated
        // to whole pixels.
        val bg1 = holder.itemView.type.background as GradientDrawable
        bg1.setStroke(
            holder.itemView.context.resources.getDimension(R.dimen.ime_uni_2).toInt(),
            color
        )
        // The label text doubles as the state: the collapsed label means expand on click, and
        // anything else means collapse. Each click rebuilds the entries from the order.
        holder.itemView.ll_see_more.setOnClickListener {
            if (holder.itemView.tv_see_more.text.toString() == "展开更多") {
                holder.itemView.iv_arrow.animate().setDuration(500).rotation(-180f).start()
                holder.itemView.tv_see_more.text = "收起"
                holder.setDataIfSeeMore(item.getInquiryInfo(), true)
            } else {
                holder.itemView.iv_arrow.animate().setDuration(500).rotation(0f).start()
                holder.itemView.tv_see_more.text = "展开更多"
                holder.setDataIfSeeMore(item.getInquiryInfo(), false)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var multiTypeAdapter = MultiTypeAdapter()
        private var data = mutableListOf<KeyValue>()

        /**
         * Runs once per holder, not per bind. The adapter gets the holder's own data list, so
         * setDataIfSeeMore can change the rows by editing that list in place.
         */
        init {
            multiTypeAdapter.register(KeyValue::class.java, TextInfoViewBinder())
            multiTypeAdapter.items = data
            val recyclerView = itemView.rv_inquiry_info
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = multiTypeAdapter
        }

        fun setData(data: List<KeyValue>) {
            // Points the adapter at the given list instead of data, then redraws every row.
            multiTypeAdapter.items = data
            multiTypeAdapter.notifyDataSetChanged()
        }

        // Collapsed shows the first five entries; expanded shows all of them
        fun setDataIfSeeMore(data: List<KeyValue>, isSeeMore: Boolean) {
            if (isSeeMore) {
                this.data.clear()
                this.data.addAll(data)
                // The first five rows are unchanged, so only the tail is announced as inserted.
                // With 8 entries, 3 rows are inserted at positions 5 to 7.
                multiTypeAdapter.notifyItemRangeInserted(5, data.size - 5)
            } else {
                this.data.clear()
                this.data.addAll(data.subList(0, 5))
                // Row counts shrink on collapse, so the whole list is redrawn.
                multiTypeAdapter.notifyDataSetChanged()
            }
        }
    }
}
