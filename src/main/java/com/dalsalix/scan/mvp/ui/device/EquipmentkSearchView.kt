/*
 * Drop-down search panel that writes the user's criteria straight into the EquipmentMaintain
 * object it receives, which is the list activity's shared filter. The four time buttons set
 * curIndex and repaint through refreshTimeView, and the reset button clears both inputs and the
 * selection. Only the confirm button copies the texts and the chosen range into the filter, then
 * dismisses the panel and calls listener so the caller can reload.
 */
package com.dalsalix.scan.mvp.ui.device

import android.content.Context
import android.graphics.Color
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.mgateway.vo.mes.em.EquipmentMaintain
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.view_rework_search.view.*
import java.util.Date

class EquipmentkSearchView(context: Context, val requestParam: EquipmentMaintain, val listener: () -> Unit) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_rework_search
    }

    /**
     * -1 means no time button is chosen. Values 0 to 3 match btn_1 to btn_4.
     */
    private var curIndex = -1
    override fun onCreate() {
        super.onCreate()
        et_input.hint = "保养单号"
        et_input1.hint = "设备编号/名称"
        btn_left.setOnClickListener {
            et_input.setText("")
            et_input1.setText("")
            // Reset changes only the inputs and the highlight. requestParam is not touched until
            // confirm.
            curIndex = -1
            refreshTimeView()
        }

        btn_1.setOnClickListener {
            curIndex = 0
            refreshTimeView()
        }
        btn_2.setOnClickListener {
            curIndex = 1
            refreshTimeView()
        }
        btn_3.setOnClickListener {
            curIndex = 2
            refreshTimeView()
        }
        btn_4.setOnClickListener {
            curIndex = 3
            refreshTimeView()
        }
        btn_right.setOnClickListener {

            requestParam.maintainCode = et_input.text.toString()
            requestParam.equipmentText = et_input1.text.toString()
            // With curIndex -1 no branch matches, so startDate and endDate keep the values from
            // the previous confirm. Case 3 sets both to null, so no date range is sent.
            when (curIndex) {
                0 -> {
                    requestParam.startDate = Date().getStartOfDay()
                    requestParam.endDate = Date().getEndOfDay()
                }
                1 -> {
                    requestParam.startDate = getLastWeekTime(-1)
                    requestParam.endDate = Date()
                }
                2 -> {
                    requestParam.startDate = getLastMonthTime(-1)
                    requestParam.endDate = Date()
                }
                3 -> {
                    requestParam.startDate = null
                    requestParam.endDate = null
                }

            }
            // The filter is fully written before listener runs, so the reload that listener
            // triggers sees the new values.
            dismiss()
            listener()
        }
    }

    private fun refreshTimeView() {
        // Only the button whose index equals curIndex is highlighted. With -1, all four show the
        // plain colours.
        btn_1.setBackgroundColor(Color.parseColor(if (curIndex == 0) "#6ABF43" else "#F1F1F1"))
        btn_1.setTextColor(Color.parseColor(if (curIndex == 0) "#ffffff" else "#333333"))
        btn_2.setBackgroundColor(Color.parseColor(if (curIndex == 1) "#6ABF43" else "#F1F1F1"))
        btn_2.setTextColor(Color.parseColor(if (curIndex == 1) "#ffffff" else "#333333"))
        btn_3.setBackgroundColor(Color.parseColor(if (curIndex == 2) "#6ABF43" else "#F1F1F1"))
        btn_3.setTextColor(Color.parseColor(if (curIndex == 2) "#ffffff" else "#333333"))
        btn_4.setBackgroundColor(Color.parseColor(if (curIndex == 3) "#6ABF43" else "#F1F1F1"))
        btn_4.setTextColor(Color.parseColor(if (curIndex == 3) "#ffffff" else "#333333"))
    }

}
