/*
 * Shows personnel groups, each as a titled row holding a wrapping grid of staff buttons. One
 * selectedList is owned here and handed by reference to every ViewHolder and its nested
 * StaffAdapter, so a pick in any group is visible to all groups. Data flows from data[position]
 * through onBindViewHolder into ViewHolder.setData, which refills the nested list. When a nested
 * adapter fires its callback, this adapter rebinds every group and then calls the external
 * listener.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class ChooseStaffAdapter(
    val context: Context, val data: MutableList<PersonnelTypeVo>,
    private val chooseType: Int
) :
    RecyclerView.Adapter<ChooseStaffAdapter.ViewHolder>() {
    /**
     * Stays null until setOnClickListener is called; the null-safe invoke makes an unset listener
     * harmless.
     */
    private var listener: (() -> Unit)? = null
    /**
     * Every group adds to and removes from this same list, so readers see the selection across all
     * groups.
     */
    val selectedList = mutableListOf<PersonnelVo>()
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The callback rebinds all groups first, so a button in another group that lost its
        // selection loses its highlight before the external listener runs.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_choose_unit,
                parent, false
            ), selectedList, chooseType
        ) { notifyDataSetChanged();listener?.invoke() }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = data[position].personnelTypeText
        // The nested grid gets this group's staff list, while the title comes from
        // personnelTypeText.
        holder.setData(data[position].personnelVoList)
    }

    /**
     * The nested adapter and layout manager are built once per holder; recycling only swaps the
     * list contents through setData.
     */
    class ViewHolder(
        itemView: View,
        selectedList: MutableList<PersonnelVo>,
        chooseType: Int,
        listener: () -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * StaffAdapter keeps this exact list object, so setData must mutate it in place rather
         * than assign a new list.
         */
        private val itemList = mutableListOf<PersonnelVo>()
        private val staffAdapter: StaffAdapter =
            StaffAdapter(itemView.context, itemList, selectedList, listener, chooseType)
        /**
         * Row direction with wrapping lets staff buttons flow onto new lines as width runs out.
         */
        private val flexLayoutManager =
            FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)

        init {
            itemView.findViewById<RecyclerView>(R.id.rv_staff).apply {
                layoutManager = flexLayoutManager
                adapter = staffAdapter
            }
        }

        fun setData(data: MutableList<PersonnelVo>) {
            // Copying instead of sharing the group's list keeps later edits to the source from
            // reaching the adapter unnoticed.
            itemList.clear()
            itemList.addAll(data)
            staffAdapter.notifyDataSetChanged()
        }
    }
}
