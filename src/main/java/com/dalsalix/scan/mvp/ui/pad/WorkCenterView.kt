/*
 * A drop-down popup listing work centers. Picking a row passes its index to the caller's
 * `listener`, then closes the popup.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.util.getItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView

class WorkCenterView(
    context: Context,
     val data: MutableList<WorkCenterVo>,
    val listener: (Int) -> Unit,
) : PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_work_center
    }

    override fun onCreate() {
        super.onCreate()
        // Built fresh in each onCreate. Through `listener`, it reports only the index, never the
        // WorkCenterVo itself.
        val adapter = WorkCenterAdapter(context, data){
            listener.invoke(it)
            // Closing here makes a single tap both choose a row and close the popup.
            dismiss()
        }
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        rvContent.addItemDecoration(rvContent.context.getItemDecoration())
        rvContent.adapter = adapter
    }
}
