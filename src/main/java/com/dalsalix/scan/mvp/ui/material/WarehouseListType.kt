package com.dalsalix.scan.mvp.ui.material

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo
import com.selralin.mgateway.vo.base.ReturnListBean

/**
 * 获取库房列表
 */
class WarehouseListType : TypeReference<ReturnListBean<WarehouseVo>>()
