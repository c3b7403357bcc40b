/*
 * Shows arrived-order detail rows in the item_iqc layout and opens IQCIDetailActivity with the
 * tapped row's item. The status label comes from arrivedOrdeStatus. For status 0 it also depends
 * on a title string that the screen passes through setTitleText, which then rebinds every row.
 */
package com.dalsalix.scan.mvp.ui.iqc

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo
import com.dalsalix.scan.util.toTextString

class IQCAdapter(val context: Context, val data: MutableList<MaterialArrivedOrderDetailVo>) :
    DefaultAdapter<MaterialArrivedOrderDetailVo>(context, data) {
    /**
     * Stays empty until setTitleText is called, so any status-0 row shows blank status text until
     * then.
     */
    private var titleText = ""
    override fun getLayoutId(): Int {
        return R.layout.item_iqc
    }

    override fun initData(holder: ViewHolder, item: MaterialArrivedOrderDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.materialCode
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.materialText
        holder.itemView.findViewById<TextView>(R.id.tv_2).text =
            item.planQuantity.toTextString()
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = getOperateText(item)
        // Only status 3 disables the status text; each bind re-enables it for other statuses,
        // which matters because holders are recycled.
        holder.itemView.findViewById<TextView>(R.id.tv_3)
            .setEnabled(item.arrivedOrdeStatus != 3) // 已入库
        holder.itemView.findViewById<ImageView>(R.id.cb_sequence)
            .setImageResource(if (item.hasModelSequence == 1) R.mipmap.selected else R.mipmap.unchecked)
        holder.itemView.findViewById<ImageView>(R.id.cb_sequence).setTag(holder.bindingAdapterPosition)

        holder.itemView.setOnClickListener() {
            IQCIDetailActivity.start(context, item)
        }
    }


    private fun getOperateText(item: MaterialArrivedOrderDetailVo): String {
        var result = "待入库"
        // The initial value is always overwritten. For example, 0 with title "收货" gives "待收货", 2
        // gives "待入库", and 3, 7 or -1 fall to "已入库".
        when (item.arrivedOrdeStatus) {
            0 -> {
                result =
                    when (titleText) {

                        "收货质检" -> "待检验"

                        "收货" -> "待收货"

                        "收货质检入库" -> "待入库"
                        else -> ""
                    }
            }
            1 -> {
                result = "待检验"
            }
            2 -> {
                result = "待入库"
            }
            else -> {
                result = "已入库"
            }
        }
        return result
    }

    fun setTitleText(titleText: String) {
        this.titleText = titleText
        // A full rebind is needed because any row with status 0 may change its label.
        notifyDataSetChanged()
    }
}
