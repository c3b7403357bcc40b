/*
 * Binds each EnterpriseRelation row to its passive enterprise name and a checkbox icon that shows
 * whether the item is in `selectedData`. Tapping a row changes that same list in place, so anyone
 * holding the same list reference sees the current selection. For inquiry types TTG and FTG the
 * list keeps at most one item. For other inquiry types up to 20 items can be selected. When
 * `canSelect` is false the checkbox is hidden and taps do nothing.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation

import me.drakeet.multitype.ItemViewBinder

class SupplierInfoViewBinder(
    private val inquiryType: String,
    private var selectedData: MutableList<EnterpriseRelation>,
    private val canSelect: Boolean
) : ItemViewBinder<EnterpriseRelation, SupplierInfoViewBinder.ViewHolder>() {
    /**
     * Swaps the list that later binds and clicks read and change; nothing is redrawn here, so the
     * caller must refresh the adapter for rows already shown.
     */
    fun setSelectedData(selectedData: MutableList<EnterpriseRelation>) {
        this.selectedData = selectedData
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EnterpriseRelation) {
        holder.itemView.findViewById<TextView>(R.id.name).text = item.passiveEnterpriseName
        holder.itemView.findViewById<ImageView>(R.id.checkbox).visibility =
            if (canSelect) View.VISIBLE else View.GONE
        // Membership is tested with `contains`, so the icon depends on how EnterpriseRelation
        // defines equality.
        holder.itemView.findViewById<ImageView>(R.id.checkbox).setImageResource(
            if (selectedData.contains(item)) {
                R.drawable.multiselect_selected
            } else {
                R.drawable.multiselect_unchecked
            }
        )
        // The listener is set again on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            if (canSelect) {
                // TTG and FTG allow only one selection; every other inquiry type allows several.
                if (InquiryTypeMap.TTG != inquiryType && InquiryTypeMap.FTG != inquiryType) {
                    // 选择供应商，可以多选,也可以取消
                    if (selectedData.contains(item)) {
                        selectedData.remove(item)
                        adapter.notifyItemChanged(holder.adapterPosition)
                    } else if (selectedData.size >= 20) {
                        ToastUtils.showToast("不能超过20家供应商")
                    } else {
                        selectedData.add(item)
                        adapter.notifyItemChanged(holder.adapterPosition)
                    }
                } else {
                    // 选择供应商，只能单选
                    if (selectedData.contains(item)) {
                        // 已经勾选的，再次选择就取消
                        selectedData.remove(item)
                        adapter.notifyItemChanged(holder.adapterPosition)
                    } else {
                        // Clearing may untick a row at some other position, so the whole list is
                        // redrawn instead of one row.
                        selectedData.clear()
                        selectedData.add(item)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.ime_publish_supplieradapter_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
