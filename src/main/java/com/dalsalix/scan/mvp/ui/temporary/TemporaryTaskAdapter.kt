/*
 * Binds each TemporaryTaskVo to a row showing executor, task name, start and actual end time, time
 * used, status and confirmation type. Tapping a row opens TaskDetailActivity for that task.
 * Numeric status and confirmType codes become fixed Chinese labels. A missing end time or a
 * non-positive work time is shown as "——".
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.baselibrary.utils.getFormatTimeHMS
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import kotlinx.android.synthetic.main.item_temporary_task.view.*

class TemporaryTaskAdapter(private val context: Context, private val data: List<TemporaryTaskVo>):
    RecyclerView.Adapter<TemporaryTaskAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_temporary_task, parent, false)
        return  ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[holder.adapterPosition]
        holder.itemView.apply {

            tv_name.text = item.executeUserText
            tv_task_name.text = item.name
            // Start and end appear on two lines, and when getFormatDateReturnNull returns null for
            // the end time, "——" takes its place.
            tv_start_end_date.text = "${item.startDateTime.getFormatDate("yyyy-MM-dd HH:mm:ss")}\n${item.actualEndDateTime.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss") ?: "——"}"
            // For example, a workTime of 0 gives "用时：——", and only positive values are formatted
            // as hours, minutes and seconds.
            tv_time.text = "用时：${if (item.workTime > 0) getFormatTimeHMS(item.workTime) else "——"}"

            tv_status.text = getStatusText(item.status)
            // Codes 0 to 3 each map to a label, and any other value leaves the field empty.
            tv_confirm_type.text = when (item.confirmType) {
                0 -> "现场确认"
                1 -> "远程确认"
                2 -> "未确认"
                3 -> "本地确认"
                else -> ""
            }

            // Each bind sets a new listener that captures that bind's item, so a recycled row
            // opens the task it shows now.
            setOnClickListener {
                TaskDetailActivity.start(it.context, item)
            }
        }
    }

    private fun getStatusText(status: Int): String {

        // Codes 1 to 3 have their own labels, and every other value, 0 included, shows "创建".
        return when (status) {
            1 -> "执行中"
            2 -> "暂停"
            3 -> "完成"
            else -> "创建"
        }
    }
}
