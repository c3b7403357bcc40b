/*
 * Rewrites each outgoing OkHttp request with three headers and passes it down the chain. header()
 * is used so that an existing value with the same name is replaced instead of duplicated.
 */
package com.selralin.baselibrary.http;

import android.content.Context;

import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.net.BaseRequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers the gateway reads to every request: the client type, the login's api token
 * (the same two headers MHttpUtils sends) and the app version.
 */
public class HeaderInterceptor implements Interceptor {
    private final String version;

    /**
     * The version is read once; the context is not kept.
     */
    public HeaderInterceptor(Context context) {
        version = BaseRequest.getVersionName(context);
    }

    /**
     * The token is read per request, so a new login takes effect without a new client.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // A missing token is sent as an empty header, because OkHttp refuses a null header value.
        String token = ImePreferences.getApiToken();
        Request request = chain.request().newBuilder()
                .header("type", "APP")
                .header("tokenId", token == null ? "" : token)
                .header("version", version)
                .build();
        // The rebuilt request continues down the chain, and its response is returned unchanged.
        return chain.proceed(request);
    }
}
