/*
 * Shows a paged list of supplier production items with a keyword search whose target field is
 * picked from a popup. The chosen field is kept in inputType. A search key press clears all four
 * search fields of requestBean, sets only the one matching inputType, and restarts from page 1
 * through onRefresh. loadData posts the pager plus requestBean, replacing data on refresh and
 * appending on load-more, and shows the empty view on response errors. Filter data from the filter
 * host is received but not applied.
 */
package com.selralin.ime.ui.purchase.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.FilterData
import com.selralin.ime.ui.purchase.viewbinder.SupplierProductionViewBinder
import com.selralin.ime.ui.supplier.activity.SupplierHomeActivity
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import com.selralin.view.xpopup.DeliveryInputTypeView
import com.lxj.xpopup.XPopup
import me.drakeet.multitype.MultiTypeAdapter

class SupplierProductionItemListFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>(),
    IFilterFragment {
    companion object {
        fun getInstance(): SupplierProductionItemListFragment {
            return SupplierProductionItemListFragment()
        }

    }

    /**
     * Defaults to 0 until a popup choice is made. It is read only when a search is submitted, so
     * changing it alone does not reload the list.
     */
    var inputType = 0  // 0-物料编号，1-物料名称，2-客户单号，3-订单号

    private val data = mutableListOf<SupplierProductionItem>()
    override fun getLayoutId(): Int {
        return R.layout.layout_supplier_production_list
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
                outRect.bottom = lifecycleActivity!!.resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        adapter.register(SupplierProductionItem::class.java, SupplierProductionViewBinder())
        // The adapter shares the data list, so every change to data must be followed by a notify
        // call.
        adapter.setItems(data)
    }

    override fun initData() {
        super.initData()
        setEmptyResId(R.mipmap.icon_empty)
        requireView().findViewById<TextView>(R.id.tvInputType).setOnClickListener {
            val popupView = DeliveryInputTypeView(requireContext(), arrayListOf(
                "物料编号", "物料名称", "客户单号", "订单号"
            ), {
                requireView().findViewById<TextView>(R.id.tvInputType).text = it
                // Any label outside the four listed maps to 0, the first field.
                inputType = when (it) {
                    "物料编号" -> 0
                    "物料名称" -> 1
                    "客户单号" -> 2
                    "订单号" -> 3
                    else -> 0
                }
            })
            XPopup.Builder(requireContext())
                .atView(requireView().findViewById<TextView>(R.id.tvInputType))
                .asCustom(popupView)
                .show()
        }
        requireView().findViewById<EditText>(R.id.et_input)
            .setOnEditorActionListener { view, actionId, event ->
                //判断是否是搜索键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))
                ) {
                    // All four fields are cleared first, so at most one search criterion is sent,
                    // and an empty box sends none.
                    requestBean.apply {
                        materialCode = null
                        materialText = null
                        customerOrderCode = null
                        supplierOrderCode = null
                    }
                    if (!TextUtils.isEmpty(
                            requireView().findViewById<EditText>(R.id.et_input).text.toString()
                        )
                    ) {
                        // An inputType outside 0 to 3 leaves every criterion unset.
                        when (inputType) {
                            0 -> requestBean.materialCode =
                                requireView().findViewById<EditText>(R.id.et_input).text.toString()
                            1 -> requestBean.materialText =
                                requireView().findViewById<EditText>(R.id.et_input).text.toString()
                            2 -> requestBean.customerOrderCode =
                                requireView().findViewById<EditText>(R.id.et_input).text.toString()
                            3 -> requestBean.supplierOrderCode =
                                requireView().findViewById<EditText>(R.id.et_input).text.toString()
                        }
                    }
                    // onRefresh reloads from page 1 with the new criteria. Returning true marks
                    // the key event as handled, while other actions return false and are left to
                    // the default handling.
                    onRefresh()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        // The hosting context must be a SupplierHomeActivity, or the cast throws when the scan
        // button is tapped.
        requireView().findViewById<ImageView>(R.id.tv_scan).setOnClickListener {
            (context as SupplierHomeActivity).openScan("")
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first page is requested when the fragment's lazy load runs.
        loadData()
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
        if (isRefresh) {
            pageNow = 1
        }
        val postData =
            EfeibiaoPostEntityBean<Any>()
        val page = PagerBean()
        // Refresh asks for pageNow (reset to 1 above) and load-more for pageNow + 1: after two
        // loaded pages, load-more requests page 3, and pageNow becomes 3 only if that page returns
        // items.
        page.page = if (this.isRefresh) this.pageNow else this.pageNow + 1
        page.pageSize = pageSize
        postData.pager = page
        // The entity is the shared requestBean, so the last submitted search applies to every
        // later page.
        postData.entity = requestBean
        BaseRequest.builderWithType(requireContext())
            .showLoadingDialog(false)
            .postUrl("rs/efeibiao/inspect/api/app/getSupplierProductionItemList")
            .postData(postData)
            .resultType(object : TypeReference<ReturnListBean<SupplierProductionItem>>() {

            })
            .setRespSuccessListener { data: ReturnListBean<SupplierProductionItem> ->
                dismissLoading()
                // An empty result shows the empty view on refresh but ends paging on load-more,
                // leaving pageNow unchanged.
                if (data.list.isNullOrEmpty()) { //返回列表为空
                    if (isRefresh) {
                        showEmpty("暂无物料信息")
                    } else {
                        noMoreLoading()
                    }
                } else {
                    if (isRefresh) {
                        // Old rows are dropped and announced first, so the insert below starts at
                        // position 0.
                        this.data.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        pageNow += 1
                    }
                    // Paging is ended once a response returns fewer items than a full page.
                    if (data.list.size < pageSize) noMoreLoading()
                    this.data.addAll(data.list)
                    // The start position is computed after addAll: 20 old rows plus 10 new gives
                    // size 30, so 10 rows are inserted from position 20.
                    adapter.notifyItemRangeInserted(this.data.size - data.list.size, data.list.size)
                }
            }
            .onResponseError {
                // A returnCode of -2 shows no toast, but every error still shows the empty view.
                if (it.returnCode != -2)
                    showToast(it.errorMsg)
                showEmpty("暂无物料信息")
            }
            .send()
    }

    /**
     * This item type serves as the request entity, and only its four search fields are set here.
     */
    private val requestBean = SupplierProductionItem()

    /**
     * Filter data is ignored, so the only criteria come from the search box.
     */
    override fun onReceiveFilterData(filterData: FilterData) {

    }
}
