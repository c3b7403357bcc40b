/*
 * Tracks the working time of one blanking work unit: it fetches the unit's current time log from
 * the server, posts status changes, and drives a once-per-second elapsed-time display. getWorkTime
 * caches the returned log in workTimeLogVo, which continueWork and workLog then modify, so a fetch
 * must have succeeded before either is called. workLog re-fetches the log after posting, while
 * continueWork patches the cached log locally and records startDate for the timer. getRunTime
 * computes the first elapsed value and then starts or stops the RxJava interval, and onDestroy
 * disposes it.
 */
package com.dalsalix.scan.mvp.ui.cutting;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.model.MultipleWorkingModel;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CuttingModel {
    /**
     * Last log returned by getWorkTime; continueWork and workLog change its status in place.
     */
    private BlankingWorkTimeLogVo workTimeLogVo;
    private Context context;
    private UnitCode unitCode;
    /**
     * Set when continueWork succeeds; the timer uses it as its anchor when the log has no actual
     * end time.
     */
    private Date startDate = null;
    /**
     * Moment the continue request was built, copied into the cached log once the server accepts
     * it.
     */
    private Date actualendDateTime;
    /**
     * The running one-second interval, or null when no timer is active.
     */
    private Disposable subscription;
    private long worktime;

    public CuttingModel(Context context, UnitCode unitCode) {
        this.context = context;
        this.unitCode = unitCode;
    }
    /**
     * Sends the site code plus the unit's blanking, operation, confirm-user and work-unit codes,
     * and hands the server's log entity to the callback.
     */
    public void getWorkTime(final MultipleWorkingModel.RequestCallBack callBack){
        MesPostEntityBean<BlankingWorkTimeLogVo> postEntityBean = new MesPostEntityBean<>();
        BlankingWorkTimeLogVo blankingWorkTimeLogVo=new BlankingWorkTimeLogVo();
        blankingWorkTimeLogVo.setSiteCode(UserBeanUtil.getSideCode());
        blankingWorkTimeLogVo.setBlankingCode(unitCode.getBlankingCode());
        blankingWorkTimeLogVo.setOperationCode(unitCode.getOperationCode());
        blankingWorkTimeLogVo.setConfirmUser(unitCode.getConfirmUser());
        blankingWorkTimeLogVo.setWorkUnitCode(unitCode.getWorkUnitCode());
        postEntityBean.setEntity(blankingWorkTimeLogVo);
        BaseRequest.builder(context).postUrl("rs/mes/blankingWork/getWorkTime")
                .postData(postEntityBean)
                .resultType(new TypeReference<ReturnEntityBean<BlankingWorkTimeLogVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        ReturnEntityBean<BlankingWorkTimeLogVo> mesData = (ReturnEntityBean<BlankingWorkTimeLogVo>) o;
                        // The callback runs before the entity is cached on the next line, so model
                        // calls made inside it still see the previous workTimeLogVo.
                        callBack.onComplete(mesData.getEntity());
                        workTimeLogVo = mesData.getEntity();

                    }
                }).send();

    }
    /**
     * Posts a one-item list with status 3 and, instead of re-fetching, hands the callback the
     * cached log updated on the device.
     */
    public void continueWork (final MultipleWorkingModel.RequestCallBack workTimeCallBack){
        // The cached log is marked 3 before the server answers.
        workTimeLogVo.setStatus(3);
        MesPostEntityBean<List<BlankingWorkTimeLogVo>> postEntityBean = new MesPostEntityBean<>();
        List<BlankingWorkTimeLogVo> postData = new ArrayList<>();
        BlankingWorkTimeLogVo blankingWorkTimeLogVo=new BlankingWorkTimeLogVo();
        blankingWorkTimeLogVo.setBlankingCode(unitCode.getBlankingCode());
        blankingWorkTimeLogVo.setSiteCode(UserBeanUtil.getSideCode());
        blankingWorkTimeLogVo.setStatus(3);
        postData.add(blankingWorkTimeLogVo);
        postEntityBean.setEntity(postData);
        actualendDateTime = new Date();
        BaseRequest.builder(context).postUrl("rs/mes/blankingWork/continueWork")
                .postData(postEntityBean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        // This is the same object as workTimeLogVo, not a copy, so these changes
                        // also update the cache.
                        BlankingWorkTimeLogVo tmpWorkLog = workTimeLogVo;
                        tmpWorkLog.setActualendDateTime(actualendDateTime);
                        tmpWorkLog.setStatus(3);
                        // Gives the timer a local restart point for the continued period.
                        startDate = new Date();
                        workTimeCallBack.onComplete(tmpWorkLog);
                    }

                }).send();
    }


    /**
     * Posts the given status; the presenter passes 1 to start, 2 to pause and 4 to complete.
     */
    public void workLog(int status, final MultipleWorkingModel.RequestCallBack workTimeCallBack){
        workTimeLogVo.setStatus(status);
        MesPostEntityBean<List<BlankingWorkTimeLogVo>> postEntityBean = new MesPostEntityBean<>();
        List<BlankingWorkTimeLogVo> postData = new ArrayList<>();
        BlankingWorkTimeLogVo blankingWorkTimeLogVo=new BlankingWorkTimeLogVo();
        blankingWorkTimeLogVo.setBlankingCode(unitCode.getBlankingCode());
        blankingWorkTimeLogVo.setSiteCode(UserBeanUtil.getSideCode());
        blankingWorkTimeLogVo.setConfirmUser(unitCode.getConfirmUser());
        blankingWorkTimeLogVo.setWorkUnitCode(unitCode.getWorkUnitCode());
        blankingWorkTimeLogVo.setStatus(status);
        postData.add(blankingWorkTimeLogVo);
        postEntityBean.setEntity(postData);
        BaseRequest.builder(context).postUrl("rs/mes/blankingWork/workLog")
                .postData(postEntityBean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        // Re-fetching makes the callback receive the server's updated log rather
                        // than the locally modified one.
                        getWorkTime(workTimeCallBack);
                    }
                }).send();
    }

    /**
     * Sets worktime in milliseconds from the log's status and start, pause and work-time fields,
     * shows it once, then keeps the timer running only for statuses 1 and 3; a status outside 0 to
     * 5 leaves worktime as it was.
     */
    public void getRunTime(BlankingWorkTimeLogVo tmpWorkLog, MultipleWorkingModel.RunTimeCallBack callBack){
        int tmpStatus = tmpWorkLog.getStatus();
        switch (tmpStatus) {
            case 0: {
                worktime = 0;
                break;
            }
            case 2: {
                Long wMill = tmpWorkLog.getWorkTime();
                worktime = wMill;
                break;
            }
            // Running since the start time, e.g. a start 90 s ago gives 90000; a missing start
            // shows zero.
            case 1: {
                long startStamp = getLongTime(tmpWorkLog.getStartDateTime());
                if (startStamp != 0) {
                    long time2 = new Date().getTime();
                    worktime = time2 - startStamp;
                } else {
                    worktime = 0;
                }
                break;
            }
            // Example: stored work time 60000 and a pause end 10 s ago give 10000 + 60000 = 70000.
            case 3: {
                long wMill = tmpWorkLog.getWorkTime();
                long pauseStamp = tmpWorkLog.getActualendDateTime().getTime();
                long time2 = new Date().getTime();
                worktime = time2 - pauseStamp + wMill;
                break;
            }
            case 4: {
                worktime = tmpWorkLog.getWorkTime();
                break;
            }
            case 5: {
                worktime = 0;
                break;
            }
        }
        callBack.onRunning(getFormatTime(worktime));
        if (tmpStatus == 1 || tmpStatus == 3) {//如果是开工或者继续,启动定时器
            startTimerTask(callBack, tmpWorkLog);
        } else {//否则,停止定时器
            stopTimerTask();
        }
    }

    /**
     * 开启定时任务
     */
    private void startTimerTask(final MultipleWorkingModel.RunTimeCallBack callBack, final BlankingWorkTimeLogVo tmpWorkLog) {
        // Disposing first keeps at most one interval alive, so repeated getRunTime calls never
        // stack timers.
        stopTimerTask();
        // First tick comes after one second, then one per second, delivered on the main thread.
        subscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick recomputes from the log itself rather than from the worktime
                        // field.
                        long wMill = tmpWorkLog.getWorkTime() == null ? 0 : tmpWorkLog.getWorkTime();
                        Date date = tmpWorkLog.getActualendDateTime();
                        // Anchor order: the log's actual end time, else startDate, else the log's
                        // start time.
                        if (date == null) {
                            date = startDate == null ? tmpWorkLog.getStartDateTime() : startDate;
                        }
                        long pauseStamp = date.getTime();
                        long time2 = new Date().getTime();
                        long offset = time2 - pauseStamp + wMill;
                        callBack.onRunning(getFormatTime(offset));
                    }
                });
    }

    /**
     * Returns 0 for a null date, which getRunTime reads as no start time.
     */
    private long getLongTime(Date date) {
        if (date == null) {
            return 0;
        }
        long time = 0;
        try {
            time = date.getTime();
        } catch (Exception e) {
        }
        return time;
    }

    private String getFormatTime(long time) {
        // Formatting is delegated to the shared ExtensionsKt helper.
        return ExtensionsKt.getFormatTime(time);
    }

    /**
     * 停止定时任务
     */
    private void stopTimerTask() {
        if (subscription != null) {
            subscription.dispose();
            // Clearing the field makes later calls do nothing.
            subscription = null;
        }
    }

    public void onDestroy() {
        stopTimerTask();
    }

}
