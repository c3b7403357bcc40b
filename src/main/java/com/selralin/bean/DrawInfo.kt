/*
 * Carries optional small and big preview URLs plus an integer file status.
 */
package com.selralin.bean

data class DrawInfo(
    val smallPreviewUrl:String?=null,
    val bigPreviewUrl:String?=null,
    val fileStatus:Int
)
