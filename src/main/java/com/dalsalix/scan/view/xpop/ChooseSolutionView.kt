/*
 * Centered popup with two buttons that reports the choice to its listener, 0 for the left button
 * and 1 for the right, then closes itself.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.widget.Button
import com.dalsalix.scan.R
import com.lxj.xpopup.core.CenterPopupView

class ChooseSolutionView(context: Context, private val listener: (Int) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_choose_solution

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            listener.invoke(0)
            dismiss()
        }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            listener.invoke(1)
            dismiss()
        }
    }
}
