/*
 * Binds one row per detail item, showing its material text and its total and finished quantities,
 * plus an editable completed quantity that is written straight back into the item. Construction
 * pre-fills each item's completedQuantity, which changes the caller's list. Each bind creates a
 * TextWatcher closed over that row's item and attaches it only while the field has focus. As a
 * result, the setText done during binding and the watchers left on recycled views do not write
 * into the wrong item.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo

class CuttingCommitAdapter(
    private val context: Context,
    private val data: List<BlankingWorkTimeLogDetailVo>?
) :
    RecyclerView.Adapter<CuttingCommitAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The watcher from this holder's previous bind is kept so that a rebind can detach it.
         */
        var textWatcher: TextWatcher? = null
    }

    init {
        data?.forEach {
            // For example, blanking 10 and finished 4 give a default of 6.
            it.completedQuantity = (it.blankingQuantity - it.finishedQuantity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuttingCommitAdapter.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_cut_commit, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: CuttingCommitAdapter.ViewHolder, position: Int) {
        // data is non-null whenever rows exist, because getItemCount returns 0 for a null list.
        val blankingWorkDetail = data!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = blankingWorkDetail.materialText
        holder.itemView.findViewById<TextView>(R.id.tv_total_num).text =
            blankingWorkDetail.blankingQuantity.toInt().toString()
        holder.itemView.findViewById<TextView>(R.id.tv_finish_num).text =
            blankingWorkDetail.finishedQuantity.toInt().toString()

        var textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A cleared field counts as 0, and text that does not parse as a double, such as
                // "1.2.", also becomes 0.
                if (s == null || s.isEmpty()) {
                    blankingWorkDetail.completedQuantity = 0.0
                } else {
                    blankingWorkDetail.completedQuantity = s.trim().toString().toDoubleOrNull() ?: 0.0
                }
            }
        }

        // The previous watcher still points at the item this holder showed before, so it is
        // removed before the holder is reused.
        holder.textWatcher?.let {
            holder.itemView.findViewById<EditText>(R.id.et_finish_num).removeTextChangedListener(it)
        }
        holder.textWatcher = textWatcher
        // The focus listener is replaced on every bind, so focus changes attach and detach only
        // the current row's watcher.
        holder.itemView.findViewById<EditText>(R.id.et_finish_num)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        holder.itemView.findViewById<EditText>(R.id.et_finish_num)
                            .addTextChangedListener(textWatcher)
                    } else {
                        holder.itemView.findViewById<EditText>(R.id.et_finish_num)
                            .removeTextChangedListener(textWatcher)
                    }
                }
            })

        holder.itemView.findViewById<EditText>(R.id.et_finish_num)
            .setText(blankingWorkDetail.completedQuantity.toInt().toString())
        // A field that is already focused gets no new focus event, so its watcher is attached here
        // directly.
        if (holder.itemView.findViewById<EditText>(R.id.et_finish_num).hasFocus()) {
            holder.itemView.findViewById<EditText>(R.id.et_finish_num).addTextChangedListener(textWatcher)
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

}
