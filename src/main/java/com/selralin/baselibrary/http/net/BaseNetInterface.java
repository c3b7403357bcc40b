/*
 * Retrofit service for generic calls where each method takes the full request URL through @Url.
 * The Observable methods feed BaseRequest's Rx pipeline, while getFBToken returns a Call that the
 * caller must execute itself.
 */
package com.selralin.baselibrary.http.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @aim 仅适用通用的网络请求接口
 */
public interface BaseNetInterface {

    @GET
    Observable<ResponseBody> get(@Url String url);

    @POST()
    Observable<ResponseBody> postRaw(@Url String url, @Body MultipartBody body);

    @POST()
    Observable<ResponseBody> postRaw(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseBody> getFBToken(@Url String url, @Body RequestBody baseRequest);
}
