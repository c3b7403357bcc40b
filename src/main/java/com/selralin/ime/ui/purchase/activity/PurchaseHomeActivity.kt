/*
 * Runs a four-tab purchasing home screen whose body is a single fragment container. initData asks
 * the server for the permission list, and both its success and error paths call refreshUI.
 * refreshUI shows the current tab and subscribes to RxBus, so a GoOrderListMsg jumps to the order
 * tab with an order-code filter. The bottom buttons set curIndex and call switchFragment, which
 * hides every created fragment, lazily creates the chosen one and shows it in one transaction.
 * curIndex is the shared state that also picks the title-bar text, the right icon and which popup
 * the right button opens.
 */
package com.selralin.ime.ui.purchase.activity

import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.bean.FilterData
import com.selralin.bean.GoOrderListMsg
import com.selralin.ime.purchase.publish.publish.PublishStartActivity
import com.selralin.ime.ui.checkPermission
import com.selralin.ime.ui.purchase.fragment.ChooseSupplierFragment
import com.selralin.ime.ui.purchase.fragment.ProjectFragment
import com.selralin.ime.ui.supplier.fragment.TabContainerFragment
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.view.xpopup.ReceiptAndInspectEntryView
import com.selralin.view.xpopup.SupplierFilterView
import com.selralin.view.xpopup.SupplierOptionsView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class PurchaseHomeActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Built only on first access, so the layout and its title bar must already exist. Tabs 0 and 1
     * share this popup, anchored to the title bar's right button.
     */
    private val inspectAndReceiptPopupView by lazy {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        XPopup.Builder(this)
                .offsetY(-20)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(titleBar?.btnRight)
                .asCustom(ReceiptAndInspectEntryView(this))
    }

    /**
     * Used by tab 2. Its filter callback toggles supplierFilterPopupView, so the filter popup is
     * reached through this options popup.
     */
    private val supplierPopupView by lazy {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        XPopup.Builder(this)
                .offsetY(-20)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(titleBar?.btnRight)
                .asCustom(SupplierOptionsView(this).setOnFilterListener {
                    supplierFilterPopupView.toggle()
                })
    }

    /**
     * Anchored to the whole title bar rather than its right button. It is internal, not private,
     * so other code in the module can toggle it too.
     */
    internal val supplierFilterPopupView by lazy {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        XPopup.Builder(this).atView(titleBar).asCustom(SupplierFilterView(this, null))
    }

    private var curIndex = 0 //0非标询盘， 1采购商订单， 2供应商名录 3 项目中心
    private var inquiryFragment: TabContainerFragment? = null
    private var orderFragment: TabContainerFragment? = null
    private var supplierFragment: ChooseSupplierFragment? = null

    private var projectFragment: ProjectFragment? = null


    override fun addBottomLine(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        requestPermissionList()
    }


    //请求权限列表
    private fun requestPermissionList() {
        // An empty request entity is sent, since the call needs no parameters.
        val bean = EfeibiaoPostEntityBean<Any?>()
        BaseRequest.builder(this@PurchaseHomeActivity)
                .postUrl("api/inquiry/competence/all")
                .postData(bean)
                .resultType(object  : TypeReference<ReturnListBean<Int?>>() {})
                .onSuccess { what, t ->
                    refreshUI()
                    ImePreferences.save("efeibiaoPermission", JSON.toJSONString((t as ReturnListBean<Int>).list))
                }
                .onResponseError{
                    // A failed request still shows the tabs, but no permission list is saved.
                    refreshUI()
                }.send()
    }

    private fun refreshUI(){
        switchFragment(false)

        // Each call assigns a new subscription to disposable. The message sets curIndex to 1 first
        // so that switchFragment shows the order tab.
        disposable = RxBus.getInstance().toObservable().subscribe {
            if (it is GoOrderListMsg) {
                curIndex = 1
                switchFragment(true, it.enterpriseOrderCode)
            }
        }
    }

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // Tab 3 has no case here; switchFragment hides its right icon.
        when (curIndex) {
            0, 1-> {
                inspectAndReceiptPopupView.toggle()
            }
            2 -> {
                supplierPopupView.toggle()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_home
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.btn_nonstandard).setOnClickListener {
            curIndex = 0
            switchFragment(false)
        }
        findViewById<LinearLayout>(R.id.btn_purchaser).setOnClickListener {
            curIndex = 1
            switchFragment(false)
        }
        findViewById<LinearLayout>(R.id.ll_publish).setOnClickListener {
            // Publishing opens only if checkPermission passes for this action name.
            if (checkPermission("发布询盘")) {
                PublishStartActivity.start(this)
            }
        }
        findViewById<LinearLayout>(R.id.btn_supplier).setOnClickListener {
            curIndex = 2
            switchFragment(false)
        }
        findViewById<LinearLayout>(R.id.melayout).setOnClickListener {
            curIndex = 3
            switchFragment(false)
        }
    }

    @JvmOverloads
    fun switchFragment(isFromMsg: Boolean, enterpriseOrderCode:String? = null) {
        val ft = supportFragmentManager.beginTransaction()
        // Every created and visible fragment is hidden first, so after the commit only the chosen
        // tab's fragment is visible.
        hideFragment(ft)
        // Exactly one icon-and-label pair is marked selected, matching curIndex; a value outside 0
        // to 3 would select none and show nothing.
        findViewById<ImageView>(R.id.ig_non).isSelected = curIndex == 0
        findViewById<TextView>(R.id.tv_non).isSelected = curIndex == 0
        findViewById<ImageView>(R.id.ig_pur).isSelected = curIndex == 1
        findViewById<TextView>(R.id.tv_pur).isSelected = curIndex == 1
        findViewById<ImageView>(R.id.ig_sup).isSelected = curIndex == 2
        findViewById<TextView>(R.id.tv_sup).isSelected = curIndex == 2
        findViewById<ImageView>(R.id.ig_me).isSelected = curIndex == 3
        findViewById<TextView>(R.id.tv_me).isSelected = curIndex == 3
        when (curIndex) {
            0-> {
                setTitle("采购商询盘")
                setRightIcon(R.mipmap.purchase_icon)
                setRightIconVisible(true)

                // Each fragment is created once and kept in its field. Later visits only show it,
                // so its state survives tab switches.
                if (inquiryFragment != null) {
                    ft.show(inquiryFragment!!)
                } else {
                    inquiryFragment = TabContainerFragment.getInstance(true, 1)
                    ft.add(R.id.fragment_purchase_container, inquiryFragment!!)
                }
            }
            1-> {
                setRightIcon(R.mipmap.purchase_icon)
                setRightIconVisible(true)

                setTitle("采购商订单")
                if (orderFragment != null) {
                    ft.show(orderFragment!!)
                } else {
                    orderFragment = TabContainerFragment.getInstance(true, 2)
                    ft.add(R.id.fragment_purchase_container, orderFragment!!)
                }
            }
            2-> {
                setRightIcon(R.mipmap.icon_add)
                setRightIconVisible(true)

                // The supplier tab replaces the text title with a custom center layout instead of
                // calling setTitle.
                setCenterCustomView(R.layout.layout_choose_supplier_center)

                if (supplierFragment != null) {
                    ft.show(supplierFragment!!)
                } else {
                    supplierFragment = ChooseSupplierFragment.getInstance("", ArrayList(), false)
                    ft.add(R.id.fragment_purchase_container, supplierFragment!!)
                }
            }
            3-> {
                setRightIconVisible(false)
                setTitle("采购商项目")
                if (projectFragment != null) {
                    ft.show(projectFragment!!)
                } else {
                    projectFragment = ProjectFragment.getInstance()
                    ft.add(R.id.fragment_purchase_container, projectFragment!!)
                }
            }
        }

        if (isFromMsg) {
            // For a message such as GoOrderListMsg with code "X", the order fragment gets a
            // FilterData whose se_enterpriseOrderCode is "X" 200 ms after posting. By then the
            // transaction below has been committed, which matters when the fragment was only just
            // added.
            Handler().postDelayed({
                orderFragment?.onReceiveFilterData(FilterData().also {
                    it.se_enterpriseOrderCode = enterpriseOrderCode
                })
            }, 200)
            // commitAllowingStateLoss does not throw if the message arrives after the activity has
            // saved its state.
            ft.commitAllowingStateLoss()
        } else {
            // Every manual switch, to any tab, clears the order-code filter by sending null. So a
            // code set from a message lasts only until the next ordinary switch.
            orderFragment?.onReceiveFilterData(FilterData().also {
                it.se_enterpriseOrderCode = null
            })
            ft.commit()
        }
    }

    /**
     * Fragments that were never created are skipped, and those already hidden are not hidden
     * again.
     */
    private fun hideFragment(ft: FragmentTransaction) {
        if (inquiryFragment != null) {
            if (!inquiryFragment!!.isHidden) {
                ft.hide(inquiryFragment!!)
            }
        }
        if (orderFragment != null) {
            if (!orderFragment!!.isHidden) {
                ft.hide(orderFragment!!)
            }
        }
        if (supplierFragment != null) {
            if (!supplierFragment!!.isHidden) {
                ft.hide(supplierFragment!!)
            }
        }
        if (projectFragment != null) {
            if (!projectFragment!!.isHidden) {
                ft.hide(projectFragment!!)
            }
        }

    }



    companion object {
        const val ACTION = "com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity.page0"
    }
}
