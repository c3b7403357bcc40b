/*
 * Binds a list of KeyValue pairs to rows of item_workingactivity, one label and value per row. The
 * list is held by reference, so an owner that changes it must call notifyDataSetChanged. A null
 * list shows no rows.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue

class CuttingWorkingAdapter(private val context: Context, private var dataList: java.util.ArrayList<KeyValue>?): RecyclerView.Adapter<CuttingWorkingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuttingWorkingAdapter.ViewHolder {
        return CuttingWorkingAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_workingactivity,parent,false))
    }

    override fun onBindViewHolder(holder: CuttingWorkingAdapter.ViewHolder, position: Int) {
        // Only positions below getItemCount are bound, so the list is non-null whenever this runs.
        holder.initData(dataList!![position])
     }

    override fun getItemCount(): Int {
        return if(dataList!=null){
            dataList!!.size
        }else{
            0
        }
    }
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Looks up the key and value views on every bind instead of keeping them in fields.
         */
        fun initData(keyValue: KeyValue) {
            itemView.findViewById<TextView>(R.id.key).text = keyValue.key
            itemView.findViewById<TextView>(R.id.value).text = keyValue.value
        }

    }
}
