/*
 * Binds each TextShow item to a row of the item_select layout, showing only its desc text in that
 * row's tv_desc view.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.TextShow
import kotlinx.android.synthetic.main.item_select.view.*

class OptionAdapter(context: Context, data: MutableList<TextShow>) : DefaultAdapter<TextShow>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_select

    override fun initData(holder: ViewHolder, item: TextShow, position: Int) {
        holder.itemView.tv_desc.text = item.desc
    }

}
