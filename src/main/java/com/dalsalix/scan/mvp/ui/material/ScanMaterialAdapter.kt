/*
 * Binds each requisition item to a row and keeps the picking state outside the items, in
 * selectedList, which both scanning and the check boxes feed. Quantities go straight into each
 * ReqOutboundVo's outNum, either typed on the row or summed from the lots edited in the popup. The
 * caller reads its results from selectedList and from its own items.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo
import com.lxj.xpopup.XPopup

/**
 * Requisition items to issue. Ticked rows are kept in selectedList; outNum is entered per row, or
 * per lot through MaterialEditView, whose lot total then becomes the row's outNum.
 */
class ScanMaterialAdapter(private val context: Context, private val data: MutableList<ReqOutboundVo>) :
    DefaultAdapter<ReqOutboundVo>(context, data) {

    /**
     * Membership is tested with contains and remove, so it follows the equals of ReqOutboundVo.
     * Both adding paths skip items already present, keeping each item in the list once.
     */
    val selectedList: MutableList<ReqOutboundVo> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.item_scan_material

    /**
     * Ticks every row of the scanned material, as scanning its label picks it for issuing.
     */
    fun notifyDataSetChangedWithData(materialCode: String) {
        // Only adds: rows already ticked stay ticked, and a code with no match changes nothing,
        // but the whole list is still redrawn.
        data.filter { it.materialCode == materialCode && !selectedList.contains(it) }
            .forEach { selectedList.add(it) }
        notifyDataSetChanged()
    }

    override fun initData(holder: ViewHolder, item: ReqOutboundVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "${item.materialCode}/${item.materialText}"
        holder.itemView.findViewById<TextView>(R.id.tv_2).text =
            "需求数量：${getStripTrailingZeros(item.reqNum)}    现存量：${getStripTrailingZeros(item.quantity)}${item.unitText ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_3).text =
            "替代料：${item.replaceableMaterialOneText ?: ""}    现存量：${getStripTrailingZeros(item.replaceableMaterialOneQuantity)}"
        // The substitute line appears only when the item names a substitute material.
        holder.itemView.findViewById<TextView>(R.id.tv_3).setVisibleGone(!item.replaceableMaterialOne.isNullOrEmpty())

        val cbCheck = holder.itemView.findViewById<CheckBox>(R.id.cb_check)
        // Detaching the listener first stops a recycled row from adding or removing the item it
        // showed before.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.isChecked = selectedList.contains(item)
        cbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!selectedList.contains(item)) selectedList.add(item)
            } else {
                selectedList.remove(item)
            }
        }

        holder.itemView.findViewById<EditText>(R.id.et_num).bindInput(getStripTrailingZeros(item.outNum)) {
            item.outNum = it.toDoubleAllowNull()
        }

        val tvBatch = holder.itemView.findViewById<TextView>(R.id.tv_batch)
        tvBatch.setVisibleGone(!item.reqOutboundInventoryLotNumVos.isNullOrEmpty())
        tvBatch.setOnClickListener {
            XPopup.Builder(context)
                .asCustom(MaterialEditView(context, item) {
                    // The lot total replaces whatever was typed on the row, and a lot without
                    // outNum counts as 0. For example, lots of 2, empty and 1.5 give 3.5, and the
                    // redraw puts 3.5 into et_num.
                    item.outNum = item.reqOutboundInventoryLotNumVos.sumOf { it.outNum ?: 0.0 }
                    notifyItemChanged(holder.adapterPosition)
                })
                .show()
        }
    }
}
