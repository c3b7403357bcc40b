package com.selralin.bean

/**
 * 关闭订单(原因提交)
 */
data class CloseOrderBean(val orderId:String, var closeMsg:String)
