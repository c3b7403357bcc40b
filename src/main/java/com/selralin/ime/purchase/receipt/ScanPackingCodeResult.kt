/*
 * Mutable result holder: packing index, parent item and packing order, all starting null.
 */
package com.selralin.ime.purchase.receipt

class ScanPackingCodeResult {
    var packingIndex: Int? = null
    var parentMaterialItem: EditDeliverOrderItem? = null
    var packingOrder: EditPackingOrder? = null
}
