/*
 * Request body for saving returned lot quantities of an outbound order.
 */
package com.dalsalix.scan.mvp.ui.material

import com.dalsalix.scan.util.UserBeanUtil

class SaveBackReqOutboundParams(
    val outboundCode: String,
    val reqOutboundInventoryLotNumVos: MutableList<ReqOutboundInventoryLotNumVo>,
) {
    /**
     * Site and user are read once, when the object is constructed.
     */
    val siteCode: String = UserBeanUtil.getSideCode()
    val createUser: String = UserBeanUtil.getUserCode()
}
