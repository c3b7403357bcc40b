/*
 * Shows a paged list of purchase trade orders fetched from the purchase order-list endpoint and
 * keeps it in step with filter input and bus events. loadData posts a pager plus orderRequestBean.
 * The success handler either replaces data on refresh or appends to it on load-more, using pageNow
 * and isRefresh from the base fragment to pick the page. onReceiveFilterData copies filter fields
 * into orderRequestBean and triggers a refresh only when isNeedRefresh finds a difference. The
 * RxBus subscription made in lazyLoadData edits rows in place on close events and triggers a
 * refresh for the other handled events.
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
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.bean.CloseOrderBean
import com.selralin.bean.FilterData
import com.selralin.bean.ImeTradeOrderReqBean
import com.selralin.bean.OrderListRequestBean
import com.selralin.bean.QuoteMsgBean
import com.selralin.bean.ServiceAcceptBean
import com.selralin.ime.ui.purchase.viewbinder.PurchaseOrderViewBinder
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder
import me.drakeet.multitype.MultiTypeAdapter

class PurchaseOrderListFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>(),
    IFilterFragment {
    companion object {
        fun getInstance(): PurchaseOrderListFragment {
            return PurchaseOrderListFragment()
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
                // Each row gets a bottom gap of the ime_uni_30 dimension, truncated to whole
                // pixels; lifecycleActivity must be non-null whenever rows are laid out, or the !!
                // throws.
                outRect.bottom = lifecycleActivity!!.resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        adapter.register(TradeOrder::class.java, PurchaseOrderViewBinder())
        // The adapter is given this same list, so later edits to data appear on screen only after
        // the matching notify call.
        adapter.setItems(data)
    }

    private val data = mutableListOf<TradeOrder>()

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first page is requested before the bus subscription is made.
        loadData()
        // The subscription is stored in disposable. Close events update rows in place, and the
        // other listed event types reload the list from page 1.
        disposable = RxBus.getInstance().toObservable().subscribe {
            when (it) {
                is CloseOrderBean -> {
                    // every matching order is closed; the last matching position is refreshed
                    var position = -1
                    data.forEachIndexed { index, order ->
                        if (order.orderId == it.orderId) {
                            order.tradeOrderPurchaseStatus = "close"
                            position = index
                        }
                    }
                    // When no loaded order matches the id, nothing is redrawn.
                    if (position != -1) {
                        adapter.notifyItemChanged(position)
                    }
                }
                is ServiceAcceptBean -> {
                    mSwipeRefreshLayout?.autoRefresh()
                }
                is ImeTradeOrderReqBean -> {
                    mSwipeRefreshLayout?.autoRefresh()
                }
                is QuoteMsgBean -> {
                    mSwipeRefreshLayout?.autoRefresh()
                }
            }
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        loadData()
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        // A refresh always restarts at page 1, while load-more keeps pageNow as the last page
        // already loaded.
        if (isRefresh) {
            pageNow = 1
        }
        val postData =
            EfeibiaoPostEntityBean<Any>()
        val tempPage =
            PagerBean()
        // Refresh asks for pageNow and load-more for the next page: with pageNow 2, load-more
        // requests page 3, and pageNow only becomes 3 once that page returns items.
        tempPage.page = if (this.isRefresh) this.pageNow else this.pageNow + 1
        tempPage.pageSize = pageSize
        postData.pager = tempPage
        // The entity is the shared orderRequestBean, so filters set by onReceiveFilterData apply
        // to every page request until they change.
        postData.entity = orderRequestBean
        BaseRequest.builder(lifecycleActivity)
            .showLoadingDialog(false)
            .postUrl("api/tradeOrder/purchase/tradeOrderList")
            .postData(postData)
            .resultType(object : TypeReference<ReturnListBean<TradeOrder>?>() {

            })
            .onSuccess { _, result ->
                dismissLoading()
                val returnListBean = result as ReturnListBean<TradeOrder>
                // An empty result shows the empty view on refresh but ends paging on load-more; in
                // neither case is pageNow advanced.
                if (returnListBean.list.isNullOrEmpty()) { //返回列表为空
                    if (isRefresh) {
                        showEmpty("暂无数据")
                    } else {
                        noMoreLoading()
                    }
                } else {
                    if (isRefresh) {
                        // Old rows are removed and announced before the new page is appended, so
                        // the insert below starts at position 0.
                        this.data.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        pageNow += 1
                    }
                    // A page shorter than pageSize is taken as the last one: with pageSize 10 and
                    // 7 items returned, loading more stops.
                    if (returnListBean.list.size < pageSize) {
                        noMoreLoading()
                    }
                    this.data.addAll(returnListBean.list)
                    // The insert start is computed after addAll and relies on adapter.items being
                    // the data list: 20 old rows plus 10 new gives size 30, so 10 rows are
                    // inserted from position 20.
                    adapter.notifyItemRangeInserted(adapter.items.size - returnListBean.list.size, returnListBean.list.size)
                }
            }.send()
    }

    private val orderRequestBean = OrderListRequestBean()

    override fun onReceiveFilterData(filterData: FilterData) {
        // Filter input that matches the current request is ignored, so no duplicate reload is
        // made.
        if (isNeedRefresh(filterData)) {
            orderRequestBean.let {
                // Both dates are stored as yyyy-MM-dd HH:mm:ss text, the same form that
                // isNeedRefresh compares against.
                it.seb_createTime = filterData.startDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
                it.see_createTime = filterData.endDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
                // The status list is rebuilt each time and holds at most one value, added only
                // when filterTypeTwoDesc is non-null.
                it.sei_tradeOrderPurchaseStatus.clear()
                filterData.filterTypeTwoDesc?.let { it1 ->
                    it.sei_tradeOrderPurchaseStatus.add(
                        it1
                    )
                }
                it.se_enterpriseOrderCode = filterData.se_enterpriseOrderCode
                it.partType = filterData.filterTypeOneDesc
                it.se_ownProjectName = filterData.filterTypeThreeDesc
                it.se_supplierEnterpriseName = filterData.filterTypeFourDesc
                it.se_insideOrderCode = filterData.filterTypeFiveDesc
            }
            // The refresh layout's refresh reloads the list with the new criteria.
            mSwipeRefreshLayout?.autoRefresh()
        }
    }

    private fun isNeedRefresh(filterData: FilterData): Boolean {
        // Returns true when any compared filter value differs from what orderRequestBean already
        // holds. Dates are formatted the same way as when they were stored, so equal dates compare
        // equal, and null on both sides counts as equal.
        return orderRequestBean.se_enterpriseOrderCode != filterData.se_enterpriseOrderCode ||
                !orderRequestBean.let {
                    it.sei_tradeOrderPurchaseStatus.contains(filterData.filterTypeOneDesc)
                } ||
                filterData.startDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss") != orderRequestBean.seb_createTime ||
                filterData.endDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss") != orderRequestBean.see_createTime ||
                filterData.filterTypeThreeDesc != orderRequestBean.se_ownProjectName ||
                filterData.filterTypeFourDesc != orderRequestBean.se_supplierEnterpriseName ||
                filterData.filterTypeFiveDesc != orderRequestBean.se_insideOrderCode
    }
}
