/*
 * Runs when a scheduled warning is due and posts its message as a WorkOrderWarnEvent on RxBus.
 */
package com.dalsalix.scan.common.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selralin.baselibrary.eventbus.RxBus

//作业异常告警
class WorkOrderWarnWork(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // A missing "msg" is posted as an empty string, and success is returned every time.
        RxBus.getInstance().post(WorkOrderWarnEvent(inputData.getString("msg")?:""))
        return Result.success()
    }
}
