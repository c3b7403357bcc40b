/*
 * A drop-down popup that collects a search keyword and, unless type is 1, a time range, then
 * passes them to listener. Four time buttons set curIndex, and refreshTimeView redraws all four so
 * only the selected one is highlighted. The query button turns curIndex into begin and end dates,
 * calls listener, hides the keyboard and dismisses the popup. The clear button empties the keyword
 * and deselects the range. A blank keyword reaches listener as null, and both dates are null when
 * no range applies.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.KeyboardUtils

import java.util.Date

/**
 * 搜索关键字+时间筛选
 */
class ProductionSelectView(
    context: Context,
    val type: Int,  //1：仅关键字   其他：关键字+时间
    val listener:(keyWord: String?, beginTime: Date?, endTime: Date?)-> Unit,
    val hintText: String = context.getString(R.string.keyword)
) : PartShadowPopupView(context) {

    //搜索历史List 视图
    private var searchHistoryView: OptionSelectView? = null

    //时间筛选
    private var curIndex = -1

    override fun getImplLayoutId(): Int {
        return R.layout.view_production_select
    }

    override fun onCreate() {
        super.onCreate()
        // Type 1 hides the whole time row, so curIndex stays -1 and listener gets only the
        // keyword.
        findViewById<LinearLayout>(R.id.ll_time).setVisibleGone(type != 1)
        findViewById<EditText>(R.id.et_input).hint = hintText
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            //清空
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

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            //查询
            var beginTime :Date? = null
            var endTime :Date? = null
            //选择时间
            when(curIndex){
                0 ->{   //当日
                    // Today from the start of the day to the end of the day, as computed by the
                    // library helpers.
                    beginTime = Date().getStartOfDay()
                    endTime = Date().getEndOfDay()
                }
                1 ->{   //最近一周
                    // Starts at the value returned by getLastWeekTime(-1) and ends at the current
                    // time.
                    beginTime = getLastWeekTime(-1)
                    endTime = Date()
                }
                2 ->{   //最近一月
                    // Starts at the value returned by getLastMonthTime(-1) and ends at the current
                    // time.
                    beginTime = getLastMonthTime(-1)
                    endTime = Date()
                }
                else ->{

                }
            }
            // takeIf turns an empty or whitespace-only keyword into null.
            listener.invoke(
                findViewById<EditText>(R.id.et_input).text.toString().takeIf { !it.isBlank() },
                beginTime,
                endTime
            )
            // The keyboard is hidden before dismissing so it does not stay open over the screen
            // behind the popup.
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_input))
            this.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Focuses the keyword field each time the popup opens.
        findViewById<EditText>(R.id.et_input).requestFocus()
    }

    /**
     * The selected button gets a green background with white text, and every other button gets a
     * grey background with dark text. With curIndex at -1, all four show as unselected.
     */
    private fun refreshTimeView(){
        findViewById<Button>(R.id.btn_1).run {
            setBackgroundColor(Color.parseColor(if (curIndex == 0) "#6ABF43" else "#F1F1F1"))
            setTextColor(Color.parseColor(if (curIndex == 0) "#ffffff" else "#333333"))
        }
        findViewById<Button>(R.id.btn_2).run{
            setBackgroundColor(Color.parseColor(if (curIndex == 1) "#6ABF43" else "#F1F1F1"))
            setTextColor(Color.parseColor(if (curIndex == 1) "#ffffff" else "#333333"))
        }
        findViewById<Button>(R.id.btn_3).run {
            setBackgroundColor(Color.parseColor(if (curIndex == 2) "#6ABF43" else "#F1F1F1"))
            setTextColor(Color.parseColor(if (curIndex == 2) "#ffffff" else "#333333"))
        }
        findViewById<Button>(R.id.btn_4).run {
            setBackgroundColor(Color.parseColor(if (curIndex == 3) "#6ABF43" else "#F1F1F1"))
            setTextColor(Color.parseColor(if (curIndex == 3) "#ffffff" else "#333333"))
        }
    }

}
