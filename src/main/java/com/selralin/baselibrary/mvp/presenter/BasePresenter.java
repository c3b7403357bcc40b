/*
 * Keeps a weak reference to the view given to attach. detach clears the reference's target, so
 * homeView stays non-null but homeView.get() returns null afterwards.
 */
package com.selralin.baselibrary.mvp.presenter;

import java.lang.ref.WeakReference;

/**
 * Presenter base for mvp.view.BaseFragment. The view is held weakly, so a presenter outliving its
 * fragment does not keep it alive; callers check homeView.get() before use.
 */
public class BasePresenter<T> {

    protected WeakReference<T> homeView;

    public void attach(T view) {
        homeView = new WeakReference<>(view);
    }

    public void detach() {
        if (homeView != null) {
            homeView.clear();
        }
    }
}
