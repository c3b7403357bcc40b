/*
 * Centered XPopup warning that shows only the given text, with the bottom button bar hidden, and
 * closes itself on an RxJava timer. The timer starts in onCreate and its Disposable is released in
 * onDismiss.
 */
package com.selralin.baselibrary.view.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selralin.baselibrary.R
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WorkOrderWarnDialogView(
    context: Context,
    private val contentText: String,
) : CenterPopupView(context) {

    private lateinit var tvContent: TextView
    private lateinit var tvPositive: TextView
    private var tvNegative: TextView? = null
    private var tvTitle: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_view
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        tvContent?.text = contentText
        tvPositive = findViewById(R.id.tv_positive)
        tvNegative = findViewById(R.id.tv_negative)
        tvTitle = findViewById(R.id.tv_title)
        // With ll_bottom gone the popup has no buttons, so the timer below is the close path this
        // class sets up.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE




        // Dismiss automatically once 30 seconds have passed
        val observable = Observable.interval(30, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // interval waits 30 s, then ticks every second on the main thread, and each tick calls
        // dismiss until onDismiss disposes the subscription.
        disposable = observable.subscribe { dismiss() }

    }


    override fun onDismiss() {
        disposable.dispose()
        super.onDismiss()
    }

    /**
     * Assigned in onCreate, so onDismiss relies on onCreate having run first.
     */
    private lateinit var disposable: Disposable

}
