/*
 * Binds a TradeOrderBean as key-value rows produced by getOrderInfo. TextInfoViewBinder draws the
 * rows in a nested vertical RecyclerView, and each holder owns its own list.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.bean.TradeOrderBean
import com.selralin.ime.ui.getOrderInfo

import kotlinx.android.synthetic.main.item_order_detail_info.view.*

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class OrderDetailInfoViewBinder : ItemViewBinder<TradeOrderBean, OrderDetailInfoViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_order_detail_info, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderBean) {
        holder.setData(item.getOrderInfo())
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var multiTypeAdapter = MultiTypeAdapter()

        /**
         * Adapter registration and the layout manager are set once when the holder is created;
         * binds only swap the data.
         */
        init {
            multiTypeAdapter.register(KeyValue::class.java, TextInfoViewBinder())
            val recyclerView = itemView.rv_order_detail_info
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = multiTypeAdapter
        }

        fun setData(data: List<KeyValue>) {
            // Each bind's list replaces the previous one. notifyDataSetChanged redraws every row,
            // since the old and new lists may differ in length and content.
            multiTypeAdapter.items = data
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
