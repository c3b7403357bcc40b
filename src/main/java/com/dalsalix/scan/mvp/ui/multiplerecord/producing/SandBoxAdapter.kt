/*
 * Binds each SandBoxSequenceVo to an item_sand_box row by setting it as the row binding's item
 * variable; displayView supplies the list through setList.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.SandBoxSequenceVo
import com.dalsalix.scan.databinding.ItemSandBoxBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class SandBoxAdapter :BaseQuickAdapter<SandBoxSequenceVo, BaseDataBindingHolder<ItemSandBoxBinding>>(R.layout.item_sand_box){

    override fun convert(holder: BaseDataBindingHolder<ItemSandBoxBinding>, item: SandBoxSequenceVo) {
        holder.dataBinding.item = item
    }

}
