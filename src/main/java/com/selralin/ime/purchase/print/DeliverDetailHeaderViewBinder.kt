/*
 * Shows a delivery order's header as a collapsible list of nine label/value rows, with only the
 * first five visible until the see-more bar is tapped. The binder rebuilds the rows from the order
 * on each bind and tap. The holder keeps one mutable list that its nested adapter displays, so
 * expanding and collapsing edit that list in place and notify only the tail range. The expanded
 * state is not stored in a field: each tap reads it back from the see-more label text.
 */
package com.selralin.ime.purchase.print

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.ime.ui.purchase.viewbinder.TextInfoViewBinder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class DeliverDetailHeaderViewBinder : ItemViewBinder<DeliverOrderDetail, DeliverDetailHeaderViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DeliverOrderDetail) {
        holder.setDataIfSeeMore(getShowInfo(item),false)
        // Holders are reused, so the arrow's rotation is stopped and reset to the collapsed angle
        // before the new item is shown collapsed.
        holder.itemView.findViewById<ImageView>(R.id.iv_arrow).apply { animate().cancel(); rotation = 0f }
        holder.itemView.findViewById<TextView>(R.id.tv_see_more).text = "展开更多"
        holder.itemView.findViewById<LinearLayout>(R.id.ll_see_more).setOnClickListener {
            // The current label decides the direction: the collapsed-state label means expand, and
            // any other text means collapse.
            if (holder.itemView.findViewById<TextView>(R.id.tv_see_more).text.toString() == "展开更多") {
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).animate().setDuration(500).rotation(-180f).start()
                holder.itemView.findViewById<TextView>(R.id.tv_see_more).text = "收起"
                holder.setDataIfSeeMore(getShowInfo(item),true)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_arrow).animate().setDuration(500).rotation(0f).start()
                holder.itemView.findViewById<TextView>(R.id.tv_see_more).text = "展开更多"
                holder.setDataIfSeeMore(getShowInfo(item),false)

            }
        }
    }

    /**
     * Always returns nine rows in this fixed order, so the collapsed view shows supplier through
     * delivery method.
     */
    private fun getShowInfo(item: DeliverOrderDetail): List<KeyValue>{
        val data = arrayListOf<KeyValue>()
        data.add(KeyValue("供应商", item.supplierEpName))
        data.add(KeyValue("发货单号", item.deliverCode))
        data.add(KeyValue("送货单号", item.deliverNumber))
        data.add(KeyValue("发货日期", item.deliveryTime))
        data.add(KeyValue("送货方式", item.deliveryMethodsDesc))
        data.add(KeyValue("送货联络人", item.deliveryContact))
        data.add(KeyValue("送货联络电话", item.deliveryPhone))
        data.add(KeyValue("送货联络车牌号", item.license))
        data.add(KeyValue("送货备注", item.remark))
        return data
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_deliver_detail_header, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val multiTypeAdapter = MultiTypeAdapter()
        private val data: MutableList<KeyValue> = mutableListOf()

        /**
         * The adapter is given the holder's own data list, so setDataIfSeeMore can change the rows
         * by editing that list.
         */
        init {
            multiTypeAdapter.register(KeyValue::class.java, TextInfoViewBinder())
            multiTypeAdapter.items = data
            itemView.findViewById<RecyclerView>(R.id.rv_inquiry_info).apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = multiTypeAdapter
            }
        }

        /**
         * Assigns a different list to the adapter; setDataIfSeeMore only edits the holder's own
         * list, so its changes show only while the adapter still holds that list.
         */
        fun setData(data: List<KeyValue>){
            multiTypeAdapter.items = data
            multiTypeAdapter.notifyDataSetChanged()
        }

        fun setDataIfSeeMore(data: List<KeyValue>, isSeeMore: Boolean){

            // With nine rows from getShowInfo, expanding refills all nine and reports positions 5
            // to 8 as inserted. Collapsing keeps rows 0 to 4 and reports the same four as removed.
            // subList(0,5) needs at least five rows.
            if (isSeeMore) {
                this.data.clear()
                this.data.addAll(data)
                multiTypeAdapter.notifyItemRangeInserted(5,data.size-5)
            } else {
                this.data.clear()
                this.data.addAll(data.subList(0,5))
                multiTypeAdapter.notifyItemRangeRemoved(5,data.size-5)

            }
        }
    }
}
