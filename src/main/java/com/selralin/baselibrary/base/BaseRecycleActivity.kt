/*
 * Adds a paged, pull-to-refresh list to the activity base class. After the base initData, it finds
 * the refresh layout and the list by id, lets the subclass register item types on the shared
 * adapter, and then wires up the list and the refresh callbacks. The refresh, load-more and retry
 * handlers set isFirstEnter and isRefresh, and these two flags decide whether the loading methods
 * use the base class's views or finish the refresh layout's animation.
 */
package com.selralin.baselibrary.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selralin.baselibrary.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

abstract class BaseRecycleActivity<P : IPresenter<in V>, V : IBaseView> : MVPBaseActivity<P, V>(), IRecycleBaseView {
    protected var mSwipeRefreshLayout: SmartRefreshLayout? = null
    protected var mXRecyclerView: RecyclerView? = null
    protected var isFirstEnter = true
    //初始化adapter
    val adapter = MultiTypeAdapter()
    //判断请求是否为刷新状态
    protected var isRefresh = true
    /**
     * pageNow and pageSize are only declared here; nothing in this class reads or advances them.
     */
    protected var pageNow = 1
    protected var pageSize = 10

    override fun initData() {
        super.initData()
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        mXRecyclerView = findViewById(R.id.recyclerView)
        // initAdapter runs before initRecycleView, so item types are registered before the adapter
        // is attached to the list.
        initAdapter(adapter)
        initRecycleView(mXRecyclerView)
    }

    protected open fun initRecycleView(recycleView: RecyclerView?) {
        mXRecyclerView?.apply {
            this.layoutManager = this@BaseRecycleActivity.getLayoutManager()
            this.adapter = this@BaseRecycleActivity.adapter

        }
        mSwipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        mSwipeRefreshLayout?.setOnLoadMoreListener { onLoadMore() }


    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun showLoading() {
        if (isFirstEnter) super.showLoading()
    }

    /**
     * Example: after a pull-down, onRefresh has set isFirstEnter to false and isRefresh to true,
     * so this finishes the refresh and clears any earlier no-more-data state. After a load-more,
     * it only finishes that load.
     */
    override fun dismissLoading() {
        if (isFirstEnter) {
            super.dismissLoading()
        } else {
            if (isRefresh) {
                mSwipeRefreshLayout?.finishRefresh()
                mSwipeRefreshLayout?.resetNoMoreData()
            } else {
                mSwipeRefreshLayout?.finishLoadMore()
            }
        }
    }

    override fun showError(errorMsg: String?) {
        dismissLoading()
        super.showError(errorMsg)
    }

    override fun showEmpty(emptyMsg: String?) {
        dismissLoading()
        super.showEmpty(emptyMsg)
    }

    abstract fun initAdapter(adapter: MultiTypeAdapter)

    override fun noMoreLoading() {
        mSwipeRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    protected open fun onRefresh() {
        isFirstEnter = false
        isRefresh = true
        loadData()
    }

    protected open fun onLoadMore() {
        isFirstEnter = false
        isRefresh = false
    }

    /**
     * Returns to first-entry mode, so showLoading and dismissLoading go through the base class's
     * views again.
     */
    override fun onRetryClickListener() {
        isFirstEnter = true
        isRefresh = true
        super.onRetryClickListener()
    }


}
