/*
 * Binds each ProductionControlVo into a rework card that shows project, work unit, lot, material
 * and figure fields, and opens ReworkChooseProcessActivity for that item. Each text line is a
 * fixed label followed by the field value, and a null field shows only the label.
 */
package com.dalsalix.scan.mvp.ui.rework

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo

class ReworkDetailAdapter(val context: Context, val data: MutableList<ProductionControlVo>) : DefaultAdapter<ProductionControlVo>(context, data) {
    override fun getLayoutId(): Int = R.layout.item_rework_detail

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        // The elvis fallback writes an empty value instead of the text "null", and every bind
        // overwrites all seven views, so a recycled card never keeps the previous item's values.
        holder.itemView.findViewById<TextView>(R.id.text1).text = "项目编号：${item.projectNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text2).text = "项目名称：${item.projectName ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text3).text = "作业单元编号：${item.workUnitCode ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text6).text = "工单批号：${item.controlLotNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text4).text = "物料编号：${item.materialCode ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text5).text = "物料名称：${item.materialText ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.text7).text = "图号：${item.figureNum?:""}"
        // The listener is set again on every bind, so a recycled card always opens the item it
        // currently shows.
        holder.itemView.findViewById<Button>(R.id.btn_left).setOnClickListener {
            // The next screen receives only productionControlNum, under the extra key
            // "productionControlNum".
            context.startActivity(Intent(context, ReworkChooseProcessActivity::class.java)
                .putExtra("productionControlNum", item.productionControlNum))
        }
    }
}
