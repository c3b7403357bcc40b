/*
 * Delivers a finished call's result to its callback as a Runnable: code 200 goes to onSuccess with
 * the data, and any other code goes to onException or onFailed.
 */
package com.netease.nimlib.event;

import com.netease.nimlib.sdk.RequestCallback;

final class ResultDispatcher implements Runnable {

    final ObserverNotifier manager;
    final CallTask task;

    ResultDispatcher(ObserverNotifier manager, CallTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.callback != null) {
            int code = task.notifier.result.code;
            Object data = task.notifier.result.data;
            if (code == 200) {
                task.callback.onSuccess(data);
            } else {
                // A failure that carries a Throwable is reported as an exception; otherwise only
                // the numeric code is passed on.
                if (data instanceof Throwable) {
                    task.callback.onException((Throwable) data);
                } else {
                    task.callback.onFailed(code);
                }
            }
        }
    }

}
