/*
 * Stores the Application once and gives it, or its application context, to any caller.
 */
package com.selralin.baselibrary.utils

import android.app.Application
import android.content.Context

/**
 * Gives code without a context of its own the application. NimApplication calls init first thing
 * in onCreate.
 */
object ContextUtils {

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application.applicationContext
}
