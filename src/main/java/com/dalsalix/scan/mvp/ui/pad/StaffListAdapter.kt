/*
 * Renders each personnel group as a type label plus a FlexboxLayout of name chips, and keeps the
 * picked people in selectedList. Tapping a chip updates selectedList and then calls
 * notifyItemChanged with a payload of chip indices, which the payload branch of onBindViewHolder
 * recolors without rebuilding the row. Chip TextViews go into a shared queue when a row is
 * recycled and are taken from it before new ones are inflated. In TYPE_SINGE mode, picking a
 * person first drops the earlier pick and recolors that chip too.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import java.util.LinkedList
import java.util.Queue

class StaffListAdapter(
    val context: Context,
    private val data: MutableList<PersonnelTypeVo>,
    private val chooseType: Int
) : DefaultAdapter<PersonnelTypeVo>(context, data) {
    val selectedList: MutableList<PersonnelVo> = ArrayList()
    private var listener: (() -> Unit)? = null
    /**
     * Chips taken from recycled rows; createOrGetCacheFlexItemTextView reuses them before it
     * inflates new ones.
     */
    private val mFlexItemTextViewCaches: Queue<TextView> = LinkedList()
    private var mInflater: LayoutInflater? = null
    override fun getLayoutId(): Int {
        return R.layout.item_staff_classification
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val fbl = holder.itemView.findViewById<FlexboxLayout>(R.id.flPersonList)
            // Only payloads[0] is read, as the index list built in onItemClick. Chip i in the
            // flexbox must be person i, which holds because initData adds chips in list order.
            val indices: MutableList<Int>  = payloads[0] as MutableList<Int>
            indices.forEach {
                val typeVo = data[position]
                val personnelVo = typeVo.personnelVoList[it]
                val isChecked = selectedList.contains(personnelVo)
                val tv = fbl.getChildAt(it) as TextView
                tv.setTextColor(Color.parseColor(if (isChecked) "#ffffff" else "#333333"))
                tv.setBackgroundColor(Color.parseColor(if (isChecked) "#6ABF43" else "#F1F1F1"))
            }
        }
    }

    override fun initData(holder: ViewHolder, item: PersonnelTypeVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvType).text = item.personnelTypeText
        val personnelVoList = item.personnelVoList
        // Chips are added in personnel order, so a child index equals the person's index, which
        // the payload path relies on.
        for (i in personnelVoList.indices) {
            val personnelVo = personnelVoList[i]
            val fbl = holder.itemView.findViewById<FlexboxLayout>(R.id.flPersonList)
            val tv = createOrGetCacheFlexItemTextView(fbl)
            val isChecked = selectedList.contains(personnelVo)
            tv.text = personnelVo.personnelName
            tv.setTextColor(Color.parseColor(if (isChecked) "#ffffff" else "#333333"))
            tv.setBackgroundColor(Color.parseColor(if (isChecked) "#6ABF43" else "#F1F1F1"))
            // The row position is taken at bind time and passed to onItemClick, which uses it as
            // the notify target.
            val currPosition: Int = holder.bindingAdapterPosition
            tv.setOnClickListener { onItemClick(currPosition, i, personnelVo) }
            holder.itemView.findViewById<FlexboxLayout>(R.id.flPersonList).addView(tv)
        }
    }

    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Every chip returns to the queue and the flexbox is emptied, so the next bind of this holder
     * starts with no chips.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val fbl = holder.itemView.findViewById<FlexboxLayout>(R.id.flPersonList)
        for (i in 0 until fbl.childCount) {
            val tv = fbl.getChildAt(i) as TextView
            mFlexItemTextViewCaches.offer(tv)
        }
        fbl.removeAllViews()
    }

    private fun onItemClick(parentPosition: Int, childPosition: Int, item: PersonnelVo) {
        // Tapping a selected person deselects them in either mode and recolors only that chip.
        if (selectedList.contains(item)) {
            selectedList.remove(item)
            notifyItemChanged(parentPosition, mutableListOf(childPosition))
        } else {
            var changedIndices: MutableList<Int>  = ArrayList()
            changedIndices.add(childPosition)
            // Single choice looks for the earlier pick. Once selectedList is cleared nothing else
            // matches, so at most one old chip is found. If that chip is in another row, that row
            // gets its own notify; if it is in the tapped row, its index joins changedIndices. For
            // example, switching from chip 0 to chip 2 in one row sends a single payload [2, 0].
            if (chooseType == TYPE_SINGE && selectedList.size > 0) {
                for (i in data.indices) {
                    val typeVo = data[i]
                    for (j in typeVo.personnelVoList.indices) {
                        val personnelVo = typeVo.personnelVoList[j]
                        if (selectedList.contains(personnelVo)) {
                            selectedList.clear()
                            if(i != parentPosition) {
                                notifyItemChanged(i, mutableListOf(j))
                            } else {
                                changedIndices.add(j)
                            }
                            break
                        }
                    }
                }
            }
            selectedList.add(item)
            notifyItemChanged(parentPosition, changedIndices)
        }
        // The listener fires after every tap, whether it selects or deselects.
        listener?.invoke()
    }

    private fun createOrGetCacheFlexItemTextView(fbl: FlexboxLayout): TextView {
        return if (mFlexItemTextViewCaches.isEmpty()) {
            createFlexItemTextView(fbl)
        } else {
            // Non-null, because the queue was just checked to be non-empty.
            mFlexItemTextViewCaches.poll()!!
        }
    }

    private fun createFlexItemTextView(fbl: FlexboxLayout): TextView {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        // The inflater is made once from the first flexbox's context; attachToRoot is false, so
        // initData adds the view itself.
        return mInflater!!.inflate(R.layout.rv_item_staff, fbl, false) as TextView
    }

    companion object {
        const val TYPE_MULTI: Int = 0 //多选
        const val TYPE_SINGE: Int = 1 //单选
    }
}
