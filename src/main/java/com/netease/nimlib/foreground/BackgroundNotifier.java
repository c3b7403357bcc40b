/*
 * Runnable that, when run, may switch the given AppForegroundWatcher into the background state and
 * tell each of the watcher's observers that the app became background.
 */
package com.netease.nimlib.foreground;

import com.netease.nimlib.log.Logger;

final class BackgroundNotifier implements Runnable {

    final AppForegroundWatcher watcher;

    BackgroundNotifier(AppForegroundWatcher watcher) {
        this.watcher = watcher;
    }

    /*
     * Switches the watcher to background and notifies every observer;
     * a failing observer does not stop the others.
     */
    @Override
    public final void run() {
        // Acts only when both flags are still set when the task runs; otherwise the run changes
        // nothing and no observer is called.
        if (watcher.foreground && watcher.paused) {
            watcher.onEnterBackground();
            Logger.debug("AppForegroundWatcher", "app in background");
            for (AppForeground.AppForegroundObserver observer : watcher.observers) {
                try {
                    observer.onBecameBackground();
                } catch (Exception e) {
                    Logger.error("AppForegroundWatcher", "AppForegroundObserver threw exception!", e);
                }
            }
        }
    }
}
