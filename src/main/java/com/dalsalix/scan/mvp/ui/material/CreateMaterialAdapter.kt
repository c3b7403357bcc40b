/*
 * Binds each requisition material to a row and writes the tick, the chosen warehouse and the typed
 * quantity straight back into its ReqMaterialVo, so the caller reads the finished entries from its
 * own list. wareHouseList is shared by all rows: it turns a warehouse code into its shown text and
 * supplies the choices of the popup.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.mm.ReqMaterialVo
import com.lxj.xpopup.XPopup

/**
 * Materials of a requisition being created. Each row can be ticked, takes the quantity to draw
 * into num, and draws from the warehouse picked from wareHouseList.
 */
class CreateMaterialAdapter(
    private val context: Context,
    data: MutableList<ReqMaterialVo>,
    private val wareHouseList: MutableList<WarehouseVo>
) : DefaultAdapter<ReqMaterialVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_create_material

    override fun initData(holder: ViewHolder, item: ReqMaterialVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "${item.materialCode}/${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text =
            "计划数量：${getStripTrailingZeros(item.planNum)}    库存：${getStripTrailingZeros(item.inventory)}"
        val cbCheck = holder.itemView.findViewById<CheckBox>(R.id.cb_check)
        // The listener is removed before isChecked is set, so a recycled row does not write this
        // state into the item it showed before.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = item.isChecked
        cbCheck.setOnCheckedChangeListener { _, isChecked -> item.isChecked = isChecked }

        val tvWarehouse = holder.itemView.findViewById<TextView>(R.id.tv_warehouse)
        // A code missing from wareHouseList is shown as the raw code instead of a name.
        tvWarehouse.text = wareHouseList.firstOrNull { it.warehouseCode == item.warehouseCode }?.warehouseText
            ?: item.warehouseCode
        tvWarehouse.setOnClickListener {
            // The popup gets a copy in the same order, so the index it returns also points into
            // wareHouseList.
            XPopup.Builder(context).atView(tvWarehouse)
                .asCustom(OptionSelectView(context, wareHouseList.toMutableList()) { index ->
                    item.warehouseCode = wareHouseList[index].warehouseCode
                    // adapterPosition is read at pick time, so the redraw hits the row's current
                    // place and shows the new warehouse name.
                    notifyItemChanged(holder.adapterPosition)
                })
                .show()
        }

        holder.itemView.findViewById<EditText>(R.id.et_num).bindInput(getStripTrailingZeros(item.num)) {
            item.num = it.toDoubleAllowNull()
        }
    }
}
