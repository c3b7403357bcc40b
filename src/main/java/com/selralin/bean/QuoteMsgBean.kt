/*
 * Carries one flag telling whether a quote succeeded.
 */
package com.selralin.bean

data class QuoteMsgBean(
    val isQuoteSuccess: Boolean
)
