/*
 * Pairs a presenter that requests a list of NewsBean items with a view that receives it, and an
 * isRefresh flag travels through both calls.
 */
package com.selralin.ime.contract

import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.mgateway.vo.web.NewsBean

interface ActivityContract {
    interface Presenter : IPresenter<View> {
        fun requestActivityList(isRefresh: Boolean)
    }

    interface View : IBaseView {
        fun setActivityList(activityList: List<NewsBean>, isRefresh: Boolean)
    }
}
