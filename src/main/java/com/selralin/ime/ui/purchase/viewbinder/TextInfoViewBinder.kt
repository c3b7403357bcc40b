/*
 * Shows one KeyValue as a single text line of the form key, full-width colon, value. It is used as
 * a row of the info list in the view-reason header.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R

import me.drakeet.multitype.ItemViewBinder

class TextInfoViewBinder : ItemViewBinder<KeyValue, TextInfoViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: KeyValue) {
        // A null value shows as nothing after the colon; for example, key "A" with a null value
        // gives "A：".
        holder.itemView.findViewById<TextView>(R.id.tv_info).text = "${item.key}：${item.value ?: ""}"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_text_info, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
