/*
 * Rate-limits actions through two fields on a singleton that every caller shares, so unrelated
 * actions affect each other. debounce keeps one pending Timer and replaces it on each call, while
 * throttle compares against one last-run timestamp.
 */
package com.selralin.baselibrary.utils

import java.util.Timer
import java.util.TimerTask

object FunctionUtil {

    private const val DEFAULT_DURATION_TIME = 300L
    var timer: Timer? = null
    var lastTimeMill:Long = 0

    /**
     * 属于防抖动，只执行最后一次
     * duration  传入间隔时间
     * doThing 执行方法
     */
    fun debounce(duration: Long = DEFAULT_DURATION_TIME, doThing: () -> Unit) {
        // Cancelling the previous timer drops its pending action, so only the last call within
        // duration runs, and it runs on the Timer's background thread.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                doThing()
                timer = null
            }
        }, duration)
    }

    /**
     * 节流，只会执行第一次
     * duration  传入间隔时间
     */
    fun throttle(duration: Long = DEFAULT_DURATION_TIME,continueCall: (() -> Unit)? = null , doThing: () -> Unit) {
        // The comparison is strict, so with a duration of 300 a call exactly 300 ms after the last
        // run still goes to continueCall. The first call ever made runs because lastTimeMill
        // starts at 0.
        if (System.currentTimeMillis() - lastTimeMill > duration){
            doThing()
            lastTimeMill = System.currentTimeMillis()
        }else{
            continueCall?.invoke()
        }
    }

}
