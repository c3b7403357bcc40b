/*
 * Binds a presenter to a view; because V is contravariant, a presenter for a broader view type
 * fits.
 */
package com.selralin.baselibrary.base

interface IPresenter<in V : IBaseView> {

    fun attachView(mRootView: V)

    fun detachView()
}
