/*
 * Shows a centered confirmation popup that is configured through a lambda. build creates the
 * dialog, runs the lambda on it to set text and listeners, then shows it through an XPopup builder
 * that ignores taps outside the popup. onCreate reads those values when the popup is created, so
 * the lambda must assign contentSpannableString.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.dalsalix.scan.util.setVisibleGone
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.netease.nim.uikit.R

class SummitConfirmDialog private constructor(context: Context) : CenterPopupView(context) {
    /**
     * Must be set in the build lambda, because onCreate reads it and an unset lateinit throws.
     */
    lateinit var contentSpannableString: SpannableString
    var cancelListener: (() -> Unit)? = null
    /**
     * Invoked only on a tap of the right button, so it must be set before that tap.
     */
    lateinit var confirmListener: () -> Unit
    var confirmTxt: String? = null
    var cancelTxt: String? = null
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_title).setVisibleGone(false)
        findViewById<View>(com.selralin.R.id.tv_edit_text).setVisibleGone(false)
        findViewById<TextView>(R.id.tv_content).text = contentSpannableString
        findViewById<View>(R.id.et_input).setVisibleGone(false)
        findViewById<View>(com.selralin.R.id.tv_print_tip).setVisibleGone(false)
        // When this is null, the button keeps the text from the layout.
        confirmTxt?.let { findViewById<TextView>(com.selralin.R.id.tv_right).text = it }
        cancelTxt?.let { findViewById<TextView>(com.dalsalix.scan.R.id.tv_cancel).text = it }
        // Each button runs its callback first and then dismisses the popup.
        findViewById<View>(com.dalsalix.scan.R.id.tv_cancel).setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        findViewById<View>(com.selralin.R.id.tv_right).setOnClickListener {
            confirmListener()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return com.selralin.R.layout.dialog_packing_confirm
    }

    private fun getInstance(): SummitConfirmDialog {
        return this
    }

    companion object {

        fun build(context: Context, body: SummitConfirmDialog.() -> Unit) {
            val builder = XPopup.Builder(context).dismissOnTouchOutside(false).autoOpenSoftInput(true)
            val dialog = SummitConfirmDialog(context)
            dialog.body()
            builder.asCustom(dialog.getInstance()).show()
        }
    }
}
