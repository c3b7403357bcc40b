/*
 * Binds each SupplierVo to a CheckBox row and keeps the checked suppliers in selectedList, which
 * the checkbox listener updates and each bind reads back to restore the checked state.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.widget.CheckBox
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import java.util.ArrayList

class SupplierAdapter(context: Context, private val data: MutableList<SupplierVo>)
    : DefaultAdapter<SupplierVo>(context, data) {
    val selectedList: MutableList<SupplierVo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.item_supplier_select
    }
    override fun initData(holder: ViewHolder, item: SupplierVo, position: Int) {
        holder.itemView.findViewById<CheckBox>(R.id.check).text = item.supplierText
        // Detach the recycled view's old listener so restoring the state does not touch another item
        holder.itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(R.id.check).isChecked = selectedList.contains(item)
        // The tag carries this bind's position, so the listener finds the supplier in data at tap
        // time; a box bound at position 3 adds or removes data[3].
        holder.itemView.findViewById<CheckBox>(R.id.check).tag = position
        holder.itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedList.add(data[buttonView.tag as Int])
            } else {
                selectedList.remove(data[buttonView.tag as Int])
            }
        }
    }
}
