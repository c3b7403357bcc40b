/*
 * Turns an OperationOutsourcingOrderItemVo into labelled strings for a list row, with each getter
 * putting a fixed label in front of one field of bean.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.util.toTextString
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingOrderItemVo

class OperationOutsourcingOrderItemVoMapper(
        val bean: OperationOutsourcingOrderItemVo
) {
    fun getOutsourcingCode(): String = "委外单号：${bean.outsourcingCode}"

    fun getCreateUser(): String = "创建人：${bean.createUser}"

    fun getSupplierText(): String = "供应商：${bean.supplierText}"

    /**
     * Codes 1 to 4 map to created, shipped, partly received and received. Any other code leaves
     * only the label.
     */
    fun getStatusText(): String {
        return "状态：" + when (bean.status) {
            1 -> {
                "创建"
            }
            2 -> {
                "已发货"
            }
            3 -> {
                "部分收货"
            }
            4 -> {
                "已收货"
            }
            else -> {
                ""
            }
        }
    }

    fun getMaterialText(): String = "物料名称：${bean.materialText}"


    fun getOperationText(): String = "工序名称：${bean.operationText}"

    fun getSendQuantity(): String = "发货数量：${bean.sendQuantity.toTextString()}"

    /**
     * A null date yields the label followed by nothing, not the text null.
     */
    fun getOutStorageDate(): String = "发货时间：${bean.outStorageDate ?: ""}"

    fun getDeliveryQuantity(): String = "收货数量：${bean.deliveryQuantity.toTextString()}"

    fun getLasTinStorageDate(): String = "收货时间：${bean.lasTinStorageDate ?: ""}"

}
