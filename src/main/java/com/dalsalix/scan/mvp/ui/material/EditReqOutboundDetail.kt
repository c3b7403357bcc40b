/*
 * Wraps a requisition outbound detail with ready-made display strings and one editable value. The
 * strings are getters, so they reflect changes to `info`.
 */
package com.dalsalix.scan.mvp.ui.material

import com.dalsalix.scan.util.getStripTrailingZeros

class EditReqOutboundDetail(val info: ReqOutboundDetail) {
    val outNumText
        get() = "${info.outNum.getStripTrailingZeros()}/${info.unit ?: ""}"
    val rejectedReqNumText
        get() = "${info.rejectedReqNum.getStripTrailingZeros()}"
    val alreadyRejectedReqNumText
        get() = "${info.alreadyRejectedReqNum.getStripTrailingZeros()}"

    /**
     * Starts null and is not derived from `info`.
     */
    var thisRejectedReqNum: Double? = null
}
