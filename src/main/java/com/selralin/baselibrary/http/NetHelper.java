/*
 * Returns the shared Retrofit, using system property gateway.url or a fixed default base URL.
 */
package com.selralin.baselibrary.http;

import android.content.Context;

import retrofit2.Retrofit;

public class NetHelper {

    public static Retrofit getRetrofit(Context context) {
        return RetrofitHelper.getBaseRetrofit(context, System.getProperty("gateway.url", "https://gateway.example/gateway/"));
    }
}
