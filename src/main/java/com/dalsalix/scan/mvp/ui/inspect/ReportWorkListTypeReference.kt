/*
 * Carries the generic type ReturnListBean<ReportWorkWorkUnitScanVo> so that fastjson can parse
 * list responses into it.
 */
package com.dalsalix.scan.mvp.ui.inspect

import com.alibaba.fastjson.TypeReference
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo

class ReportWorkListTypeReference : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>()
