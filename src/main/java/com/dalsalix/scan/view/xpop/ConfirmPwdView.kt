/*
 * Centered password prompt. The left action passes the entered text to the listener and closes the
 * popup only when that text is not blank, and otherwise shows a toast. The right action closes the
 * popup without calling the listener.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

class ConfirmPwdView(context: Context, private val listener: (String) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_confirm_pwd

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            if (findViewById<EditText>(R.id.et_pwd).text.toString().isNotBlank()){
                // The text is passed on exactly as typed, with no trimming, because the blank
                // check only tests it.
                listener.invoke(findViewById<EditText>(R.id.et_pwd).text.toString())
                dismiss()
            }else{
                ToastUtils.showToast(getContext().getString(R.string.audit_pwd))
            }
        }

        findViewById<TextView>(R.id.tv_right).setOnClickListener { dismiss() }
    }
}
