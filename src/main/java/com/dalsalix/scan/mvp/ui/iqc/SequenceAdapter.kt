/*
 * Lists each sequence under a 1-based row number, so row 0 shows "1". Every edit of a number is
 * written straight into the ModelSequenceVo object the caller passed in, so the caller reads the
 * corrected numbers from its own list without a separate save step.
 */
package com.dalsalix.scan.mvp.ui.iqc

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.bindInput

/**
 * Mould sequence numbers generated for an arrival; each number can be corrected and is written
 * back into the sequence.
 */
class SequenceAdapter(context: Context, data: List<ModelSequenceVo>) :
    DefaultAdapter<ModelSequenceVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_iqc_sequence

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "${position + 1}"
        holder.itemView.findViewById<EditText>(R.id.et_sequence).bindInput(item.sequenceNum) {
            item.sequenceNum = it
        }
    }
}
