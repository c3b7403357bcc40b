/*
 * Shows the supplier's trade orders in a refreshable, paged list driven by one
 * OrderListRequestBean. Filter data from the host arrives through IFilterFragment's
 * onReceiveFilterData. It is copied into the request and triggers a pull-to-refresh only when
 * something changed. Search words and RxBus events also lead to new requests. loadData passes the
 * bean with the base class's isRefresh flag. setOrderList then clears or appends to data, which
 * initAdapter handed to the adapter as its items.
 */
package com.selralin.ime.ui.supplier.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.bean.FilterData
import com.selralin.bean.ImeTradeOrderReqBean
import com.selralin.bean.OrderListRequestBean
import com.selralin.ime.contract.SupplierOrderContract
import com.selralin.ime.presenter.SupplierOrderPresenter
import com.selralin.ime.ui.purchase.fragment.IFilterFragment
import com.selralin.ime.ui.supplier.viewbinder.SupplierOrderItemViewBinder
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder

import me.drakeet.multitype.MultiTypeAdapter

class SupplierOrderListFragment: BaseRecycleFragment<SupplierOrderPresenter, SupplierOrderContract.View>(), SupplierOrderContract.View, IFilterFragment {

    companion object{
        fun getInstance(): SupplierOrderListFragment{
            return SupplierOrderListFragment()
        }
    }

    private var data = mutableListOf<TradeOrder>()

    override fun initAdapter(adapter: MultiTypeAdapter) {
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Puts a bottom gap of ime_uni_30 under every order card. The fragment must be
                // attached when items are laid out.
                outRect.bottom = lifecycleActivity!!.resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        adapter.register(TradeOrder::class.java, SupplierOrderItemViewBinder())
        adapter.items = data
    }

    /**
     * Holds every filter and search value between requests, so refresh and load-more reuse them
     * until they are changed.
     */
    private var orderRequestBean= OrderListRequestBean()
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
        // Any ImeTradeOrderReqBean posted on RxBus triggers a pull-to-refresh. The subscription is
        // stored in disposable.
        disposable = RxBus.getInstance().toObservable().subscribe { obj: Any? ->
            if (obj is ImeTradeOrderReqBean) {
                mSwipeRefreshLayout?.autoRefresh()
            }
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        mPresenter?.requestOrderList(orderRequestBean, isRefresh)
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    override fun createPresenter(): SupplierOrderPresenter {
        return SupplierOrderPresenter(requireContext())
    }

    override fun setOrderList(list: List<TradeOrder>, isRefresh: Boolean) {
        if (isRefresh){
            data.clear()
            adapter.notifyDataSetChanged()
        }
        data.addAll(list)
        // The start index is counted after addAll. With 20 rows and 10 new ones, itemCount is 30
        // and the range starts at 20.
        adapter.notifyItemRangeInserted(adapter.itemCount - list.size, list.size)
    }

    override fun onReceiveFilterData(filterData: FilterData) {
        if(isNeedRefresh(filterData)){
            // Dates are stored in yyyy-MM-dd HH:mm:ss form, the same form isNeedRefresh formats
            // to, so an unchanged date compares equal.
            orderRequestBean.seb_createTime = filterData.startDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
            orderRequestBean.see_createTime = filterData.endDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
            orderRequestBean.partType = filterData.filterTypeOneDesc
            orderRequestBean.se_ownProjectName = filterData.filterTypeThreeDesc
            orderRequestBean.se_supplierEnterpriseName = filterData.filterTypeFourDesc
            orderRequestBean.se_insideOrderCode = filterData.filterTypeFiveDesc
            // The status list is cleared and refilled, so it holds at most one value, and none
            // when filterTypeTwoDesc is null.
            orderRequestBean.sei_tradeOrderPurchaseStatus.clear()
            filterData.filterTypeTwoDesc?.let { orderRequestBean.sei_tradeOrderPurchaseStatus.add(it) }
            orderRequestBean.se_enterpriseOrderCode = filterData.se_enterpriseOrderCode
            // autoRefresh starts the refresh through the layout rather than calling loadData
            // directly.
            mSwipeRefreshLayout?.autoRefresh()
        }

    }

    /**
     * Returns true as soon as any one of the seven comparisons finds the incoming filter differing
     * from the request bean. For example, resubmitting the same filter with only a new end date
     * returns true.
     */
    private fun isNeedRefresh(filterData: FilterData): Boolean{
        return (filterData.se_enterpriseOrderCode != orderRequestBean.se_enterpriseOrderCode)
                || (orderRequestBean.sei_tradeOrderPurchaseStatus.contains(filterData.filterTypeOneDesc).not())
                || (filterData.startDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss") != orderRequestBean.seb_createTime)
                || (filterData.endDate.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss") != orderRequestBean.see_createTime)
                || (filterData.filterTypeThreeDesc != orderRequestBean.se_ownProjectName)
                || (filterData.filterTypeFourDesc != orderRequestBean.se_supplierEnterpriseName)
                || (filterData.filterTypeFiveDesc != orderRequestBean.se_insideOrderCode)
    }

    fun onReceiveSearchWord(keyWord : String){
        // The search word shares se_insideOrderCode with filterTypeFiveDesc, so the next filter
        // that is applied overwrites it. loadData runs with whatever isRefresh currently holds.
        orderRequestBean.se_insideOrderCode = keyWord
        loadData()
    }

}
