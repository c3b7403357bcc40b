/*
 * Shows a centered tip popup that, on a timer, closes itself and finishes the Activity it was
 * created with. showType 1 replaces the layout's tip text with a task-ended message.
 */
package com.dalsalix.scan.view.xpop

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.dalsalix.scan.R
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TaskTipView(context: Context, private val showType: Int) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_task_tip
    }

    private lateinit var disposable: Disposable

    override fun onCreate() {
        super.onCreate()
        if (showType == 1) {
            findViewById<TextView>(R.id.tv_tip).text = "任务已结束，2s后返回上级界面"
        }
        // After 2 seconds close the popup and the hosting activity
        disposable = Observable.interval(2, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval(2, 1) first emits after 2 seconds. The context must be an Activity for
                // the cast below to succeed.
                dismiss()
                (context as Activity).finish()
            }
    }

    override fun onDismiss() {
        // Disposing stops the later one-second ticks, so they cannot dismiss the popup or finish
        // the Activity again.
        disposable.dispose()
        super.onDismiss()
    }
}
