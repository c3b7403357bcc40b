/*
 * Adds a paged, pull-to-refresh list to BaseFragment. After the base initData creates the
 * presenter and the status view, it finds the refresh layout and the list in rootView, has the
 * subclass register item types, and then sets the layout manager, the adapter and the refresh
 * callbacks. The refresh, load-more and retry handlers set isFirstEnter and isRefresh, which
 * decide whether dismissLoading only restores the status view or also finishes the refresh
 * layout's animation.
 */
package com.selralin.baselibrary.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selralin.baselibrary.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

abstract class BaseRecycleFragment<P : IPresenter<in V>, V : IBaseView> : BaseFragment<P, V>(), IRecycleBaseView {
    protected var mSwipeRefreshLayout: SmartRefreshLayout? = null
    protected var mXRecyclerView: RecyclerView? = null
    protected var isFirstEnter = true
    protected val adapter = MultiTypeAdapter()
    //判断请求是否为刷新状态
    protected var isRefresh = true
    protected var pageNow = 1
    protected var pageSize = 10

    override fun initData() {
        super.initData()

        // These lookups need rootView, which BaseFragment inflates before it calls initData from
        // onViewCreated.
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        mXRecyclerView = rootView.findViewById(R.id.recyclerView)
        initAdapter(adapter)
        initRecycleView(mXRecyclerView)
    }

    protected open fun initRecycleView(recycleView: RecyclerView?) {
        mXRecyclerView?.apply {
            this.layoutManager = this@BaseRecycleFragment.getLayoutManager()
            this.adapter = this@BaseRecycleFragment.adapter

        }
        mSwipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        mSwipeRefreshLayout?.setOnLoadMoreListener { onLoadMore() }


    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(lifecycleActivity)
    }

    override fun showLoading() {
        if (isFirstEnter) super.showLoading()
    }

    override fun dismissLoading() {

        if (isFirstEnter) {
            super.dismissLoading()

        } else {
            // Unlike the first-entry path, a later refresh or load-more also forces the status
            // view back to content, so a pull-down after an empty or error screen shows the list
            // again.
            mLayoutStatusView?.showContent()
            if (isRefresh) {
                mSwipeRefreshLayout?.finishRefresh()
                mSwipeRefreshLayout?.resetNoMoreData()
            } else {
                mSwipeRefreshLayout?.finishLoadMore()
            }
        }
    }

    abstract fun initAdapter(adapter: MultiTypeAdapter)

    override fun noMoreLoading() {
        mSwipeRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    protected open fun onRefresh() {
        isFirstEnter = false
        isRefresh = true
    }

    protected open fun onLoadMore() {
        isFirstEnter = false
        isRefresh = false
    }


    override fun onRetryClickListener() {
        // Returns to first-entry mode, then BaseFragment's handler calls loadData, so showLoading
        // uses the status view again.
        isFirstEnter = true
        isRefresh = true
        super.onRetryClickListener()
    }


    /**
     * dismissLoading runs first, which stops any refresh animation before the status view switches
     * to empty.
     */
    override fun showEmpty(emptyMsg: String?) {
        dismissLoading()
        super.showEmpty(emptyMsg)
    }
    override fun showError(errorMsg: String?) {
        dismissLoading()
        super.showError(errorMsg)
    }


}
