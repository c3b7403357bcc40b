// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. A coroutine scope bound to a lifecycle.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in the owner's lifecycleScope, so it is cancelled when the owner
 * is destroyed. An exception ends the block and is logged; it does not crash the app.
 */
fun LifecycleOwner.scopeLife(block: suspend CoroutineScope.() -> Unit): Job {
    // Failures are only logged here; the library's default error handler also shows their message
    // in a toast.
    val handler = CoroutineExceptionHandler { _, throwable ->
        if (NetConfig.INSTANCE.debug) {
            Log.e("Net", "scope failed", throwable)
        } else {
            Log.e("Net", "scope failed: $throwable")
        }
    }
    return lifecycleScope.launch(Dispatchers.Main + handler, block = block)
}
