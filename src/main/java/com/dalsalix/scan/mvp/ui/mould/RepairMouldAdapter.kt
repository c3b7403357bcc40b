/*
 * Shows each ModelSequenceVo as one item_repair_mould row with its code, sequence number, name and
 * status text, and hands the tapped item to the hosting MouldListActivity through onNext.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.getStatusText
import kotlinx.android.synthetic.main.item_repair_mould.view.*

class RepairMouldAdapter(val context: Context, data: List<ModelSequenceVo>
) : DefaultAdapter<ModelSequenceVo>(context, data) {
    override fun getLayoutId(): Int {
        return R.layout.item_repair_mould
    }

    override fun initData(holder: ViewHolder, item: ModelSequenceVo, position: Int) {
        holder.itemView.tv_1.text = "模具编号：${item.modelCode}"
        holder.itemView.tv_2.text = "模具序号：${item.sequenceNum}"
        holder.itemView.tv_3.text = "模具名称：${item.modelCodeText}"
        holder.itemView.tv_4.text ="状态：${item.getStatusText()}"
        // The adapter's context must be a MouldListActivity, because the click handler casts it to
        // that type to call onNext.
        holder.itemView.setOnClickListener {
            (context as MouldListActivity).onNext(item)
        }
    }

}
