/*
 * Carries the delivery date, the supplier and the current site code; a null site code makes
 * construction throw.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import com.dalsalix.scan.util.UserBeanUtil
import java.util.Date

class OperationOutsourcingOrderVo(
        val deliveryDate: Date
) {
    val siteCode: String = UserBeanUtil.getSideCode()!!

    var supplierCode: String? = null
    var supplierText: String? = null

}
