/*
 * Lists inquiry orders in a refreshable, paged RecyclerView whose kind is chosen by the type
 * argument given to getInstance. Pull-to-refresh, load-more and a search keyword all go through
 * loadData. loadData sends the shared requestBean and the base class's isRefresh flag to the
 * presenter. The contract callback setInquiryList then clears or appends to data, the same list
 * handed to the adapter in initAdapter. Of the three types, only TYPE_INQUIRY_CENTER changes
 * behaviour here: it switches the item binder and the request.
 */
package com.selralin.ime.ui.supplier.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.bean.InquiryListRequestBean
import com.selralin.ime.contract.SupplierInquiryContract
import com.selralin.ime.presenter.SupplierInquiryPresenter
import com.selralin.ime.ui.showGuide
import com.selralin.ime.ui.supplier.viewbinder.SupplierInquiryItemViewBinder
import com.selralin.mgateway.vo.efeibiao.InquiryOrder

import me.drakeet.multitype.MultiTypeAdapter

class SupplierInquiryListFragment : BaseRecycleFragment<SupplierInquiryPresenter, SupplierInquiryContract.View>(),
    SupplierInquiryContract.View {

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_ATTENTION = 1
        const val TYPE_INQUIRY_CENTER = 2
        private const val TYPE = "inquiry_type"
        /**
         * The type is stored in arguments so it survives fragment re-creation. initAdapter and
         * lazyLoadData read it back, and a missing argument counts as TYPE_ALL.
         */
        fun getInstance(type: Int): SupplierInquiryListFragment {
            val fragment = SupplierInquiryListFragment()
            val args = Bundle()
            args.putInt(TYPE, type)
            fragment.arguments = args;
            return fragment
        }
    }

    private val requestBean = InquiryListRequestBean()
    private var data =  mutableListOf<InquiryOrder>()

    override fun setInquiryList(list: List<InquiryOrder>, isRefresh: Boolean) {
        if (isRefresh){
            data.clear()
            adapter.notifyDataSetChanged()
        }
        // The index is taken before addAll. With 20 rows shown and 10 arriving, the insert is
        // reported at 20 for 10 rows; after a refresh it is 0.
        val insertStart = adapter.itemCount
        data.addAll(list)
        adapter.notifyItemRangeInserted(insertStart, list.size)

        // While the supplier_home preference is null or empty, the guide is shown each time a page
        // of results arrives.
        val showTip: String? = ImePreferences.getString("supplier_home", "")
        if ((showTip.isNullOrEmpty())){
            lifecycleActivity?.let {
                it.showGuide(1)
            }
        }
    }

    override fun initAdapter(adapter: MultiTypeAdapter) {
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each row gets a bottom gap of ime_uni_30. The !! means rows must be laid out
                // while the fragment is attached to an activity.
                outRect.bottom = lifecycleActivity!!.resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        val isInquiryCenter = arguments?.let {
            it.getInt(TYPE, 0) == TYPE_INQUIRY_CENTER
        }?:false

        adapter.register(InquiryOrder::class.java, SupplierInquiryItemViewBinder(isInquiryCenter))
        adapter.items = data
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val isInquiryCenter = arguments?.let {
            it.getInt(TYPE, 0) == TYPE_INQUIRY_CENTER
        }?:false
        // isFromCenter is only ever set to true here. Nothing in this class sets it back.
        if (isInquiryCenter){
            requestBean.isFromCenter = true
        }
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
        mPresenter?.requestInquiryList(requestBean, isRefresh)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    override fun createPresenter(): SupplierInquiryPresenter {
        return SupplierInquiryPresenter(lifecycleActivity!!)
    }

    fun onReceiveSearchWord(keyWord : String){
        requestBean.se_enterpriseOrderCode = keyWord
        loadData()
    }

}
