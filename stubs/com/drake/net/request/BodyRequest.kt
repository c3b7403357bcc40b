// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. A request with a body, sent through OkHttp.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.exception.ResponseException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BodyRequest(val url: String, val method: String) {

    private var body: RequestBody = ByteArray(0).toRequestBody(null)

    /** Sends the pairs as a JSON object body. */
    fun json(vararg body: Pair<String, Any?>) {
        this.body = JSONObject(body.toMap()).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /** Runs the call; cancelling the coroutine cancels the call. Only String bodies are converted. */
    suspend fun <M> await(type: Class<M>): M {
        if (type != String::class.java) {
            throw UnsupportedOperationException("only String responses are converted, not ${type.name}")
        }
        val request = Request.Builder().url(url).method(method, body).build()
        val call = NetConfig.INSTANCE.okHttpClient.newCall(request)
        val text = suspendCancellableCoroutine<String> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The IOException is passed on as it is, while the library wraps connection
                    // failures in its own NetException types.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        try {
                            val string = it.body?.string() ?: ""
                            if (it.isSuccessful) {
                                continuation.resume(string)
                            } else {
                                // Every non-2xx status gives ResponseException here; the library's
                                // default converter throws RequestParamsException for 4xx and
                                // ServerResponseException for 5xx.
                                continuation.resumeWithException(ResponseException(it.code, string))
                            }
                        } catch (e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    }
                }
            })
        }
        @Suppress("UNCHECKED_CAST")
        return text as M
    }
}
