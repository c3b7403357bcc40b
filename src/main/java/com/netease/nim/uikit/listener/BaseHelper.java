/*
 * Keeps a list of listeners with no duplicates and broadcasts an invalidation to each one under
 * the list's lock; subclasses override the per-listener onInvalidated hook to decide what a
 * notification does.
 */
package com.netease.nim.uikit.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseHelper
 *
 * 监听器辅助类基类
 */
public class BaseHelper<T> {

    protected BaseHelper() {
    }

    public List<T> listeners = new ArrayList<>();

    public void addListener(T listener) {
        synchronized (this.listeners) {
            // The contains check means each listener is registered once, so adding the same
            // listener again has no effect.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(T listener) {
        synchronized (this.listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public void onInvalidated() {
        synchronized (this.listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                onInvalidated(listeners.get(i));
            }
        }
    }

    protected void onInvalidated(T listener) {

    }
}
