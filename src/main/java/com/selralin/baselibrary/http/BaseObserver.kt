/*
 * Turns any failure of an RxJava network call into an HttpErrorResponse and reacts to it. onError
 * picks a message by exception type and sets errorType: 0 by default, 1 for ApiException, 2 for
 * LoginException and 3 for LoginExpiredException. It then hides the loading indicator and passes
 * the result to handleError. handleError opens the main activity for type 3, calls the overridable
 * handleResponseError for type 1 and shows a toast otherwise. onComplete hides the indicator too,
 * so either terminal event clears it.
 */
package com.selralin.baselibrary.http

import android.content.Context

import com.alibaba.fastjson.JSONException
import com.selralin.baselibrary.utils.LoadingManager
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.openMainActivity
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

/**
 * context is used only when handling error type 3, to open the main activity.
 */
open class BaseObserver<T>(private val context: Context) : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    /**
     * Empty by default; a subclass has to override it to receive emitted values.
     */
    override fun onNext(t: T) {}

    override fun onError(throwable: Throwable) {
        // errorType starts at 0, which handleError treats as a plain toast; only the login and
        // ApiException branches change it.
        val httpErrorResponse = HttpErrorResponse()
        httpErrorResponse.setErrorType(0)
        when (throwable) {
            is HttpException -> {
                // Only 404, 502 and 500 get their own text; any other status, such as 401 or 503,
                // falls to the generic message.
                when (throwable.code()) {
                    404 -> httpErrorResponse.errorMsg = "网络错误，请求资源无法找到"
                    502 -> httpErrorResponse.errorMsg = "网络错误，无效响应"
                    500 -> httpErrorResponse.errorMsg = "网络错误，服务器不支持请求"
                    else -> httpErrorResponse.errorMsg = "网络错误，请求异常"
                }
            }

            is SocketTimeoutException -> {
                // 连接超时
                httpErrorResponse.errorMsg = "网络错误，连接服务器超时"
            }

            is SSLHandshakeException -> {
                httpErrorResponse.errorMsg = "网络错误，证书有误"
            }

            is JSONException, is ClassCastException -> {
                httpErrorResponse.errorMsg = "网络错误，数据解析错误------->" + (throwable.message ?: "")
            }


            is UnknownHostException,
            is ConnectException,
            is SocketException -> {
                // Message text is checked before exception type, so a ConnectException whose
                // message contains "Connection refused" gets the refused text, not the timeout
                // one.
                if (throwable.message?.contains("Permission denied") == true) {
                    // 没有权限
                    httpErrorResponse.errorMsg = "网络错误，没有权限"
                } else if (throwable.message?.contains("Connection refused") == true) {
                    // 连接被拒绝
                    httpErrorResponse.errorMsg = "网络错误，拒绝连接"
                } else if (throwable is ConnectException) {
                    // 链接超时
                    httpErrorResponse.errorMsg = "网络错误，连接服务器超时"
                } else if (throwable is UnknownHostException) {
                    httpErrorResponse.errorMsg = "网络错误，无网络连接"
                } else {
                    // 其他的都属于网络连接错误
                    httpErrorResponse.errorMsg = "网络错误，连接异常------->" + (throwable.message ?: "")
                }
            }

            is LoginException -> {
                httpErrorResponse.errorMsg = throwable.message
                httpErrorResponse.setErrorType(2)
            }

            is LoginExpiredException -> {
                httpErrorResponse.errorMsg = throwable.message
                httpErrorResponse.setErrorType(3)
            }

            is ApiException -> {
                httpErrorResponse.setErrorType(1)
                httpErrorResponse.setReturnCode(throwable.returnCode)
                httpErrorResponse.errorMsg = throwable.message
            }

            else -> {
                httpErrorResponse.errorMsg = throwable.message ?: ""
            }
        }
        // Hidden before handleError runs, so an override of the handler that throws still leaves
        // the indicator dismissed.
        LoadingManager.dismissLoading()
        handleError(httpErrorResponse)
    }

    open fun handleError(httpErrorResponse: HttpErrorResponse) {
        when (httpErrorResponse.errorType) {
            3 -> {
                context.openMainActivity(httpErrorResponse.errorMsg ?: "")
            }
            1 -> {
                handleResponseError(httpErrorResponse)
            }

            else -> {
                ToastUtils.showToast(httpErrorResponse.errorMsg)
            }
        }
    }

    // 处理后台返回的异常状态（按需在子类中进行覆写）
    open fun handleResponseError(httpErrorResponse: HttpErrorResponse) {
        ToastUtils.showToast(httpErrorResponse.errorMsg)
    }

    override fun onComplete() {
        LoadingManager.dismissLoading()
    }
}
