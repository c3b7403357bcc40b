/*
 * Shows key/value rows and can collapse them to the first min rows. mData is the list that is
 * displayed: either all of data or a subList view of its first min entries. seeMore switches
 * between the two lists and sends the matching insert or remove notification. When hasSeeMore is
 * true, data must hold at least min entries or subList throws.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R

class OrderInfoAdapter :RecyclerView.Adapter<OrderInfoAdapter.ViewHolder>{
    private var context: Context
    private var data: List<KeyValue>
    private var mData: List<KeyValue> = ArrayList()
    /**
     * The default collapsed size; the four-argument constructor sets it before initData reads it.
     */
    private var min = 6

    constructor(context: Context, data: List<KeyValue>, hasSeeMore: Boolean) : super() {
        this.context = context
        this.data = data
        initData(hasSeeMore)
    }

    /**
     * Sets the given min before initData runs, so the collapsed list uses the given min.
     */
    constructor(context: Context, data: List<KeyValue>, hasSeeMore: Boolean, min: Int) : super() {
        this.context = context
        this.data = data
        this.min = min
        initData(hasSeeMore)
    }

    private fun initData(hasSeeMore: Boolean) {
        // subList returns a view backed by data, not a copy.
        mData = if (hasSeeMore) data.subList(0, min) else data
    }

    fun seeMore(isSeeMore: Boolean) {
        if (isSeeMore) {
            mData = data
            // Example: 10 rows with min 6 inserts 4 rows starting at position 6.
            notifyItemRangeInserted(min, mData.size - min)
        } else {
            mData = mData.subList(0, min)
            // The removed count is taken from data, which must match the rows that were shown
            // while expanded.
            notifyItemRangeRemoved(min, data.size - min)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_order_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_key).setText(mData[position].key)
        holder.itemView.findViewById<TextView>(R.id.tv_value).setText(mData[position].value)
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    }

}
