/*
 * Lists defect causes from data and keeps a photo list and a memo for each one in causeData, a
 * mutable list that the caller owns and reads back later. Entries are matched by causeCode and
 * created lazily, so the first photo pick or memo edit for a cause appends a new CauseDetailVo. A
 * photo pick ends in notifyItemChanged with a payload, which takes the partial bind path and only
 * updates the photo indicator. Each binding's memo watcher is tracked in a view tag and attached
 * only while the field is focused.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion.defect

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.util.PickerImageUtil
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo

class MouldCauseAdapter(val context: Context, val data: List<ReportWorkDefectCauseVo>, private val causeData: MutableList<CauseDetailVo>) : RecyclerView.Adapter<MouldCauseAdapter.ViewHolder>() {

    private var editable = true
    fun setDitable(editable: Boolean) {
        this.editable = editable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_defect_cause, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload, such as the 1 sent after a photo pick, skips the full rebind, so
        // the memo field and its watcher are left alone.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial refresh: only the photo indicator changes
            val index = data[position].causeCode
            val causeData: CauseDetailVo? = getCauseDataByCauseCode(index)
            holder.itemView.findViewById<ImageView>(R.id.iv_photo).isSelected = (causeData?.pictureList?.size ?: 0) > 0
        }
    }

    override fun onBindViewHolder(hv: ViewHolder, position: Int) {
        val item = data[position]
        // Declared var and captured by both callbacks below. An entry created by a photo pick is
        // then reused by a later memo edit in the same binding, and the other way round, instead
        // of a second entry being added for the same cause.
        var causeData: CauseDetailVo? = getCauseDataByCauseCode(item.causeCode)

        hv.itemView.findViewById<TextView>(R.id.tv_reason).text = item.causeText
        // Selected means the cause already has at least one picture; a missing entry or a null
        // list counts as zero.
        hv.itemView.findViewById<ImageView>(R.id.iv_photo).isSelected = (causeData?.pictureList?.size ?: 0) > 0
        hv.itemView.findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            PickerImageUtil.pickerImage(context, 10, causeData?.pictureList
                    ?: emptyList(), {
                // No entry exists yet, so one is created for this cause and added to the shared
                // list before the pictures are stored.
                if (causeData == null) {
                    causeData = CauseDetailVo()
                    causeData?.causeCode = item.causeCode
                    this.causeData.add(causeData!!)
                }
                causeData?.pictureList = it
                // position was captured at bind time, and payload 1 routes to the partial bind
                // above.
                notifyItemChanged(position, 1)
            })
        }

        hv.itemView.findViewById<EditText>(R.id.et_cause_num).inputType = InputType.TYPE_CLASS_TEXT

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (causeData == null) {
                    causeData = CauseDetailVo()
                    causeData?.causeCode = item.causeCode
                    // The label is needed because the local causeData shadows the list field here.
                    this@MouldCauseAdapter.causeData.add(causeData!!)
                }
                // On every change the whole current text replaces the memo.
                causeData?.causeMemo = s.toString()
            }
        }

        // A watcher left by an earlier binding of this row is detached first
        val et = hv.itemView.findViewById<EditText>(R.id.et_cause_num)
        (et.getTag(R.id.et_cause_num) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // Storing this binding's watcher under the field's id is what lets the next bind find it
        // and remove it.
        et.setTag(R.id.et_cause_num, textWatcher)

        // The watcher is attached only while the field has focus
        hv.itemView.findViewById<EditText>(R.id.et_cause_num).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                hv.itemView.findViewById<EditText>(R.id.et_cause_num).addTextChangedListener(textWatcher)
            } else {
                hv.itemView.findViewById<EditText>(R.id.et_cause_num).removeTextChangedListener(textWatcher)
            }
        }

        // The memo is filled in while no watcher is attached; a focused field gets its watcher
        // afterwards. That way, rebinding a recycled row does not create an entry or copy text
        // into another cause.
        val memoInput = hv.itemView.findViewById<EditText>(R.id.et_cause_num)
        memoInput.setText(causeData?.causeMemo ?: "")
        if (memoInput.hasFocus()) {
            memoInput.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Scans causeData in order and returns the first entry whose causeCode equals index, or null
     * when none matches. If codes are duplicated, the earliest entry wins.
     */
    private fun getCauseDataByCauseCode(index: String): CauseDetailVo? {
        for (causeData in causeData) {
            if (causeData.causeCode == index) {
                return causeData
            }
        }
        return null
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
