package com.selralin.bean

/**
 * 询价单动态(历史)请求
 */
data class InquiryHistoryRequestBean(val inquiryOrderId: String)
