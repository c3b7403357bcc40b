package com.selralin.baselibrary.view.rv.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder base of BaseQuickAdapter's rows.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
