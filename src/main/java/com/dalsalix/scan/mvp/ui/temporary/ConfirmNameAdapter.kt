/*
 * Lists users by their userText. Tapping a name opens a TaskConfirmView popup through XPopup,
 * built for that user and the TemporaryTaskVo shared by every row, with the soft keyboard opening
 * automatically.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.view.xpop.TaskConfirmView
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import com.selralin.mgateway.vo.mes.security.UserInfoVo
import com.lxj.xpopup.XPopup

/**
显示人名的适配器，点击人名弹出任务确认框
 */
class ConfirmNameAdapter(
    private val context: Context,
    private val data : List<UserInfoVo>,
    private val temporaryTaskVo: TemporaryTaskVo
) : RecyclerView.Adapter<ConfirmNameAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_confirm_name, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click lambda captures the bind-time position, so a click refers to the row index
        // that was current when it was bound.
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = data[position].userText
        holder.itemView.setOnClickListener {
            // A new popup is built on every click. The trailing argument 1 is passed to
            // TaskConfirmView as it stands.
            XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(TaskConfirmView(context, data[position],temporaryTaskVo,1))
                .show()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
