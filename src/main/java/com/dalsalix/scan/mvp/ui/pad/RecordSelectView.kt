/*
 * A drop-down filter popup for production records that edits a shared filter state and three
 * request objects in place, then reports through a callback. onCreate restores the saved process
 * and the checkbox and time-range state, then wires the process chooser, the date pickers, the
 * range buttons and the reset and confirm buttons. Confirm copies the on-screen choices into
 * recordSelectStatus and the request objects, dismisses the popup and only then invokes listener.
 * onShow reloads search history on every appearance, and refreshTimeView repaints the range
 * buttons from curIndex.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.mvp.ui.productionrecord.HistoryAdapter
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * The three ProductionControlVo objects and recordSelectStatus are mutated through the references
 * passed in, so the caller sees every change through its own references without any return value.
 */
class RecordSelectView(
    context: Context,
    val requestParam: ProductionControlVo,  // 这是上一级传进来的 vo对象
    private val singerParam: ProductionControlVo,
    private val multiParam: ProductionControlVo,
    val recordSelectStatus: RecordSelectStatus, //  这是上一级传进来的 筛选条件
    listener: () -> Unit,
) : PartShadowPopupView(context) {

    /**
     * The process currently chosen in this popup; it stays null when no process with an
     * operationCode has been saved.
     */
    private var curProcess: ReportWorkWorkUnitScanVo? = null
    val listener: () -> Unit
    /**
     * Selected time range: -1 means none, and 0 to 4 map to btn_1 to btn_5. Index 4 is the custom
     * range that shows the start and end date pickers.
     */
    private var curIndex = -1

    /**
     * Built lazily, so the picker is created only on the first tap. The type array enables only
     * year, month and day. The picked date is written to recordSelectStatus as soon as it is
     * chosen, not when confirm is pressed.
     */
    private val dateStartPicker: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            recordSelectStatus.startDate = date
            findViewById<TextView>(R.id.tv_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }
    private val dateEndPicker: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            recordSelectStatus.endDate = date.getEndOfDay()
            findViewById<TextView>(R.id.tv_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }

    private var historyAdapter: HistoryAdapter? = null
    /**
     * This same list instance is handed to HistoryAdapter, which is why onShow clears and refills
     * it rather than replacing it.
     */
    private val historyList = ArrayList<String>()

    init {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_record_view
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_input).hint = "项目编号/生产订单号"

        // A saved process counts only when its operationCode is non-null; otherwise curProcess
        // stays null and cb_1 is left as the layout sets it.
        curProcess = if (ScanDataUtil.readProcessVo().operationCode != null) {
            ScanDataUtil.readProcessVo()
        } else {
            null
        }

        if (curProcess != null) {
            findViewById<TextView>(R.id.tv_choose_process).text = curProcess!!.operationText
            // A checked cb_1 means the chosen process is remembered across popups, as the chooser
            // callback below shows.
            findViewById<CheckBox>(R.id.cb_1).isChecked = true
        }

        // Status fields use 0 for checked and 1 for unchecked, the same encoding the confirm
        // handler writes back.
        findViewById<CheckBox>(R.id.cb_2).isChecked = recordSelectStatus.status1 == 0
        findViewById<CheckBox>(R.id.cb_3).isChecked = recordSelectStatus.status2 == 0
        findViewById<CheckBox>(R.id.cb_4).isChecked = recordSelectStatus.status3 == 0
        findViewById<CheckBox>(R.id.cb_5).isChecked = recordSelectStatus.status4 == 0
        findViewById<CheckBox>(R.id.cb_6).isChecked = recordSelectStatus.status5 == 0
        findViewById<CheckBox>(R.id.cb_7).isChecked = recordSelectStatus.status6 == 0

        // Restores the previous range, so a saved time of 4 reopens with the date container
        // visible and the stored dates shown.
        curIndex = recordSelectStatus.time
        refreshTimeView()

        findViewById<TextView>(R.id.tv_choose_process).setOnClickListener {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(
                    ChooseProcessView(
                        context,
                        requestParam.workCenterCode,
                        {
                            // Unlike the other filters, the chosen operationCode is pushed into
                            // all three request objects immediately, before confirm is pressed.
                            findViewById<TextView>(R.id.tv_choose_process).text = it.operationText
                            curProcess = it
                            requestParam.operationCode = curProcess!!.operationCode
                            singerParam.operationCode = curProcess!!.operationCode
                            multiParam.operationCode = curProcess!!.operationCode

                            // cb_1 is read at the moment a process is picked. When checked, the
                            // process is saved only if it differs from the stored one. When
                            // unchecked, the saved process is cleared. Toggling cb_1 later without
                            // picking again changes nothing that is stored.
                            if (findViewById<CheckBox>(R.id.cb_1).isChecked) {
                                if (curProcess != null) {
                                    val processCode =
                                        ScanDataUtil.readProcessVo().operationCode

                                    // 与已保存的工序不同时才保存
                                    if (processCode != curProcess!!.operationCode) {
                                        ScanDataUtil.saveProcessVo(curProcess!!)
                                    }
                                }
                            } else {
                                ScanDataUtil.saveProcessVo(null)
                            }

                        }
                    )
                )
                .show()
        }

        findViewById<TextView>(R.id.tv_start_date).setOnClickListener {
            dateStartPicker.show()
        }
        findViewById<TextView>(R.id.tv_end_date).setOnClickListener {
            dateEndPicker.show()
        }

        // Reset clears the three text inputs and the range selection on screen only. Checkboxes,
        // the process and the dates are kept, and nothing reaches recordSelectStatus until
        // confirm.
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
            findViewById<EditText>(R.id.et_input1).setText("")
            findViewById<EditText>(R.id.et_input2).setText("")
            curIndex = -1
            refreshTimeView()
        }

        findViewById<Button>(R.id.btn_1).setOnClickListener {
            curIndex = 0
            refreshTimeView()
        }

        findViewById<Button>(R.id.btn_2).setOnClickListener {
            curIndex = 1
            refreshTimeView()
        }

        findViewById<Button>(R.id.btn_3).setOnClickListener {
            curIndex = 2
            refreshTimeView()
        }

        findViewById<Button>(R.id.btn_4).setOnClickListener {
            curIndex = 3
            refreshTimeView()
        }

        findViewById<Button>(R.id.btn_5).setOnClickListener {
            curIndex = 4
            refreshTimeView()
        }

        // Confirm writes every checkbox as 0 or 1, the range index and the text inputs into the
        // shared objects.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            recordSelectStatus.status1 = if (findViewById<CheckBox>(R.id.cb_2).isChecked) 0 else 1
            recordSelectStatus.status2 = if (findViewById<CheckBox>(R.id.cb_3).isChecked) 0 else 1
            recordSelectStatus.status3 = if (findViewById<CheckBox>(R.id.cb_4).isChecked) 0 else 1
            recordSelectStatus.status4 = if (findViewById<CheckBox>(R.id.cb_5).isChecked) 0 else 1
            recordSelectStatus.status5 = if (findViewById<CheckBox>(R.id.cb_6).isChecked) 0 else 1
            recordSelectStatus.status6 = if (findViewById<CheckBox>(R.id.cb_7).isChecked) 0 else 1

            recordSelectStatus.time = curIndex

            // requestParam receives all three inputs, while singerParam and multiParam receive
            // only et_input and et_input1; et_input2 reaches requestParam alone.
            requestParam.text = findViewById<EditText>(R.id.et_input).text.toString()
            requestParam.text2 = findViewById<EditText>(R.id.et_input2).text.toString()
            requestParam.text1 = findViewById<EditText>(R.id.et_input1).text.toString()

            singerParam.text = findViewById<EditText>(R.id.et_input).text.toString()
            singerParam.text1 = findViewById<EditText>(R.id.et_input1).text.toString()

            multiParam.text = findViewById<EditText>(R.id.et_input).text.toString()
            multiParam.text1 = findViewById<EditText>(R.id.et_input1).text.toString()

            // The popup is dismissed first, so listener runs after the shared objects are fully
            // updated and the popup has begun closing.
            this.dismiss()

            listener()
        }

    }

    /**
     * Each range button is green with white text when its index equals curIndex, and grey with
     * dark text otherwise. For example, curIndex 2 highlights only btn_3, and -1 highlights none.
     */
    private fun refreshTimeView() {
        findViewById<Button>(R.id.btn_1).setBackgroundColor(
            Color.parseColor(
                if (curIndex == 0) "#6ABF43" else "#F1F1F1"
            )
        )
        findViewById<Button>(R.id.btn_1).setTextColor(
            Color.parseColor(
                if (curIndex == 0) "#ffffff" else "#333333"
            )
        )

        findViewById<Button>(R.id.btn_2).setBackgroundColor(
            Color.parseColor(
                if (curIndex == 1) "#6ABF43" else "#F1F1F1"
            )
        )
        findViewById<Button>(R.id.btn_2).setTextColor(
            Color.parseColor(
                if (curIndex == 1) "#ffffff" else "#333333"
            )
        )

        findViewById<Button>(R.id.btn_3).setBackgroundColor(
            Color.parseColor(
                if (curIndex == 2) "#6ABF43" else "#F1F1F1"
            )
        )
        findViewById<Button>(R.id.btn_3).setTextColor(
            Color.parseColor(
                if (curIndex == 2) "#ffffff" else "#333333"
            )
        )

        findViewById<Button>(R.id.btn_4).setBackgroundColor(
            Color.parseColor(
                if (curIndex == 3) "#6ABF43" else "#F1F1F1"
            )
        )
        findViewById<Button>(R.id.btn_4).setTextColor(
            Color.parseColor(
                if (curIndex == 3) "#ffffff" else "#333333"
            )
        )

        findViewById<Button>(R.id.btn_5).setBackgroundColor(
            Color.parseColor(
                if (curIndex == 4) "#6ABF43" else "#F1F1F1"
            )
        )
        findViewById<Button>(R.id.btn_5).setTextColor(
            Color.parseColor(
                if (curIndex == 4) "#ffffff" else "#333333"
            )
        )

        // The custom date container is shown only for index 4 and hidden for every other value,
        // including -1.
        setVisibleGone(
            findViewById<LinearLayout>(R.id.time_pick_container),
            curIndex == 4
        )

        // The labels are refilled from recordSelectStatus, so dates picked earlier, or left from a
        // previous confirm, are displayed again.
        if (curIndex == 4) {
            findViewById<TextView>(R.id.tv_start_date).text =
                recordSelectStatus.startDate.getFormatDate("yyyy-MM-dd")

            findViewById<TextView>(R.id.tv_end_date).text =
                recordSelectStatus.endDate.getFormatDate("yyyy-MM-dd")
        }
    }

    /**
     * Runs on every appearance, so history saved since the last show is picked up.
     */
    override fun onShow() {
        super.onShow()

        historyList.clear()
        historyList.addAll(ScanDataUtil.readSearchHistory())
        // The adapter and layout manager are attached only once; later shows just refresh the
        // shared list and notify.
        if (historyAdapter == null) {
            historyAdapter = HistoryAdapter(
                context,
                historyList,
                {
                    // The lambda argument is an index into historyList. Tapping an entry fills
                    // et_input and writes the text into all three request objects right away.
                    findViewById<EditText>(R.id.et_input).setText(historyList[it])
                    requestParam.text = historyList[it]
                    singerParam.text = historyList[it]
                    multiParam.text = historyList[it]
                })

            findViewById<RecyclerView>(R.id.rv_content).let {
                // Row direction with wrapping lays history entries out as chips that flow onto new
                // lines.
                val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                it.layoutManager = layoutManager
                it.adapter = historyAdapter
            }
        }
        historyAdapter!!.notifyDataSetChanged()

    }
}
