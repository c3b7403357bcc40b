package com.dalsalix.scan.common.vo

import androidx.fragment.app.FragmentActivity

/**
 * 首页功能列表
 */

data class Menu(
    val menuTitle: String,
    val menuIcon: Int,
    var menuEnable: Boolean,
    var intentClass: Class<out FragmentActivity>,
    var extra: String? = null,
    var tipCount: Int = 0,
)
