/*
 * Handles a picked position in the process list. It sets the view's selected process, shows that
 * process's text, and copies its code, text and revision onto every operation row. It then
 * refreshes the adapter.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MateriaProcessAssign
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo

class ProcessItemSelected(val view: OrderOperationView) : Function1<Int, kotlin.Unit> {
    override operator fun invoke(it: Int) {
        // The index must lie within materiaProcessAssignList, or the lookup throws.
        view.selectProcess = view.data.materiaProcessAssignList[it]
        view.findViewById<TextView>(R.id.tv_process).text = view.selectProcess.processText

        // 工序变动, 更新所有作业单信息
        val assign = view.selectProcess
        view.operationList.map {
            it.processText = assign.processText
            it.processCode = assign.processCode
            it.processRev = assign.processRev
        }
        // A full refresh is needed because every row changed.
        this@ProcessItemSelected.view.orderOperationAdapter.notifyDataSetChanged()
    }
}
