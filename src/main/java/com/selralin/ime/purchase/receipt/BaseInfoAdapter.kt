/*
 * Lists KeyValue entries in the item_base_info layout by giving each row's data binding its
 * KeyValue as the item variable, so the layout's binding expressions render it.
 */
package com.selralin.ime.purchase.receipt

import android.view.View

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.selralin.databinding.ItemBaseInfoBinding

class BaseInfoAdapter(data: MutableList<KeyValue>) : BaseQuickAdapter<KeyValue, BaseInfoAdapter.PackingItemViewHolder>(R.layout.item_base_info, data) {

    override fun convert(holder: PackingItemViewHolder, item: KeyValue) {
        holder.dataBinding.item = item
    }

    /**
     * The holder is typed to ItemBaseInfoBinding, so convert can set the item without looking up
     * views.
     */
    inner class PackingItemViewHolder(itemView: View) : BaseDataBindingHolder<ItemBaseInfoBinding>(itemView)
}
