/*
 * A filter popup loads its time buttons, checkboxes and input text from a shared
 * RecordSelectStatus and writes them back only when the confirm button is pressed. A showType of 0
 * shows five checkboxes and a scan button. Any other value hides those and shows a keyword field
 * with an optional hint. Each time the popup is shown, saved search history is reloaded into a
 * wrapping list, and tapping an entry fills the input. On confirm the listener gets the input
 * text, or null when it is empty.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.mvp.ui.pad.RecordSelectStatus
import com.dalsalix.scan.mvp.ui.productionrecord.HistoryAdapter
import com.dalsalix.scan.util.setTextWithSelection
import com.dalsalix.scan.util.setVisibleGone
import com.lxj.xpopup.impl.PartShadowPopupView

class MultiOrderSelectView(context: Context, private val recordSelectStatus: RecordSelectStatus, private val showType: Int, val listener: (String?) -> Unit) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_multi_order
    }

    /**
     * Index of the highlighted time button, where 0 to 3 mean btn_1 to btn_4 and -1 means none. It
     * starts from recordSelectStatus.time and is stored back there only on confirm.
     */
    private var curIndex = -1

    /**
     * This is read only in onCreate, so setHintText must be called before the popup is first
     * created to have any effect.
     */
    private var hintText: String? = null

    override fun onCreate() {
        super.onCreate()
        curIndex = recordSelectStatus.time
        if (showType == 0) {
            // A status of 0 shows as checked and any other value as unchecked. On confirm, a
            // checked box writes 0 and an unchecked box writes 1, so a 2 comes back as 1.
            findViewById<CheckBox>(R.id.cb_2).isChecked = recordSelectStatus.status1 == 0
            findViewById<CheckBox>(R.id.cb_3).isChecked = recordSelectStatus.status2 == 0
            findViewById<CheckBox>(R.id.cb_4).isChecked = recordSelectStatus.status3 == 0
            findViewById<CheckBox>(R.id.cb_5).isChecked = recordSelectStatus.status4 == 0
            findViewById<CheckBox>(R.id.cb_6).isChecked = recordSelectStatus.status5 == 0
            //扫码
            findViewById<ImageView>(R.id.tv_scan).setOnClickListener {
                (context as MultiOrderActivity).openScan("扫描二维码")
            }
        } else {
            findViewById<ImageView>(R.id.tv_scan).setVisibleGone(false)
            findViewById<LinearLayout>(R.id.fb).setVisibleGone(false)
            findViewById<EditText>(R.id.et_input).hint = hintText
                ?: "搜索关键字"
            findViewById<EditText>(R.id.et_input).setText(recordSelectStatus.input)
        }

        refreshTimeView()
        // Reset clears only the on-screen text and time choice. The checkboxes and
        // recordSelectStatus stay unchanged until confirm.
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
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
        // Confirm copies the on-screen choices into recordSelectStatus, then dismisses, then calls
        // the listener. Dismissing any other way leaves recordSelectStatus untouched.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            if (showType == 0) {
                recordSelectStatus.status1 = if (findViewById<CheckBox>(R.id.cb_2).isChecked) 0 else 1
                recordSelectStatus.status2 = if (findViewById<CheckBox>(R.id.cb_3).isChecked) 0 else 1
                recordSelectStatus.status3 = if (findViewById<CheckBox>(R.id.cb_4).isChecked) 0 else 1
                recordSelectStatus.status4 = if (findViewById<CheckBox>(R.id.cb_5).isChecked) 0 else 1
                recordSelectStatus.status5 = if (findViewById<CheckBox>(R.id.cb_6).isChecked) 0 else 1
            }
            recordSelectStatus.time = curIndex
            recordSelectStatus.input = findViewById<EditText>(R.id.et_input).text.toString()
            dismiss()
            // Empty text is passed as null, while recordSelectStatus.input still stores "".
            listener.invoke(
                if (findViewById<EditText>(R.id.et_input).text.toString().isEmpty()) null
                else findViewById<EditText>(R.id.et_input).text.toString()
            )
        }
    }

    /**
     * Only the button whose index equals curIndex turns green with white text. With curIndex at
     * -1, all four buttons stay grey with dark text.
     */
    private fun refreshTimeView() {
        findViewById<Button>(R.id.btn_1).setBackgroundColor(Color.parseColor(if (curIndex == 0) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_1).setTextColor(Color.parseColor(if (curIndex == 0) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_2).setBackgroundColor(Color.parseColor(if (curIndex == 1) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_2).setTextColor(Color.parseColor(if (curIndex == 1) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_3).setBackgroundColor(Color.parseColor(if (curIndex == 2) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_3).setTextColor(Color.parseColor(if (curIndex == 2) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_4).setBackgroundColor(Color.parseColor(if (curIndex == 3) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_4).setTextColor(Color.parseColor(if (curIndex == 3) "#ffffff" else "#333333"))
    }

    private val historyList = mutableListOf<String>()

    private lateinit var historyAdapter: HistoryAdapter

    /**
     * History is re-read on every show. The adapter and flexbox layout manager are built once, and
     * the same historyList is refilled in place, so the existing adapter sees the new items.
     */
    override fun onShow() {
        super.onShow()
        historyList.clear()
        historyList.addAll(ScanDataUtil.readMultiSearchHistory())
        if (!::historyAdapter.isInitialized) {
            historyAdapter = HistoryAdapter(context, historyList) {
                findViewById<EditText>(R.id.et_input).setText(historyList[it])
            }
            val flexLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            findViewById<RecyclerView>(R.id.rv_content).layoutManager = flexLayoutManager
            findViewById<RecyclerView>(R.id.rv_content).adapter = historyAdapter
        }
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * This looks up et_input, so it works only after the popup's views have been created.
     */
    fun setScanData(scanData: String) {
        findViewById<EditText>(R.id.et_input).setTextWithSelection(scanData)
    }

    fun setHintText(hintText: String) {
        this.hintText = hintText
    }

}
