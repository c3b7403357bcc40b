/*
 * Fills one part row of an order detail list from a TradeOrderItemBean: a numbered part name, the
 * delivery date, four quantity labels and a drawing preview. Tapping the see-more text opens that
 * part's detail. The holder has no cached views, so each bind looks up every child again with
 * findViewById.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.showPartDetail
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.TradeOrderItemBean
import com.selralin.ime.ui.getPartInfo
import com.selralin.ime.ui.initPartDrawing

import me.drakeet.multitype.ItemViewBinder

class OrderDetailPartViewBinder : ItemViewBinder<TradeOrderItemBean, OrderDetailPartViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_order_detail_part, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderItemBean) {
        // The row number is the adapter position minus one, so one entry is assumed to sit above
        // the part rows; adapter position 3 shows "2、". A null partNumber shows "--".
        holder.itemView.findViewById<TextView>(R.id.tv_part_name).text = "${holder.adapterPosition-1}、${item.partNumber ?: "--"}"
        holder.itemView.findViewById<TextView>(R.id.tv_date).text = "交货日期：${item.getDeliveryTime().getFormatDate("yyyy-MM-dd")}"
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "采购数量：${item.num}"
        holder.itemView.findViewById<TextView>(R.id.tv_deliver_um).text = "发货数量：${item.deliverNum}"
        holder.itemView.findViewById<TextView>(R.id.tv_receive_num).text = "收货数量：${item.receiveNum}"
        holder.itemView.findViewById<TextView>(R.id.tv_warehouse_num).text = "入库数量：${item.warehouseNum}"
        // Both preview URLs and the file status go to initPartDrawing, which decides how the
        // ImageView shows the drawing.
        initPartDrawing(holder.itemView.findViewById<ImageView>(R.id.part_img), holder.itemView.context, item.smallPreviewUrl, item.bigPreviewUrl, item.fileStatus)
        // The listener is replaced on every bind and captures the current item, so a recycled row
        // opens the part it now shows and not an earlier one.
        holder.itemView.findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
            holder.itemView.context.showPartDetail(item.getPartInfo())
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
