/*
 * Shows a paged list of supplier delivery orders that can be searched by one chosen field,
 * filtered through a popup, or added to through another screen. One `requestBean` holds the search
 * and filter values and is sent as the entity of every page request. The search box, the filter
 * popup, refresh and load-more all lead into `loadData`, which asks for the next page and then
 * replaces or extends `data`. `data` is the adapter's own item list, so every change to it is
 * followed by an adapter notification.
 */
package com.selralin.ime.ui.purchase.fragment

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.DeliverItemBean
import com.selralin.bean.FilterData
import com.selralin.bean.InquiryDeliverListRequestBean
import com.selralin.ime.ui.purchase.viewbinder.PurchaseDeliverViewBinder
import com.selralin.ime.ui.supplier.activity.DeliverAddInfoActivity
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.view.xpopup.DeliveryFilterView
import com.selralin.view.xpopup.DeliveryInputTypeView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.layout_delivery_list.*
import me.drakeet.multitype.MultiTypeAdapter

class PurchaseDeliverListFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>(), IFilterFragment {

    /**
     * Registered as the adapter's items in `initAdapter`, so this list and the adapter share one
     * list.
     */
    private var data: MutableList<DeliverItemBean> = mutableListOf()

    // 0: delivery order code, 1: customer name, 2: sender name
    private var inputType = 0

    /**
     * Kept for the fragment's whole life, so search and filter values carry over from page to page
     * until they are changed again.
     */
    private val requestBean = InquiryDeliverListRequestBean()

    override fun initAdapter(adapter: MultiTypeAdapter) {
        adapter.register(DeliverItemBean::class.java, PurchaseDeliverViewBinder())
        adapter.items = data
    }

    override fun initData() {
        super.initData()
        tvInputType.setOnClickListener {
            XPopup.Builder(requireContext()).atView(tvInputType)
                .asCustom(DeliveryInputTypeView(requireContext(), mutableListOf("发货单号", "客户", "发货人")) {
                    tvInputType.text = it
                    // A label outside the three choices falls back to 0, the delivery-code search.
                    inputType = when (it) {
                        "发货单号" -> {
                            0
                        }
                        "客户" -> {
                            1
                        }
                        "发货人" -> {
                            2
                        }
                        else -> 0
                    }
                }).show()
        }


        et_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // All three search fields are cleared first, so at most one criterion is sent; an
                // empty box leaves all three null and gives an unfiltered list.
                requestBean.se_supplierOrderDeliveryCode = null
                requestBean.se_customerName = null
                requestBean.se_memberName = null
                if (!et_input.text.toString().isNullOrEmpty()) {
                    when (inputType) {
                        0 -> {
                            requestBean.se_supplierOrderDeliveryCode = et_input.text.toString()
                        }
                        1 -> {
                            requestBean.se_customerName = et_input.text.toString()
                        }
                        2 -> {
                            requestBean.se_memberName = et_input.text.toString()
                        }
                    }
                }
                // A search starts again from the first page through `onRefresh`, not by appending.
                onRefresh()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        tv_create.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), DeliverAddInfoActivity::class.java))
        }

        tv_filter.setOnClickListener {
            if (filterView == null) {
                // The popup is built once, on the first tap, and reused after that; it gets the
                // same `requestBean` that `loadData` sends.
                filterView = XPopup.Builder(requireContext()).atView(rl_menu)
                    .asCustom(DeliveryFilterView(requireContext(), requestBean)) as DeliveryFilterView
                filterView?.setListener {
                    // After the popup's callback, the next request carries whatever is then in
                    // `requestBean`.
                    loadData()
                }
            }
            filterView?.toggle()
        }
    }

    override fun onReceiveFilterData(filterData: FilterData) {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        if (isRefresh) {
            pageNow = 1
        }

        val param = EfeibiaoPostEntityBean<Any>()
        val pager = PagerBean()
        // On refresh `pageNow` was just set to 1 and page 1 is requested; otherwise the next page
        // is asked for, e.g. `pageNow` 1 asks for page 2, and `pageNow` only moves to 2 once that
        // page arrives with items.
        pager.page = (if (isRefresh) pageNow else pageNow + 1)
        pager.pageSize = pageSize
        param.pager = pager
        param.entity = requestBean

        BaseRequest.builderWithType(requireContext()).showLoadingDialog(false)
            .postUrl("rs/efeibiao/inspect/api/app/getAppSupplierDeliveryOrderList")
            .postData(param).resultType(object : TypeReference<ReturnListBean<DeliverItemBean>>() {})
            .setRespSuccessListener {
                dismissLoading()
                // An empty first page shows the empty state; an empty later page only ends
                // load-more, and `pageNow` stays where it was.
                if (it.list.isNullOrEmpty()) {
                    if (isRefresh) {
                        showEmpty("暂无数据")
                    } else {
                        noMoreLoading()
                    }
                } else {
                    if (isRefresh) {
                        // On refresh the old rows are dropped and the adapter is told before the
                        // new page is inserted at position 0.
                        data.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        pageNow++
                    }
                    // A page shorter than `pageSize` is taken to be the last one, so load-more
                    // stops while that page is still appended.
                    if (it.list.size < pageSize) {
                        noMoreLoading()
                    }
                    // The insert position is the old size: 20 rows plus a page of 10 inserts
                    // positions 20 to 29.
                    val start = data.size
                    data.addAll(it.list)
                    adapter.notifyItemRangeInserted(start, it.list.size)
                }
            }.onResponseError {
                showToast(it.errorMsg)
                // After a failed request the error message is shown and then the empty state,
                // whether this was a refresh or a load-more.
                showEmpty("暂无数据")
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
        return R.layout.layout_delivery_list
    }

    private var filterView: DeliveryFilterView? = null

    companion object {
        fun getInstance() = PurchaseDeliverListFragment()
    }


}
