/*
 * Binds work time log entries into process rows and shades each row by its operation code. Rows
 * that share an operation code get the same background, and consecutive distinct codes alternate
 * between two backgrounds.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.selralin.baselibrary.utils.getFormatDate

class DetailAdapter(context: Context, data: MutableList<WorkTimeLogVo>) :
    DefaultAdapter<WorkTimeLogVo>(context, data) {

    /**
     * Maps each distinct operationCode to the order in which it first appears in the constructor's
     * list. That index picks the row background.
     */
    private val typeMap = HashMap<String, Int>()

    /**
     * Example: codes A, A, B, A, C give A=0, B=1, C=2, so A and C rows share one background and B
     * rows get the other.
     */
    init {
        data.forEach {
            if (!typeMap.containsKey(it.operationCode))
                typeMap[it.operationCode] = typeMap.size
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_process
    }

    override fun initData(holder: ViewHolder, item: WorkTimeLogVo, position: Int) {
        // Even indices take the first color and odd indices the second. The map is filled only
        // from the initial list, so an item whose code was not there has no entry and the !!
        // throws.
        holder.itemView.setBackgroundColor(
            Color.parseColor(
                if (typeMap[item.operationCode]!! % 2 == 0)
                    "#ffffff"
                else
                    "#dddddd"
            )
        )

        holder.itemView.findViewById<TextView>(R.id.tv_process_name).text = item.operationText

        // Shows the planned quantity before the completed one, e.g. 10/4.
        holder.itemView.findViewById<TextView>(R.id.tv_num).text =
            item.plannedQuantity.toString() + "/" + item.completedQuantity.toString()

        holder.itemView.findViewById<TextView>(R.id.tv_spend).text = item.confirmUserText
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).text = item.actualendDateTime.getFormatDate()
    }

}
