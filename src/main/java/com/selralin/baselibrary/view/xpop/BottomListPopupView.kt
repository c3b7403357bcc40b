/*
 * Builds a bottom popup on XPopup's BottomPopupView that lists the given strings above a cancel
 * view. In onCreate, after the base class has set up view_bottom_list, it attaches a
 * BottomListAdapter. A tap on a row passes its position to the caller's callback and then
 * dismisses the popup. The cancel view dismisses the popup without calling back.
 */
package com.selralin.baselibrary.view.xpop

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selralin.baselibrary.R
import com.selralin.baselibrary.utils.getItemDecoration
import com.lxj.xpopup.core.BottomPopupView

/**
 *  底部列表选择弹框
 * */
class BottomListPopupView(
    context: Context,
    private val data: MutableList<String>,
    private val itemClickListener: ((Int) -> Unit)
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_bottom_list
    }
    override fun onCreate() {
        super.onCreate()

        val adapter = BottomListAdapter(context, data)

        adapter.setOnItemClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            itemClickListener.invoke(it)
            dismiss()
        }
        val rvOptionList = findViewById<RecyclerView>(R.id.rv_option_list)
        rvOptionList.addItemDecoration(
            getItemDecoration(context)
        )
        rvOptionList.layoutManager =
            LinearLayoutManager(rvOptionList.context)
        rvOptionList.adapter = adapter
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

    }
}
