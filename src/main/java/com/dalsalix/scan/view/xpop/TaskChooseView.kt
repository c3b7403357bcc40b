/*
 * Partial-shadow popup that shows the given task types in a vertical list with item dividers. The
 * adapter is built in onCreate and sends each tap to this view's own listener, which receives the
 * index into taskList before the popup closes. The listener is read only when an item is tapped,
 * so it must be set before the first tap but may be set after the popup is shown.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskTypeVo
import com.lxj.xpopup.impl.PartShadowPopupView

class TaskChooseView(context: Context, private val taskList: List<TemporaryTaskTypeVo>) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.task_choose_view

    private lateinit var listener:(position:Int) -> Unit

    fun setOnItemClickListener(listener: ((position:Int) -> Unit)){
        this.listener= listener
    }
    override fun onCreate() {
        super.onCreate()
        val mAdapter = TaskAdapter(context, taskList).apply {
            setOnItemClickListener {
                // An unset listener throws here, at tap time, and the popup then does not close.
                this@TaskChooseView.listener.invoke(it)
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            addItemDecoration(this@TaskChooseView.context.getItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }
}
