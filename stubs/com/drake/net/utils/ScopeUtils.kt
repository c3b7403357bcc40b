// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. A coroutine scope bound to a lifecycle.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in a scope that is cancelled when the owner reaches [lifeEvent]
 * (ON_DESTROY by default). An exception ends the block and is logged; it does not crash the app.
 * Call it on the main thread.
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, throwable ->
        if (NetConfig.INSTANCE.debug) {
            Log.e("Net", "scope failed", throwable)
        } else {
            Log.e("Net", "scope failed: $throwable")
        }
    }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + handler)
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                scope.cancel()
            }
        }
    }
    lifecycle.addObserver(observer)
    val job = scope.launch(block = block)
    job.invokeOnCompletion { runMain { lifecycle.removeObserver(observer) } }
    return job
}
