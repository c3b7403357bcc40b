/*
 * Process-wide broadcaster: listeners register in a static list, and onInvalidated passes a tag
 * and an entity to each of them in registration order. Each method here locks on the list itself
 * while reading or changing it.
 */
package com.selralin.ime.nonstandard.Listener.DataSetObserver;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DataObserver {
    public static List<OnDataChangedListener> listeners = new ArrayList<OnDataChangedListener>();

    public static void addOnDataChangedListener(OnDataChangedListener listener) {

        synchronized (listeners) {
            // Duplicates are ignored, so a listener added twice is still called only once per
            // broadcast.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

    }

    public static void removeOnDataChangedListener(OnDataChangedListener listener) {

        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }

    }


    public static void removeAll() {

        synchronized (listeners) {
            listeners.clear();
        }
    }

    public static void onInvalidated(String flag, BaseEntity data) {

        synchronized (listeners) {
            // Listeners run on the calling thread while the lock is held, so add or remove calls
            // from other threads wait until the broadcast ends.
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onChanged(flag, data);
            }
        }
    }

    public interface OnDataChangedListener {
        void onChanged(String tag, BaseEntity data);
    }
}
