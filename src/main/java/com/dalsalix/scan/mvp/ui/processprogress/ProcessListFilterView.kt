/*
 * A part-shadow popup that edits the filter criteria held in the OperationTaskCache it is given
 * for the process list. On creation, refreshUI copies the cache into the widgets. After that, the
 * date pickers and the four time buttons write to the cache as soon as they are used, while the
 * text field and the five checkboxes are only read when the confirm button is pressed. Confirm
 * then dismisses the popup and calls listener, so the caller can requery with the updated cache.
 * The reset button clears the cache back to defaults and redraws the widgets without closing the
 * popup.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.getFormatDate
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 工序进度-列表-筛选页面
 */
@SuppressLint("ViewConstructor")
class ProcessListFilterView(private val mContext: Context, private val operationTaskCache: OperationTaskCache, val listener: () -> Unit) : PartShadowPopupView(mContext) {

    /**
     * Built on first tap only, showing year, month and day with no time fields. It has no range
     * limit. A chosen date goes into the cache in getFormatDate's default format, but the label
     * shows it as yyyy-MM-dd.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            operationTaskCache.startDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
    }
    /**
     * Same as datePicker, but it fills startDateEnd and the tv_end_date label.
     */
    private val datePicker1: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            operationTaskCache.startDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
    }
    /**
     * Same as datePicker, but it fills endDateStart and the tv_end_start_date label.
     */
    private val datePicker2: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            operationTaskCache.endDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
    }
    /**
     * Same as datePicker, but it fills endDateEnd and the tv_end_end_date label.
     */
    private val datePicker3: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            operationTaskCache.endDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.view_process_list_filter
    }

    /**
     * Each listener looks up its view by id on the popup's own layout, so this setup needs the
     * layout to be inflated first, which happens in super.onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        // The cast requires the popup to be created with a ProcessListActivity context, or the tap
        // throws ClassCastException. The scan result comes back through onReceiveScanData.
        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            (mContext as ProcessListActivity).openScan("")
        }
        findViewById<TextView>(R.id.tv_start_date).setOnClickListener {
            datePicker.show()
        }
        findViewById<TextView>(R.id.tv_end_date).setOnClickListener {
            datePicker1.show()
        }
        findViewById<TextView>(R.id.tv_end_start_date).setOnClickListener {
            datePicker2.show()
        }
        findViewById<TextView>(R.id.tv_end_end_date).setOnClickListener {
            datePicker3.show()
        }
        // Reset only rewrites the cache and the widgets. It neither dismisses the popup nor calls
        // listener, so the list is not requeried until confirm is pressed.
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            operationTaskCache.input = null
            resetView()
        }
        // The typed text is stored as queryCondition, and each checkbox maps by position into
        // operationStatusArr, with cb_1 at index 0 through cb_5 at index 4.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            operationTaskCache.queryCondition = findViewById<EditText>(R.id.et_input).text.toString()
            operationTaskCache.operationStatusArr[0] = findViewById<CheckBox>(R.id.cb_1).isChecked
            operationTaskCache.operationStatusArr[1] = findViewById<CheckBox>(R.id.cb_2).isChecked
            operationTaskCache.operationStatusArr[2] = findViewById<CheckBox>(R.id.cb_3).isChecked
            operationTaskCache.operationStatusArr[3] = findViewById<CheckBox>(R.id.cb_4).isChecked
            operationTaskCache.operationStatusArr[4] = findViewById<CheckBox>(R.id.cb_5).isChecked
            // The cache is fully written before dismiss and the listener call, so the callback
            // always reads the criteria just confirmed.
            dismiss()
            listener.invoke()
        }
        // The four buttons store indexes 0 to 3 in timeSelectIndex and restyle at once. The cache
        // changes immediately, even if the popup is later closed without confirming.
        findViewById<Button>(R.id.btn_1).setOnClickListener {
            operationTaskCache.timeSelectIndex = 0
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_2).setOnClickListener {
            operationTaskCache.timeSelectIndex = 1
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_3).setOnClickListener {
            operationTaskCache.timeSelectIndex = 2
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_4).setOnClickListener {
            operationTaskCache.timeSelectIndex = 3
            refreshTimeView()
        }
        refreshUI()
    }

    /**
     * Highlights only the button whose position matches timeSelectIndex with a green background
     * and white text, and paints the rest grey with dark text. For example, index 2 highlights
     * btn_3 only, and a value outside 0 to 3 highlights none.
     */
    private fun refreshTimeView() {
        findViewById<Button>(R.id.btn_1).setBackgroundColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 0) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_1).setTextColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 0) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_2).setBackgroundColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 1) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_2).setTextColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 1) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_3).setBackgroundColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 2) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_3).setTextColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 2) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_4).setBackgroundColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 3) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_4).setTextColor(Color.parseColor(if (operationTaskCache.timeSelectIndex == 3) "#ffffff" else "#333333"))
    }

    /**
     * Pushes every cached value back into the widgets, including the raw stored date strings, then
     * redraws the time buttons. onCreate and resetView both rely on this to keep the view in step
     * with the cache.
     */
    private fun refreshUI() {
        findViewById<TextView>(R.id.tv_start_date).text = operationTaskCache.startDateStart
        findViewById<TextView>(R.id.tv_end_date).text = operationTaskCache.startDateEnd
        findViewById<TextView>(R.id.tv_end_start_date).text = operationTaskCache.endDateStart
        findViewById<TextView>(R.id.tv_end_end_date).text =  operationTaskCache.endDateEnd
        findViewById<EditText>(R.id.et_input).setText(operationTaskCache.input)
        findViewById<CheckBox>(R.id.cb_1).isChecked = operationTaskCache.operationStatusArr[0]
        findViewById<CheckBox>(R.id.cb_2).isChecked = operationTaskCache.operationStatusArr[1]
        findViewById<CheckBox>(R.id.cb_3).isChecked = operationTaskCache.operationStatusArr[2]
        findViewById<CheckBox>(R.id.cb_4).isChecked = operationTaskCache.operationStatusArr[3]
        findViewById<CheckBox>(R.id.cb_5).isChecked = operationTaskCache.operationStatusArr[4]
        refreshTimeView()
    }

    private fun resetView() {
        operationTaskCache.input = null
        // Builds a new list of exactly five false entries, since the checkbox code indexes
        // positions 0 to 4.
        operationTaskCache.operationStatusArr = ArrayList<Boolean>(5).also { for (i in 0 until 5 ) it.add(false) }
        operationTaskCache.startDateStart = null
        operationTaskCache.startDateEnd = null
        operationTaskCache.endDateStart = null
        operationTaskCache.endDateEnd = null
        // Index 3 is the default selection, so after a reset btn_4 is highlighted.
        operationTaskCache.timeSelectIndex = 3
        refreshUI()
    }

    /**
     * This only fills the text field. The value reaches the cache as queryCondition when confirm
     * is pressed.
     */
    fun onReceiveScanData(scanData: String) {
        findViewById<EditText>(R.id.et_input).setText(scanData)
    }

}
