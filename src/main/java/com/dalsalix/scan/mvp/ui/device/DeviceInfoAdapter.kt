/*
 * Binds each maintenance entry to one list row: a running number with the plan code, a status
 * label with a matching action text, the equipment and maintenance codes, and the plan date.
 * Tapping the action opens DeviceDetailActivity for that entry's maintainCode.
 */
package com.dalsalix.scan.mvp.ui.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.mes.em.EquipmentMaintain
import kotlinx.android.synthetic.main.item_device_info.view.*

class DeviceInfoAdapter(
        val context: Context,
        val data: List<EquipmentMaintain>
) : DefaultAdapter<EquipmentMaintain>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_device_info
    }

    @SuppressLint("SetTextI18n")
    override fun initData(holder: DefaultAdapter.ViewHolder, item: EquipmentMaintain, position: Int) {
        // bindingAdapterPosition is 0-based, so the third row reads "（3）" followed by its
        // planCode.
        holder.itemView.text1.text = "（${holder.bindingAdapterPosition + 1}）${item.planCode}"
        // Statuses 0 and 2 both offer "保养" as the action; only status 1 switches it to "修改".
        when (item.status) {
            0 -> {
                holder.itemView.text2.text = "待保养"
                holder.itemView.operate.text = "保养"
            }
            1 -> {
                holder.itemView.text2.text = "已保养"
                holder.itemView.operate.text = "修改"
            }
            // Status 2 is the only one whose label background is painted red; every other value,
            // unknown ones included, gets the blue fill. The background must be a GradientDrawable
            // for that cast to succeed.
            2 -> {
                holder.itemView.text2.text = "已逾期"
                holder.itemView.operate.text = "保养"
            }
        }
        (holder.itemView.text2.background as GradientDrawable)
            .setColor(Color.parseColor(if (item.status == 2) "#f52f3e" else "#00a8ff"))

        holder.itemView.text3.text = item.equipmentCode
        holder.itemView.text4.text = item.maintainCode
        holder.itemView.text5.text = item.planDate.getFormatDate("yyyy-MM-dd")

        // The listener is set again on every bind, so it always captures the item currently shown
        // in that recycled row.
        holder.itemView.operate.setOnClickListener {
            context.startActivity(
                Intent(context, DeviceDetailActivity::class.java)
                    .putExtra("maintainCode", item.maintainCode)
            )
        }
    }
}
