/*
 * Shows production control records as a numbered list, and tapping a row opens a bottom-sliding
 * XPopup with an OrderDetailView of labelled fields for that record. convert sets the layout's
 * binding variable and then calls bindData, which stores the item that the click listener set up
 * in init reads later.
 */
package com.dalsalix.scan.mvp.ui.order

import android.view.View

import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemProductionControlBinding
import com.dalsalix.scan.mvp.ui.pm.OrderDetailView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ProductionControlAdapter(data: MutableList<ProductionControlResp>) : BaseQuickAdapter<ProductionControlResp, ProductionControlAdapter.ProductionControlViewHolder>(R.layout.item_production_control, data) {
    override fun convert(holder: ProductionControlViewHolder, item: ProductionControlResp) {
        holder.dataBinding.item = item
        // The position is read at bind time, and bindData shows it plus one, so the first row is
        // numbered "1".
        holder.bindData(item, holder.bindingAdapterPosition)
    }

    inner class ProductionControlViewHolder(itemView: View)
        : BaseDataBindingHolder<ItemProductionControlBinding>(itemView) {
        /**
         * Set only by bindData, so the click listener must not run before the holder has been
         * bound.
         */
        private lateinit var item: ProductionControlResp

        init {
            // Registered once per holder rather than on each bind; because it reads item when
            // clicked, a recycled holder shows the record it was last bound to.
            dataBinding.root.setOnClickListener {
                // Labels are paired with the record's fields in display order, and the popup lists
                // them as given.
                val list:MutableList<KeyValue> = mutableListOf(
                    KeyValue("作业工单号", item.productionControlNum),
                    KeyValue("物料编号", item.materialCode),
                    KeyValue("物料名称", item.materialText),
                    KeyValue("图号", item.figureNum),
                    KeyValue("计划数量", item.plannedQuantity.getStripTrailingZeros()),
                    KeyValue("物料单位", item.unit),
                    KeyValue("当前工序", item.operationText),
                    KeyValue("物料型号", item.materialModel),
                    KeyValue("净重", "${item.materialNetWeight}${if (item.netWeightUnit == "0") "g" else "kg"}"),
                    KeyValue("客户", item.customerName),
                    KeyValue("客户单号", item.customerOrder),
                    KeyValue("生产订单号", item.productionOrderNum),
                    KeyValue("工作中心", item.workCenterText),
                    KeyValue("工单状态", item.statusECodeText),
                    KeyValue("交期", item.requirementDate),
                    KeyValue("创建时间", item.createDateTime),
                )
                XPopup.Builder(dataBinding.root.context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(OrderDetailView(dataBinding.root.context, list)).show()
            }
        }

        fun bindData(item: ProductionControlResp, bindingAdapterPosition: Int) {
            this.item = item
            // The planned quantity shows without trailing zeros, the same form used in the popup.
            dataBinding.num.text = item.plannedQuantity.getStripTrailingZeros()
            dataBinding.sequenceNum.text = (bindingAdapterPosition + 1).toString()

        }

    }
}
