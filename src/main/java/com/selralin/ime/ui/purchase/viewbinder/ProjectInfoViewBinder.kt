/*
 * Shows a PurchaseProject as a card with its name and its part and received-item counts. Tapping
 * the card opens SingleProjectActivity for that project.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.ime.nonstandard.project.singleproject.SingleProjectActivity
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject

import me.drakeet.multitype.ItemViewBinder

class ProjectInfoViewBinder : ItemViewBinder<PurchaseProject, ProjectInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_project_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PurchaseProject) {
        // A null project name shows "--".
        holder.itemView.findViewById<TextView>(R.id.tv_project_name).text = "项目名称：${item.projectName ?: "--"}"
        // Null counts show 0. Both counts share one TextView and are split by a newline.
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "零件项数：${item.sec_kindNum ?: 0}项\n收货项数：${item.sec_deliveryNum ?: 0}项"
        holder.itemView.setOnClickListener {
            // The id and name are passed as they are, so a null projectName reaches the activity
            // unchanged.
            SingleProjectActivity.start(holder.itemView.context, item.purchaseProjectId, item.projectName)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
