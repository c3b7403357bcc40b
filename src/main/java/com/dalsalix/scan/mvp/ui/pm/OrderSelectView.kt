/*
 * Collects filters for an order search in a partial-shadow popup: free text, a preset time range
 * and a work center. The four range buttons set curIndex and recolor themselves. The confirm
 * button turns curIndex into start and end Dates, blank text into null and the chosen work center
 * into its code, passes all four to the listener, hides the keyboard and closes. The work center
 * list is fetched when the popup is shown, until one request succeeds, and is then offered through
 * a WorkCenterView.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import android.graphics.Color
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.pad.WorkCenterView
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getLastDayTime
import com.selralin.baselibrary.utils.getLastMonthTime
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.android.synthetic.main.view_order_select.view.*
import java.util.Date

/**
 * 选择view
 */
class OrderSelectView(
        context: Context,
        val listener: (String?, Date?, Date?, String?) -> Unit
) : PartShadowPopupView(context) {
    //0今天，1三天，2一星期，3一个月
    private var curIndex = -1
    private var workCenterView: WorkCenterView? = null
    internal var workCenterList: MutableList<WorkCenterVo>? = null
    /**
     * Index into workCenterList of the chosen center, or -1 for none; only the WorkCenterView
     * callback sets it, and the confirm button reads it.
     */
    internal var curWorkCenterIndex = -1

    override fun getImplLayoutId(): Int = R.layout.view_order_select

    override fun onCreate() {
        super.onCreate()
        // Clears the text and the time range, but keeps the chosen work center.
        btn_left.setOnClickListener {
            et_input.setText("")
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
            var staDate: Date? = null
            var endDate: Date? = null
            // With curIndex -1 no case matches and both dates stay null, so no time filter is
            // sent; choosing btn_2, for example, sets curIndex 1 and sends getLastDayTime(-3) as
            // the start and the current moment as the end.
            when (curIndex) {
                0 -> {
                    staDate = Date().getStartOfDay()
                    endDate = Date().getEndOfDay()
                }
                1 -> {
                    staDate = getLastDayTime(-3)
                    endDate = Date()
                }
                2 -> {
                    staDate = getLastWeekTime(-1)
                    endDate = Date()
                }
                3 -> {
                    staDate = getLastMonthTime(-1)
                    endDate = Date()
                }
            }
            var sequence: String? = et_input.text.toString()
            // Whitespace-only input such as "  " is sent as null, the same as empty input.
            if (sequence!!.isBlank()) {
                sequence = null
            }
            val workCenterCode = if (curWorkCenterIndex != -1) workCenterList!![curWorkCenterIndex].workCenterCode else null
            listener(sequence, staDate, endDate, workCenterCode)
            KeyboardUtils.hideSoftInput(et_input)
            dismiss()
        }

        tv_work_center.setOnClickListener {
            // Built once, anchored to tv_work_center, and given the list present at the first tap
            // after it has loaded. Taps before that do nothing. Later taps only toggle it.
            if (workCenterView == null) {
                val list = workCenterList ?: return@setOnClickListener
                workCenterView = XPopup.Builder(context).atView(tv_work_center).asCustom(WorkCenterView(context, list) {
                    curWorkCenterIndex = it
                    tv_work_center.text = workCenterList!![curWorkCenterIndex].workCenterText
                }) as WorkCenterView
            }
            workCenterView!!.toggle()
        }
    }


    private fun refreshTimeView() {
        // Each button gets the highlight pair of colors only when its index equals curIndex and
        // the neutral pair otherwise, so at most one button is highlighted and none is after a
        // reset.
        btn_1.setBackgroundColor(Color.parseColor(if (curIndex == 0) "#6ABF43" else "#F1F1F1"))
        btn_1.setTextColor(Color.parseColor(if (curIndex == 0) "#ffffff" else "#333333"))
        btn_2.setBackgroundColor(Color.parseColor(if (curIndex == 1) "#6ABF43" else "#F1F1F1"))
        btn_2.setTextColor(Color.parseColor(if (curIndex == 1) "#ffffff" else "#333333"))
        btn_3.setBackgroundColor(Color.parseColor(if (curIndex == 2) "#6ABF43" else "#F1F1F1"))
        btn_3.setTextColor(Color.parseColor(if (curIndex == 2) "#ffffff" else "#333333"))
        btn_4.setBackgroundColor(Color.parseColor(if (curIndex == 3) "#6ABF43" else "#F1F1F1"))
        btn_4.setTextColor(Color.parseColor(if (curIndex == 3) "#ffffff" else "#333333"))
    }

    override fun onShow() {
        super.onShow()
        // Once a successful response has stored the list, later shows do not request it again.
        if (workCenterList == null) {
            requestWorkCenter()
        }
    }

    private fun requestWorkCenter() {
        val bean = MesPostEntityBean<WorkCenterVo>()
        val vo = WorkCenterVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        // Posts a WorkCenterVo whose site code comes from UserBeanUtil; the anonymous
        // TypeReference keeps the generic ReturnListBean<WorkCenterVo> type so fastjson can parse
        // the list items.
        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/workCenter/selectAllWorkCenter")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
                .setRespSuccessListener {
                    // Only the success path assigns the list; on failure it stays null and the
                    // next onShow tries again.
                    workCenterList = it.list
                }
                .send()

    }
}
