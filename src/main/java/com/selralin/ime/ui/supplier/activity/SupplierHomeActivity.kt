/*
 * Hosts four list fragments in one container and switches between them with bottom tabs, keyed by
 * curIndex 0 to 3. A tab click sets curIndex and then calls switchFragment. switchFragment hides
 * whichever fragment is visible, creates and adds the target on first use or shows the existing
 * one, and updates the title, the search icon and the tab selection. An RxBus GoOrderListMsg
 * forces the order tab and, 200 ms later, pushes a filter carrying the message's
 * enterpriseOrderCode into the order fragment; ordinary switches clear that filter instead. A scan
 * opens WorkManageActivity, and the title-bar search opens NonSearchActivity.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentTransaction
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.bean.FilterData
import com.selralin.bean.GoOrderListMsg
import com.selralin.ime.nonstandard.activity.nonstandard.NonSearchActivity
import com.selralin.ime.nonstandard.activity.nonstandard.NonSearchResultActivity
import com.selralin.ime.purchase.receipt.WorkManageActivity
import com.selralin.ime.ui.getPermissionList
import com.selralin.ime.ui.purchase.fragment.PurchaseDeliverListFragment
import com.selralin.ime.ui.purchase.fragment.SupplierProductionItemListFragment
import com.selralin.ime.ui.supplier.fragment.TabContainerFragment
import kotlinx.android.synthetic.main.activity_supplier_home.*

class SupplierHomeActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // switchFragment reads this value to pick the fragment, title and selected tab, so it must be
    // set before each call.
    private var curIndex: Int = 0 // 0:询价列表，1:订单列表，2:发货单列表，3:物料查询
    // Each of the four fragment fields stays null until its tab is first shown, and the same
    // instance is then reused by hide and show.
    private var inquiryListFragment: TabContainerFragment? = null      // 询价列表
    private var orderListFragment: TabContainerFragment? = null         // 订单列表
    private var purchaseDeliverListFragment: PurchaseDeliverListFragment? = null      // 采购方的发货单列表
    private var supplierProductionItemListFragment: SupplierProductionItemListFragment? = null    // 物料查询列表


    override fun addBottomLine(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_supplier_home

    override fun initData() {
        super.initData()
        setRightIcon(R.drawable.ime_icon_search_3t)
        // curIndex is still 0 here, so the inquiry tab is shown first.
        switchFragment(false)
        // 收到跳转订单列表的消息时切换到订单页面
        disposable = RxBus.getInstance().toObservable().subscribe { t ->
            if (t is GoOrderListMsg) {
                // The index is set first so that the switch below targets the order tab.
                curIndex = 1
                // Passing true makes switchFragment deliver the order code as a filter.
                switchFragment(true, t.enterpriseOrderCode)
            }
        }

        /**
         * 获取权限列表
         */
        getPermissionList()
    }

    override fun initListener() {
        super.initListener()

        tab_inquiry.setOnClickListener {
            curIndex = 0
            switchFragment(false)
        }
        tab_order.setOnClickListener {
            curIndex = 1
            switchFragment(false)
        }
        tab_deliver.setOnClickListener {
            curIndex = 2
            switchFragment(false)
        }
        tab_scan.setOnClickListener {
            curIndex = 3
            switchFragment(false)
        }
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // The raw scan string is forwarded unchanged as the "scanData" extra.
        startActivity(Intent(this, WorkManageActivity::class.java).putExtra("scanData", scanData))
    }

    override fun onTitleBarRightClick() {
        val intent: Intent = Intent(this, NonSearchActivity::class.java)
        // Only index 0 searches inquiries; every other index passes TYPE_ORDER, although the icon
        // is hidden for indexes 2 and 3.
        intent.putExtra(NonSearchResultActivity.SEARCH_TYPE, if (curIndex == 0) NonSearchResultActivity.TYPE_INQUIRY else NonSearchResultActivity.TYPE_ORDER)
        startActivity(intent)
    }

    // @JvmOverloads also generates a one-argument overload in which enterpriseOrderCode is null.
    @JvmOverloads
    fun switchFragment(isFromMsg: Boolean, enterpriseOrderCode: String? = null) {
        val fm = this.supportFragmentManager
        val transaction = fm.beginTransaction()
        // Hiding every visible fragment first leaves only the one shown or added below visible.
        hideFragment(transaction)

        // For example, curIndex 1 marks only tv_order as selected and clears the other two.
        tv_inquiry.isSelected = curIndex == 0
        tv_order.isSelected = curIndex == 1
        tab_deliver.isSelected = curIndex == 2

        when (curIndex) {
            0 -> {
                setTitle("供应商询价盘")
                setRightIconVisible(true)
                if (inquiryListFragment != null) {
                    transaction.show(inquiryListFragment as TabContainerFragment)
                } else {
                    // On the first visit the fragment is created and added; later visits only show
                    // it, so its state survives tab switches.
                    inquiryListFragment = TabContainerFragment.getInstance(false, 4)
                    transaction.add(R.id.fragment_container, inquiryListFragment!!)
                }
            }
            1 -> {
                setTitle("供应商订单")
                setRightIconVisible(true)
                if (orderListFragment != null) {
                    transaction.show(orderListFragment as TabContainerFragment)
                } else {
                    orderListFragment = TabContainerFragment.getInstance(true, 3)
                    transaction.add(R.id.fragment_container, orderListFragment!!)
                }
            }
            2 -> {
                setTitle("发货单")
                setRightIconVisible(false)
                if (purchaseDeliverListFragment != null) {
                    transaction.show(purchaseDeliverListFragment as PurchaseDeliverListFragment)
                } else {
                    purchaseDeliverListFragment = PurchaseDeliverListFragment.getInstance()
                    transaction.add(R.id.fragment_container, purchaseDeliverListFragment!!)
                }
            }
            3 -> {
                setTitle("物料查询")
                setRightIconVisible(false)
                if (supplierProductionItemListFragment != null) {
                    transaction.show(supplierProductionItemListFragment as SupplierProductionItemListFragment)
                } else {
                    supplierProductionItemListFragment = SupplierProductionItemListFragment.getInstance()
                    transaction.add(R.id.fragment_container, supplierProductionItemListFragment!!)
                }
            }
        }

        if (isFromMsg) {
            // Fragment transactions are applied asynchronously, so the filter is posted 200 ms
            // later rather than sent while the add or show is still pending.
            Handler().postDelayed({
                val filterData = FilterData()
                filterData.se_enterpriseOrderCode = enterpriseOrderCode
                orderListFragment!!.onReceiveFilterData(filterData)
            }, 200)

            // commitAllowingStateLoss does not throw when the activity's state has already been
            // saved, which can be the case when a bus message arrives.
            transaction.commitAllowingStateLoss()
        } else {
            // On a normal tab switch, an existing order fragment gets a filter whose code is null.
            // This clears any order code set by an earlier GoOrderListMsg.
            if (orderListFragment != null) {
                val filterData = FilterData()
                filterData.se_enterpriseOrderCode = null
                orderListFragment!!.onReceiveFilterData(filterData)
            }

            // Plain commit throws IllegalStateException if it is called after the activity's state
            // has been saved.
            transaction.commit()
        }
    }

    //隐藏fragment
    private fun hideFragment(transaction: FragmentTransaction?) {
        //如果此fragment不为空，隐藏
        if (null != inquiryListFragment) {
            // Fragments that are already hidden are skipped, and a null transaction skips every
            // hide.
            if (!inquiryListFragment!!.isHidden && null != transaction) {
                transaction.hide(inquiryListFragment as TabContainerFragment)
            }
        }
        if (null != orderListFragment) {
            if (!orderListFragment!!.isHidden && null != transaction) {
                transaction.hide(orderListFragment as TabContainerFragment)
            }
        }
        if (null != purchaseDeliverListFragment) {
            if (!purchaseDeliverListFragment!!.isHidden && null != transaction) {
                transaction.hide(purchaseDeliverListFragment as PurchaseDeliverListFragment)
            }
        }
        if (null != supplierProductionItemListFragment) {
            if (!supplierProductionItemListFragment!!.isHidden && null != transaction) {
                transaction.hide(supplierProductionItemListFragment as SupplierProductionItemListFragment)
            }
        }
    }

}
