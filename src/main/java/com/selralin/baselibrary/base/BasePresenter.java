/*
 * Stores one view reference, set by attachView and cleared by detachView. Subclasses read it
 * through getMRootView and must handle null.
 */
package com.selralin.baselibrary.base;

/**
 * Presenter base: holds the view between attachView and detachView. Results that arrive after the
 * view is detached find getMRootView() null and are dropped.
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private V mRootView;

    @Override
    public void attachView(V mRootView) {
        this.mRootView = mRootView;
    }

    @Override
    public void detachView() {
        mRootView = null;
    }

    public V getMRootView() {
        return mRootView;
    }
}
