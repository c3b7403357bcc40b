package com.dalsalix.scan.mvp.ui.material

import com.alibaba.fastjson.TypeReference
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.mm.ReqMaterialVo

/**
 *查询数据
 */
class InquiryMaterialType : TypeReference<ReturnListBean<ReqMaterialVo>>()
