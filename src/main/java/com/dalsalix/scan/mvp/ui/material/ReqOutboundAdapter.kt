/*
 * Binds each ReqOutbound row to the item_req_outbound data-binding layout. Tapping the whole row
 * opens ReqOutboundDetailActivity with that row's outboundCode, which the detail screen requires.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Intent
import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemReqOutboundBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class ReqOutboundAdapter(data: List<ReqOutbound>)
    : BaseQuickAdapter<ReqOutbound, BaseDataBindingHolder<ItemReqOutboundBinding>>(R.layout.item_req_outbound, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemReqOutboundBinding>, item: ReqOutbound) {
        holder.dataBinding.item = item
        // The click listener is set again on every bind, so a recycled row opens the item
        // currently bound to it rather than an earlier one.
        holder.dataBinding.root.setOnClickListener {
            holder.dataBinding.root.context.startActivity(
                Intent(holder.dataBinding.root.context, ReqOutboundDetailActivity::class.java)
                        .putExtra("outboundCode", item.outboundCode))
        }
    }
}
