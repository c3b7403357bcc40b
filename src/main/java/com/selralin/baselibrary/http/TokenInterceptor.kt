/*
 * Checks each response for LOGINERROR in its body and, when it is found, fetches a fresh token
 * before returning. intercept lets the request proceed first, and isTokenExpired then peeks at the
 * buffered body. getFBToken posts the user's ucenterId to the token path and saves the returned
 * token in memory and in preferences. The response returned is always the one first received, so
 * that caller still sees the LOGINERROR body.
 */
package com.selralin.baselibrary.http

import com.alibaba.fastjson.JSON
import com.selralin.baselibrary.config.ImePreferences.getLoginUserInfo
import com.selralin.baselibrary.config.ImePreferences.save
import com.selralin.baselibrary.http.net.BaseNetInterface
import com.selralin.baselibrary.utils.ContextUtils.getContext
import com.selralin.baselibrary.utils.JsonUtils.getBeanToJson
import com.selralin.baselibrary.utils.JsonUtils.getJsonToBean
import com.selralin.mgateway.vo.FBTokenResp
import com.selralin.mgateway.vo.base.PostEntityBean

import java.io.IOException
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The token path itself is skipped, so a LOGINERROR from the token request cannot start
        // another token fetch.
        if (!chain.request().url.encodedPath.endsWith("rs/ucenter/user/getUserEFEIBIAOToken") && isTokenExpired(response)) {
            getFBToken()
        }
        return response
    }

    /**
     * 获取一个fb token
     */
    @Throws(IOException::class)
    private fun getFBToken() {
        val baseNetInterface = NetHelper.getRetrofit(getContext()).create(BaseNetInterface::class.java)
        val bean = PostEntityBean<Any>()
        bean.entity = mapOf("ucId" to getLoginUserInfo().ucenterId)
        val callGetFBToken = baseNetInterface.getFBToken(
            "rs/ucenter/user/getUserEFEIBIAOToken",
            getBeanToJson(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
        // execute() runs synchronously on the interceptor's thread, and an IOException from it
        // propagates out of intercept to the original caller.
        val responseBody = callGetFBToken.execute().body()
        val bodyString = responseBody?.string()
        if (bodyString != null) {
            val tokenResp: FBTokenResp =
                getJsonToBean(bodyString, FBTokenResp::class.java)
            // Only a returnCode other than "999999999" updates the stored token; a null body or
            // that code leaves the old token in place.
            if (tokenResp.returnCode != "999999999") {
                getLoginUserInfo().fbToken = (tokenResp.returnToken)
                save("fbInfo", JSON.toJSONString(tokenResp.entity))
                save("fbToken", tokenResp.returnToken)
            }
        }
    }

    /**
     * 判断token是否失效
     */
    @Throws(IOException::class)
    private fun isTokenExpired(response: Response): Boolean {
        val responseBody = response.body
        val source = responseBody!!.source()
        // Buffers the whole body and reads a clone of the buffer, so the bytes stay available for
        // whoever reads the response next.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        val mediaType = responseBody.contentType()
        val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val bodyString = buffer.clone().readString(charset)
        return bodyString.contains("LOGINERROR")
    }
}
