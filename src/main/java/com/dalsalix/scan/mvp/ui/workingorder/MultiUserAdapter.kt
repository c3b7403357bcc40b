/*
 * Binds a list of multi-user work records into list rows showing job number, material, processing
 * unit, operation, status and reporters, and turns each row into a selectable icon when in pause
 * or continue mode. The mode field drives both binding and clicks: mode 0 opens a detail screen,
 * while PAUSE and CONTINUE let the user toggle eligible rows in and out of selectedData. Switching
 * modes goes through setMode, which empties selectedData, refills it with every eligible row and
 * redraws the whole list, so a caller reads selectedData afterwards to know which records to act
 * on.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.util.setVisibleGone
import kotlinx.android.synthetic.main.item_multi_user.view.*

class MultiUserAdapter(
    val context: Context,
    private val data: List<MultiUserWorkVo>,
) : DefaultAdapter<MultiUserWorkVo>(context, data) {
    /**
     * 0:多人报工详情界面的查看
     * 2:暂停
     * 3:继续
     */
    private var mode: Int = 0
    // Records are matched by MultiUserWorkVo equality for contains and remove, and the list is
    // emptied on every effective mode change.
    val selectedData: MutableList<MultiUserWorkVo> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.item_multi_user

    override fun initData(holder: ViewHolder, item: MultiUserWorkVo, position: Int) {
        holder.itemView.orderId.text = "作业号：${item.productionControlNum}"
        holder.itemView.name.text = "物料名称：${item.materialText}"
        holder.itemView.unitCode.text = "加工单元：${item.workUnitCode}"
        holder.itemView.operationCode.text = "工序编号：${item.operationCode}"

        holder.itemView.radiobutton.setVisibleGone(mode != 0)
        if (mode == 0) {
            holder.itemView.radiobutton.setVisibility(View.GONE)
            holder.itemView.radiobutton.isEnabled = false
            holder.itemView.radiobutton.isSelected = false
        } else {
            holder.itemView.radiobutton.setVisibility(View.VISIBLE)
            // In PAUSE mode this is true only for status 2, because PAUSE equals 2; for example, a
            // row with status 3 gets the disabled icon.
            val isCurrentStateToMatch = mode == data[position].status
            when (mode) {
                PAUSE -> if (isCurrentStateToMatch) {
                    holder.itemView.radiobutton.isEnabled = true
                    if (selectedData.contains(data[position])) {
                        holder.itemView.radiobutton.isSelected = true
                        holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_selected)
                    } else {
                        holder.itemView.radiobutton.isSelected = false
                        holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_unchecked)
                    }
                } else {
                    holder.itemView.radiobutton.isEnabled = false
                    holder.itemView.radiobutton.isSelected = false
                    holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_no_toptional)
                }

                // Rows already paused (status 2) or finished but not submitted (status 4) cannot
                // be continued; both running statuses, 1 and 3, qualify.
                CONTINUE -> if (data[position].status == 1 || data[position].status == 3) {
                    holder.itemView.radiobutton.isEnabled = true
                    if (selectedData.contains(data[position])) {
                        holder.itemView.radiobutton.isSelected = true
                        holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_selected)
                    } else {
                        holder.itemView.radiobutton.isSelected = false
                        holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_unchecked)
                    }
                } else {
                    holder.itemView.radiobutton.isEnabled = false
                    holder.itemView.radiobutton.isSelected = false
                    holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_no_toptional)
                }

                else -> {
                    holder.itemView.radiobutton.isEnabled = false
                    holder.itemView.radiobutton.isSelected = false
                    holder.itemView.radiobutton.setImageResource(R.mipmap.ime_icon_no_toptional)
                }
            }
        }
        // Any status outside 1 to 4 matches no branch below and keeps this fallback label.
        var stateStr = "未知"
        when (item.status) {
            2 -> {
                holder.itemView.state.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ime_uni_f52f3e
                    )
                )
                stateStr = "暂停"
            }

            1, 3 -> {
                holder.itemView.state.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ime_color_universal_007afe
                    )
                )
                stateStr = "生产中"
            }

            4 -> {
                holder.itemView.state.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ime_color_universal_999999
                    )
                )
                stateStr = "完工未提交"
            }
        }
        holder.itemView.state.text = stateStr
        holder.itemView.reportNames.text = "报工人：${item.allConfirmUserText}"
        // The listener captures position at bind time; after a toggle, notifyItemChanged rebinds
        // only this row so its icon reflects the new selection.
        holder.itemView.setOnClickListener {
            when (mode) {
                // Mode 0 opens the detail activity keyed by the record's multiUserWorkNum.
                0 -> MultiUserWorkingActivity.start(context, item.multiUserWorkNum)

                PAUSE, CONTINUE -> {
                    val status = data[position].status
                    // Only items in a state matching the current mode can be toggled
                    val selectable = if (mode == PAUSE) status == 2 else status == 1 || status == 3
                    if (selectable) {
                        if (selectedData.contains(data[position])) {
                            selectedData.remove(data[position])
                        } else {
                            selectedData.add(data[position])
                        }
                        notifyItemChanged(position)
                    }
                }

            }
        }
    }

    fun setMode(mode: Int) {
        // Passing the current mode again does nothing, so an existing selection survives repeated
        // calls.
        if (this.mode != mode) {
            this.mode = mode
            selectedData.clear()
            if (this.mode != 0) {
                for (i in data.indices) {
                    // Preselects every eligible row. For example, with statuses [2, 1, 3, 4],
                    // setMode(CONTINUE) selects the second and third records, and setMode(PAUSE)
                    // selects only the first.
                    if ((this.mode == PAUSE && this.mode == data[i].status)
                        || (this.mode == CONTINUE && (data[i].status == 1 || data[i].status == 3))
                    ) {
                        selectedData.add(data[i])
                    }
                }
            }
            // A full refresh is needed because the icon visibility and state of every row depend
            // on the mode.
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * These values double as status codes: PAUSE matches status 2 for eligibility, while
         * CONTINUE accepts status 1 or 3.
         */
        const val PAUSE = 2
        const val CONTINUE = 3
    }
}
