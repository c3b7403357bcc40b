/*
 * Wraps one OperationControlVo and exposes read-only display strings. Each getter recomputes on
 * every access by putting a fixed label before one bean field. Property names do not follow the
 * field they read, so go by each getter.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.mgateway.vo.mes.pp.OperationControlVo

class OperationControlConditionMapper(val bean: OperationControlVo) {


    /**
     * Reads projectName. Likewise createUser reads startDatetime, supplierText
     * productionControlNum, statusText totalPlanQuantity and materialText productionOrderNum.
     */
    val outsourcingCode: String
        get() {
            return "项目：" + bean.projectName
        }

    val createUser: String
        get() {
            return "计划开始：" + bean.startDatetime
        }

    val supplierText: String
        get() {
            return "工单：" + bean.productionControlNum
        }

    val statusText: String
        get() {
            // The quantity passes through getStripTrailingZeros before the label is added.
            return "已排数量：" + bean.totalPlanQuantity.getStripTrailingZeros()
        }

    val materialText: String
        get() {
            return "订单：" + bean.productionOrderNum
        }

    val operationText: String
        get() {
            return "工序状态：" + bean.operationStatusText
        }

    val sendQuantity: String
        get() {
            // Only operationText and operationCode fall back to "--" when null. For the other
            // fields, Kotlin concatenation renders a null as the text "null".
            return "工序名称：" + (bean.operationText ?: "--")
        }

    val outStorageDate: String
        get() {
            return "工序编号：" + (bean.operationCode ?: "--")
        }

    val deliveryQuantity: String
        get() {
            // Reads materialText, and lasTinStorageDate reads materialCode. The remaining getters
            // read the field of the same name.
            return "物料名称：" + bean.materialText
        }

    val lasTinStorageDate: String
        get() {
            return "物料编号：" + bean.materialCode
        }

    val workcenterText: String
        get() {
            return "工作中心：" + (bean.workcenterText)
        }

    val workUnitText: String
        get() {
            return "作业单元：" + (bean.workUnitText)
        }

    val processCode: String
        get() {
            return "工艺编号：" + (bean.processCode)
        }

    val processRev: String
        get() {
            return "工艺版本：" + (bean.processRev)
        }
}
