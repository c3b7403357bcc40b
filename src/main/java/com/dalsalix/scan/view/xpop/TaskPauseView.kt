/*
 * Shows a centered popup that asks for a pause reason. It hands any non-blank text to the listener
 * set through setOnConfirmListener and then closes, while tv_right only closes it.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

class TaskPauseView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_task_pause
    }

    /**
     * Must be set before the confirm button is tapped, because reading an unset lateinit property
     * throws.
     */
    private lateinit var listener: ((String) -> Unit)

    fun setOnConfirmListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()

        val spannable = SpannableString("暂停原因(必填)")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF1010"))
        // Starting at index 4 colors the four-character suffix red, covering indices 4 to 8 of the
        // 8-character label.
        spannable.setSpan(colorSpan, 4, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_pause_desc).text = spannable
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            // Whitespace-only input counts as empty and is rejected with a toast; accepted text is
            // passed on untrimmed.
            if (findViewById<EditText>(R.id.et_input).text.toString().isNotBlank()) {
                listener.invoke(findViewById<EditText>(R.id.et_input).text.toString())
                dismiss()
            } else {
                ToastUtils.showToast("请输入暂停原因")
            }
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            dismiss()
        }
    }
}
