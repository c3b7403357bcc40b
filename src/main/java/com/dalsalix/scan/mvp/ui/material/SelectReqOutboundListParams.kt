/*
 * Holds the query fields for an outbound list request; type is fixed at creation and siteCode is
 * read once from UserBeanUtil.
 */
package com.dalsalix.scan.mvp.ui.material

import com.dalsalix.scan.util.UserBeanUtil

class SelectReqOutboundListParams(val type: Int) {
    var materialSearch: String? = null//物料搜索
    var materialVersion: String? = null//物料版次
    var outboundCode: String? = null//出库单号
    var requisitionCode: String? = null//领料单号



    //siteCode
    val siteCode: String = UserBeanUtil.getSideCode()
}
