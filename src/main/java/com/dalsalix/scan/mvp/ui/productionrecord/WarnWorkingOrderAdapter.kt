/*
 * Binds each WorkingOrderVO to a row of item_warn_working_order, showing labelled order fields and
 * a coloured status. Tapping a row opens WorkingActivity for that order and closes the hosting
 * list screen.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.content.Context

import androidx.core.content.ContextCompat

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.util.DateUtil
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.mvp.ui.workingorder.WorkingOrderHelper
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO

import kotlinx.android.synthetic.main.item_warn_working_order.view.*

import java.util.ArrayList

class WarnWorkingOrderAdapter(val context: Context, private val data: List<WorkingOrderVO>) :
    DefaultAdapter<WorkingOrderVO>(context, data) {

    private var mode = 0
    val selectedData: List<WorkingOrderVO> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.item_warn_working_order
    }

    override fun initData(holder: ViewHolder, item: WorkingOrderVO, position: Int) {
        holder.itemView.orderId.text = "作业号：" + item.productionControlNum
        holder.itemView.name.text = "物料名称：" + item.materialText
        holder.itemView.materialCode.text = "物料编号：" + item.materialCode.orEmpty()
        holder.itemView.projectNum.text = "项目编号：" + item.projectNum.orEmpty()
        holder.itemView.orderQuantity.text = "工序计划数：" + item.orderQuantity.getStripTrailingZeros()
        holder.itemView.unitCode.text = "加工单元：" + item.workUnitCode
        holder.itemView.operationCode.text = "工序名称：" + item.operationText
        holder.itemView.planTime.text = "计划时间：" + DateUtil.getTimeFormat(item.planTime.toString())
        holder.itemView.leaveTime.text =
            "剩余时间：" + DateUtil.getTimeFormat(item.surplusTime.toString())
        // Status 2 shows paused in red, 1 and 3 show in production in blue, and 4 shows finished
        // but not submitted in grey. Any other value shows unknown and keeps the text colour the
        // recycled view already had.
        val stateName = when (item.status) {
            2 -> {
                holder.itemView.state.setTextColor(ContextCompat.getColor(context, R.color.ime_uni_f52f3e))
                "暂停"
            }

            1, 3 -> {
                holder.itemView.state.setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_007afe))
                "生产中"
            }

            4 -> {
                holder.itemView.state.setTextColor(ContextCompat.getColor(context, R.color.ime_color_universal_999999))
                "完工未提交"
            }

            else -> "未知"
        }
        // Overtime is shown as a bare number with a minutes suffix and no label, unlike the other
        // fields.
        holder.itemView.overTime.text = "${item.overTime}分钟"
        holder.itemView.state.text = stateName
        holder.itemView.reportNames.text = "报工人：" + item.personnelName

        // The click handler casts context to WarningWorkingOrderListActivity, so the adapter must
        // be created with that activity. Any other context makes the cast throw a
        // ClassCastException.
        holder.itemView.setOnClickListener {
            val code = WorkingOrderHelper.createUnitCode(item)
            WorkingActivity.start(
                context, code, false
            )
            (context as WarningWorkingOrderListActivity).finish()
        }
    }
}
