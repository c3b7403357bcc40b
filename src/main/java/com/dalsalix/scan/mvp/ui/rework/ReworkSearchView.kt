/*
 * Provides a drop-down filter panel for the rework list. It writes the user's choices into the
 * ProductionControlVo the caller passes in, then closes and calls the caller's listener so the
 * caller can reload. The four time buttons only set curIndex and repaint. The chosen range is
 * turned into dates only when the user confirms, and the reset button changes the panel but not
 * requestParam.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.EditText

import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.lxj.xpopup.impl.PartShadowPopupView

import java.util.Date

/**
 * The class has only a custom constructor rather than the standard view constructors, so the lint
 * check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class ReworkSearchView(context: Context, requestParam: ProductionControlVo, listener: () -> Unit) :
    PartShadowPopupView(context) {

    /**
     * The caller's object is changed in place, so after the listener fires the caller sees the new
     * filter values through its own reference.
     */
    val requestParam = requestParam
    val listener = listener

    // Selected time range: 0 today, 1 last week, 2 last month, 3 no limit, -1 none
    private var curIndex = -1

    override fun getImplLayoutId(): Int {
        return R.layout.view_rework_search
    }

    override fun onCreate() {
        super.onCreate()
        // Reset clears the three inputs and the time choice and repaints the buttons. requestParam
        // stays unchanged until confirm, so closing the panel after a reset keeps the old filters.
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

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // The three inputs are copied as plain strings; an empty field becomes an empty
            // string, never null.
            requestParam.text = findViewById<EditText>(R.id.et_input).text.toString()
            requestParam.text1 = findViewById<EditText>(R.id.et_input1).text.toString()
            requestParam.text2 = findViewById<EditText>(R.id.et_input2).text.toString()
            // When curIndex is -1 (nothing chosen, or after reset), no branch matches and the
            // previous date range in requestParam is kept; only choice 3 clears it.
            when (curIndex) {
                0 -> {
                    requestParam.seb_createDateTime = Date().getStartOfDay()
                    requestParam.see_createDateTime = Date().getEndOfDay()
                }

                1 -> {
                    // The range starts at whatever getLastWeekTime(-1) returns and ends at the
                    // current moment; choice 2 does the same with getLastMonthTime(-1).
                    requestParam.seb_createDateTime = getLastWeekTime(-1)
                    requestParam.see_createDateTime = Date()
                }

                2 -> {
                    requestParam.seb_createDateTime = getLastMonthTime(-1)
                    requestParam.see_createDateTime = Date()
                }

                3 -> {
                    requestParam.seb_createDateTime = null
                    requestParam.see_createDateTime = null
                }
            }
            // The listener runs after every field has been written, so a reload it triggers reads
            // the updated values.
            dismiss()
            listener.invoke()
        }
    }


    /**
     * Each of the four buttons gets the highlight colours when its index equals curIndex and the
     * plain colours otherwise. With curIndex at -1, all four look unselected.
     */
    private fun refreshTimeView() {
        findViewById<Button>(R.id.btn_1).setBackgroundColor(if (curIndex == 0) Color.parseColor("#6ABF43") else Color.parseColor("#F1F1F1"))
        findViewById<Button>(R.id.btn_1).setTextColor(if (curIndex == 0) Color.parseColor("#ffffff") else Color.parseColor("#333333"))
        findViewById<Button>(R.id.btn_2).setBackgroundColor(if (curIndex == 1) Color.parseColor("#6ABF43") else Color.parseColor("#F1F1F1"))
        findViewById<Button>(R.id.btn_2).setTextColor(if (curIndex == 1) Color.parseColor("#ffffff") else Color.parseColor("#333333"))
        findViewById<Button>(R.id.btn_3).setBackgroundColor(if (curIndex == 2) Color.parseColor("#6ABF43") else Color.parseColor("#F1F1F1"))
        findViewById<Button>(R.id.btn_3).setTextColor(if (curIndex == 2) Color.parseColor("#ffffff") else Color.parseColor("#333333"))
        findViewById<Button>(R.id.btn_4).setBackgroundColor(if (curIndex == 3) Color.parseColor("#6ABF43") else Color.parseColor("#F1F1F1"))
        findViewById<Button>(R.id.btn_4).setTextColor(if (curIndex == 3) Color.parseColor("#ffffff") else Color.parseColor("#333333"))
    }

}
