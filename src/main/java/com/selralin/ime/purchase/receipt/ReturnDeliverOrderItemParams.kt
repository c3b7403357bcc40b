/*
 * Holds one delivery-order item's ID and its received quantity.
 */
package com.selralin.ime.purchase.receipt

class ReturnDeliverOrderItemParams(val deliverOrderItemId: String,/*条目ID*/
                                   val receiveQuantity: Double /*数量*/
)
