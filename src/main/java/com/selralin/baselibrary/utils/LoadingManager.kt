/*
 * Holds at most one XPopup loading view in a shared field. show first dismisses any current popup
 * and then stores the new one, so dismissLoading always knows which popup to close.
 */
package com.selralin.baselibrary.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.selralin.baselibrary.view.xpop.LoadingPopupView

/**
 * The app's one loading popup. Showing a new one closes the previous; dismissLoading closes
 * whichever is open. The context must be an activity, since the popup sits in its window.
 */
object LoadingManager {

    private var loadingView: BasePopupView? = null

    @JvmStatic
    fun showLoading(context: Context) {
        show(context, LoadingPopupView(context))
    }

    @JvmStatic
    fun showLoading(context: Context, msg: String?) {
        show(context, LoadingPopupView(context, msg))
    }

    /**
     * The popup cannot be closed by touch or back; only dismissLoading closes it.
     */
    private fun show(context: Context, popupView: LoadingPopupView) {
        // Closing the old popup first keeps two spinners from stacking when loads overlap.
        dismissLoading()
        loadingView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popupView)
            .show()
    }

    @JvmStatic
    fun dismissLoading() {
        loadingView?.dismiss()
        // The field is cleared so that a second call does nothing.
        loadingView = null
    }
}
