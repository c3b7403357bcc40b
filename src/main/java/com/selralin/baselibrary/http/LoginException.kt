/*
 * Login failure; BaseObserver shows its message as a toast, error type 2.
 */
package com.selralin.baselibrary.http

class LoginException(message: String) : RuntimeException(message)
