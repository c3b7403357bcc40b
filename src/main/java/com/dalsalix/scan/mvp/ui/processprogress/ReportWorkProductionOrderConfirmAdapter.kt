/*
 * Binds each OperationOutsourcingOrderItemVo row to item_production_order_confirm through data
 * binding. convert wraps the item in a new OperationOutsourcingOrderItemVoMapper on every bind, so
 * the layout reads display values from the mapper rather than from the raw item.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemProductionOrderConfirmBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo

class ReportWorkProductionOrderConfirmAdapter(data: MutableList<OperationOutsourcingOrderItemVo>) :
    BaseQuickAdapter<OperationOutsourcingOrderItemVo,
            BaseDataBindingHolder<ItemProductionOrderConfirmBinding>>(R.layout.item_production_order_confirm, data) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemProductionOrderConfirmBinding>,
        item: OperationOutsourcingOrderItemVo
    ) {
        holder.dataBinding.item = OperationOutsourcingOrderItemVoMapper(item)
    }
}
