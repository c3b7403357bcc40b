/*
 * Process-wide singleton that holds the current user's token and feature switches as plain mutable
 * properties with defaults, which other screens read and write. These values are kept only in
 * memory and return to their defaults when the process restarts. reportCommitType is the
 * exception, because its getter reads a stored value.
 */
package com.dalsalix.scan.base

import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.ColumnConfigVo
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO

//生产管家扫码服务
object UserInfoCache {

    var thirdToken:String? = null
    //是否检查不良品数量大于
    var needCheckDefectNum : Boolean = true
    //是否可跨工序报工
    var canSelectWork : Boolean = true
    var canBindUnit: Boolean = true
    var canBindStaff: Boolean = true
    var workOrderViewResponsible: Boolean = true
    var inspectIgnoreSelectProcess: Boolean = false
    /**
     * The getter returns the stored "reportType" from ScanDataUtil when it is not empty. It only
     * falls back to the backing field, "ZCDTBG" unless assigned, when that value is empty, so an
     * assignment here has no visible effect while a stored type exists.
     */
    var reportCommitType:String="ZCDTBG"
      get() {
          val  string=ScanDataUtil.getString("reportType","")
          if (string.isNotEmpty()){
             return string
          }
          return field
      }
    var reportUseBindStaff:Boolean = false
    var warningWorkingOrderList: List<WorkingOrderVO> = ArrayList()//预警工单信息
    var feedingVerification = 0 // 不区分
    var liablePersonFlag = 0
    var leaderFlag = 0
    /**
     * The property cannot be reassigned; callers change the contents of the list in place.
     */
    val parameterConfigList:MutableList<ColumnConfigVo> = ArrayList()
}
