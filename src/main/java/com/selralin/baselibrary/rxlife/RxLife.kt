/*
 * Returns a converter for Observable.as that moves delivery to the main thread. On subscribe it
 * registers a lifecycle observer that disposes the subscription at ON_DESTROY, and doFinally
 * removes that observer when the stream ends for any reason.
 */
package com.selralin.baselibrary.rxlife

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.Observable
import io.reactivex.ObservableConverter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Ties an Rx chain to an activity's lifecycle: events are delivered on the main thread, and the
 * subscription is disposed when the activity is destroyed, so no callback reaches a dead screen.
 */
object RxLife {

    /**
     * Must be subscribed on the main thread, where the lifecycle observer is registered.
     */
    @JvmStatic
    fun <T> asOnMain(activity: FragmentActivity): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream ->
            val lifecycle = activity.lifecycle
            // The observer is created only at subscription, so the finally step needs this
            // variable to find what to remove.
            var lifecycleObserver: LifecycleEventObserver? = null
            upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        disposable.dispose()
                    } else {
                        lifecycleObserver = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                disposable.dispose()
                            }
                        }.also { lifecycle.addObserver(it) }
                    }
                }
                .doFinally {
                    // Runs on complete, on error and on dispose, so the lifecycle never keeps the
                    // observer after the stream ends.
                    lifecycleObserver?.let { lifecycle.removeObserver(it) }
                }
        }
}
