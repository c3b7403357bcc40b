/*
 * Carries the quantities, barcode and optional item id sent when committing one packing order
 * line.
 */
package com.selralin.ime.purchase.receipt

class CommitPackingOrderCommit(
        val packingCode: String,
        val receiveNum: Double,
        val receiveInventoryNum: Double,
        val receiveQRCode: String,//条码
        val packingOrderItemId:String?
)
