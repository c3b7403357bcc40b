/*
 * Binds a TradeOrderItemBean into a part row with these parts: index and part number, delivery
 * date, quantity, unit, budget price, part name, drawing preview, and a "see more" link that opens
 * part details. Each row also holds a nested three-column grid of price strings built with
 * `getPriceInfo(rate)`. `setRate` stores the rate and the supplier price-visibility flag in the
 * binder, and every bind after that reads them. Each ViewHolder owns its own adapter and backing
 * list, so rows never share nested data.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalsalix.scan.view.ItemDecoration.GridItemDecoration
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.TradeOrderItemBean
import com.selralin.ime.ui.getPartInfo
import com.selralin.ime.ui.getPriceInfo
import com.selralin.ime.ui.getUnitDesc
import com.selralin.ime.ui.initPartDrawing
import com.selralin.showPartDetail

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class ViewReasonPartViewBinder(private val isSupplier: Boolean) :
    ItemViewBinder<TradeOrderItemBean, ViewReasonPartViewBinder.ViewHolder>() {

    /**
     * Flag from `setRate`; only the value 1 lets a supplier see the budget price, and the default
     * 0 hides it.
     */
    private var isVisiblePrice: Int = 0

    /**
     * Passed to `getPriceInfo`; it stays 0.0 until `setRate` is called.
     */
    private var rate: Double = 0.0

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderItemBean) {
        holder.apply {
            itemView.apply {
                // The prefix is the raw adapter position, and a null part number shows as a dash.
                findViewById<TextView>(R.id.tv_part_name).text = "${holder.adapterPosition}、${item.partNumber ?: "——"}"
                findViewById<TextView>(R.id.tv_date).text = "交货日期：${item.deliveryTime.getFormatDate("yyyy-MM-dd")}"
                findViewById<TextView>(R.id.tv_num).text = "采购数量：${item.num}"
                findViewById<TextView>(R.id.tv_deliver_um).text = "单位：${item.getUnitDesc()}"
                // `&&` binds tighter than `||`, so the price shows for non-suppliers, or for
                // suppliers when `isVisiblePrice` is 1; a supplier with 0 sees a dash.
                findViewById<TextView>(R.id.tv_receive_num).text =
                    "未税预算价：${if (isSupplier && isVisiblePrice == 1 || !isSupplier) item.targetPrice1 else "——"}"
                findViewById<TextView>(R.id.tv_warehouse_num).text = "零件名：${item.partName ?: "——"}"
                initPartDrawing(findViewById(R.id.part_img), context,
                    item.smallPreviewUrl, item.bigPreviewUrl, item.fileStatus)

                findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
                    context.showPartDetail(item.getPartInfo())
                }
            }
            // Replaces the nested grid's strings with those computed for this item at the current
            // rate.
            setData(item.getPriceInfo(rate))
        }
    }

    /**
     * Only stores the values and does not notify the adapter, so rows already bound keep their old
     * price and visibility until they are bound again.
     */
    fun setRate(rate: Double, isVisiblePrice: Int) {
        this.rate = rate
        this.isVisiblePrice = isVisiblePrice
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_view_reason_part_view, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The adapter is created once per holder and reused across binds of recycled rows.
         */
        private val multiTypeAdapter = MultiTypeAdapter()

        /**
         * This list is the same object the adapter uses as `items`, so it must be changed in place
         * and never reassigned.
         */
        private val priceData = mutableListOf<String>()

        /**
         * Registration, decoration and layout manager are set once here; doing this in bind would
         * stack another divider decoration each time a holder is reused.
         */
        init {
            multiTypeAdapter.register(String::class.java, PriceInfoViewBinder(3))
            multiTypeAdapter.items = priceData
            itemView.findViewById<RecyclerView>(R.id.rv_part_info)
                .addItemDecoration(
                    GridItemDecoration.Builder(itemView.context)
                        .setHorizontalSpan(1f)
                        .setVerticalSpan(1f)
                        .setColorResource(R.color.ime_color_dddddd)
                        .build()
                )
            itemView.findViewById<RecyclerView>(R.id.rv_part_info).apply {
                // Three vertical columns.
                layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                adapter = multiTypeAdapter
            }
        }

        /**
         * Clearing and then adding keeps the list object the adapter refers to, and the full
         * refresh then redraws the new strings.
         */
        fun setData(data: List<String>) {
            priceData.clear()
            priceData.addAll(data)
            multiTypeAdapter.notifyDataSetChanged()
        }

    }

}
