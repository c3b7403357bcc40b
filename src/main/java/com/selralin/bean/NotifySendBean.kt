package com.selralin.bean

/**
 * 催发货通知(订单id)
 */
data class NotifySendBean(val tradeOrderId: String)
