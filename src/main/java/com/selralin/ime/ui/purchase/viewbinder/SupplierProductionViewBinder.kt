/*
 * Binds a SupplierProductionItem into five text fields and a button. The fields are material code,
 * material text, customer order code, supplier order code and customer name. The button opens
 * WorkManageActivity and passes a "scanData" string built from the item's supplierOrderItemId. The
 * binder keeps no state, so every bind depends only on the item passed in.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.ime.purchase.receipt.WorkManageActivity
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem

import me.drakeet.multitype.ItemViewBinder

class SupplierProductionViewBinder : ItemViewBinder<SupplierProductionItem, SupplierProductionViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SupplierProductionItem) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.text1).text = item.materialCode
            findViewById<TextView>(R.id.text2).text = item.materialText
            findViewById<TextView>(R.id.text3).text = item.customerOrderCode
            findViewById<TextView>(R.id.text4).text = item.supplierOrderCode
            findViewById<TextView>(R.id.text5).text = item.customerName

            // The listener is replaced on each bind, so a recycled row opens the item it currently
            // shows.
            findViewById<Button>(R.id.btn).setOnClickListener {
                // `context` is the item view's context, and "scanData" is the literal "2" followed
                // by the id; for example, id 57 gives "257".
                context.startActivity(Intent(context, WorkManageActivity::class.java)
                    .putExtra("scanData", "2${item.supplierOrderItemId}")
                )
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_supplier_production, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
