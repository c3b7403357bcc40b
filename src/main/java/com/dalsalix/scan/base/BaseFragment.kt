/*
 * Forwards the library's no-argument initView to an overload that takes rootView, so subclasses
 * get the root view passed in.
 */
package com.dalsalix.scan.base

import android.view.View
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

/**
 * Presenter-less fragment of the factory screens. initView receives the inflated root view, after
 * initData and before lazyLoadData.
 */
abstract class BaseFragment : com.selralin.baselibrary.base.BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    override fun initView() {
        // The super call runs first, so base setup is done before subclass view code touches the
        // root.
        super.initView()
        initView(rootView)
    }

    /**
     * Empty by default, so only subclasses that have views to set up need to override it.
     */
    open fun initView(view: View) {

    }
}
