/*
 * Binds production order responses to list rows and opens a bottom popup with the full order
 * fields when a row is tapped. convert hands each item both to the data binding and to the
 * holder's bindData, which stores it. The click listener, set once in the holder's init, reads
 * that stored item at tap time, so a recycled row shows the details of the order it is currently
 * bound to. Quantities are passed through the stripTrailingZeros extension before they are
 * displayed.
 */
package com.dalsalix.scan.mvp.ui.order

import android.view.View
import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemProductionOrderBinding
import com.dalsalix.scan.mvp.ui.pm.OrderDetailView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.stripTrailingZeros
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ProductionOrderAdapter(data: MutableList<ProductionOrderResp>) :
    BaseQuickAdapter<ProductionOrderResp, ProductionOrderAdapter.ProductionOrderViewHolder>(
        R.layout.item_production_order, data
    ) {
    override fun convert(holder: ProductionOrderViewHolder, item: ProductionOrderResp) {
        // bindData runs on every bind, so the holder's stored item is replaced together with the
        // binding's item.
        holder.dataBinding.item = item
        holder.bindData(item)
    }

    inner class ProductionOrderViewHolder(itemView: View) :
        BaseDataBindingHolder<ItemProductionOrderBinding>(itemView) {
        /**
         * Set by bindData on every bind. The click handler reads it when tapped instead of
         * capturing an item when the listener is created.
         */
        private lateinit var item: ProductionOrderResp

        init {
            // Registered once per holder rather than per bind, so rebinding never stacks extra
            // listeners.
            dataBinding.root.setOnClickListener {
                // Each tap builds a new OrderDetailView with the label/value pairs in this fixed
                // order. Net weight gets g when netWeightUnit is "0" and kg for any other value,
                // so 2.5 with unit "1" shows as 2.5kg.
                XPopup.Builder(dataBinding.root.context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(
                        OrderDetailView(
                            dataBinding.root.context,
                            mutableListOf(
                                KeyValue("生产订单号", item.productionOrderNum),
                                KeyValue("物料编号", item.materialCode),
                                KeyValue("物料名称", item.materialText),
                                KeyValue("图号", item.figureNum),
                                KeyValue("订单数量", item.orderQuantity.stripTrailingZeros),
                                KeyValue("已下达数量", item.releasedQuantity.stripTrailingZeros),
                                KeyValue("完工数", item.completedQuantity.stripTrailingZeros),
                                KeyValue("物料单位", item.unit),
                                KeyValue("物料型号", item.materialModel),
                                KeyValue(
                                    "净重",
                                    "${item.materialNetWeight}${if (item.netWeightUnit == "0") "g" else "kg"}"
                                ),
                                KeyValue("客户", item.customerName),
                                KeyValue("客户单号", item.customerOrder),
                                KeyValue("物料工作中心", item.workCenterText),
                                KeyValue("订单状态", item.statusECodeText),
                                KeyValue("交期", item.requirementDate),
                                KeyValue("创建时间", item.createDateTime)
                            )
                        )
                    )
                    .show()
            }
        }


        fun bindData(item: ProductionOrderResp) {
            this.item = item
            dataBinding.num.text = item.orderQuantity.stripTrailingZeros
            // The row number is one-based, taken from the holder's position at bind time, so
            // position 0 shows 1.
            dataBinding.sequenceNum.text = "${bindingAdapterPosition + 1}"
        }
    }
}
