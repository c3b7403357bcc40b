/*
 * Bottom popup that shows a title and a list of strings. A tap reports the row's index into data
 * and closes the popup; the cancel text only closes it.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.baselibrary.view.xpop.BottomListAdapter
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom popup listing order codes under a title; a tap passes the row's index to
 * itemClickListener and closes the popup.
 */
class InspectListView(
    context: Context,
    private val title: String,
    private val data: List<String?>,
    private val itemClickListener: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_inspect_list
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_inspect_list_title).text = title
        // Null entries show as empty rows. map keeps order and size, so the index passed back
        // still matches data.
        val adapter = BottomListAdapter(context, data.map { it ?: "" }.toMutableList())
        adapter.setOnItemClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            itemClickListener.invoke(it)
            dismiss()
        }
        val rvList = findViewById<RecyclerView>(R.id.rv_inspect_list)
        // Adds a divider between rows.
        rvList.addItemDecoration(getItemDecoration(context))
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = adapter
        findViewById<TextView>(R.id.tv_inspect_list_cancel).setOnClickListener {
            dismiss()
        }
    }
}
