/*
 * Failure carrying a server return code; BaseObserver maps it to error type 1.
 */
package com.selralin.baselibrary.http

class ApiException(val returnCode: Int, message: String? = null) : RuntimeException(message)
