package com.dalsalix.scan.common.vo

/**
 * 首页item
 */

data class HomeItem(
    val title: String,
    val menuList: MutableList<Menu>,
    val uniqueNum: Int
)
