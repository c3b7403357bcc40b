/*
 * A drop-down panel with one text field. The left button clears the field, and the scan icon asks
 * the hosting activity to start a scan. The right button passes the typed text to the callback,
 * hides the keyboard and closes the panel.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.dalsalix.scan.R
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.KeyboardUtils

class MemberSelectView(private val mContext: Context, val listener: (String) -> Unit) :
    PartShadowPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_member_search
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
        }
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            (mContext as ChooseMemberActivity).openScan("")
        }

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // The text is passed unchanged and may be empty. The callback runs before the panel is
            // dismissed.
            listener(findViewById<EditText>(R.id.et_input).text.toString())
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_input))
            dismiss()
        }
    }
}
