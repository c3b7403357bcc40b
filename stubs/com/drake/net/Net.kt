// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. Requests are real HTTP calls made with OkHttp (NetConfig.INSTANCE.okHttpClient).
package com.drake.net

import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Starts a POST request to [path] in this scope; await() gives the response body converted to M.
 * A failed call or a non-2xx answer makes await() throw.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    val request = BodyRequest(path, "POST")
    block?.invoke(request)
    // Only String works here; the library converts other types with its configured converter.
    request.await(M::class.java)
}
