/*
 * Binds each process operation into an item_process row of DefaultAdapter, filling name, quantity,
 * hour and planned-time fields. Tapping a row opens ProcessDetailActivity with that operation's
 * production control number and operation id.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.mgateway.vo.mes.core.ProcessOperationDetailVo

class ProcessAdapter(context: Context, data: List<ProcessOperationDetailVo>) :
    DefaultAdapter<ProcessOperationDetailVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_process
    }

    /**
     * Quantities and hours pass through getStripTrailingZeros before display. A null operationText
     * shows as nothing, so a null text with code OP10 reads "/OP10".
     */
    override fun initData(holder: ViewHolder, item: ProcessOperationDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).text =
            "${item.operationText ?: ""}/${item.operationCode}"
        holder.itemView.findViewById<TextView>(R.id.tv_num).text =
            "${getStripTrailingZeros(item.plannedQuantity)}/${getStripTrailingZeros(item.completedQuantity)}"
        holder.itemView.findViewById<TextView>(R.id.tv_spend).text =
            getStripTrailingZeros(item.actualHours)
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).text =
            "${getStripTrailingZeros(item.plannedHours)}/${getStripTrailingZeros(item.timeVariance)}"

        // The flag passed to setVisibleGone comes from ScanDataUtil under PLANWORKTIMEDISPLAY,
        // with true as the fallback argument, and it is re-read on every bind.
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).setVisibleGone(ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY", true))

        holder.itemView.setOnClickListener {
            ProcessDetailActivity.start(
                holder.itemView.context,
                item.productionControlNum,
                item.processOperationId
            )
        }
    }
}
