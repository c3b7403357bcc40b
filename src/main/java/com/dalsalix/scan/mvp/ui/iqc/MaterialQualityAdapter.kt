/*
 * Binds each inspection item to its row by handing the whole item to the row's data-binding
 * variable, which leaves all field formatting to the layout.
 */
package com.dalsalix.scan.mvp.ui.iqc

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MaterialQualityVo
import com.dalsalix.scan.databinding.ItemMaterialQualityBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class MaterialQualityAdapter(list: List<MaterialQualityVo>) :
    BaseQuickAdapter<MaterialQualityVo, BaseDataBindingHolder<ItemMaterialQualityBinding>>(R.layout.item_material_quality, list) {
    override fun convert(holder: BaseDataBindingHolder<ItemMaterialQualityBinding>, item: MaterialQualityVo) {
        holder.dataBinding.item = item
    }
}
