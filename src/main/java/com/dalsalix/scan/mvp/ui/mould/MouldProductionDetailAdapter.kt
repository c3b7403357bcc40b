/*
 * Fills one list row from a ProductionConfirm record through DefaultAdapter's getLayoutId and
 * initData hooks, writing six labelled text fields into R.layout.item_mould_production_detail.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ProductionConfirm
import com.dalsalix.scan.util.stripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate

import java.text.DecimalFormat

class MouldProductionDetailAdapter(val context: Context, val data: MutableList<ProductionConfirm>) :
        DefaultAdapter<ProductionConfirm>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_mould_production_detail
    }

    override fun initData(holder: ViewHolder, item: ProductionConfirm, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "模具编号：${item.moldmaterial}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料编号：${item.materialCode}"
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = "物料名称：${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_4).text =
                "报工时间：${item.confirmDateTime.getFormatDate("yyyy-MM-dd HH:mm")}"
        // The division by 60000.0 treats actualHours as milliseconds and shows minutes with two
        // decimals; for example 90000 gives "1.50".
        holder.itemView.findViewById<TextView>(R.id.tv_5).text =
                "报工时长(分)：${DecimalFormat("0.00").format(item.actualHours / 60000.0)}"
        holder.itemView.findViewById<TextView>(R.id.tv_6).text = "生产数量：${item.completedQuantity.stripTrailingZeros}"
    }
}
