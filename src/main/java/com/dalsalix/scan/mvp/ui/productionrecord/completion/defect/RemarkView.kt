/*
 * Full-screen popup that shows a remark. When canEdit is true, the user can change the remark, and
 * the title bar's right action hands the text to listener. In read-only mode the field is disabled
 * and no title bar listener is set, so only the left button closes the popup.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion.defect

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.dalsalix.scan.R
import com.selralin.baselibrary.view.CommonTitleBar
import com.lxj.xpopup.impl.FullScreenPopupView

import kotlinx.android.synthetic.main.view_remark.view.*

class RemarkView(context: Context, private val remark: String?, private val canEdit: Boolean, private val listener: ((String) -> Unit)? = null) : FullScreenPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.view_remark
    }

    override fun onCreate() {
        super.onCreate()
        titleBar.btnLeft.setOnClickListener {
            dismiss()
        }
        // The text is filled in before the watcher is added, so the counter only updates after the
        // first edit.
        findViewById<EditText>(R.id.etRemark).setText(remark)
        if (canEdit) {
            titleBar.setRightText("完成")
            titleBar.centerTextView.text = "添加备注"

            findViewById<EditText>(R.id.etRemark).addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    findViewById<TextView>(R.id.countHint).text = "${s.toString().length}/50"
                }

            })

            titleBar.setListener { _: CommonTitleBar, action: Int, _: String ->
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT || action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    listener?.invoke(etRemark.text.toString())
                    dismiss()
                }
            }
        } else {
            etRemark.isEnabled = false
            titleBar.centerTextView.text = "查看备注"
        }

    }
}
