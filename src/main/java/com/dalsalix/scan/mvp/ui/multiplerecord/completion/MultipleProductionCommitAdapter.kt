/*
 * Builds each work-order row from scratch on every bind, inflating one child line per
 * BatchWorkItemReportVo and wiring its three quantity fields and two cause icons. Typed values are
 * written at once into the shared productionOperationVo objects, so MultipleCommitActivity reads
 * them from its own list. The activity drives the red marking through notifyInputError and the
 * redraw after chosen causes through notify.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.BatchWorkItemReportVo
import com.dalsalix.scan.util.afterTextChanged
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull

/**
 * One row per work order of a batch report, holding one line per operation item. Completed,
 * repair and scrapped quantities are written into each item's productionOperationVo; the repair
 * and scrap icons open the cause chooser through MultipleCommitActivity.toDefectActivity.
 */
class MultipleProductionCommitAdapter(
    private val activity: MultipleCommitActivity,
    private val data: List<ProductionOperationVoWrap>
) : RecyclerView.Adapter<MultipleProductionCommitAdapter.ViewHolder>() {

    /** Rows whose completed quantities exceed the planned quantity. */
    private val errorIndexes = mutableSetOf<Int>()

    fun notifyInputError(index: Int, isError: Boolean) {
        // index is a row position, not an item position, so marking it turns every completed field
        // of that work order red.
        if (isError) errorIndexes.add(index) else errorIndexes.remove(index)
        notifyItemChanged(index)
    }

    /**
     * Redraws the row after causes were chosen for one of its items.
     */
    fun notify(index: Int, isBad: Boolean, position: Int) {
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_multiple_production_commit, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrap = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "作业工单号：${wrap.productionControlNum}"
        val container = holder.itemView.findViewById<LinearLayout>(R.id.ll_items)
        // A recycled holder still holds the lines of another work order, so they are removed and
        // fresh lines are inflated. Their old text listeners go with them.
        container.removeAllViews()
        wrap.productionOperationVoList.forEachIndexed { itemPosition, item ->
            val child = LayoutInflater.from(activity).inflate(R.layout.item_multiple_production_commit_child, container, false)
            bindItem(child, position, itemPosition, item)
            container.addView(child)
        }
    }

    private fun bindItem(view: View, index: Int, itemPosition: Int, item: BatchWorkItemReportVo) {
        val vo = item.productionOperationVo
        view.findViewById<TextView>(R.id.tv_1).text = "${vo.materialCode}/${vo.materialText}  ${vo.figureNum ?: ""}"
        val etCompleted = view.findViewById<EditText>(R.id.et_completed)
        // Text is set before the listener is attached, so filling a field never writes back into
        // the item.
        etCompleted.setText(getStripTrailingZeros(vo.completedQuantity))
        etCompleted.setTextColor(Color.parseColor(if (errorIndexes.contains(index)) "#F52F3E" else "#333333"))
        // Where the conversion gives null, completed stores 0.0, while repair and scrap below keep
        // null.
        etCompleted.afterTextChanged { vo.completedQuantity = it.toDoubleAllowNull() ?: 0.0 }

        val ivRepair = view.findViewById<ImageView>(R.id.iv_repair)
        val ivScrapped = view.findViewById<ImageView>(R.id.iv_scrapped)
        // An icon is usable only for a quantity above zero and shows selected once causes exist.
        // Scrap also needs its quantity to be selected, so a scrap of 0 with causes left from
        // earlier is neither enabled nor selected, while repair shows selected whenever causes
        // exist.
        val refreshIcons = {
            ivRepair.isEnabled = (vo.repairQuantity ?: 0.0) > 0
            ivRepair.isSelected = !item.repairCauseDetailVos.isNullOrEmpty()
            ivScrapped.isEnabled = (vo.scrappedQuantity ?: 0.0) > 0
            ivScrapped.isSelected = (vo.scrappedQuantity ?: 0.0) > 0 && !item.scrappedCauseDetailVos.isNullOrEmpty()
        }
        val etRepair = view.findViewById<EditText>(R.id.et_repair)
        etRepair.setText(getStripTrailingZeros(vo.repairQuantity))
        etRepair.afterTextChanged {
            vo.repairQuantity = it.toDoubleAllowNull()
            refreshIcons()
        }
        val etScrapped = view.findViewById<EditText>(R.id.et_scrapped)
        etScrapped.setText(getStripTrailingZeros(vo.scrappedQuantity))
        etScrapped.afterTextChanged {
            vo.scrappedQuantity = it.toDoubleAllowNull()
            refreshIcons()
        }
        // Runs once now, because the listeners above fire only on later edits.
        refreshIcons()
        // itemPosition is the line's place inside this work order. The icon decides the flag: true
        // from the repair icon, false from the scrap icon.
        ivRepair.setOnClickListener { activity.toDefectActivity(itemPosition, item, true) }
        ivScrapped.setOnClickListener { activity.toDefectActivity(itemPosition, item, false) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
