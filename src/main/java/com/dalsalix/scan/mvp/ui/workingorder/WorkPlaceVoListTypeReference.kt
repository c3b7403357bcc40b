/*
 * Gives fastjson the full generic type `ReturnListBean<WorkPlaceVo>` so it can parse a list
 * response of work places.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.common.vo.WorkPlaceVo
import com.selralin.mgateway.vo.base.ReturnListBean

internal class WorkPlaceVoListTypeReference : TypeReference<ReturnListBean<WorkPlaceVo>>()
