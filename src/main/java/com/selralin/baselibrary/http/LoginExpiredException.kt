/*
 * Expired login; BaseObserver passes its message to openMainActivity, error type 3.
 */
package com.selralin.baselibrary.http

class LoginExpiredException(message: String) : RuntimeException(message)
