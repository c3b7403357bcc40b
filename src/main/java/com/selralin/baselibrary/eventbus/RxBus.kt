/*
 * Wraps one PublishSubject, shared through getInstance, which takes any object through post and
 * passes it to subscribers, either all events or only those of one class.
 */
package com.selralin.baselibrary.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus on an Rx subject. Subscribers get only events posted after they subscribe,
 * on the thread that posts them.
 */
class RxBus private constructor() {

    /**
     * toSerialized lets several threads post at once and still keeps delivery one event at a time.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Any> = bus

    /**
     * Only events of the given type.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
