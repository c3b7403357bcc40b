package com.dalsalix.scan.mvp.ui.iqc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo

/**
 * Mould sequence numbers generated for an arrival; each number can be corrected and is written
 * back into the sequence.
 */
class SequenceAdapter(context: Context, data: List<ModelSequenceVo>) :
    DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_iqc_sequence

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "${position + 1}"
        val etSequence = holder.itemView.findViewById<EditText>(R.id.et_sequence)
        // The previous row's watcher is removed before the text is set, so a recycled view never
        // writes into another item.
        (etSequence.tag as? TextWatcher)?.let { etSequence.removeTextChangedListener(it) }
        etSequence.setText(item.sequenceNum)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.sequenceNum = s.toString()
            }
        }
        etSequence.addTextChangedListener(watcher)
        etSequence.tag = watcher
    }
}
