/*
 * Shows one row per lot with its lot number, price, planQuantity and an editable send quantity.
 * Each typed value is written back into the row's item as actualQuantity. A TextWatcher made for
 * each bind does the write-back, and a focus listener attaches it only while the field has focus.
 * The caller reads the edited quantities back from the same list objects.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo

/**
 * The data list is shared with the caller: the rows' items are changed in place, and the list is
 * not copied.
 */
class BatchAdapter(context: Context, data: MutableList<MaterialOutgoingOrderDetailInventoryLotnumVo>) : DefaultAdapter<MaterialOutgoingOrderDetailInventoryLotnumVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_batch
    }

    override fun initData(
        holder: ViewHolder,
        item: MaterialOutgoingOrderDetailInventoryLotnumVo,
        position: Int
    ) {
        holder.itemView.findViewById<TextView>(R.id.tv_batch).text = item.lotNum
        // A null price is shown as 0 and never left blank.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = (item.price?:0).toString()
        // The field is emptied on every bind and the current actualQuantity goes into the hint. An
        // untouched row therefore keeps its existing quantity, and the stored value is not
        // overwritten by recycled text.
        holder.itemView.findViewById<TextView>(R.id.et_send_num).text = ""
        holder.itemView.findViewById<TextView>(R.id.et_send_num).hint = (item.actualQuantity?:0).toString()
        // The remaining-quantity cell shows planQuantity, which OQCDetailView checks the entered
        // amount against.
        holder.itemView.findViewById<TextView>(R.id.tv_leave_num).text = (item.planQuantity?:0).toString()
        val textWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit replaces actualQuantity: "12.5" gives 12.5, while an empty field or
                // text such as "1.2.3" gives 0.0.
                item.actualQuantity = if (s.isNullOrEmpty()) 0.0 else s.toString().toDoubleOrNull() ?: 0.0
            }
        }

        //焦点改变事件
        holder.itemView.findViewById<EditText>(R.id.et_send_num).setOnFocusChangeListener{_,hasFocus ->
            if (hasFocus) {
                // The watcher is only listening while the user is in the field, so text set by
                // code outside focus does not write back.
                holder.itemView.findViewById<EditText>(R.id.et_send_num).addTextChangedListener(textWatcher)
            }else {
                holder.itemView.findViewById<EditText>(R.id.et_send_num).removeTextChangedListener(textWatcher)
            }
        }
    }

}
