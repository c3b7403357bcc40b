/*
 * Shows a drop-down filter panel for production control orders that edits the passed-in
 * QueryProductionControlParams object in place and then runs the caller's listener. Four lazily
 * built date pickers each write one date bound into the params and echo it into their own label.
 * The text inputs and status tags reach the params only when the confirm button is pressed, and
 * that button also closes the panel and runs the listener. The reset button clears the dates, the
 * work-center text, every input and the tag selection without running the listener, so a new
 * search happens only on the next confirm. The params object is held by reference, so the caller
 * sees picker choices even if confirm is never pressed.
 */
package com.dalsalix.scan.mvp.ui.order

import android.content.Context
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

class ProductionControlSearchView(
    private val mContext: Context,
    private val searchParams: QueryProductionControlParams,
    val listener: () -> Unit
) :
    PartShadowPopupView(mContext) {

    /**
     * Built on first tap, after the layout is inflated, so findViewById in its callback finds the
     * label. The type array shows year, month and day only. The chosen date goes into
     * createDateStart in getFormatDate's default format, while the label shows yyyy-MM-dd.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            searchParams.createDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }
    /**
     * Same setup as datePicker, but it fills createDateEnd and the end-date label.
     */
    private val datePicker1: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            searchParams.createDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }
    /**
     * Same setup, but it fills requirementDateStart and its own label.
     */
    private val datePicker2: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            searchParams.requirementDateStart = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_start_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }
    /**
     * Same setup, but it fills requirementDateEnd and its own label.
     */
    private val datePicker3: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            searchParams.requirementDateEnd = date.getFormatDate()
            findViewById<TextView>(R.id.tv_end_end_date).text = date.getFormatDate("yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(null, null)
            .build()
    }

    // 工单状态
    private val statusMap = mapOf(
        "未投产" to 1,
        "投产" to 2,
        "工序投产" to 6,
        "报工" to 3,
        "完工" to 4,
        "强制关闭" to 5
    )


    override fun getImplLayoutId(): Int {
        return R.layout.view_production_control_search
    }

    override fun onCreate() {
        super.onCreate()

        // Only the label is prefilled, with a date from getLastWeekTime(-1). createDateStart keeps
        // its current value until a date is picked, and the same holds for the end label and
        // createDateEnd below.
        findViewById<TextView>(R.id.tv_start_date).text =
            getLastWeekTime(-1).getFormatDate("yyyy-MM-dd")

        findViewById<TextView>(R.id.tv_end_date).text = Date().getFormatDate("yyyy-MM-dd")
        findViewById<TextView>(R.id.text3).text = "工单状态"
        // Tags appear in the map's insertion order, so tag index 2 is the label mapped to 6, not
        // 3. The confirm handler turns the selected labels back into codes through statusMap.
        findViewById<FlowTagLayout>(R.id.tag_status_layout).setItems(
            statusMap.keys.toList()
        )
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
        // Copies every input into the params, overwriting earlier values even with empty strings.
        // It then closes the popup before invoking the listener, so the search reads the updated
        // params.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            searchParams.productionControlNum =
                findViewById<EditText>(R.id.et_input).text.toString()
            searchParams.materialCode = findViewById<EditText>(R.id.et_input2).text.toString()
            searchParams.materialName = findViewById<EditText>(R.id.et_input3).text.toString()
            searchParams.materialModel = findViewById<EditText>(R.id.et_input4).text.toString()
            searchParams.customerOrder = findViewById<EditText>(R.id.et_input5).text.toString()
            searchParams.customerName = findViewById<EditText>(R.id.et_input6).text.toString()
            searchParams.figureNum = findViewById<EditText>(R.id.et_input7).text.toString()
            searchParams.customerOrder = findViewById<EditText>(R.id.et_input8).text.toString()
            searchParams.workCenterText = findViewById<EditText>(R.id.et_input9).text.toString()
            val indexs = findViewById<FlowTagLayout>(R.id.tag_status_layout).adapter.selectedIndexs
            val statusList = ArrayList<Int?>()
            for (i in indexs) {
                // Example: selecting the second and fourth tags gives indices 1 and 3, labels 投产
                // and 报工, and statusECodes [2, 3]. A label not found in the map is skipped by the
                // let.
                statusMap[(findViewById<FlowTagLayout>(R.id.tag_status_layout).adapter.getItem(i) as String)]?.let { it2 ->
                    statusList.add(
                        it2
                    )
                }
            }
            // When no tag is selected, an empty list is stored here, not null.
            searchParams.statusECodes = statusList
            dismiss()
            listener()
        }
    }

    /**
     * Sets the four dates and workCenterText to null in the params directly. The other text fields
     * and statusECodes keep their old values in the params until the next confirm replaces them
     * from the now empty inputs and tags. The listener is not called here.
     */
    private fun resetView() {
        searchParams.createDateEnd = null
        searchParams.createDateStart = null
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
}
