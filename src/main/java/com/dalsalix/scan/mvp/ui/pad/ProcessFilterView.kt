/*
 * Drop-down filter popup that edits a shared work-unit query object in place. Confirming copies
 * the text input into operationText and syncs stageList with three checkboxes standing for stages
 * 1, 2 and 3. It then dismisses itself and calls the listener so the caller can re-query.
 * Resetting only clears the inputs, leaving the query object unchanged until confirm.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText

import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.impl.PartShadowPopupView

class ProcessFilterView(context: Context,
                        private val requestParam: ReportWorkWorkUnitScanVo,
                        val listener: () -> Unit) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_process_filter
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            requestParam.operationText = findViewById<EditText>(R.id.et_input).text.toString()
            val viewP1 = findViewById<CheckBox>(R.id.cb_1)
            // Each box is applied on its own: checked adds its stage and unchecked removes it, so
            // values other than 1 to 3 are left untouched.
            changeStatusArrayByView(viewP1, 1)
            val viewP2 = findViewById<CheckBox>(R.id.cb_2)
            changeStatusArrayByView(viewP2, 2)
            val viewP3 = findViewById<CheckBox>(R.id.cb_3)
            changeStatusArrayByView(viewP3, 3)
            dismiss()
            listener()
        }
    }

    //可以多选，在条件列表中添加或移除代表阶段的数字
    private fun changeStatusArrayByView(targetView: CheckBox, status: Int) {
        if (targetView.isChecked) {
            // The list is created on the first checked box, and the membership test below keeps
            // repeated confirms from adding duplicates.
            if (requestParam.stageList == null) {
                requestParam.stageList = ArrayList()
            }
            if (status !in requestParam.stageList!!) {
                requestParam.stageList!!.add(status)
            }
        } else {
            // Removal happens only when the list exists and holds the value, so an emptied list
            // stays empty rather than going back to null.
            if (!(requestParam.stageList == null || status !in requestParam.stageList!!)) {
                requestParam.stageList!!.remove(status)
            }
        }
    }

    /**
     * Resets the text field and unchecks all three stage boxes without touching requestParam.
     */
    private fun refreshTimeView() {
        findViewById<EditText>(R.id.et_input).setText("")
        findViewById<CheckBox>(R.id.cb_1).isChecked = false
        findViewById<CheckBox>(R.id.cb_2).isChecked = false
        findViewById<CheckBox>(R.id.cb_3).isChecked = false
    }
}
