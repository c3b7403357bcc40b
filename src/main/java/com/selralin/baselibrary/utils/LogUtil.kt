/*
 * Offers a log call taking content and an optional tag; its body does nothing.
 */
package com.selralin.baselibrary.utils

object LogUtil {

    fun log(content: String, tag: String = "sssss") {
    }
}
