/*
 * Binds outgoing-order lots to list rows. It shows project, material and packing order, the
 * planned quantity, warehouse and location, lot number, and an inspection status. Tapping a row
 * opens OQCInspectActivity with that lot passed as a JSON string.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Context
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo
import com.dalsalix.scan.util.getStripTrailingZeros

/**
 * The context is kept so the click handler can start the inspect screen.
 */
class OQCAdapter(private val context: Context, data: MutableList<MaterialOutgoingOrderDetailInventoryLotnumVo>) : DefaultAdapter<MaterialOutgoingOrderDetailInventoryLotnumVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_oqc
    }

    override fun initData(
        holder: ViewHolder,
        item: MaterialOutgoingOrderDetailInventoryLotnumVo,
        position: Int
    ) {
        // Each missing text value shows a dash placeholder, so the three-line block keeps its
        // shape.
        holder.itemView.findViewById<TextView>(R.id.tv_one).text = buildString {
            append(item.projectNum?:"——").appendLine()
                .append(item.materialText?:"——").appendLine()
                .append(item.packingOrderNum?:"——")
        }
        holder.itemView.findViewById<TextView>(R.id.tv_two).text = item.planQuantity.getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.text2).text = buildString {
            append(item.warehouseText?:"——").appendLine()
                .append(item.storageLocationText?:"——")
        }
        holder.itemView.findViewById<TextView>(R.id.tv_three).text = item.lotNum?:"——"
        // Only status 0 enables the label and shows the first text. Any other value, including
        // null, shows the second text with the label disabled.
        holder.itemView.findViewById<TextView>(R.id.tv_status).isEnabled = item.status == 0
        holder.itemView.findViewById<TextView>(R.id.tv_status).text = if (item.status == 0) "待检验" else "已检验"

        holder.itemView.setOnClickListener {
            // The whole item is serialized with fastjson and passed as a string, so the inspect
            // screen gets the item's fields as they are at the time of the tap.
            OQCInspectActivity.start(context, JSON.toJSONString(item))
        }
    }
}
