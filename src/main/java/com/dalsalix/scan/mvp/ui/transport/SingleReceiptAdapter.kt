/*
 * Binds a list of transport order details to rows that show the material code, the name, the
 * actual quantity and an editable received quantity. Typed values are written back into
 * deliveryQuantity on the same detail objects, so any holder of the list sees them without a
 * callback.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.cm.TransportOrderDetailVo

class SingleReceiptAdapter(
    private val context: Context,
    private val data: List<TransportOrderDetailVo>
) : RecyclerView.Adapter<SingleReceiptAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_single_receipt, parent, false)
        )
    }

    override fun getItemCount() = data.size

    /**
     * Every bind reads by position and refills the EditText from deliveryQuantity, so an edit that
     * was stored reappears when its row scrolls back into view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_company).text =
            "物料号：${data[position].materialCode}"
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_address).text =
            "名称：${data[position].materialText}"
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_num).text =
            "${data[position].actualQuantity}"
        holder.itemView.findViewById<android.widget.EditText>(R.id.et_num).setText(
            "${data[position].deliveryQuantity}"
        )
        // A new watcher is made on each bind and captures this position, so it writes only to the
        // detail that was bound here.
        var textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field stores 0. Text that is not a whole number, such as "1.5",
                // returns early and keeps the last stored value, while " 12 " is trimmed and
                // stored as 12.
                if (editable.isNullOrEmpty()) data[position].deliveryQuantity = 0
                else {
                    var num = editable.trim().toString().toIntOrNull() ?: return
                    data[position].deliveryQuantity = num
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }

        // Only track edits while the field has focus, so recycled views don't write into other rows
        holder.itemView.findViewById<android.widget.EditText>(R.id.et_num).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.itemView.findViewById<android.widget.EditText>(R.id.et_num)
                        .addTextChangedListener(textWatcher)
                } else {
                    holder.itemView.findViewById<android.widget.EditText>(R.id.et_num)
                        .removeTextChangedListener(textWatcher)
                }
            }

    }
    /**
     * A bare holder that keeps no view references; onBindViewHolder looks up each child with
     * findViewById on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
