/*
 * Schedules delayed one-time WorkManager jobs that post work-order warning messages, and cancels
 * them. initWorkOrderWorker works out delays from a WorkTimeLogVo and passes them to
 * createWarnWorkOrderWorker. That method cancels the job whose id is in overTimePreWorkerId,
 * enqueues a WorkOrderWarnWork carrying the message and stores the new id there.
 * initWorkOrderWorker swaps ids around its second call so two warnings can be pending at once, and
 * cancelWarnWorkOrderWorker cancels both and clears the ids.
 */
package com.dalsalix.scan.common.worker

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.selralin.baselibrary.utils.ContextUtils
import com.king.mlkit.vision.camera.manager.BeepManager
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

object MyWorkManager {
    /**
     * Id of the pending work-order warning, which the next createWarnWorkOrderWorker call cancels.
     */
    private var overTimePreWorkerId: UUID? = null
    private var overTimeNextWorkerId: UUID? = null
    /**
     * Id of the pending warning queued by the second when in initWorkOrderWorker.
     */
    private var attendancePreWorkerId: UUID? = null
    private var attendanceNextWorkerId: UUID? = null


    /**
     * Plays the beep and vibration through BeepManager with the application context.
     */
    fun playBeepSoundAndVibrate() {
        BeepManager(ContextUtils.getContext()).playBeepSoundAndVibrate()
    }

/**
 * 初始化页面 逻辑
 */
    fun initWorkOrderWorker(workTimeLogVo: WorkTimeLogVo) {
        // Other statuses schedule nothing and leave already pending warnings in place.
        if (workTimeLogVo.status == 1 || workTimeLogVo.status == 3) {
            // A null or zero start time falls back to now, so the elapsed part of duration becomes
            // zero.
            val startTimeStamp = if (workTimeLogVo.startTimeStamp.let { it == null || it == 0L }) Date().time else workTimeLogVo.startTimeStamp!!
            // Elapsed milliseconds plus the stored workTime, where null counts as zero; a start
            // 600000 ms ago with workTime 300000 gives 900000.
            val duration = Date().time - startTimeStamp + (if (workTimeLogVo.workTime == null) 0L else workTimeLogVo.workTime)
            when (workTimeLogVo.appAttendanceFlag) {
                // Delay in seconds, for example planWorkTime 60000, workWarnTime 5 and duration
                // 1000000 give (3600000 - 300000 - 1000000) / 1000 = 2300. The result is negative
                // once that point has passed.
                1 -> createWarnWorkOrderWorker(
                        ((workTimeLogVo.planWorkTime * 60 - workTimeLogVo.workWarnTime.toDouble() * 60 * 1000 - duration) / 1000).toLong(),
                        TimeUnit.SECONDS,
                        "作业工单${workTimeLogVo.productionControlNum}工序${workTimeLogVo.operationText}还有${workTimeLogVo.workWarnTime}分钟"
                )
                // With the same numbers as above, this branch adds the warn time: (3600000 +
                // 300000 - 1000000) / 1000 = 2900 seconds.
                2 -> createWarnWorkOrderWorker(
                        ((workTimeLogVo.planWorkTime * 60 + workTimeLogVo.workWarnTime.toDouble() * 60 * 1000 - duration) / 1000).toLong(),
                        TimeUnit.SECONDS,
                        "作业工单${workTimeLogVo.productionControlNum}工序${workTimeLogVo.operationText}已超出计划时间${workTimeLogVo.workWarnTime}分钟"
                )
                else -> {
                }
            }
            // attendanceWarnTime is used as the delay in seconds as is. This warning is kept under
            // attendancePreWorkerId, so it does not cancel the warning queued just above.
            val workOrderWorkerId = overTimePreWorkerId
            // Pointing overTimePreWorkerId at the attendance id makes the next call cancel the
            // previous attendance warning and write its new id here.
            overTimePreWorkerId = attendancePreWorkerId
            when (workTimeLogVo.appOverTimeFlag) {
                1 -> createWarnWorkOrderWorker(
                        workTimeLogVo.attendanceWarnTime.toLong(),
                        TimeUnit.SECONDS,
                        "作业工单${workTimeLogVo.productionControlNum}工序${workTimeLogVo.operationText}已超出计划时间${workTimeLogVo.workWarnTime}分钟"
                )
                2 -> createWarnWorkOrderWorker(
                        workTimeLogVo.attendanceWarnTime.toLong(),
                        TimeUnit.SECONDS,
                        "作业工单${workTimeLogVo.productionControlNum}工序${workTimeLogVo.operationText}已超出计划时间${workTimeLogVo.workWarnTime}分钟"
                )
                else -> {
                }
            }
            // Moves the new attendance id to its own field and puts the work-order id back.
            attendancePreWorkerId = overTimePreWorkerId
            overTimePreWorkerId = workOrderWorkerId
        }
    }

    /**
     * 正常工时告警延时任务创建
     * @duration 延时时间
     */
    fun createWarnWorkOrderWorker(
            duration: Long,
            timeUnit: TimeUnit,
            msg: String
    ) {
        // Each call cancels the warning held in overTimePreWorkerId before queuing its own.
        overTimePreWorkerId?.let {
            WorkManager.getInstance(ContextUtils.getContext())
                    .cancelWorkById(it)
        }
        // The "msg" key is the one WorkOrderWarnWork reads.
        val data = Data(mapOf("msg" to msg))
        val preWorkOrderRequest = OneTimeWorkRequest.Builder(
                WorkOrderWarnWork::class.java
        )
                .setInitialDelay(duration, timeUnit).setInputData(data)
                .build()
        // The id is kept so the next call or cancelWarnWorkOrderWorker can cancel this request.
        overTimePreWorkerId = preWorkOrderRequest.id
        WorkManager.getInstance(ContextUtils.getContext())
                .enqueue(preWorkOrderRequest)
    }

    /**
     * 取消告警工时
     */
    fun cancelWarnWorkOrderWorker() {
        overTimePreWorkerId?.let {
            WorkManager.getInstance(ContextUtils.getContext())
                    .cancelWorkById(it)
        }
        attendancePreWorkerId?.let {
            WorkManager.getInstance(ContextUtils.getContext())
                    .cancelWorkById(it)
        }
        // With both ids cleared, the next createWarnWorkOrderWorker call cancels nothing.
        overTimePreWorkerId = null
        attendancePreWorkerId = null
    }

}
