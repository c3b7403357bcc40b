/*
 * Implements the batch-work model by posting requests through BaseRequest and caching the current
 * work-time record. requestWorkTimeLog loads the record for the batch number of the UnitCode given
 * to the constructor. The start, shutdown, continue and complete actions each set a status on that
 * cached record, post it, and on success reload the log into the caller's callback. The record
 * must be loaded before any action is called. getRunTime turns a record into elapsed-time text
 * and, for running states, starts a one-second RxJava timer that onDestory disposes.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing.model;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.common.vo.BatchWorkVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MultipleWorkingModelImpl implements MultipleWorkingModel {
    private Date actualendDateTime;
    private Context context;
    /**
     * Latest record from requestWorkTimeLog. The action methods change and resend this same
     * object, so it is null until the first load succeeds.
     */
    private BatchWorkVo workTimeLogVo;
    UnitCode baseBatchWorkVo;
    /**
     * Elapsed milliseconds from the last getRunTime call. It is kept between calls, so a status
     * not handled by the switch reuses the previous value.
     */
    private long worktime;
    /**
     * Handle of the running timer, or null when no timer is active.
     */
    private Disposable subscription;

    public MultipleWorkingModelImpl(Context context, UnitCode baseBatchWorkVo) {
        this.context = context;
        this.baseBatchWorkVo = baseBatchWorkVo;
    }

    /**
     * Casts the context to Activity, so this works only when the model was built with an Activity.
     */
    private void finishOnError(boolean finish) {
        if (finish != false) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void requestWorkTimeLog(RequestCallBack workTimeCallBack) {
        MesPostEntityBean<BatchWorkVo> bean = new MesPostEntityBean<>();
        BatchWorkVo batchWorkVo = new BatchWorkVo();
        batchWorkVo.setBatchWorkNum(baseBatchWorkVo.getBatchWorkNum());//批次生产指令号
        batchWorkVo.setSiteCode(UserBeanUtil.getSideCode()); //设置站点
        bean.setEntity(batchWorkVo);
        BaseRequest.builder(context).showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/getWorkTime")
                .postData(bean)
                .resultType(new TypeReference<ReturnEntityBean<BatchWorkVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String code, Object o) {
                        ReturnEntityBean result = (ReturnEntityBean) o;
                        // Replaces the cached record, so the next action posts this version,
                        // including its server-side fields.
                        workTimeLogVo = (BatchWorkVo) result.getEntity();
                        workTimeCallBack.onComplete(workTimeLogVo);
                    }
                })
                .send();
    }

    @Override
    public void requestStartWork(RequestCallBack back) {
        // A first start attempt sends continueFlag 0.
        startWork(back,0);
    }
    /**
     * If set, the timer uses this as the start time when the record has no nonzero end timestamp.
     */
    Date startDate = null;
    /**
     * Sends the cached record with status 1 as a one-item list to the work-log endpoint.
     */
    private void startWork(RequestCallBack back,Integer continueFlag) {
        MesPostEntityBean<List<BatchWorkVo>> bean = new MesPostEntityBean<>();
        List<BatchWorkVo> list = new ArrayList<>();
        //状态 1开始, 2暂停, 3继续, 4完成
        workTimeLogVo.setStatus(1);
        workTimeLogVo.setContinueFlag(continueFlag);
        list.add(workTimeLogVo);
        bean.setEntity(list);
        BaseRequest.builder(context).showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/workLog")
                .postData(bean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess((code, o) -> {
                    ReturnMsgBean returnMsgBean = o;
                    // A return code of -888 shows the server's message in a dialog. Confirming
                    // calls startWork again with continueFlag null, which overwrites the flag on
                    // the cached record. Any other code reloads the log and delivers it to back.
                    if(returnMsgBean.getReturnCode()== -888) {
                        CommonUtilKt.showCommonDialog(context, returnMsgBean.getReturnMsg(), () -> {
                            startWork(back,null);
                            // The dialog callback must return a value, and null is returned
                            // because nothing is needed.
                            return null;
                        });
                    }else {
                        requestWorkTimeLog( back);
                    }
                })
                .send();
    }

    @Override
    public void requestShutDownWork(ShutDownCauseVo vo, RequestCallBack back) {
        MesPostEntityBean<List<BatchWorkVo>> bean = new MesPostEntityBean<>();
        List<BatchWorkVo> list = new ArrayList<>();
        // Status 2 marks a pause. The loop then stamps the shutdown cause on the single record, so
        // vo must not be null.
        workTimeLogVo.setStatus(2);
        list.add(workTimeLogVo);
        for (BatchWorkVo itemWorkTimeLogVo : list) {
            itemWorkTimeLogVo.setShutDownCauseCode(vo.getShutDownCauseCode());
        }
        bean.setEntity(list);
        BaseRequest.builder(context).showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/workLog")
                .postData(bean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess((code,o) -> {
                    // Reloads the log so the caller receives the record in its paused state.
                    requestWorkTimeLog(back);
                })
                .send();
    }

    @Override
    public void requestContinueWork(RequestCallBack workTimeCallBack) {
        MesPostEntityBean<List<BatchWorkVo>> bean = new MesPostEntityBean<>();
        List<BatchWorkVo> list = new ArrayList<>();
        actualendDateTime = new Date();
        // Status 3 marks continuing. Unlike the other actions, this posts to a separate continue
        // endpoint, not the work-log endpoint.
        workTimeLogVo.setStatus(3);
        list.add(workTimeLogVo);
        bean.setEntity(list);
        BaseRequest.builder(context).showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/continueWork")
                .postData(bean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String code, Object result) {
                        requestWorkTimeLog(workTimeCallBack);
                    }
                })
                .send();
    }

    @Override
    public void requestCompleteWork(RequestCallBack back) {
        MesPostEntityBean<List<BatchWorkVo>> bean = new MesPostEntityBean<>();
        List<BatchWorkVo> list = new ArrayList<>();
        // Status 4 marks completion, sent through the same work-log endpoint as start and pause.
        workTimeLogVo.setStatus(4);
        list.add(workTimeLogVo);
        bean.setEntity(list);
        BaseRequest.builder(context).showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/workLog")
                .postData(bean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess((code,o) -> {
                    requestWorkTimeLog(back);
                })

                .send();
    }

    @Override
    public void getRunTime(BatchWorkVo vo, RunTimeCallBack back) {
        int status = vo.getStatus();
        // Statuses 0 and 5 show zero. Status 1 shows time since the start timestamp, or zero if
        // that timestamp is 0. Statuses 2 and 4 show the stored work time. Status 3 adds the time
        // since the end timestamp to the stored work time. For example, status 3 with a stored
        // 600000 ms and an end timestamp 120000 ms ago gives 720000 ms.
        switch (status) {
            case 0:
                worktime = 0;
                break;
            case 1:
                long startTime = vo.getStartTimeStamp();
                worktime = startTime == 0 ? 0 : (new Date().getTime() - startTime);

                break;
            case 2:
                worktime = vo.getWorkTime();
                break;
            case 3:
                worktime = new Date().getTime() - vo.getEndTimeStamp() + vo.getWorkTime();
                break;
            case 4:
                worktime = vo.getWorkTime();
                break;
            case 5:
                worktime = 0;
                break;
        }
        back.onRunning(getFormatTime(worktime));
        // Only statuses 1 and 3 keep ticking. Every other status stops any timer, so an old one
        // cannot overwrite the frozen value.
        if (status == 1 || status == 3) {
            startTimerTask(back, vo);
        } else {
            stopTimerTask();
        }
    }

    private void startTimerTask(RunTimeCallBack callBack, BatchWorkVo vo) {
        // Disposes any earlier timer first, so repeated getRunTime calls never leave two timers
        // updating the same callback.
        stopTimerTask();
        // interval(0, 1, SECONDS) fires at once and then every second. Observing on the main
        // thread lets the callback touch views.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())// 在io线程开启计时器
                .observeOn(AndroidSchedulers.mainThread())// 在主线程处理回调
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick recomputes from vo instead of adding a second, so the display
                        // cannot drift. The start point is the end timestamp if nonzero, else
                        // startDate, else the start timestamp. For example, a stored work time of
                        // 300000 ms with an end timestamp 60000 ms ago shows 360000 ms.
                        long time = vo.getWorkTime()==null ? 0 : vo.getWorkTime();
                        long startTime = 0;
                        if (vo.getEndTimeStamp() != null && vo.getEndTimeStamp() != 0) {
                            startTime = vo.getEndTimeStamp();
                        }else  if (startDate != null) {
                            startTime = startDate.getTime();
                        } else {
                            startTime = vo.getStartTimeStamp();
                        }

                        // A start point of 0 shows zero instead of time since the epoch.
                        long resultTime = startTime == 0 ? 0 : new Date().getTime() - startTime + time;
                        callBack.onRunning(getFormatTime(resultTime));
                    }
                });
    }

    /**
     * Safe to call repeatedly. Clearing the field marks that no timer is running.
     */
    private void stopTimerTask() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Delegates to the shared formatter, so running and frozen times use the same text format.
     */
    private String getFormatTime(long timeLong){
            return ExtensionsKt.getFormatTime(timeLong);
    }

    /**
     * Converts a Date to epoch milliseconds, giving 0 for null or if getTime throws.
     */
    private long getLongTime(Date timeLong) {
        if (timeLong == null) {
            return 0;
        } else {
            try {
                return timeLong.getTime();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    @Override
    public void onDestory() {
        // Stops the timer so it does not keep calling back after the screen is gone.
        stopTimerTask();
    }
}
