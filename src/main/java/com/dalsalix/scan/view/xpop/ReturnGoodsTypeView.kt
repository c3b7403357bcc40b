/*
 * Shows a popup with four fixed return reasons. Tapping a reason passes its label to the listener
 * and closes the popup.
 */
package com.dalsalix.scan.view.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.dalsalix.scan.R
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * The constructor takes a callback rather than the standard view arguments, so the lint check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class ReturnGoodsTypeView(context: Context, val listener: (s: String) -> Unit) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_return_goods_type

    override fun onCreate() {
        super.onCreate()
        // The listener runs before dismiss, so the caller gets the choice while the popup is still
        // showing.
        findViewById<TextView>(R.id.tv_1).setOnClickListener {
            listener.invoke("返修")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_2).setOnClickListener {
            listener.invoke("报废")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_3).setOnClickListener {
            listener.invoke("送错")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_4).setOnClickListener {
            listener.invoke("其他")
            dismiss()
        }
    }
}
