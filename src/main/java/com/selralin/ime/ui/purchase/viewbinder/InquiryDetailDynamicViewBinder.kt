/*
 * Binds a list of History entries as one inquiry-activity card. The header counts the entries, and
 * the body shows the first entry's message, company and time. A see-more link opens
 * DynamicActivity with the full list serialized to JSON.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.selralin.R
import com.selralin.bean.History
import com.selralin.ime.nonstandard.activity.dynamic.DynamicActivity

import kotlinx.android.synthetic.main.item_inquiry_detail_dynamic.view.*

import me.drakeet.multitype.ItemViewBinder

class InquiryDetailDynamicViewBinder :
        ItemViewBinder<List<History>, InquiryDetailDynamicViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_inquiry_detail_dynamic, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: List<History>) {
        // The count comes from the list size, so three entries give 询盘动态（3）.
        holder.itemView.dynamicCount.text = "询盘动态（${item.size}）"
        holder.itemView.tv_dynamic_info.text = item[0].msg
        holder.itemView.tv_company.text = item[0].purEnterprise
        holder.itemView.tv_date.text = item[0].createTime
        // A single entry is already fully shown, so the link is hidden; with two or more entries
        // it appears.
        holder.itemView.tv_see_more.visibility = if (item.size == 1) View.GONE else View.VISIBLE
        holder.itemView.tv_see_more.setOnClickListener {
            val intent = Intent(holder.itemView.context, DynamicActivity::class.java)
            // The whole list travels as one JSON string under the key quotationOrders.
            intent.putExtra("quotationOrders", JSON.toJSONString(item))
            holder.itemView.context.startActivity(intent)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
