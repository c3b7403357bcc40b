/*
 * Implements the work-time model by posting MES requests through BaseRequest and keeping a local
 * elapsed-time counter. requestWorkTimeLog loads the current log into workTimeLogVo. The start,
 * shutdown, continue and complete requests each post a change and, on success, fetch the log
 * again, so the caller's callback receives refreshed state. The shutdown-cause, shutdown, continue
 * and complete requests read the cached log, so a successful requestWorkTimeLog has to come first.
 * getRunTime turns the log status into elapsed milliseconds and starts or stops a one-second
 * RxJava timer that keeps worktime and the display current.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.model;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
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

public class WorkingModelImpl implements WorkingModel {
    /**
     * Latest log returned by getWorkTime. It is null until requestWorkTimeLog succeeds, and
     * requestStartWork, requestShutDownCause, requestShutDownWork, requestContinueWork and
     * requestCompleteWork all dereference it.
     */
    private WorkTimeLogVo workTimeLogVo;
    /**
     * Once loaded, later requestShutDownCause calls reuse this cache and send no request.
     */
    private ReturnListBean<ShutDownCauseVo> causeList;
    /**
     * Source of the site, work unit, personnel and check identifiers used by every request.
     * toMultipleWorkUnitWorkingActivity writes a batch number into it.
     */
    private UnitCode unitCode;
    /**
     * Must be an Activity, because finishOnError casts it to one.
     */
    private Context context;
    /**
     * Milliseconds from the last getRunTime call or timer tick, so shutdown and complete send the
     * latest elapsed value.
     */
    private long worktime;//获取的工时时间
    /**
     * Handle of the running one-second timer. stopTimerTask disposes it but leaves the reference
     * in place.
     */
    private Disposable subscription;
    /**
     * When this is non-null and the log has no end timestamp, the timer measures from this date
     * instead of the log's start timestamp.
     */
    Date startDate = null;
    /**
     * Assigned only in requestContinueWork, to the moment the continue request is built.
     */
    private Date actualendDateTime;

    /**
     * Stops the timer so the interval no longer calls the run-time callback after the screen is
     * torn down.
     */
    @Override
    public void onDestory() {
        stopTimerTask();
    }

    public WorkingModelImpl(Context cxt, UnitCode code) {
        context = cxt;
        unitCode = code;
    }

    /**
     * Closes the hosting activity only when the flag is true. Both error branches in
     * requestWorkTimeLog pass true.
     */
    private void finishOnError(boolean isFinish) {
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The shared unitCode is modified before it is handed to MultipleWorkingActivity.start, so
     * this object also sees the new batch number.
     */
    private void toMultipleWorkUnitWorkingActivity(String batchWorkNum){
        unitCode.setBatchWorkNum(batchWorkNum);
        MultipleWorkingActivity.start(context,unitCode);
    }

    @Override
    public void requestWorkTimeLog(final RequestCallBack workTimeCallBack) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        WorkTimeLogVo vo = new WorkTimeLogVo();
        vo.setSiteCode(unitCode.getProductionControlVo().getSiteCode());
        vo.setProductionControlNum(unitCode.getProductionControlVo().getProductionControlNum());
        vo.setProcessOperationId(unitCode.getWorkUnitVo().getProcessOperationId());
        vo.setWorkUnitCode(unitCode.getWorkUnitVo().getWorkUnitCode());
        vo.setConfirmUser(unitCode.getPersonnelVo().getPersonnelCode());
        // The log type is fixed at 1 for this query, whereas startWork takes the type from
        // unitCode.
        vo.setWorkTimeLogType(1);
        vo.setCheckId(unitCode.getCheckId());
        vo.setProductionControlSequenceNum(unitCode.getProductionControlSequenceNum());

        mesPostEntityBean.setEntity(vo);
        BaseRequest.builder(context)
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/getWorkTime")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnEntityBean<WorkTimeLogVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess<ReturnEntityBean<WorkTimeLogVo>>() {
                    @Override
                    public void onSuccess(String message, ReturnEntityBean<WorkTimeLogVo> data) {
                        // The cached entity supplies the logId, start time, operation code and
                        // record type for the later shutdown, continue and complete requests.
                        workTimeLogVo = data.getEntity();
                        workTimeCallBack.onComplete(workTimeLogVo);
                    }
                })
                .onResponseError(response -> {
                    // On return code -4 the error message is used as the batch work number for the
                    // multiple-unit screen, and then this screen closes. Any other error closes
                    // the screen and shows the message as a toast.
                    if (response.getReturnCode() == -4) {
                        toMultipleWorkUnitWorkingActivity(response.getErrorMsg());
                        finishOnError(true);
                    } else {
                        finishOnError(true);
                        ToastUtils.showToast(response.getErrorMsg());
                    }
                })
                .send();
    }

    @Override
    public void requestStartWork(final RequestCallBack workTimeCallBack) {
        // continueFlag becomes 0 only when the cached log's record type is exactly 0. For example,
        // a record type of null or 1 sends null.
        Integer continueFlag = null;
        if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 0) {
            continueFlag = 0;
        }
        startWork(workTimeCallBack, continueFlag);
    }

    private void startWork(final RequestCallBack workTimeCallBack, Integer continueFlag) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        List<WorkTimeLogVo> arrayList = new ArrayList<>();
        WorkTimeLogVo vo = new WorkTimeLogVo();
        vo.setSiteCode(unitCode.getProductionControlVo().getSiteCode());
        // The start time comes from the device clock when the request is built. The work time
        // starts at 0 with status 1, which getRunTime treats as running.
        vo.setStartDateTime(new Date());
        vo.setWorkUnitCode(unitCode.getWorkUnitVo().getWorkUnitCode());
        vo.setOperationCode(unitCode.getWorkUnitVo().getOperationCode());
        vo.setImeiCode(UserBeanUtil.getIMEI(context));
        vo.setConfirmUser(unitCode.getPersonnelVo().getPersonnelCode());
        vo.setProcessOperationId(unitCode.getWorkUnitVo().getProcessOperationId());
        vo.setProductionControlNum(unitCode.getProductionControlVo().getProductionControlNum());
        vo.setStatus(1);//运行中
        vo.setWorkTime(0L);
        vo.setWorkRecordType(unitCode.getWorkRecordType());
        vo.setContinueFlag(continueFlag);
        vo.setWorkTimeLogType(unitCode.getWorkTimeLogType());
        vo.setCheckId(unitCode.getCheckId());
        vo.setProductionControlSequenceNum(unitCode.getProductionControlSequenceNum());
        vo.setOperationTaskOrderNum(unitCode.getOperationTaskOrderNum());
        arrayList.add(vo);
        // The v2 work-log endpoint takes a one-element list as its entity. Shutdown and complete
        // build the same shape.
        mesPostEntityBean.setEntity(arrayList);
        BaseRequest.builder(context)
                .uploadFiles(new ArrayList<>())
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/workLog/v2")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnListBean<WorkTimeLogVo>>() {
                })
                .setRespSuccessListener(data -> {
                    ReturnListBean<WorkTimeLogVo> vo1 = data;
                    // On return code -888 the server message is shown in a dialog, and confirming
                    // resends the start with a null continueFlag. The log is not fetched again
                    // until a retry gets another code, and a retry can land in this branch again.
                    // Any other code fetches the log again.
                    if (vo1.getReturnCode() == -888) {
                        CommonUtilKt.showCommonDialog(context, vo1.getReturnMsg(), () -> {
                            startWork(workTimeCallBack, null);
                            return null;
                        });
                    } else {
                        requestWorkTimeLog(workTimeCallBack);
                    }
                })
                .send();
    }

    @Override
    public void requestShutDownCause(final RequestCallBack workTimeCallBack) {
        // With a cached list the callback runs synchronously inside this call. Otherwise it runs
        // later, when the request succeeds.
        if (causeList != null) {
            workTimeCallBack.onComplete(causeList.getList());
            return;
        }
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        ShutDownCauseVo contentBean = new ShutDownCauseVo();
        contentBean.setSiteCode(unitCode.getProductionControlVo().getSiteCode());
        // The operation code is taken from the fetched log rather than from unitCode, so this line
        // fails if requestWorkTimeLog has not succeeded.
        contentBean.setOperationCode(workTimeLogVo.getOperationCode());

        mesPostEntityBean.setEntity(contentBean);
        BaseRequest.builder(context)
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/shutDownCauseList")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnListBean<ShutDownCauseVo>>() {
                })
                .onSuccess((message, data) -> {
                    causeList = data;
                    // A null list from the server is replaced with an empty one, both in the cache
                    // and in what the callback receives.
                    if (causeList.getList() == null) {
                        causeList.setList(new ArrayList<>());
                    }
                    workTimeCallBack.onComplete(causeList.getList());
                })
                .send();
    }

    @Override
    public void requestShutDownWork(ShutDownCauseVo vo, final RequestCallBack workTimeCallBack) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        List<WorkTimeLogVo> arrayList = new ArrayList<>();
        // This local variable shadows the field, which is why the cached log is read through
        // this.workTimeLogVo below.
        WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
        workTimeLogVo.setSiteCode(this.unitCode.getProductionControlVo().getSiteCode());
        workTimeLogVo.setLogId(this.workTimeLogVo.getLogId());
        workTimeLogVo.setStartDateTime(this.workTimeLogVo.getStartDateTime());
        workTimeLogVo.setActualendDateTime(new Date());
        workTimeLogVo.setProductionControlNum(this.unitCode.getProductionControlVo().getProductionControlNum());
        workTimeLogVo.setWorkUnitCode(this.unitCode.getWorkUnitVo().getWorkUnitCode());
        workTimeLogVo.setOperationCode(this.unitCode.getWorkUnitVo().getOperationCode());
        workTimeLogVo.setConfirmUser(this.unitCode.getPersonnelVo().getPersonnelCode());
        // Sends worktime as last set by getRunTime or a timer tick; it is not recomputed here. For
        // example, if the last tick was 3 s ago at 62000 ms, 62000 is sent.
        workTimeLogVo.setWorkTime(worktime);
        workTimeLogVo.setProcessOperationId(this.unitCode.getWorkUnitVo().getProcessOperationId());
        workTimeLogVo.setShutDownCauseCode(vo.getShutDownCauseCode());
        workTimeLogVo.setShutDownCauseText(vo.getShutDownCauseText());
        // Status 2 is the case getRunTime shows as stored work time without ticking.
        workTimeLogVo.setStatus(2);
        workTimeLogVo.setCheckId(unitCode.getCheckId());
        arrayList.add(workTimeLogVo);
        mesPostEntityBean.setEntity(arrayList);
        BaseRequest.builder(context)
                .uploadFiles(new ArrayList<>())
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/workLog/v2")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnListBean<WorkTimeLogVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess<ReturnListBean<WorkTimeLogVo>>() {
                    @Override
                    public void onSuccess(String message, ReturnListBean<WorkTimeLogVo> data) {
                        // The refetch is asynchronous, so the timer is stopped before the new log
                        // arrives and worktime stops growing immediately.
                        requestWorkTimeLog(workTimeCallBack);
                        stopTimerTask();
                    }
                })
                .send();
    }

    @Override
    public void requestContinueWork(final RequestCallBack workTimeCallBack) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        List<WorkTimeLogVo> arrayList = new ArrayList<>();
        WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
        workTimeLogVo.setSiteCode(unitCode.getProductionControlVo().getSiteCode());
        workTimeLogVo.setLogId(this.workTimeLogVo.getLogId());
        workTimeLogVo.setProductionControlNum(unitCode.getProductionControlVo().getProductionControlNum());
        workTimeLogVo.setProcessOperationId(unitCode.getWorkUnitVo().getProcessOperationId());
        workTimeLogVo.setWorkUnitCode(unitCode.getWorkUnitVo().getWorkUnitCode());
        workTimeLogVo.setOperationCode(unitCode.getWorkUnitVo().getOperationCode());
        workTimeLogVo.setConfirmUser(unitCode.getPersonnelVo().getPersonnelCode());
        workTimeLogVo.setImeiCode(UserBeanUtil.getIMEI(context));
        // The continue time is kept in actualendDateTime as well as sent in the request.
        actualendDateTime = new Date();
        workTimeLogVo.setActualendDateTime(actualendDateTime);
        workTimeLogVo.setCheckId(unitCode.getCheckId());
        arrayList.add(workTimeLogVo);
        mesPostEntityBean.setEntity(arrayList);
        // Continue uses its own endpoint and sends no status or work time. Its success response is
        // a plain message bean, and the only action taken on success is to fetch the log again.
        BaseRequest.builder(context)
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/continueWork")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess<ReturnMsgBean>() {
                    @Override
                    public void onSuccess(String message, ReturnMsgBean data) {
                        requestWorkTimeLog(workTimeCallBack);
                    }
                })
                .send();
    }

    @Override
    public void requestCompleteWork(final RequestCallBack workTimeCallBack) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        List<WorkTimeLogVo> arrayList = new ArrayList<>();
        WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
        workTimeLogVo.setLogId(this.workTimeLogVo.getLogId());
        workTimeLogVo.setSiteCode(this.unitCode.getProductionControlVo().getSiteCode());
        workTimeLogVo.setStartDateTime(this.workTimeLogVo.getStartDateTime());
        workTimeLogVo.setWorkUnitCode(this.unitCode.getWorkUnitVo().getWorkUnitCode());
        workTimeLogVo.setOperationCode(this.unitCode.getWorkUnitVo().getOperationCode());
        workTimeLogVo.setImeiCode(UserBeanUtil.getIMEI(context));
        workTimeLogVo.setConfirmUser(this.unitCode.getPersonnelVo().getPersonnelCode());
        workTimeLogVo.setProcessOperationId(this.unitCode.getWorkUnitVo().getProcessOperationId());
        workTimeLogVo.setProductionControlNum(this.unitCode.getProductionControlVo().getProductionControlNum());
        // Complete sends status 4, the end time set to now, the latest worktime and the record
        // type copied from the cached log. This method does not stop the timer; it stops when
        // getRunTime later receives a status other than 1 or 3.
        workTimeLogVo.setStatus(4);
        workTimeLogVo.setWorkTime(worktime);
        workTimeLogVo.setActualendDateTime(new Date());
        workTimeLogVo.setCheckId(unitCode.getCheckId());
        workTimeLogVo.setWorkRecordType(this.workTimeLogVo.getWorkRecordType());
        arrayList.add(workTimeLogVo);
        mesPostEntityBean.setEntity(arrayList);
        BaseRequest.builder(context)
                .uploadFiles(new ArrayList<>())
                .showLoadingDialog(true)
                .postUrl("rs/mes/workLog/workLog/v2")
                .postData(mesPostEntityBean)
                .resultType(new TypeReference<ReturnListBean<WorkTimeLogVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess<ReturnListBean<WorkTimeLogVo>>() {
                    @Override
                    public void onSuccess(String message, ReturnListBean<WorkTimeLogVo> data) {
                        requestWorkTimeLog(workTimeCallBack);
                    }
                })
                .send();
    }

    /**
     * Picks the elapsed milliseconds for the status. Status 1 uses now minus the start timestamp,
     * e.g. a start 5000 ms ago gives 5000. Status 3 uses now minus the end timestamp plus the
     * stored work time, e.g. an end 3000 ms ago with 60000 stored gives 63000. Statuses 2 and 4
     * show the stored work time, statuses 0 and 5 show 0, and any other status keeps the previous
     * worktime.
     */
    @Override
    public void getRunTime(WorkTimeLogVo workTimeLogVo, RunTimeCallBack workTimeCallBack) {
        //根据状态更新计时，其他状态保持上次的工时
        long time = worktime;
        int status = workTimeLogVo.getStatus();
        //设置运行时间即毫秒
        switch (status) {
            case 0:
                time = 0;
                break;
            case 1://运行中
                long startTimeStamp = workTimeLogVo.getStartTimeStamp();
                // A start timestamp of 0 is treated as no start time and gives 0 rather than the
                // full epoch offset.
                if (startTimeStamp == 0) {//没有开始时间
                    time = 0;
                } else {
                    time = new Date().getTime() - startTimeStamp;
                }
                break;
            case 2:
                time = workTimeLogVo.getWorkTime();
                break;
            case 3:
                time = new Date().getTime() - workTimeLogVo.getEndTimeStamp() + workTimeLogVo.getWorkTime();
                break;
            case 4:
                time = workTimeLogVo.getWorkTime();
                break;
            case 5:
                time = 0L;
                break;
        }

        worktime = time;
        workTimeCallBack.onRunning(getFormatTime(worktime));
        // Only statuses 1 and 3 keep ticking. Every other status disposes any running timer, so
        // the value just shown stays frozen.
        if (status == 1 || status == 3) {
            startTimerTask(workTimeCallBack, workTimeLogVo);
        } else {//不刷新时间线程的状态
            stopTimerTask();
        }
    }


    /**
     * The previous timer is disposed first so that at most one interval updates worktime. The
     * interval fires immediately and then every second, and delivers on the main thread so the
     * callback can touch the UI.
     */
    private void startTimerTask(RunTimeCallBack workTimeCallBack, WorkTimeLogVo vo) {
        stopTimerTask();
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick computes the stored work time plus now minus an anchor. The
                        // anchor is the end timestamp if it is non-zero, otherwise startDate,
                        // otherwise the start timestamp, and an anchor of 0 gives 0. For example,
                        // 60000 stored with an end timestamp 2000 ms ago gives 62000.
                        long count = vo.getWorkTime() == null ? 0 : vo.getWorkTime();
                        long timeoutDate = 0;
                        //计时起点：优先用结束时间戳，其次本地开始时间，最后用开始时间戳
                        if (vo.getEndTimeStamp() == null || vo.getEndTimeStamp() == 0) {
                            if (startDate == null) {
                                timeoutDate = vo.getStartTimeStamp();
                            } else {
                                timeoutDate = startDate.getTime();
                            }
                        } else {
                            timeoutDate = vo.getEndTimeStamp();
                        }
                        count = timeoutDate == 0 ? 0 : new Date().getTime() - timeoutDate + count;
                        // The tick value is written to worktime so that shutdown and complete send
                        // the figure last shown.
                        worktime = count;
                        workTimeCallBack.onRunning(getFormatTime(count));
                    }
                });
    }

    /**
     * Disposing an already disposed handle has no effect in RxJava, so repeated calls from
     * startTimerTask, getRunTime, requestShutDownWork and onDestory are harmless.
     */
    private void stopTimerTask() {
        if (subscription != null) {
            subscription.dispose();
        }
    }


    /**
     * Turns milliseconds into display text through the shared ExtensionsKt helper, which both
     * getRunTime and the timer use.
     */
    private String getFormatTime(long time) {
        return ExtensionsKt.getFormatTime(time);
    }

    /**
     * A null date maps to 0, the same value the timer code treats as a missing timestamp.
     */
    private long getLongTime(Date date) {
        if (date == null) {
            return 0;
        } else {
            try {
                return date.getTime();
            } catch (Exception e) {
                return 0;
            }

        }
    }
}
