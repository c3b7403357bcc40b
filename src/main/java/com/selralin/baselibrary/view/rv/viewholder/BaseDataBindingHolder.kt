/*
 * ViewHolder that binds its item view to a DB data binding on construction, throwing at once if
 * bind returns null.
 */
package com.selralin.baselibrary.view.rv.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<DB : ViewDataBinding>(itemView: View) :
    BaseViewHolder(itemView) {
    val dataBinding = DataBindingUtil.bind<DB>(itemView)!!
}
