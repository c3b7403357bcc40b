/*
 * Holds one deliverCode; as a plain class it compares by reference.
 */
package com.selralin.bean

class PurchaseSetSdTimeBean(
    val deliverCode: String

)
