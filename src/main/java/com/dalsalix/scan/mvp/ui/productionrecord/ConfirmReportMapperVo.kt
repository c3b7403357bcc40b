/*
 * Read-only row model over a ConfirmReportVo that adds a one-based row label, the process name and
 * the current reporter's name.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.ConfirmReportVo

class ConfirmReportMapperVo(private val processName: String,val supplierText:String?, val vo: ConfirmReportVo) {
    /**
     * Recycler视图中此holder的当前位置。
     */
    var adapterPosition: Int = 0
    /**
     * A row at adapterPosition 0 is shown as "(1)".
     */
    val positionNum
        get() = "(${adapterPosition + 1})"
    val sequenceNum: String  //生产工单号
        get() = vo.productionOrderConfirmVo.productionControlSequenceNum

    val process   //工序文本
        get() = processName

    /**
     * The name is read from the first stored personnel record each time it is accessed.
     */
    val reportName: String // 报工人员名称
        get() = ScanDataUtil.readPersonnelVo()[0].personnelName

    val materialText: String //物料描述文本
        get() = vo.productionOrderConfirmVo.materialText



}
