/*
 * Binds each MaterialOutgoingOrderDetailVo to an item_produce_goods row. The row shows the order
 * number, the material, and the shipped and previously returned quantities as text, plus an
 * editable quantity field. Edits are written straight back into the item through bindInput, so the
 * owning screen reads the entered amounts from its own list.
 */
package com.dalsalix.scan.mvp.ui.returngoods

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * Outgoing order rows of a scanned work order. The quantity returned this time is entered into
 * rejectedQuantity; hasRejectedQuantity is what was returned before.
 */
class ProduceGoodsAdapter(context: Context, data: MutableList<MaterialOutgoingOrderDetailVo>) :
    DefaultAdapter<MaterialOutgoingOrderDetailVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_produce_goods

    override fun initData(holder: ViewHolder, item: MaterialOutgoingOrderDetailVo, position: Int) {
        // The elvis operator shows a missing order number as an empty string rather than the text
        // "null".
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "出库单号：${item.outgoingOrderNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料：${item.materialCode}/${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_3).text =
            "出库数量：${getStripTrailingZeros(item.actualQuantity)}    已退数量：${getStripTrailingZeros(item.hasRejectedQuantity)}"
        // The field starts from the item's current rejectedQuantity, and every edit replaces that
        // value with the parsed text. A rebound row therefore shows what was typed before.
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.rejectedQuantity)) {
            item.rejectedQuantity = it.toDoubleAllowNull()
        }
    }
}
