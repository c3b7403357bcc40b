/*
 * Fastjson type token for parsing a response into ReturnMsgBean.
 */
package com.dalsalix.scan.mvp.ui.pm

import com.alibaba.fastjson.TypeReference
import com.selralin.mgateway.vo.base.ReturnMsgBean

class FullSetRateConfirmType : TypeReference<ReturnMsgBean>()
