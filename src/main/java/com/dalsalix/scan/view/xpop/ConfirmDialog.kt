/*
 * Confirmation popup that can be created only through build. The body lambda sets the title,
 * texts, listeners and isShowLeft on a new instance before it is shown, and onCreate copies those
 * values into the layout. Changes made after onCreate do not show on screen. Touching outside does
 * not dismiss it, so the user must press one of its buttons.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.setVisibleGone
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class ConfirmDialog private constructor(context: Context) : CenterPopupView(context) {




    var title = "提示"
    var contentText = ""
    var confirmText = "确定"
    var quitText = "取消"
    var positiveListener: (() -> Unit)? = null
    var negativeListener: (() -> Unit)? = null
    var isShowLeft = true

    /**
     * Renamed on the JVM because this signature would clash with the generated setter of the
     * positiveListener property.
     */
    @JvmName("positiveListenerOf")
    fun setPositiveListener(listener: () -> Unit) {
        positiveListener = listener
    }

    override fun getImplLayoutId() = R.layout.dialog_common_view

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = contentText
        with(findViewById<TextView>(R.id.tv_negative)) {
            // When false, the cancel button and its divider are hidden, which leaves a single
            // confirm button.
            if (isShowLeft){
                text = quitText
                setOnClickListener {
                    // Both buttons close the popup first and then run their listener, and a null
                    // listener is skipped.
                    dismiss()
                    negativeListener?.invoke()
                }
            }else{
                setVisibleGone(this,false)
                setVisibleGone(this@ConfirmDialog.findViewById<View>(R.id.button_divider),false)
            }

        }
        with(findViewById<TextView>(R.id.tv_positive)) {
            text = confirmText
            setOnClickListener {
                dismiss()
                positiveListener?.invoke()
            }
        }
    }

    companion object {
        fun build(
            context: Context,
            body: ConfirmDialog.() -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(ConfirmDialog(context).apply(body).instance)
                .show()
        }
    }

    private val instance: ConfirmDialog
        get() = this


}
