/*
 * A drop-down filter panel for production order queries that edits a QueryProductionOrderParams
 * owned by the caller. onCreate fills the labels, default date texts and status tags, then wires
 * the buttons. Four lazily built date pickers each write one date bound into the params and into
 * its text view. The confirm button copies the text inputs and selected statuses into the params,
 * closes the panel and calls the listener so the caller can rerun its query; the reset button
 * clears the inputs.
 */
package com.dalsalix.scan.mvp.ui.order

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.view.flowlayout.FlowTagLayout
import com.lxj.xpopup.impl.PartShadowPopupView
import java.util.Date

/**
 * searchParams is changed in place and never copied, so the caller sees every edit; listener takes
 * no arguments and must read the params itself.
 */
class ProductionOrderSearchView(
    private val mContext: Context,
    private val searchParams: QueryProductionOrderParams,
    val listener: () -> Unit

) : PartShadowPopupView(mContext) {

    // Status tag label -> status code sent to the server
    private val statusMap = mapOf(
        "创建" to 1,
        "完工" to 5,
        "强制关闭" to 6,
        "部分下达" to 888,
        "全部下达" to 999
    )

    override fun getImplLayoutId(): Int {
        return R.layout.view_production_control_search
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.text1).text = "生产订单号"
        findViewById<TextView>(R.id.text2).text = "物料工作中心"

        // These defaults only fill the text views; createDateStart and createDateEnd keep their
        // old values until a picker sets them.
        findViewById<TextView>(R.id.tv_start_date).text =
            getLastWeekTime(-1).getFormatDate("yyyy-MM-dd")
        findViewById<TextView>(R.id.tv_end_date).text = Date().getFormatDate("yyyy-MM-dd")

        // mapOf keeps insertion order, so the tag at index i is the i-th key of statusMap; the
        // confirm handler relies on this to map indexes back to codes.
        findViewById<FlowTagLayout>(R.id.tag_status_layout).setItems(statusMap.keys.toList())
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
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            resetView()
        }
        // Each text field is written even when empty, so a blank input sends an empty string
        // rather than leaving the old value.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            searchParams.productionOrderNum =
                findViewById<EditText>(R.id.et_input).text.toString()
            searchParams.materialCode =
                findViewById<EditText>(R.id.et_input2).text.toString()
            searchParams.materialName =
                findViewById<EditText>(R.id.et_input3).text.toString()
            searchParams.materialModel =
                findViewById<EditText>(R.id.et_input4).text.toString()
            searchParams.customerOrder =
                findViewById<EditText>(R.id.et_input5).text.toString()
            searchParams.customerName =
                findViewById<EditText>(R.id.et_input6).text.toString()
            searchParams.figureNum =
                findViewById<EditText>(R.id.et_input7).text.toString()
            searchParams.customerOrder =
                findViewById<EditText>(R.id.et_input8).text.toString()
            searchParams.workCenterText =
                findViewById<EditText>(R.id.et_input9).text.toString()

            // A selected index is turned into its label and then into a code. For example,
            // selecting the second and fifth tags gives [5, 999]. A label with no entry in the map
            // is skipped by the ?.let.
            val statusList = mutableListOf<Int>()
            val indexes =
                findViewById<FlowTagLayout>(R.id.tag_status_layout).adapter.selectedIndexs
            for (index in indexes) {
                val key =
                    findViewById<FlowTagLayout>(R.id.tag_status_layout).adapter.getItem(index) as String
                statusMap[key]?.let { statusList.add(it) }
            }
            searchParams.statusECodes = statusList
            // The panel is dismissed before the listener runs, so the caller's reload starts with
            // the filter already closed.
            dismiss()
            listener.invoke()
        }

    }

    /**
     * Nulls the four date bounds and workCenterText, and blanks all views and the tag selection.
     * The other text params and statusECodes keep their values until the next confirm rereads them
     * from the cleared inputs.
     */
    private fun resetView() {
        searchParams.createDateStart = null
        searchParams.createDateEnd = null
        searchParams.requirementDateStart = null
        searchParams.requirementDateEnd = null
        searchParams.workCenterText = null

        findViewById<TextView>(R.id.tv_start_date).text = ""
        findViewById<TextView>(R.id.tv_end_date).text = ""
        findViewById<TextView>(R.id.tv_end_start_date).text = ""
        findViewById<TextView>(R.id.tv_end_end_date).text = ""

        findViewById<EditText>(R.id.et_input).setText(null)
        findViewById<EditText>(R.id.et_input2).setText(null)
        findViewById<EditText>(R.id.et_input3).setText(null)
        findViewById<EditText>(R.id.et_input4).setText(null)
        findViewById<EditText>(R.id.et_input5).setText(null)
        findViewById<EditText>(R.id.et_input6).setText(null)
        findViewById<EditText>(R.id.et_input7).setText(null)
        findViewById<EditText>(R.id.et_input8).setText(null)
        findViewById<EditText>(R.id.et_input9).setText(null)

        findViewById<FlowTagLayout>(R.id.tag_status_layout).clearSelection()

    }

    /**
     * Built on first tap, not on construction. setType shows year, month and day only, and
     * setRangDate(null, null) sets no bounds. The params get the default getFormatDate output,
     * while the view shows yyyy-MM-dd.
     */
    @Suppress("SetTextI18n")
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(context) { date: Date, _: View? ->
            searchParams.createDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }

    /**
     * Same as datePicker, but it sets createDateEnd and the end-date view.
     */
    @Suppress("SetTextI18n")
    private val datePicker1: TimePickerView by lazy {
        TimePickerBuilder(context) { date: Date, _: View? ->
            searchParams.createDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }

    /**
     * Same pattern, writing requirementDateStart and the requirement start view.
     */
    @Suppress("SetTextI18n")
    private val datePicker2: TimePickerView by lazy {
        TimePickerBuilder(context) { date: Date, _: View? ->
            searchParams.requirementDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }

    /**
     * Same pattern, writing requirementDateEnd and the requirement end view.
     */
    @Suppress("SetTextI18n")
    private val datePicker3: TimePickerView by lazy {
        TimePickerBuilder(context) { date: Date, _: View? ->
            searchParams.requirementDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }


}
