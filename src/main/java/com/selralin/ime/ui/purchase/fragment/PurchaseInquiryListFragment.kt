/*
 * Shows a paged list of purchase inquiry orders, posted with the filter values kept in
 * `requestBean`, and keeps the list up to date with events on `RxBus`. Filter changes from
 * `onReceiveFilterData` and quote events both start a pull-to-refresh, which reaches `loadData`
 * through `onRefresh`. Cancel events change the matching row in place and don't reload. `data` is
 * the adapter's own item list. Each successful page also checks a stored preference to decide
 * whether to show a guide.
 */
package com.selralin.ime.ui.purchase.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.bean.FilterData
import com.selralin.bean.InquiryListRequestBean
import com.selralin.bean.InquiryOrderResBean
import com.selralin.bean.QuoteMsgBean
import com.selralin.ime.ui.showGuide
import com.selralin.ime.ui.purchase.viewbinder.PurchaseInquiryViewBinder
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import me.drakeet.multitype.MultiTypeAdapter

class PurchaseInquiryListFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>(), IFilterFragment {

    private var data: MutableList<InquiryOrder> = mutableListOf()
    private val requestBean = InquiryListRequestBean()

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
        // The subscription is made in `lazyLoadData` after the first load starts and is stored in
        // `disposable`. A cancel event changes rows in memory, and a quote event reloads from page
        // 1.
        disposable = RxBus.getInstance().toObservable().subscribe {
            if (it is InquiryOrderResBean) {
                // mark the matching order as cancelled
                var likeNoGradePosition = -1
                // The whole list is scanned; every order with the event's id gets the cancelled
                // status and text, and the last matching position is the one redrawn.
                data.forEachIndexed { index, inquiryOrder ->
                    if (it.inquiryOrderId == inquiryOrder.inquiryOrderId) {
                        inquiryOrder.inquiryOrderStatusDesc = "询盘取消"
                        inquiryOrder.inquiryOrderStatus = "CANCEL"
                        likeNoGradePosition = index
                    }
                }
                if (likeNoGradePosition != -1) {
                    adapter.notifyItemChanged(likeNoGradePosition)
                }
            } else if (it is QuoteMsgBean) {
                // `autoRefresh` goes through the refresh layout, so the list reloads through
                // `onRefresh` and `loadData` with `isRefresh` set.
                mSwipeRefreshLayout?.autoRefresh()
            }
        }
    }

    override fun initAdapter(adapter: MultiTypeAdapter) {
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds space below every item, sized from a dimension resource; this needs the
                // fragment to be attached to an activity.
                outRect.bottom = (lifecycleActivity!!.resources.getDimension(R.dimen.ime_uni_30)).toInt()
            }
        })
        adapter.register(InquiryOrder::class.java, PurchaseInquiryViewBinder())
        adapter.items = data
    }

    override fun onReceiveFilterData(filterData: FilterData) {
        // The filter's start and end dates become the lower and upper bounds on the order's end
        // time, formatted with a date-time pattern before sending.
        requestBean.seb_endTm = filterData.startDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
        requestBean.see_endTm = filterData.endDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
        requestBean.inquiryType = filterData.filterTypeOneDesc
        requestBean.inquiryOrderStatus = filterData.filterTypeTwoDesc
        // The new filter values are already in `requestBean`, so this refresh requests page 1 with
        // them.
        mSwipeRefreshLayout?.autoRefresh()
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        if (isRefresh) {
            pageNow = 1
        }
        val param = EfeibiaoPostEntityBean<Any>()
        val pager = PagerBean()
        // Paging works as in the delivery list: refresh asks for page 1, and load-more asks for
        // `pageNow + 1`, with `pageNow` moving up only after a non-empty page.
        pager.page = (if (isRefresh) pageNow else pageNow + 1)
        pager.pageSize = pageSize
        param.pager = pager
        param.entity = requestBean
        BaseRequest.builder(requireContext()).showLoadingDialog(false)
            .postUrl("api/inquiry/purchase/list").postData(param)
            .resultType(object : TypeReference<ReturnListBean<InquiryOrder>>() {})
            .onSuccess { _, response ->
                dismissLoading()
                // This builder's success callback gives an untyped response, so it is cast to the
                // type given in `resultType`.
                val returnListBean = response as ReturnListBean<InquiryOrder>
                if (returnListBean.list.isNullOrEmpty()) {
                    if (isRefresh) {
                        showEmpty("暂无数据")
                    } else {
                        noMoreLoading()
                    }
                } else {
                    if (isRefresh) {
                        data.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        pageNow++
                    }
                    if (returnListBean.list.size < pageSize) {
                        noMoreLoading()
                    }
                    data.addAll(returnListBean.list)
                    // `adapter.items` is `data`, so after the append the insert start is the old
                    // size: 20 rows plus 10 new gives 30 − 10 = 20.
                    adapter.notifyItemRangeInserted(adapter.items.size - returnListBean.list.size, returnListBean.list.size)
                    // show the guide until it has been seen once
                    val purchaseHome = ImePreferences.getString("purchase_home", "")
                    // This check runs after every non-empty page, first load or later, as long as
                    // the `purchase_home` value is still empty.
                    if (purchaseHome.isNullOrEmpty()) {
                        lifecycleActivity?.showGuide(0)
                    }
                }
            }
            .onResponseError {
                showToast(it.errorMsg)
                // Unlike the delivery list, a failure here shows the error view, not the empty
                // state.
                showError("加载错误，请重试")
            }.send()
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    companion object {
        fun getInstance() = PurchaseInquiryListFragment()
    }
}
