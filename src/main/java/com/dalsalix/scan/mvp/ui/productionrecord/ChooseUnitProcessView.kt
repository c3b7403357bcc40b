/*
 * Full-screen popup for choosing work-unit processes. The user picks one by tapping a row, or
 * several through checkboxes and a confirm button. On creation it flattens the passed parent list,
 * in place, into the parents' child process records. It then gives that list and a selection list
 * to ProcessAdapter, and the two share the selection. Checkboxes, row taps and the select-all box
 * all change that selection, and it goes to the listener on confirm or on a single tap.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.mes.cm.OperationVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.impl.FullScreenPopupView

class ChooseUnitProcessView(
    private val mContext: Context,
    private val data: MutableList<Any>,
    private val canMultipleProcess: Boolean = false,
    private val listener: (List<Any>) -> Unit
) : FullScreenPopupView(mContext) {
    private lateinit var processAdapter: ProcessAdapter
    private val selectedData = mutableListOf<Any>()
    override fun getImplLayoutId(): Int {
        return R.layout.view_choose_unit_process
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener {
            dismiss()
        }
        // The select-all, confirm and remember-selection controls show only in multiple mode,
        // because single mode finishes through the row tap.
        findViewById<CheckBox>(R.id.totalCheck).setVisibleGone(canMultipleProcess)
        findViewById<Button>(R.id.btn_confirm).setVisibleGone(canMultipleProcess)
        findViewById<CheckBox>(R.id.saveSelectedProcess).setVisibleGone(canMultipleProcess)
        // Unchecking select-all empties the selection. notifyDataSetChanged rebinds every row so
        // each checkbox shows the selection again.
        findViewById<CheckBox>(R.id.totalCheck).setOnCheckedChangeListener { buttonView, isChecked ->
            selectedData.clear()
            if (isChecked) {
                selectedData.addAll(data)
            }
            processAdapter.notifyDataSetChanged()
        }
        // data must not be empty, because its first element decides how every element is cast, and
        // each parent's child list must be non-null or the !! throws. The caller's list ends up
        // holding the children, so two parents with 3 and 2 children leave 5 entries.
        if (data[0] is ReportWorkWorkUnitScanVo) {
            val tmpData = mutableListOf<Any>()
            data.forEach {
                val operationVos = (it as ReportWorkWorkUnitScanVo)?.reportWorkWorkUnitScanVos!!
                tmpData.addAll(operationVos)
            }
            data.clear()
            data.addAll(tmpData)
        } else {
            val tmpData = mutableListOf<Any>()
            data.forEach {
                val operationVos = (it as OperationVo)?.operationVos!!
                tmpData.addAll(operationVos)
            }
            data.clear()
            data.addAll(tmpData)
        }
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "作业单元工序选择"

        // The adapter is built after flattening so that it shows the child records. The callback
        // finishes here only in single mode, because in multiple mode the confirm button does it.
        processAdapter = ProcessAdapter(context, data,selectedData, canMultipleProcess) {
            if (!canMultipleProcess) {
                listener.invoke(selectedData)
                dismiss()
            }
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            listener.invoke(selectedData)
            dismiss()
        }
        // The hosting context must be a ReportActivity whenever multiple mode is on.
        findViewById<CheckBox>(R.id.saveSelectedProcess).setOnCheckedChangeListener { _, isChecked ->
            if (canMultipleProcess) {
                (mContext as ReportActivity).setIsSaveSelectedProcess(isChecked)
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).apply {
            adapter = processAdapter
            addItemDecoration(getItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
        }
    }
}
