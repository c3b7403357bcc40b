/*
 * Fills the shared process-row layout with one installed material per row: material code, material
 * text, out quantity and lot number. The code and lot number are styled as blue underlined links.
 * Tapping the code opens a bottom popup OrderDetailView listing the item's ten custom fields as
 * key/value pairs. Tapping the lot number starts ScanSourceDetailActivity with type 4 and a
 * production control number taken from the lot number. The context is kept as a field because both
 * click handlers need it to show UI.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.InstallMaterialVo
import com.dalsalix.scan.mvp.ui.pm.OrderDetailView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getProductionControlNum
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class InstallMaterialVoAdapter(private val context: Context, data: MutableList<InstallMaterialVo>) :
    DefaultAdapter<InstallMaterialVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_process
    }

    override fun initData(holder: ViewHolder, item: InstallMaterialVo, position: Int) {

        // The layout ids are named for process rows, but here they hold material data:
        // tv_process_name shows the code, tv_num the material text, tv_spend the out quantity and
        // tv_plan_time the lot number.
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).text=item.materialCode
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).setTextColor(Color.parseColor("#00a8ff"))
        // Listeners are set on every bind, so a recycled row always acts on its current item. The
        // list is built at tap time, and its ten labels pair in order with custom1 through
        // custom10.
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).setOnClickListener {
            val list = mutableListOf(
                KeyValue("自定义字段1", item.custom1),
                KeyValue("自定义字段2", item.custom2),
                KeyValue("自定义字段3", item.custom3),
                KeyValue("自定义字段4", item.custom4),
                KeyValue("自定义字段5", item.custom5),
                KeyValue("自定义字段6", item.custom6),
                KeyValue("自定义字段7", item.custom7),
                KeyValue("自定义字段8", item.custom8),
                KeyValue("自定义字段9", item.custom9),
                KeyValue("自定义字段10", item.custom10)

            )
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(OrderDetailView(context, list))
                .show()
        }
        // Sets the paint flags to underline alone rather than adding underline to the existing
        // flags.
        holder.itemView.findViewById<TextView>(R.id.tv_process_name).paint.flags=
            Paint.UNDERLINE_TEXT_FLAG; //下划线

        holder.itemView.findViewById<TextView>(R.id.tv_num).text=item.materialText
        holder.itemView.findViewById<TextView>(R.id.tv_spend).text=item.outNum.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).text=item.lotNum
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).paint.flags=
            Paint.UNDERLINE_TEXT_FLAG; //下划线
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).setTextColor(Color.parseColor("#00a8ff"))
        // Passes type 4 and the production control number that getProductionControlNum derives
        // from lotNum.
        holder.itemView.findViewById<TextView>(R.id.tv_plan_time).setOnClickListener {
            context.startActivity(
                Intent(context, ScanSourceDetailActivity::class.java)
                    .putExtra("type", 4)
                    .putExtra("productionControlNum", getProductionControlNum(item.lotNum))
            )
        }
    }
}
