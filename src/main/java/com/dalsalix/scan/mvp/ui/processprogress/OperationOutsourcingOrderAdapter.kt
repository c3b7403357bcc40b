/*
 * Shows ProductionOrderBom rows in the item_sourcing layout. convert wraps each item in a new
 * ProductionOrderBomMapper on every bind, and the binding reads its values from that wrapper.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.databinding.ItemSourcingBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class OperationOutsourcingOrderAdapter(data: List<ProductionOrderBom>) : BaseQuickAdapter<ProductionOrderBom , BaseDataBindingHolder<ItemSourcingBinding>>
    (R.layout.item_sourcing, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemSourcingBinding>, item: ProductionOrderBom) {
        holder.dataBinding.item = ProductionOrderBomMapper(item)
    }

}
