package com.dalsalix.scan.mvp.ui.processprogress

/**
 * 工序
 */
class ProductionOperationVo(
    val productionControlNum: String,
    val operationCode: String,
    val processOperationId: String,
    val operationOutsourcingQuantity: Double
)
