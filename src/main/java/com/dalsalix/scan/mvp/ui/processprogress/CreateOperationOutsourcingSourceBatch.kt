/*
 * Request body: one outsourcing order header plus its production operation lines.
 */
package com.dalsalix.scan.mvp.ui.processprogress

class CreateOperationOutsourcingSourceBatch(
    val operationOutsourcingOrderVo: OperationOutsourcingOrderVo,
    val productionOperationVos: List<ProductionOperationVo>
)
