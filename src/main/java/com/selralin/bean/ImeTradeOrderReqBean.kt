/*
 * Trade order request keyed by orderId. The secondary constructors set every field they do not
 * take to null.
 */
package com.selralin.bean

data class ImeTradeOrderReqBean(
    val orderId:String,
    val supplierTaxRate:Double?,//商品统一税率
    val orderItems: List<TradeOrderItemReqBean>?,//商品信息
    val refuseMsg:String?//驳回原因
) {

    constructor(orderId:String, supplierTaxRate:Double?, orderItems: List<TradeOrderItemReqBean>) : this(orderId,supplierTaxRate,orderItems,null)

    /**
     * Sets only the rejection reason besides the id.
     */
    constructor(orderId:String, refuseMsg:String) : this(orderId, null,null,refuseMsg)

    constructor(orderId:String) : this(orderId, null,null,null)

}
