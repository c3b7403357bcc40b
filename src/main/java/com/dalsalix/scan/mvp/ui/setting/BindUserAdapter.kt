/*
 * Shows each PersonnelVo as a row with its name and reports taps on the row's image through
 * listener as the row's current adapter position; BindInfoActivity uses that position to remove
 * the person.
 */
package com.dalsalix.scan.mvp.ui.setting

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.pp.PersonnelVo

class BindUserAdapter(
    val context: Context,
    val data: List<PersonnelVo>,
    val listener: (Int) -> Unit
) : DefaultAdapter<PersonnelVo>(context, data) {
    override fun getLayoutId() = R.layout.item_bind_user

    override fun initData(holder: ViewHolder, item: PersonnelVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.personnelName
        holder.itemView.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            // 条目已被移除时不再回调
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.invoke(adapterPosition)
            }
        }
    }
}
