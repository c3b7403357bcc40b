/*
 * Shows one row per entry in the detail bean's items, inflating item_edit_part for each row.
 * Binding fills nothing, so every row keeps the layout's inflated content.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean

class ReceiptDetailAdapter(
        private val context: Context,
        private val inspectOrderItemVo: DeliverOrderDetailBean
) : RecyclerView.Adapter<ReceiptDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_edit_part, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return inspectOrderItemVo.items.size
    }

    /**
     * No data is bound, so recycled rows are not reset to any entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
