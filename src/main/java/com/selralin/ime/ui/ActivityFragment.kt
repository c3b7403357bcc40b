/*
 * Shows the paged activity list. The presenter loads pages and hands them to setActivityList,
 * which appends to the data list that MultiTypeAdapter displays. Row creation and binding are
 * delegated to an ActivityAdapter over that same list. onRefresh and onLoadMore set the
 * isFirstEnter and isRefresh flags before each request, so the full loading indicator appears only
 * on the first load.
 */
package com.selralin.ime.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.ime.contract.ActivityContract
import com.selralin.ime.presenter.ActivityPresenter
import com.selralin.mgateway.vo.web.NewsBean
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class ActivityFragment: BaseRecycleFragment<ActivityContract.Presenter, ActivityContract.View>(), ActivityContract.View {

    private var data: MutableList<NewsBean> = arrayListOf()

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun initAdapter(adapter: MultiTypeAdapter) {
        // Rows are made and bound by ActivityAdapter over the same list the MultiTypeAdapter shows.
        val activityAdapter = ActivityAdapter(lifecycleActivity!!, data)
        // Delegating to ActivityAdapter works only because both adapters share one list, so the
        // position from getPosition indexes the same items.
        adapter.register(NewsBean::class.java, object : ItemViewBinder<NewsBean, ActivityAdapter.ViewHolder>() {
            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                activityAdapter.onCreateViewHolder(parent, 0)

            override fun onBindViewHolder(holder: ActivityAdapter.ViewHolder, item: NewsBean) =
                activityAdapter.onBindViewHolder(holder, getPosition(holder))
        })
        // Assigns the same list instance, so later mutations of data become visible once the
        // adapter is notified.
        adapter.items = data
    }

    override fun initRecycleView(recycleView: RecyclerView?) {
        super.initRecycleView(recycleView)
        setTitle("活动")
        // The first page is requested as a refresh while isFirstEnter still allows the full
        // loading indicator.
        mPresenter?.requestActivityList(true)

    }


    override fun onRefresh() {
        // Clearing isFirstEnter suppresses the full-screen loading view during a pull refresh.
        isFirstEnter = false
        isRefresh = true
        mPresenter?.requestActivityList(true)
    }

    override fun onLoadMore() {
        // Load-more requests append rather than replace, and they also skip the full loading view.
        isFirstEnter = false
        isRefresh = false
        mPresenter?.requestActivityList(false)
    }

    override fun showLoading() {
        if (isFirstEnter) {
            super.showLoading()
        }
    }

    override fun setActivityList(activityList: List<NewsBean>, isRefresh: Boolean) {
        // On a refresh the old rows are removed and notified first, so itemCount is 0 when the new
        // range is inserted.
        if (isRefresh) {
            data.clear()
            adapter.notifyDataSetChanged()
        }
        // start is taken before addAll. For example, with 20 rows shown and a page of 10,
        // notifyItemRangeInserted(20, 10) is called.
        val start = adapter.itemCount
        data.addAll(activityList)
        adapter.notifyItemRangeInserted(start, activityList.size)
        dismissLoading()
        // fewer than a full page means there is nothing more to load
        if (activityList.size < 10) {
            noMoreLoading()
        }
    }

    override fun createPresenter(): ActivityContract.Presenter {
        return ActivityPresenter(lifecycleActivity!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_activity
    }

}
