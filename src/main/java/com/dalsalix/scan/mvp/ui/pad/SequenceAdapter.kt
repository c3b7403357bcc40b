/*
 * Shows each production control sequence as a button coloured by whether it is in the shared
 * selectedList, and allows at most one selected sequence at a time. A tap rewrites that list in
 * place and calls listener, so the owner sees the new selection through the same list object.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.reportwork.ProductionControlSequenceVo

class SequenceAdapter(
    val context: Context,
    data: List<ProductionControlSequenceVo>,
    private val selectedList: MutableList<ProductionControlSequenceVo>,
    val listener: () -> Unit
) : DefaultAdapter<ProductionControlSequenceVo>(context, data) {

    override fun getLayoutId(): Int {
        return R.layout.item_staff
    }

    override fun initData(holder: ViewHolder, item: ProductionControlSequenceVo, position: Int) {
        holder.itemView.findViewById<Button>(R.id.tv_1).text = item.productionControlSequenceNum
        // isCheck is captured when the row is bound, and contains() compares by the vo's equals,
        // so the click handler below acts on the state as drawn.
        val isCheck = selectedList.contains(item)
        holder.itemView.findViewById<Button>(R.id.tv_1).setTextColor(Color.parseColor(if (isCheck) "#ffffff" else "#333333"))
        holder.itemView.findViewById<Button>(R.id.tv_1).setBackgroundColor(Color.parseColor(if (isCheck) "#6ABF43" else "#F1F1F1"))
        holder.itemView.findViewById<Button>(R.id.tv_1).setOnClickListener {
            // Clearing first keeps the list at one entry or none; tapping the already selected
            // sequence leaves it empty, which deselects it.
            selectedList.clear()
            if (!isCheck) {
                selectedList.add(item)
            }
            // The adapter does not redraw itself here, so the colours only change if the listener
            // refreshes the list.
            listener.invoke()
        }
    }
}
