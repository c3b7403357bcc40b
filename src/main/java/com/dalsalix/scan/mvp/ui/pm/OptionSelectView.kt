/*
 * Shows a list of TextShow options in a partial-shadow popup and passes the tapped position to the
 * listener before closing. refreshData refills the constructor's list in place, redraws and opens
 * the popup, while refreshUI shows either the list or the tv_desc text depending on whether any
 * options exist.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.TextShow
import com.dalsalix.scan.util.getItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlinx.android.synthetic.main.view_option_select.view.*

/**
 * 选择view
 */
class OptionSelectView(
        context: Context,
        val data: MutableList<TextShow>,
        val listener: (Int) -> Unit
) : PartShadowPopupView(context) {

    private var optionAdapter: OptionAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.view_option_select

    override fun onCreate() {
        super.onCreate()
        optionAdapter = OptionAdapter(context, data)
        // A position of -1 still closes the popup but is not passed to the listener.
        optionAdapter!!.setOnItemClickListener {
            if (it != -1) {
                listener(it)
            }
            dismiss()
        }
        rv_content.apply {
            addItemDecoration(context.getItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = optionAdapter
        }
        tv_desc.setOnClickListener { dismiss() }
        refreshUI()
    }

    fun refreshData(list: List<TextShow>) {
        data.clear()
        data.addAll(list)
        refreshUI()
        // Opens the popup only when it is not already on screen, so repeated refreshes just redraw
        // the visible list.
        if (!isShown) {
            show()
        }
    }

    private fun refreshUI() {
        if (optionAdapter == null) {
            optionAdapter = OptionAdapter(context, data)
        }
        optionAdapter!!.notifyDataSetChanged()
        tv_desc.setVisibleGone(data.isEmpty())
        rv_content.setVisibleGone(data.isNotEmpty())
    }
}
