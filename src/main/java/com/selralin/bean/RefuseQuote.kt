/*
 * Pairs an inquiry order id with its refusal message; neither may be null.
 */
package com.selralin.bean

data class RefuseQuote(
    val inquiryOrderId: String,
    val refuseMsg: String
)
