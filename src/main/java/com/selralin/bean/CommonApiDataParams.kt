/*
 * Pairs one entity with a token read from ImePreferences at construction.
 */
package com.selralin.bean

import com.selralin.baselibrary.config.ImePreferences

class CommonApiDataParams<out T>(val entity:T) {
    val fbToken= ImePreferences.getFeiBiaoToken()
}
