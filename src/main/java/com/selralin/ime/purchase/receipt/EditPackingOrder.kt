/*
 * Holds one packing unit's selection, receive quantity and receive QR code. Assigning a different
 * receiveNum regenerates receiveQRCode from ReceiptCache's current scanned material item and this
 * object.
 */
package com.selralin.ime.purchase.receipt

class EditPackingOrder(
    val info: PackingOrder
) {
    var isSelected: Boolean = false
    var receiveNum: Double = 0.0
        set(value) {
            // Assigning an equal value stores it without rebuilding the QR code.
            if (value != field) {
                field = value
                // 更新收货时的二维码
                receiveQRCode = ReceiptCache.createPackingQrcode(ReceiptCache.curScanMaterialItemOrNull, this)
            } else {
                field = value
            }
        }
    val packingNum = receiveNum
    val packingCode: String = info.packingCode
    /**
     * 是否由供应商创建的包装单
     */
    var isCreateBySupplier = info.packingOrderItemId != null
    var packingInventoryNum: Double? = null
    var receiveQRCode: String = ""
}
