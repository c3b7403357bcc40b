/*
 * All methods share the static list and the weak current reference. An activity stays strongly
 * held in the list until removeActivity is called with it, so each addActivity needs a matching
 * removeActivity. The list is locked on itself, while currentActivity is assigned without a lock.
 */
package com.netease.nim.uikit.listener;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ActivityController
 *
 * Keeps the open activities in the order they were created, and the one that last came to the
 * front.
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Held weakly, so an activity destroyed without being replaced is not kept alive.
     */
    private static WeakReference<Activity> currentActivity;

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            // Adding the same activity twice keeps a single entry.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
        // Cleared only when it refers to the removed activity.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Once the activity set last has been removed, the top open activity stands in for it.
     */
    public static Activity getCurrentActivity() {
        Activity activity = currentActivity == null ? null : currentActivity.get();
        return activity != null ? activity : getTopActivity();
    }

    /**
     * The most recently added activity that is still open, or null when there is none.
     */
    public static Activity getTopActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                // Finishing activities are skipped, so a closing top screen yields the one beneath
                // it.
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }
}
