/*
 * Binds each outsourcing source record to one row of the item_operation_out_source layout, filling
 * five text views with the creation date, project number, supplier, material and sent quantity.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.widget.TextView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.stripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingSourceVo

class OperationOutSourceAdapter(context: Context, private val mData: MutableList<OperationOutsourcingSourceVo>) : DefaultAdapter<OperationOutsourcingSourceVo>(context, mData) {
    override fun getLayoutId(): Int =
        R.layout.item_operation_out_source

    override fun initData(holder: ViewHolder, item: OperationOutsourcingSourceVo, position: Int) {
        // Only the date and the quantity are reformatted here; project, supplier and material are
        // shown exactly as stored on the record.
        holder.itemView.findViewById<TextView>(R.id.text1).text = item.createDateTime.getFormatDate("yyyy-MM-dd")
        holder.itemView.findViewById<TextView>(R.id.text2).text = item.projectNum
        holder.itemView.findViewById<TextView>(R.id.text3).text = item.supplierText
        holder.itemView.findViewById<TextView>(R.id.text4).text = item.materialText
        holder.itemView.findViewById<TextView>(R.id.text5).text = item.sendQuantity.stripTrailingZeros
    }
}
