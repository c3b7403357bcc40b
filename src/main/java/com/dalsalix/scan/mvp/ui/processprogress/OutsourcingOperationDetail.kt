/*
 * Wraps one OutsourcingOperation for a list row. It formats quantities, material and operation as
 * text, and at construction it computes the quantity still open for outsourcing.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.util.getStripTrailingZeros

class OutsourcingOperationDetail(val info: OutsourcingOperation) {

    var operationOutsourcingQuantity: Double? = null

    /**
     * Returns planned over completed, each passed through getStripTrailingZeros and joined by a
     * slash.
     */
    fun getNumText(): String {
        val plannedQuantityText =
                getStripTrailingZeros(info.plannedQuantity)
        var completedQuantityText =
                getStripTrailingZeros(info.completedQuantity)
        return "${plannedQuantityText}/${completedQuantityText}"
    }

    fun getOperationOutsourcingQuantityText(): String {
        return getStripTrailingZeros(info.operationOutsourcingQuantity)
    }

    fun getMaterialDesc(): String {
        return "${info.materialCode}/${info.materialText}"
    }

    fun getOperationDesc(): String {
        return "${info.operationCode}/${info.operationText}"
    }

    /**
     * Only a status of exactly 0 allows editing; null or any other value gives false.
     */
    fun getCanEdit(): Boolean {
        return info.operationOutsourcingStatus != null && info.operationOutsourcingStatus == 0
    }

    /**
     * Must stay below the property declaration, because initializers run in order. Example:
     * planned 100, completed 40 and outsourced 25 give 35.
     */
    init {
        // Remaining quantity: planned - completed - already outsourced, missing values count as 0
        this.operationOutsourcingQuantity = (info.plannedQuantity ?: 0.0) - (info.completedQuantity ?: 0.0) -
                (info.operationOutsourcingTotal ?: 0.0)
    }
}
