/*
 * Binds each quality-inspection item to a list row, showing its text and standard and letting the
 * user enter an actual value and a result. How the value field behaves depends on
 * qualityInspectionAttribute. With 1 it takes a signed decimal number and the result is recomputed
 * against the item's limits on every edit. With 3 it takes free text. With 2 a tap opens a
 * two-option picker. All edits are written straight into the bound QualityInspectionVo, so the
 * list owner sees them without any copy step.
 */
package com.dalsalix.scan.mvp.ui.routingInspection

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.QualityInspectionVo
import com.dalsalix.scan.mvp.ui.pad.SearchText
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.setTextWithSelection
import com.dalsalix.scan.util.toDoubleNum
import com.lxj.xpopup.XPopup

class QualityInspectionAdapter(val context: Context, private val data: MutableList<QualityInspectionVo>) :
    DefaultAdapter<QualityInspectionVo>(context, data) {

    /**
     * Picker callbacks receive an index into this list; the first label maps to result 1 and the
     * second to result 2, so the order must stay as it is.
     */
    private val options = mutableListOf(
        SearchText("合格"),
        SearchText("不合格")
    )

    override fun getLayoutId(): Int = R.layout.item_quality_inspection

    override fun initData(holder: ViewHolder, item: QualityInspectionVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = item.qualityInspectionText
        holder.itemView.findViewById<TextView>(R.id.text2).text = item.qualityInspectionStandard
        // Result codes 1 and 2 show the matching option label. Null clears the label, which keeps
        // a recycled row from showing a stale result; any other code leaves the old text.
        when (item.result) {
            1 -> holder.itemView.findViewById<TextView>(R.id.text4).text = "合格"
            2 -> holder.itemView.findViewById<TextView>(R.id.text4).text = "不合格"
            null -> holder.itemView.findViewById<TextView>(R.id.text4).text = ""
        }
        // Attribute 1 allows signed decimal numbers and 3 allows plain text; other attributes
        // leave the input type as it is.
        when (item.qualityInspectionAttribute) {
            1 -> holder.itemView.findViewById<EditText>(R.id.text3).inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            3 -> holder.itemView.findViewById<EditText>(R.id.text3).inputType = InputType.TYPE_CLASS_TEXT
        }
        // For attribute 2 the field cannot take focus or a cursor, so taps reach the click
        // listener below instead of opening the keyboard.
        holder.itemView.findViewById<EditText>(R.id.text3).isCursorVisible = item.qualityInspectionAttribute != 2
        holder.itemView.findViewById<EditText>(R.id.text3).isFocusableInTouchMode = item.qualityInspectionAttribute != 2
        holder.itemView.findViewById<EditText>(R.id.text3).isFocusable = item.qualityInspectionAttribute != 2
        holder.itemView.findViewById<EditText>(R.id.text3).setOnClickListener {
            if (item.qualityInspectionAttribute == 2) {
                XPopup.Builder(context)
                    .atView(holder.itemView.findViewById<EditText>(R.id.text3))
                    .asCustom(OptionSelectView(context, options.toMutableList()) {
                        // The chosen label becomes the actual value and the result is derived from
                        // it, so both stay in step.
                        item.actualValue = options[it].desc
                        item.result = if (item.actualValue == "合格") 1 else 2
                        // Rebinding refreshes both the value field and the result label from the
                        // updated item.
                        notifyItemChanged(holder.adapterPosition)
                    })
                    .show()
            }
        }
        // The result label can be overridden by hand for any attribute; actualValue is left
        // unchanged.
        holder.itemView.findViewById<TextView>(R.id.text4).setOnClickListener {
            XPopup.Builder(context)
                .atView(holder.itemView.findViewById<TextView>(R.id.text4))
                .asCustom(OptionSelectView(context, options.toMutableList()) {
                    item.result = if (options[it].desc == "合格") 1 else 2
                    notifyItemChanged(holder.adapterPosition)
                })
                .show()
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                item.actualValue = s.toString()
                if (item.qualityInspectionAttribute == 1) {
                    // The range check is inclusive. With lower 1.0 and upper 2.0, "2.0" gives
                    // result 1 and "2.5" gives result 2.
                    if (item.actualValue.toDoubleNum() <= item.upperLimitValue!! && item.actualValue.toDoubleNum() >= item.lowerLimitValue!!) {
                        item.result = 1
                    } else {
                        item.result = 2
                    }
                    // Only the result label is updated here, so the field being edited is not rebound.
                    holder.itemView.findViewById<TextView>(R.id.text4).text = if (item.result == 1) "合格" else "不合格"
                }
            }
        }
        // The tag holds the watcher from this view's previous binding. Removing it before setting
        // the text keeps the new text from being written into the item that was bound here before.
        if (holder.itemView.findViewById<EditText>(R.id.text3).tag is TextWatcher) {
            holder.itemView.findViewById<EditText>(R.id.text3).removeTextChangedListener(holder.itemView.findViewById<EditText>(R.id.text3).tag as TextWatcher)
        }
        holder.itemView.findViewById<EditText>(R.id.text3).setTextWithSelection(item.actualValue)
        holder.itemView.findViewById<EditText>(R.id.text3).addTextChangedListener(textWatcher)
        // The new watcher is stored so the next binding of this recycled view can detach it.
        holder.itemView.findViewById<EditText>(R.id.text3).tag = textWatcher
    }
}
