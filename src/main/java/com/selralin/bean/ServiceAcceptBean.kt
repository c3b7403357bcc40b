/*
 * Carries an order's acceptance status, message, and optional attached file name, path and bucket.
 */
package com.selralin.bean

data class ServiceAcceptBean(
        var orderId: String, var purchaseAcceptStatus: Int,
        var purchaseAccpetMsg: String?, var acceptFileName: String?,
        var acceptFileRealName: String?, var acceptFilePath: String?,
        var acceptBucketName: String?) {

    //无图片
    constructor(orderId: String, purchaseAcceptStatus: Int) : this(
            orderId, purchaseAcceptStatus, null, null, null,
            null,
            null)
}
