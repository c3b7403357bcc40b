/*
 * Binds one InquiryOrderItem as a part row. It shows the part number, delivery date, quantity,
 * unit, untaxed budget price and part name as labeled text. initPartDrawing sets up the drawing
 * thumbnail, and a see-more link opens the part detail built by getPartInfo. Views are looked up
 * by id on every bind rather than cached in the holder.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.ime.ui.getPartInfo
import com.selralin.ime.ui.getUnitDesc
import com.selralin.ime.ui.initPartDrawing
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.showPartDetail

import me.drakeet.multitype.ItemViewBinder

class InquiryDetailPartViewBinder :
    ItemViewBinder<InquiryOrderItem, InquiryDetailPartViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_order_detail_part, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InquiryOrderItem) {
        // The leading number is the holder's adapter position at bind time, so it counts from the
        // first item of the whole adapter list. A missing part number shows ——.
        holder.itemView.findViewById<TextView>(R.id.tv_part_name).text =
            "${holder.adapterPosition}、${item.partNumber ?: "——"}"
        holder.itemView.findViewById<TextView>(R.id.tv_date).text =
            "交货日期：${item.deliveryTime.getFormatDate("yyyy-MM-dd")}"
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "采购数量：${item.num1}"
        holder.itemView.findViewById<TextView>(R.id.tv_deliver_um).text = "单位：${item.getUnitDesc()}"
        // A null price or part name falls back to the same dash placeholder, while the quantity is
        // printed as it is.
        holder.itemView.findViewById<TextView>(R.id.tv_receive_num).text = "未税预算价：￥${item.price1 ?: "——"}"
        holder.itemView.findViewById<TextView>(R.id.tv_warehouse_num).text = "零件名：${item.partName ?: "——"}"
        holder.itemView.findViewById<ImageView>(R.id.part_img).apply {
            initPartDrawing(
                this,
                holder.itemView.context,
                item.smallPreviewUrl,
                item.bigPreviewUrl,
                item.fileStatus
            )
        }
        holder.itemView.findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
            holder.itemView.context.showPartDetail(item.getPartInfo())
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
