/*
 * Retrofit service with one POST call. It sends an EfeibiaoPostEntityBean to the zone info
 * endpoint and emits the reply as a ReturnListBean of Zone through an RxJava Observable.
 */
package com.selralin.login;

import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.Zone;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginCall_Interface {

    @POST("rs/ucenter/zone/getAllZoneInfo")
    Observable<ReturnListBean<Zone>> requestCityInfo(@Body EfeibiaoPostEntityBean<Zone> postEntityBean);

}
