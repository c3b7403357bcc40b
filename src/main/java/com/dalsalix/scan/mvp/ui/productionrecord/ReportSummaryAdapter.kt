/*
 * Binds each ReportSummaryVo to an item_report_summary row by handing it to the binding as bean.
 * No other view setup is done here.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import com.dalsalix.scan.R
import com.dalsalix.scan.databinding.ItemReportSummaryBinding
import com.selralin.baselibrary.view.rv.adapter.BaseQuickAdapter
import com.selralin.baselibrary.view.rv.viewholder.BaseDataBindingHolder

class ReportSummaryAdapter : BaseQuickAdapter<ReportSummaryVo, BaseDataBindingHolder<ItemReportSummaryBinding>>(R.layout.item_report_summary) {

    override fun convert(holder: BaseDataBindingHolder<ItemReportSummaryBinding>, item: ReportSummaryVo) {
        holder.dataBinding.run {
            this.bean = item
        }
    }
}
