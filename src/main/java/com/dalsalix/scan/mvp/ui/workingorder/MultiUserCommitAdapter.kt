/*
 * Binds a person's work log to three quantity inputs and two cause icons, writing every edit
 * straight back into that WorkTimeLogVo. Repair and scrap edits re-run refreshIcons, while
 * completed edits call listener instead. The icons open DefectCauseChooseActivity through
 * toDefectActivity, passing the row's identifiers, its current causes and its quantity.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.dalsalix.scan.util.toDoubleNum
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo

/**
 * One row per person of a multi-person report: the completed, repair and scrapped quantities are
 * written into the person's work log. listener runs after a completed quantity is edited, so the
 * screen can update its total. The repair and scrap icons open the cause chooser, whose result
 * comes back to the activity with request code 1 and this row's position.
 */
class MultiUserCommitAdapter(
    private val activity: Activity,
    private val data: List<WorkTimeLogVo>,
    private val listener: () -> Unit
) : DefaultAdapter<WorkTimeLogVo>(activity, data) {

    override fun getLayoutId(): Int = R.layout.item_multi_user_commit

    override fun initData(holder: ViewHolder, item: WorkTimeLogVo, position: Int) {
        // Falls back to the raw confirmUser when no display text is set.
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.confirmUserText ?: item.confirmUser
        val ivRepair = holder.itemView.findViewById<ImageView>(R.id.iv_repair)
        val ivScrapped = holder.itemView.findViewById<ImageView>(R.id.iv_scrapped)
        // Null quantities count as 0, and a repair quantity of 2 with no causes gives an enabled
        // but unselected icon.
        val refreshIcons = {
            ivRepair.isEnabled = (item.repairQuantity ?: 0.0) > 0
            ivRepair.isSelected = !item.repairCauseDetailVos.isNullOrEmpty()
            ivScrapped.isEnabled = (item.scrappedQuantity ?: 0.0) > 0
            ivScrapped.isSelected = !item.scrappedCauseDetailVos.isNullOrEmpty()
        }
        holder.itemView.findViewById<EditText>(R.id.et_completed).bindInput(getStripTrailingZeros(item.completedQuantity)) {
            item.completedQuantity = it.toDoubleNum()
            listener()
        }
        holder.itemView.findViewById<EditText>(R.id.et_repair).bindInput(getStripTrailingZeros(item.repairQuantity)) {
            item.repairQuantity = it.toDoubleAllowNull()
            refreshIcons()
        }
        holder.itemView.findViewById<EditText>(R.id.et_scrapped).bindInput(getStripTrailingZeros(item.scrappedQuantity)) {
            item.scrappedQuantity = it.toDoubleAllowNull()
            refreshIcons()
        }
        // Sets the icons for the bound values before any edit.
        refreshIcons()
        // The position is read at tap time and passed to the chooser so that its result can be
        // matched to this row.
        ivRepair.setOnClickListener { toDefectActivity(holder.adapterPosition, item, true) }
        ivScrapped.setOnClickListener { toDefectActivity(holder.adapterPosition, item, false) }
    }

    private fun toDefectActivity(position: Int, item: WorkTimeLogVo, isRepair: Boolean) {
        DefectCauseChooseActivity.start(
            activity,
            ReportWorkDefectCauseVo().apply {
                productionControlNum = item.productionControlNum
                // Converted to Long for the request object.
                processOperationId = item.processOperationId.toLong()
                operationCode = item.operationCode
            },
            (if (isRepair) item.repairCauseDetailVos else item.scrappedCauseDetailVos) ?: arrayListOf(),
            position,
            isRepair,
            (if (isRepair) item.repairQuantity else item.scrappedQuantity) ?: 0.0
        )
    }
}
