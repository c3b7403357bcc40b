package com.dalsalix.scan.mvp.ui.material

import com.alibaba.fastjson.TypeReference
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.mm.ReqMaterialVo

/**
 * 二维码数据查询
 */
class MaterialInfoType : TypeReference<ReturnListBean<ReqMaterialVo>>()
