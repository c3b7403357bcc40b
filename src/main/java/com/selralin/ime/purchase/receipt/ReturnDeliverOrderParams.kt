/*
 * Pairs a delivery order ID with the item entries listed for it.
 */
package com.selralin.ime.purchase.receipt

 class ReturnDeliverOrderParams (
     val deliverOrderId: String,/*发货单Id*/
     val items: List<ReturnDeliverOrderItemParams>

)
