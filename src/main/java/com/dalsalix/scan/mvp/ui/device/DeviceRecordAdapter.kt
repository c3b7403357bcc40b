/*
 * Binds each monthly maintenance plan item to a row that shows its project text and a
 * not-maintained or maintained label, with a checkbox that writes its state back into the item's
 * isChecked flag. The list is the same one the operate screen fills and later filters by isChecked
 * on submit.
 */
package com.dalsalix.scan.mvp.ui.device

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.em.EquipmentMaintenancePlanMonthVo

class DeviceRecordAdapter(val context: Context, val data: MutableList<EquipmentMaintenancePlanMonthVo>) : DefaultAdapter<EquipmentMaintenancePlanMonthVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_device_record
    }

    override fun initData(holder: ViewHolder, item: EquipmentMaintenancePlanMonthVo, position: Int) {
        holder.itemView.apply {
            val checkBox = findViewById<CheckBox>(R.id.cb_check)
            checkBox.tag = holder.adapterPosition
            findViewById<TextView>(R.id.tv_1).text = item.maintainProjectText
            findViewById<TextView>(R.id.tv_2).text = if (item.finishStatus == 0) {
                "未保养"
            } else {
                "已保养"
            }
            // Only items with finishStatus 0 can be ticked, so finished items can never be marked
            // for submission.
            checkBox.isEnabled = item.finishStatus == 0
            checkBox.isChecked = item.isChecked
            // The row index comes from the tag set above, so a recycled row writes into the item
            // it now shows.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                data[buttonView.tag as Int].isChecked = isChecked
            }
        }
    }

}
