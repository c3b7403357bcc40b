/*
 * Shows a list of key/value text pairs, one item_cut_working row per entry of dataList.
 * onBindViewHolder hands the entry at that position to the holder, which writes the key and value
 * into two TextViews. dataList is a public var, but nothing here notifies the adapter when it
 * changes.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue

class CutWorkingAdapter(private val context: Context,
                        var dataList: ArrayList<KeyValue>)
    : RecyclerView.Adapter<CutWorkingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with false uses the parent's layout params without attaching the view;
        // RecyclerView attaches it itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_cut_working, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.initData(item)
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both TextViews are looked up again on every bind, and no view references are cached in
         * the holder.
         */
        fun initData(keyValue: KeyValue) {
            itemView.findViewById<TextView>(R.id.tv_key).setText(keyValue.key)
            itemView.findViewById<TextView>(R.id.tv_value).setText(keyValue.value)
        }
    }
}
