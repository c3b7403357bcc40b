/*
 * Loads the activity list ten items per page for an ActivityContract view. A refresh restarts at
 * page 0 and any other call moves one page on. The view is told to replace its list only when page
 * 0 came back.
 */
package com.selralin.ime.presenter

import android.content.Context

import com.selralin.baselibrary.base.BasePresenter
import com.selralin.ime.contract.ActivityContract
import com.selralin.ime.model.ActivityModel
import com.selralin.mgateway.vo.web.AppInfoBean

class ActivityPresenter(private val context: Context) : BasePresenter<ActivityContract.View>(), ActivityContract.Presenter {

    private var pageNow = 0
    private val activityModel by lazy { ActivityModel(context) }

    override fun requestActivityList(isRefresh: Boolean) {
        if (isRefresh) {
            pageNow = 0
        } else {
            pageNow++
        }

        val requestBean = AppInfoBean()
        requestBean.page = pageNow
        requestBean.pageSize = 10
        getMRootView()?.showLoading()
        activityModel.requestActivityList(requestBean) { isSuccess, list, errorMsg ->
            getMRootView()?.dismissLoading()
            if (isSuccess) {
                getMRootView()?.setActivityList(list, pageNow == 0)
            } else if (!isRefresh) {
                // A failed load-more steps the page back, so the next call asks for the same page
                // again. A failed refresh simply stays at 0.
                pageNow--
            }
        }
    }
}
