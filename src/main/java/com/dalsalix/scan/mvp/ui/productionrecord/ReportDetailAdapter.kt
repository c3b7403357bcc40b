/*
 * Binds ConfirmReportMapperVo rows into item_report through data binding. The supplier section is
 * hidden when the supplier text is null or empty.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import android.annotation.SuppressLint
import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemReportBinding
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class ReportDetailAdapter : BaseQuickAdapter<ConfirmReportMapperVo, BaseDataBindingHolder<ItemReportBinding>>(R.layout.item_report) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemReportBinding>, item: ConfirmReportMapperVo) {
        holder.dataBinding.run {
            // The position is stored before bean is set, so the binding reads positionNum for this
            // row's current place in the list.
            item.adapterPosition = holder.bindingAdapterPosition
            this.bean = item
            supplierLayout.setVisibleGone(!item.supplierText.isNullOrEmpty())
        }
    }
}
