/*
 * Binds each material to its row by giving the item to the row's data-binding variable. Before
 * binding it logs the item's `materialText` at error level under the tag "ssss", once for every
 * bind.
 */
package com.dalsalix.scan.mvp.ui.material

import android.util.Log

import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemMaterialBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo

class MaterialAdapter : BaseQuickAdapter<MaterialVo, BaseDataBindingHolder<ItemMaterialBinding>>(R.layout.item_material) {
    override fun convert(holder: BaseDataBindingHolder<ItemMaterialBinding>, item: MaterialVo) {
        Log.e("ssss",item.materialText)
        holder.dataBinding.item = item
    }
}
