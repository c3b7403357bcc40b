/*
 * Holds the live activities, which are added and removed by their owners, and finishes those of
 * one class on request.
 */
package com.selralin.baselibrary.base

import android.app.Activity

/**
 * The open MVPBaseActivity screens, so a flow can close its earlier steps by class name once it
 * has finished, e.g. the choose-unit and choose-staff pages after a record is created.
 */
object ActivityCollector {

    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every open activity whose class name is className.
     */
    fun finishOneActivity(className: String) {
        // filter copies the matches first, so entries removed while they finish do not disturb the
        // loop; the isFinishing check keeps an activity from being finished twice.
        activities.filter { it.javaClass.name == className }.forEach {
            if (!it.isFinishing) it.finish()
        }
    }
}
