package com.dalsalix.scan.common.vo

/**
 * 三方登录返回参数
 */

class ThirdLoginResp(val obj: String)
