/*
 * Binds each OutsourcingOperationDetail row of the operation list to the item_operation_out
 * data-binding layout. convert sets the binding's item and then calls the holder's bindData, which
 * assigns the same item.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.view.View
import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemOperationOutBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class OperationOutAdapter(data: List<OutsourcingOperationDetail>) : BaseQuickAdapter<OutsourcingOperationDetail, OperationOutAdapter.ReqOutboundDetailHolder>
    (R.layout.item_operation_out, data) {

    override fun convert(holder: ReqOutboundDetailHolder, item: OutsourcingOperationDetail) {
        holder.dataBinding.item = item
        holder.bindData(item)
    }

    inner class ReqOutboundDetailHolder(itemView: View) : BaseDataBindingHolder<ItemOperationOutBinding>(itemView){
        fun bindData(item: OutsourcingOperationDetail){
            dataBinding.item = item
        }
    }
}
