/*
 * Adapts a ProductionOrderBom for the installed-material layout; every property is a getter, so
 * values are read from bean on each binding.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.common.vo.ProductionOrderBom
import com.dalsalix.scan.util.getStripTrailingZeros

/**
 * 装机数据映射
 */
class ProductionOrderBomMapper(val bean: ProductionOrderBom) {
    val materialCode get() = bean.operationText
    val materialText: String get() = bean.materialCode
    val quantity: String get() = bean.materialText

    val keyPiecesFlag get() = bean.quantity.getStripTrailingZeros()

    /**
     * 是 only for a flag of exactly 1; null or any other value shows 否.
     */
    val operationText
        get() =
            if (bean.keyPiecesFlag != null && bean.keyPiecesFlag == 1) "是" else "否"
}
