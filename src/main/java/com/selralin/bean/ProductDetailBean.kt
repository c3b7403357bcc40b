/*
 * Wraps a single non-null order id in a data class.
 */
package com.selralin.bean

data class ProductDetailBean(
    val orderId: String
)
