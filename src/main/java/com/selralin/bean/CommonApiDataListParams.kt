/*
 * Pairs an entity list with a token read from ImePreferences at construction.
 */
package com.selralin.bean

import com.selralin.baselibrary.config.ImePreferences

class CommonApiDataListParams<out T>(val entityList:List<T>) {
    val fbToken= ImePreferences.getFeiBiaoToken()
}
