/*
 * A RecyclerView adapter that lists defect causes and lets the user attach pictures, a remark and
 * a quantity to each one. Rows come from data, while the details the user enters live in the
 * shared causeData list and are matched to rows by causeCode. A detail entry is created and
 * appended only when a row is first edited. Picture and remark edits rebind with a payload that
 * refreshes just the remark text and the photo icon. The quantity watcher is active only while its
 * field has focus, so binding text into the field is not written back.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion.defect

import android.content.Context
import android.text.Editable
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
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class DefectCauseAdapter(
    val context: Context,
    val data: List<ReportWorkDefectCauseVo>,
    private val causeData: MutableList<CauseDetailVo>,
) :
    RecyclerView.Adapter<DefectCauseAdapter.ViewHolder>() {

    /**
     * Read only during a full bind, so changing it leaves rows that are already bound as they were
     * until they bind again.
     */
    private var editable = true

    fun setDitable(editable: Boolean) {
        this.editable = editable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_defect_cause, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A non-empty payload, such as the 1 sent by the edits below, refreshes only the remark and
     * photo state. Listeners and the quantity text are left alone, so text being typed is not
     * reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val causeCode = data[position].causeCode
            val causeData = getCauseDataByCauseCode(causeCode)
            holder.itemView.findViewById<TextView>(R.id.textRemark).text = causeData?.causeMemo
            // Selected means at least one picture is attached. For example, a list of size 2 gives
            // true, while a null or empty list gives false.
            holder.itemView.findViewById<ImageView>(R.id.iv_photo).isSelected =
                causeData != null && causeData.pictureList != null && causeData.pictureList.size > 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]

        // The listeners below capture this local var. Once one of them creates the entry, the
        // others in the same binding reuse it rather than appending a duplicate.
        var causeData: CauseDetailVo? = null
        run {
            val causeCode = vo.causeCode
            causeData = getCauseDataByCauseCode(causeCode)
        }

        holder.itemView.findViewById<TextView>(R.id.tv_reason).text = vo.causeText
        holder.itemView.findViewById<ImageView>(R.id.iv_photo).isSelected =
            causeData?.pictureList?.size?:0 > 0

        holder.itemView.findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            // The callback replaces the whole picture list with the picker's result.
            PickerImageUtil.pickerImage(context, 3, causeData?.pictureList?: emptyList(), {
                if (null == causeData) {
                    causeData = CauseDetailVo()
                    causeData!!.causeCode = vo.causeCode
                    this@DefectCauseAdapter.causeData.add(causeData!!)
                }
                causeData!!.pictureList = it
                // Payload 1 routes to the partial bind above.
                this@DefectCauseAdapter.notifyItemChanged(position, 1)
            })
        }

        holder.itemView.findViewById<TextView>(R.id.textRemark).setVisibleGone(true)

        holder.itemView.findViewById<TextView>(R.id.textRemark).text = causeData?.causeMemo
        holder.itemView.findViewById<TextView>(R.id.textRemark).setOnClickListener {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(
                    RemarkView(context, causeData?.causeMemo, true) {
                        if (null == causeData) {
                            causeData = CauseDetailVo()
                            causeData!!.causeCode = vo.causeCode
                            this@DefectCauseAdapter.causeData.add(causeData!!)
                        }
                        causeData?.causeMemo = it
                        this@DefectCauseAdapter.notifyItemChanged(position, 1)
                    }).show()
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_photo).isEnabled = editable
        holder.itemView.findViewById<EditText>(R.id.et_cause_num).isEnabled = editable

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (null == causeData) {
                    causeData = CauseDetailVo()
                    causeData!!.causeCode = vo.causeCode
                    this@DefectCauseAdapter.causeData.add(causeData!!)
                }
                // Text that cannot be parsed, including an empty field, stores null. For example,
                // "2.5" gives 2.5 and "" gives null.
                causeData!!.quantity = try {
                    s.toString().toDouble()
                } catch (e: Exception) {
                    null
                }
            }
        }

        // A watcher left by an earlier binding of this row is detached first
        val et = holder.itemView.findViewById<EditText>(R.id.et_cause_num)
        (et.getTag(R.id.et_cause_num) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The watcher is kept under this id so the next binding of a recycled view can find it and
        // detach it.
        et.setTag(R.id.et_cause_num, watcher)

        // Attaching on focus gain and detaching on loss keeps programmatic setText from creating
        // or changing entries.
        holder.itemView.findViewById<EditText?>(R.id.et_cause_num)
            .setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    holder.itemView.findViewById<EditText?>(R.id.et_cause_num)
                        .addTextChangedListener(watcher)
                } else {
                    holder.itemView.findViewById<EditText?>(R.id.et_cause_num)
                        .removeTextChangedListener(watcher)
                }
            }

        // A null quantity shows as empty text. A Double shows in decimal form, so 3.0 appears as
        // "3.0".
        holder.itemView.findViewById<EditText?>(R.id.et_cause_num).setText((causeData?.quantity?:"").toString())
        // A recycled field that already has focus gets no new focus event, so the watcher is added
        // here, after setText, so the bound value is not written back.
        if (et.hasFocus()) {
            et.addTextChangedListener(watcher)
        }

    }

    /**
     * Returns the first entry whose causeCode matches, or null when none does.
     */
    private fun getCauseDataByCauseCode(causeCode: String): CauseDetailVo? {
        for (item in causeData) {
            if (item.causeCode == causeCode) {
                return item
            }
        }
        return null
    }

    /**
     * Has no members. Views are looked up through itemView on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
