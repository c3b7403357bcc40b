/*
 * Binds a TradeOrderBean into a header row made of two nested lists. The first is a vertical list
 * of key/value lines drawn by TextInfoViewBinder. The second is a four-column grid of price
 * strings with dividers. On each bind, the results of `getViewReasonInfo` and `getPriceInfo` are
 * copied into the holder's two backing lists, and each list's own adapter is refreshed. The holder
 * owns both adapters and both lists, so recycled holders reuse them instead of rebuilding them.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.view.ItemDecoration.GridItemDecoration
import com.selralin.R
import com.selralin.bean.TradeOrderBean
import com.selralin.ime.ui.getPriceInfo
import com.selralin.ime.ui.getViewReasonInfo

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class ViewReasonTopViewBinder : ItemViewBinder<TradeOrderBean, ViewReasonTopViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderBean) {
        // The info and price lists are filled separately; each call redraws only its own nested
        // list.
        holder.setData(item.getViewReasonInfo())
        holder.setPriceData(item.getPriceInfo())
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_view_reason_top_view, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val multiTypeAdapter = MultiTypeAdapter()

        private val priceMultiTypeAdapter = MultiTypeAdapter()

        /**
         * This list is the info adapter's `items`, so it is only ever changed in place.
         */
        private val infoData = mutableListOf<KeyValue>()

        /**
         * This list is the price adapter's `items`, and it is changed in place the same way.
         */
        private val priceData = mutableListOf<String>()

        init{
            multiTypeAdapter.register(KeyValue::class.java, TextInfoViewBinder())
            multiTypeAdapter.items = infoData
            itemView.findViewById<RecyclerView>(R.id.rv_info).apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = multiTypeAdapter
            }
            // Setting `items` before `register` is fine, because both happen before the adapter is
            // attached to the RecyclerView.
            priceMultiTypeAdapter.items = priceData
            priceMultiTypeAdapter.register(String::class.java, PriceInfoViewBinder(4))
            // The divider decoration is added once per holder; adding it on bind would stack a new
            // one each time the holder is reused.
            itemView.findViewById<RecyclerView>(R.id.rv_price)
                .addItemDecoration(
                    GridItemDecoration.Builder(itemView.context)
                        .setHorizontalSpan(1f)
                        .setVerticalSpan(1f)
                        .setColorResource(R.color.ime_color_dddddd).build())
            itemView.findViewById<RecyclerView>(R.id.rv_price).apply {
                // A fixed grid of four columns, so the price strings fill rows four at a time.
                layoutManager = GridLayoutManager(itemView.context, 4)
                adapter = priceMultiTypeAdapter
            }
        }

        /**
         * Clears and refills the same list, so the adapter keeps its reference and redraws every
         * line.
         */
        fun setData(data: List<KeyValue>){
            infoData.clear()
            infoData.addAll(data)
            multiTypeAdapter.notifyDataSetChanged()
        }

        /**
         * Same in-place replacement for the price grid; an empty input leaves the grid blank.
         */
        fun setPriceData(data: List<String>){
            priceData.clear()
            priceData.addAll(data)
            priceMultiTypeAdapter.notifyDataSetChanged()
        }

    }

}
