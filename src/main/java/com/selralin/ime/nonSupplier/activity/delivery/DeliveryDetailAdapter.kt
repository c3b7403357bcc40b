/*
 * Lists the chosen purchase-order lines and lets the user edit a ship quantity for each. The
 * edited value is written straight into each PurchaseOrderResBean's num field, so the caller reads
 * the edits back from the same list it passed in. On construction, every num starts at that line's
 * waitDeliverNum. Binding manages one TextWatcher per holder, so edits on a recycled row never
 * land on the model it showed before.
 */
package com.selralin.ime.nonSupplier.activity.delivery

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.ime.ui.getPartInfo
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean
import com.selralin.showPartDetail

class DeliveryDetailAdapter(private val context: Context, private val data: List<PurchaseOrderResBean>):
    RecyclerView.Adapter<DeliveryDetailAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the watcher from this holder's last bind, so the next bind can detach it before
         * reusing the row.
         */
        var textWatcher: TextWatcher? = null
    }

    init {
        data.forEach {
            // The default ship quantity is everything still waiting. A null waitDeliverNum leaves
            // num null, and the field then shows 0.
            it.num = it.waitDeliverNum
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_delivery_detail_item,
            parent,
            false)
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_materiel_name).text = "零件号/规格：${model.partNumber ?: "--"}"
        // The divider is hidden on the first row only.
        holder.itemView.findViewById<View>(R.id.line).visibility = when(position) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "${model.waitDeliverNum ?: 0}"
        // The old watcher is removed first, because setText below would otherwise fire it and
        // overwrite the num of the previous row's model.
        holder.textWatcher?.let { holder.itemView.findViewById<EditText>(R.id.et_num).removeTextChangedListener(it) }
        holder.itemView.findViewById<EditText>(R.id.et_num).setText("${model.num ?: 0}")
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!= null && s.isNotEmpty()) {
                    // Trimmed text is parsed as a float, and unparsable text becomes 0. For
                    // example, " 3.5" gives 3.5F and "abc" gives 0F.
                    model.num = s.trim().toString().toFloatOrNull() ?: 0F
                } else {
                    model.num = 0F
                }
            }
        }
        // The watcher is attached only while the field has focus
        holder.itemView.findViewById<EditText>(R.id.et_num).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder.itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(textWatcher)
            } else {
                holder.itemView.findViewById<EditText>(R.id.et_num).removeTextChangedListener(textWatcher)
            }
        }
        holder.textWatcher = textWatcher
        // If the field already has focus while being bound, the focus listener will not fire
        // again, so the watcher is attached here directly.
        if (holder.itemView.findViewById<EditText>(R.id.et_num).hasFocus()) {
            holder.itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(textWatcher)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            holder.itemView.context.showPartDetail(model.getPartInfo())
        }
    }
}
