/*
 * Holds a path and the single-entity payload, serialized to JSON at construction.
 */
package com.selralin.bean

import com.selralin.ime.selralin.utils.JsonUtil

class CommonApiParams<out T>(val path:String,apiData:CommonApiDataParams<T>) {
    val data = JsonUtil.beanToJson(apiData)
}
