/*
 * Binds each person to a button whose colours show whether they are in the shared selectedList,
 * and changes that list on click. A chooseType of 0 allows several picks; any other value keeps at
 * most one.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.graphics.Color
import android.widget.Button

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class StaffAdapter(
    val context: Context, data: MutableList<PersonnelVo>,
    private val selectedList: MutableList<PersonnelVo>,
    val listener: () -> Unit, private val chooseType: Int,
) :
    DefaultAdapter<PersonnelVo>(context, data) {
    override fun getLayoutId() = R.layout.item_staff

    override fun initData(holder: ViewHolder, item: PersonnelVo, position: Int) {
        holder.itemView.findViewById<Button>(R.id.tv_1).apply {
            text = item.personnelName
            // Membership uses PersonnelVo equality, and this value is fixed at bind time for the
            // click handler below.
            val hasSelected = selectedList.contains(item)
            setTextColor(Color.parseColor(if (hasSelected) "#ffffff" else "#333333"))
            setBackgroundColor(Color.parseColor(if (hasSelected) "#6ABF43" else "#F1F1F1"))
            setOnClickListener {
                if (chooseType == 0) {
                    // Multi-select toggles only this person and redraws only this cell, without
                    // calling the listener.
                    if (hasSelected) selectedList.remove(item) else selectedList.add(item)
                    notifyItemChanged(holder.adapterPosition)
                } else {
                    // Single choice: clearing first leaves at most one entry, and clicking the
                    // selected person leaves none.
                    selectedList.clear()
                    if (!hasSelected) {
                        selectedList.add(item)
                    }
                    // This cell is not redrawn here, so the owner's callback has to refresh every
                    // cell whose state changed.
                    listener()
                }
            }
        }
    }
}
