/*
 * Lazily builds one OkHttpClient and one Retrofit and keeps them in a static singleton. The first
 * getBaseRetrofit call creates them with the given context and base URL; later calls return the
 * same Retrofit and ignore their arguments until reset() clears it. Construction also registers
 * the client and a BubbleDialog factory with NetConfig, so that library shares the same
 * interceptors and DNS.
 */
package com.selralin.baselibrary.http;

import android.content.Context;

import com.drake.net.NetConfig;
import com.drake.net.interceptor.LogRecordInterceptor;
import com.selralin.baselibrary.http.net.ApiDns;
import com.selralin.baselibrary.view.dialog.BubbleDialog;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.MyFactory;

public class RetrofitHelper {
    private static RetrofitHelper instance;
    private Retrofit retrofit;

    private static int DEFAULT_TIMEOUT = 60;

    private RetrofitHelper(Context context, String baseUrl) {

        // Interceptors run in the order they are added: headers, then log record, then token. Read
        // and connect timeouts are both 60 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(context))//头部信息
                .addInterceptor(new LogRecordInterceptor(false))//日志拦截信息
                .addInterceptor(new TokenInterceptor())//token拦截信息
                .dns(new ApiDns())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        NetConfig.INSTANCE.setOkHttpClient(okHttpClient);
        NetConfig.INSTANCE.setDebug(false);

        NetConfig.INSTANCE.setDialogFactory(BubbleDialog::new);

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MyFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    private static void init(Context context, String baseUrl) {
        // Double-checked locking, so concurrent first calls build only one instance.
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper(context, baseUrl);
                }
            }
        }
    }

    public static Retrofit getBaseRetrofit(Context context, String baseUrl) {
        if (instance == null) {
            init(context, baseUrl);
        }
        return instance.retrofit;
    }
    public static void reset() {
        // The next getBaseRetrofit call rebuilds the client and Retrofit, registers them with
        // NetConfig again, and takes the base URL passed at that time.
        instance = null;
    }
}
