/*
 * Centered XPopup confirm dialog that fills dialog_common_view with the given content, optional
 * title and button labels, then dismisses itself before running the matching click callback.
 * Callbacks are read only at click time, so the setters work whether called before or after the
 * popup is shown. A null title leaves the title view as the layout defines it.
 */
package com.selralin.baselibrary.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selralin.baselibrary.R
import com.lxj.xpopup.core.CenterPopupView

class CommonDialogView @JvmOverloads constructor(
    context: Context,
    private val contentText: String,
    private val confirmText: String = "确定",
    private val quitText: String? = "取消",
    private val title: String? = null,
    private val showLeft: Boolean = true
) : CenterPopupView(context) {

    private lateinit var tvContent: TextView
    private lateinit var tvPositive: TextView
    private var tvNegative: TextView? = null
    private var tvTitle: TextView? = null

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_view
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        tvContent?.text = contentText
        tvPositive = findViewById(R.id.tv_positive)
        tvPositive?.text = confirmText
        tvNegative = findViewById(R.id.tv_negative)
        tvTitle = findViewById(R.id.tv_title)
        // showLeft only toggles the negative button; the quitText check below can still hide it,
        // and only that check also hides the divider.
        tvNegative?.visibility = if (showLeft) View.VISIBLE else View.GONE

        title?.let {
            tvTitle?.text = it
            tvTitle?.visibility = View.VISIBLE
        }

        tvPositive?.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }
        tvNegative?.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }

        // Null or empty quitText overrides showLeft: with showLeft = true and quitText = "" both
        // the negative button and button_divider end up GONE.
        if (quitText.isNullOrEmpty()) {
            tvNegative?.visibility = View.GONE
            findViewById<View>(R.id.button_divider).visibility = View.GONE
        } else {
            tvNegative?.text = quitText
        }
    }

    fun setOnPositiveListener(positiveListener: (() -> Unit)?) {
        this.positiveListener = positiveListener
    }

    fun setOnNegativeListener(negativeListener: (() -> Unit)?) {
        this.negativeListener = negativeListener
    }

}
