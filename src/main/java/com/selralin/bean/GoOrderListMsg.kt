/*
 * Carries a supplier flag and an enterprise order code.
 */
package com.selralin.bean

data class GoOrderListMsg(val isSupplier:Boolean, val enterpriseOrderCode:String)
