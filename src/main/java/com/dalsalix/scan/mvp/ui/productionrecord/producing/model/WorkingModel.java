/*
 * Declares the asynchronous steps of a work-time session for one work unit: fetching its log,
 * starting, stopping with a cause, continuing, completing, and reporting elapsed time. Request
 * results return through RequestCallBack, and formatted running time returns through
 * RunTimeCallBack.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.model;

import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

public interface WorkingModel {
    /**获取工时日志*/
    void requestWorkTimeLog(RequestCallBack workTimeCallBack);
    /**开始*/
    void requestStartWork(RequestCallBack workTimeCallBack);
    /**获取停机原因列表*/
    void requestShutDownCause(RequestCallBack workTimeCallBack);
    /**停机*/
    void requestShutDownWork(ShutDownCauseVo vo, RequestCallBack workTimeCallBack);
    /**开工（继续）*/
    void requestContinueWork(RequestCallBack workTimeCallBack);
    /**完工*/
    void requestCompleteWork(RequestCallBack workTimeCallBack);
    /**根据日志返回不同状态的运行时间*/
    void getRunTime(WorkTimeLogVo vo, RunTimeCallBack workTimeCallBack);
    /**销毁资源*/
    void onDestory();


    /**
     * The methods above use this type raw, so T is whatever the implementation passes: in
     * WorkingModelImpl that is a WorkTimeLogVo or a list of ShutDownCauseVo.
     */
    interface RequestCallBack<T>{
        void onComplete(T vo);
    }

    interface RunTimeCallBack {
        void onRunning(String formatTime);
    }
}
