/*
 * Shows one or three list fragments in a ViewPager with tabs, picked by the type passed to
 * getInstance. initData must run first: it reads the type from the arguments, builds the titles
 * and fragments in matching order, binds the adapter and tabs, and may set up a filter popup.
 * Filter data from the popup or from onReceiveFilterData, and activity results, go only to the
 * first page.
 */
package com.selralin.ime.ui.supplier.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.selralin.R
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.bean.FilterData
import com.selralin.ime.ui.purchase.fragment.IFilterFragment
import com.selralin.ime.ui.purchase.fragment.PurchaseInquiryListFragment
import com.selralin.ime.ui.purchase.fragment.PurchaseOrderListFragment
import com.selralin.view.xpopup.ListFilterView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_supplier_order_container.*

class TabContainerFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    private val mTitleList = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    lateinit var myAdapter: MyFragmentPagerAdapter
    private var filterView: ListFilterView? = null
    // Holds one of the companion TYPE_ constants; 0 means not yet read from the arguments.
    private var fragmentType = 0
    private var filterData: FilterData? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_supplier_order_container
    }

    override fun initData() {
        super.initData()
        // Arguments must exist, as getInstance sets them; without them this throws.
        fragmentType = arguments!!.getInt(FRAGMENT_TYPE,0)
        // Only the two purchase types change the indicator and tab text colours.
        if (fragmentType == TYPE_PURCHASE_INQUIRY||fragmentType == TYPE_PURCHASE_ORDER) {
            tab_inquiry.setSelectedTabIndicatorColor(ContextCompat.getColor(lifecycleActivity!!,R.color.ime_color_nonstandard_text_pressed))
            tab_inquiry.setTabTextColors(ContextCompat.getColor(lifecycleActivity!!,R.color.ime_color_nonstandard_text_normal),ContextCompat.getColor(lifecycleActivity!!,R.color.ime_color_nonstandard_text_pressed))
        }
        // Titles and fragments pair up by index, so both lists must have the same length for the
        // current fragmentType.
        mTitleList.addAll(getTitleList())
        mFragments.addAll(getFragmentList())
        myAdapter = MyFragmentPagerAdapter(
            childFragmentManager
            , mFragments
            , mTitleList
        )
        vp_inquiry.adapter = myAdapter
        myAdapter.notifyDataSetChanged()
        tab_inquiry.tabMode = TabLayout.MODE_FIXED
        tab_inquiry.setupWithViewPager(vp_inquiry)
        if (showFilter()) {
            tv_filter.setOnClickListener { v: View? ->
                if (filterView == null) {
                    // The popup is built on the first click only, then reused, and anchored at
                    // divider_tab; the last argument is true only for the supplier-order type.
                    filterView = XPopup.Builder(lifecycleActivity).atView(divider_tab).asCustom(ListFilterView(lifecycleActivity!!, fragmentType,fragmentType == TYPE_SUPPLIER_ORDER)) as ListFilterView
                    // Filter data goes to the first page only when it implements IFilterFragment
                    // and is attached to an activity.
                    filterView!!.setListener { it: FilterData ->
                        if (myAdapter.getItem(0) is IFilterFragment) {
                            if (myAdapter.getItem(0).activity != null) {
                                (myAdapter.getItem(0) as IFilterFragment).onReceiveFilterData(it)
                            }
                        }
                    }
                }
                filterView!!.toggle()
            }
        } else {
            tv_filter.visibility = View.GONE
            divider_tab.visibility = View.GONE
        }
    }

    fun onReceiveFilterData(filterData: FilterData) {
        // Guards against calls that come before initData has built the adapter, and against a
        // detached first page.
        if (::myAdapter.isInitialized && myAdapter.getItem(0).activity != null) {
            (myAdapter.getItem(0) as IFilterFragment).onReceiveFilterData(filterData)
        }
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        // For example, type 2 gives a single PurchaseOrderListFragment; 0 or any unknown value
        // gives SupplierInquiryListFragment.getInstance(1).
        val fragment = when(fragmentType){
            TYPE_PURCHASE_INQUIRY->PurchaseInquiryListFragment.getInstance()
            TYPE_PURCHASE_ORDER->PurchaseOrderListFragment.getInstance( )
            TYPE_SUPPLIER_ORDER->SupplierOrderListFragment.getInstance()
            else-> SupplierInquiryListFragment.getInstance(1)
        }
        // Type 4 gets three inquiry pages with arguments 0, 1 and 2, which line up with the three
        // titles below.
        return if (fragmentType == TYPE_SUPPLIER_INQUIRY)
            arrayListOf(
                SupplierInquiryListFragment.getInstance(0)
                , SupplierInquiryListFragment.getInstance(1)
                , SupplierInquiryListFragment.getInstance(2)
            )
        else arrayListOf(fragment)
    }

    private fun getTitleList(): ArrayList<String> {
        return if (fragmentType == TYPE_SUPPLIER_INQUIRY)
            arrayListOf(
                "全部"
                ,  "关注"
                , "询盘中心"
            )
        else arrayListOf("全部")
    }

    private fun showFilter(): Boolean {
        // If the key is missing this returns false, so the filter button and divider are hidden.
        return arguments!!.getBoolean("showFilter")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first page gets the result; myAdapter must already be set by initData.
        myAdapter.getItem(0).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val FRAGMENT_TYPE = "fragment_type"
        const val TYPE_PURCHASE_INQUIRY = 1
        const val TYPE_PURCHASE_ORDER = 2
        const val TYPE_SUPPLIER_ORDER = 3
        const val TYPE_SUPPLIER_INQUIRY = 4
        /**
         * Shown as the way to set the arguments that initData and showFilter read.
         */
        fun getInstance(showFilter: Boolean, fragmentType: Int): TabContainerFragment {
            val instance = TabContainerFragment()
            val bundle = Bundle()
            bundle.putBoolean("showFilter", showFilter)
            bundle.putInt(FRAGMENT_TYPE, fragmentType)
            instance.arguments = bundle
            return instance
        }
    }
}
