/*
 * Callbacks for a view's loading, empty and error states; messages may be null.
 */
package com.selralin.baselibrary.base

interface IBaseView {

    fun showLoading()

    fun dismissLoading()

    fun showEmpty(emptyMsg: String?)

    fun showError(errorMsg: String?)

}
