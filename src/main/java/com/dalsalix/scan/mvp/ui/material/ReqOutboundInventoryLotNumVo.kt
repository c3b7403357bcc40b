/*
 * Holds one lot line's outbound and rejected quantities for a material.
 */
package com.dalsalix.scan.mvp.ui.material

class ReqOutboundInventoryLotNumVo(
    val outNum: Double,
    val thisRejectedReqNum: Double,
    val materialCode: String,
    val id: String
)
