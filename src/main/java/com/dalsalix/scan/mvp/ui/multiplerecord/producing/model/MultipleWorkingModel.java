/*
 * Declares what a batch-work screen needs from its model: loading the current work-time log,
 * sending start, shutdown, continue and complete actions, and computing elapsed time. Every result
 * comes back through a callback instead of a return value.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing.model;

import com.dalsalix.scan.common.vo.BatchWorkVo;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

public interface MultipleWorkingModel {

    void onDestory();

    void requestWorkTimeLog(RequestCallBack workTimeCallBack);

    void requestStartWork(RequestCallBack back);

    void requestShutDownWork(ShutDownCauseVo shutDownCauseCode, RequestCallBack back);

    void requestContinueWork(RequestCallBack back);

    void requestCompleteWork(RequestCallBack back);

    void getRunTime(BatchWorkVo vo, RunTimeCallBack back);


    interface RequestCallBack<T> {
        void onComplete(T result);
    }

    interface RunTimeCallBack {
        void onRunning(String runTime);
    }

}
