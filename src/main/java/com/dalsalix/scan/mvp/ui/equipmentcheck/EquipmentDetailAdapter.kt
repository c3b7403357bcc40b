/*
 * Fills one equipment row from an EquipmentVo: code, name and capacity come straight from the
 * item, while the state label and three hour totals come from its sensor list. initData first
 * writes default values, then walks sensorVos once. Sensors that are switched on set the state
 * text, and every sensor, on or off, sets the hour total for its type.
 */
package com.dalsalix.scan.mvp.ui.equipmentcheck

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setScale
import com.selralin.mgateway.vo.mes.core.EquipmentVo

class EquipmentDetailAdapter(val context: Context, val data: MutableList<EquipmentVo>, val listener: (data: List<EquipmentVo>) -> Unit) : DefaultAdapter<EquipmentVo>(context, data) {
    override fun getLayoutId(): Int = R.layout.item_equipment_detail

    override fun initData(holder: ViewHolder, item: EquipmentVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).setText(item.equipmentCode)
        // Defaults are written before the loop so a row with no matching sensor shows OFF and
        // blank hours, not text left over from an item bound earlier to the same view.
        holder.itemView.findViewById<TextView>(R.id.text2).setText("OFF")
        holder.itemView.findViewById<TextView>(R.id.text3).setText("")
        holder.itemView.findViewById<TextView>(R.id.text4).setText("")
        holder.itemView.findViewById<TextView>(R.id.text7).setText("")
        item.sensorVos.forEach {
            // Only sensors with switcher "1" change the label; if several are on, the last one in
            // sensorVos decides it.
            if (it.switcher == "1") {
                when(it.sensorTypeEcode){
                    "1"->{
                        holder.itemView.findViewById<TextView>(R.id.text2).setText("上电")
                    }
                    "2"->{
                        holder.itemView.findViewById<TextView>(R.id.text2).setText("运行")
                    }
                    "3"->{
                        holder.itemView.findViewById<TextView>(R.id.text2).setText("停机")
                    }
                }
            }
            // 各状态累计时长，毫秒换算为小时
            when(it.sensorTypeEcode){
                "1"->{
                    // The multiplication by 1.0 makes the division a Double, so fractions of an
                    // hour survive: 5,400,000 ms / 3,600,000 gives 1.5 before setScale(1); a null
                    // updateTime counts as 0.
                    holder.itemView.findViewById<TextView>(R.id.text3).setText("${((it.updateTime ?: 0L) * 1.0 / (60 * 60 * 1000L)).setScale(1)}h")
                }
                "2"->{
                    // Type "2" writes to text7, not text5, which holds the name.
                    holder.itemView.findViewById<TextView>(R.id.text7).setText("${((it.updateTime ?: 0L) * 1.0 / (60 * 60 * 1000L)).setScale(1)}h")
                }
                "3"->{
                    holder.itemView.findViewById<TextView>(R.id.text4).setText("${((it.updateTime ?: 0L) * 1.0 / (60 * 60 * 1000L)).setScale(1)}h")
                }
            }
        }
        holder.itemView.findViewById<TextView>(R.id.text5).setText(item.equipmentName)
        holder.itemView.findViewById<TextView>(R.id.text6).setText(getStripTrailingZeros(item.capacity))
    }

}
