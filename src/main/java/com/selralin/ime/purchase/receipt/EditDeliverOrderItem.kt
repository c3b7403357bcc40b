/*
 * Wraps a DeliverOrderItem as editable receiving state. Each packing item becomes an
 * EditPackingOrder whose receive count starts at its deliver count and whose QR code starts as the
 * delivered one. The selected items sum into receiveNumber. When maxReceiveNum is set and
 * ReceiptCache's control flag is on, canPassControlQuantity checks that sum against maxReceiveNum
 * minus receivedNum.
 */
package com.selralin.ime.purchase.receipt

import com.dalsalix.scan.util.getStripTrailingZeros
import com.luck.picture.lib.entity.LocalMedia

class EditDeliverOrderItem(
    val info: DeliverOrderItem
) {
    var files: List<LocalMedia> = mutableListOf()
    /**
     * A null list becomes an empty one. Every wrapped item starts unselected, so receiveNumber is
     * 0 until something is selected.
     */
    val packingOrderItems: MutableList<EditPackingOrder> = info.packingOrderItems
        ?.map { EditPackingOrder(it).apply {
                // Setting receiveNum may rebuild the QR code through the setter. The next line
                // runs afterwards and replaces that result with the delivered qrCode.
                receiveNum = it.deliverNum
                receiveQRCode = it.qrCode
            } }?.toMutableList() ?: mutableListOf()
    var receivingArea: String? = null
    var goodsAllocation: String? = null
    var isMianjian: Int? = null
    var inspectType: String? = null
    var receiveRemark: String? = null
    /**
     * 接收状态，"0" 时不可接收
     */
    var receiveStatus: String? = null

    /**
     * 附件
     */
    var filePath: String? = null
    var fileName: String? = null
    var fileRealName: String? = null

    /**
     * 已接收数量
     */
    var receivedNum: Double? = null

    /**
     * 最大接收数量，用于控制接收数量
     */
    var maxReceiveNum: Double? = null
    private fun getCurMaxReceiveNum(): Double {
        // Nulls count as 0. For example, max 10 with 4 received leaves 6, and the result can go
        // negative.
        return (maxReceiveNum ?: 0.0) - (receivedNum ?: 0.0)
    }

    /**
     * 剩余接收数量，配送单数量-已接收数量
     */
    val maxReceiveNumber = info.deliverNum - (info.receiveQuantity ?: 0.0)

    val deliverNumText: String = getStripTrailingZeros(info.deliverNum)

    /**
     * 零件号/零件名
     */
    val partDesc: String = "${info.partNumber ?: "--"}/${info.partName ?: ""}"

    /**
     * This count is taken once, so later changes to packingOrderItems don't update it.
     */
    val packageNumText: String = packingOrderItems.size.toString()

    val pendingReceiveNumText: String = getStripTrailingZeros(maxReceiveNumber)

    val canPassControlQuantity: Boolean
        get() {
            // With no maxReceiveNum this always passes. With one, it passes when the cache
            // flag is off or the selected total fits in the remaining room.
            return if (maxReceiveNum != null) {
                (!ReceiptCache.controlReceivingQuantity ||
                        receiveNumber <= getCurMaxReceiveNum())
            } else true
        }

    val canReceive: Boolean
        get() {
            return receiveStatus != "0"
        }

    val actualPackingOrderItems: List<EditPackingOrder> get() {
        return packingOrderItems.filter { it.isSelected }
    }

    /**
     * The total is recomputed on every read from the items selected at that moment.
     */
    val receiveNumber: Double get() {
        return actualPackingOrderItems.sumOf { it.receiveNum }
    }

    fun getActualReceiveNumText(): String {
        return getStripTrailingZeros(receiveNumber) + info.quantityUnit
    }

    val inspectTypeText: String? get() {
        // Only 1 maps to "是". Any other non-null value gives "否".
        return if (isMianjian == null) null else if (isMianjian == 1) "是" else "否"
    }
}
