/*
 * Keeps the last Toast in a field and cancels it before showing the next one; the one-argument
 * form takes its context from ContextUtils.
 */
package com.selralin.baselibrary.utils

import android.content.Context
import android.widget.Toast

/**
 * One toast for the whole app: a new message replaces the one on screen instead of queueing
 * behind it. A null message shows nothing.
 */
object ToastUtils {

    private var toast: Toast? = null

    @JvmStatic
    fun showToast(msg: String?) {
        showToast(ContextUtils.getContext(), msg)
    }

    /**
     * The toast is always made on the application context, whatever context is passed.
     */
    @JvmStatic
    fun showToast(context: Context, msg: String?) {
        if (msg == null) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply { show() }
    }
}
