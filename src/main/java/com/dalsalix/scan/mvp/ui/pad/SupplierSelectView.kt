/*
 * A drop-down popup that lists the caller's suppliers, with selection tracked inside
 * SupplierAdapter. onCreate builds the adapter and list, and refreshData redraws it and shows the
 * popup again. `data` is the caller's own list, so the caller edits it in place before refreshing.
 * Dismissing the popup runs `listener`, so the caller can read `selectedList` at that point.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.lxj.xpopup.impl.PartShadowPopupView

class SupplierSelectView(
    context: Context,
     val data: MutableList<SupplierVo>,
    val listener: () -> Unit
) : PartShadowPopupView(context) {

    private var supplierAdapter: SupplierAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.view_option_select
    }

    override fun onCreate() {
        super.onCreate()
        supplierAdapter = SupplierAdapter(context, data)
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.addItemDecoration(rvContent.context.getItemDecoration())
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        rvContent.adapter = supplierAdapter
        refreshUI()
    }

    /**
     * Before onCreate has built the adapter, this returns a new empty list each time, so changes
     * made to it then are not kept.
     */
    val selectedList: MutableList<SupplierVo>
        get() = supplierAdapter?.selectedList ?: mutableListOf()

    /**
     * Redraws before showing, so rows edited in `data` since the last showing appear when the
     * popup opens.
     */
    fun refreshData() {
        refreshUI()
        super.show()
    }

    private fun refreshUI() {
        // Wires the list the same way onCreate does, in case this runs while no adapter exists
        // yet.
        if(supplierAdapter == null){
            supplierAdapter = SupplierAdapter(context, data)
            val rvContent = findViewById<RecyclerView>(R.id.rv_content)
            rvContent.addItemDecoration(rvContent.context.getItemDecoration())
            rvContent.layoutManager = LinearLayoutManager(rvContent.context)
            rvContent.adapter = supplierAdapter
        }

        // `data` is the same list object the adapter holds, so a full redraw is enough to pick up
        // in-place edits.
        supplierAdapter!!.notifyDataSetChanged()
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        // An empty list hides the RecyclerView and shows tv_desc instead; any entries reverse
        // this.
        rvContent.setVisibleGone(data.size > 0)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.setVisibleGone(data.size == 0)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal, once per close.
        listener.invoke()
    }
}
