/*
 * Binds a list of people to rows showing type text, code and name. Tapping a row opens
 * ExceptionListActivity for that person, passing the bean through its start method.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R

class MemberAdapter(private val context: Context, private val data: List<PersonBean>) :
    RecyclerView.Adapter<MemberAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the parent but not attached, so RecyclerView can add the view itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_member, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_process_name).text = bean.personnelTypeText
            findViewById<TextView>(R.id.tv_num).text = bean.personnelCode
            findViewById<TextView>(R.id.tv_time).text = bean.personnelName

            // The listener is reset on every bind, so a recycled row opens the person it currently
            // shows rather than the one it first displayed.
            setOnClickListener {
                ExceptionListActivity.start(it.context, bean)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
