/*
 * Fastjson type token that tells requests to parse the reply as a ReturnMsgBean.
 */
package com.dalsalix.scan.mvp.ui.material

import com.alibaba.fastjson.TypeReference
import com.selralin.mgateway.vo.base.ReturnMsgBean

class CommitResultType : TypeReference<ReturnMsgBean>()
