/*
 * Base activity for MVP screens that builds a shared layout shell, wires a presenter and reports
 * scanner input to subclasses. onCreate registers with ActivityCollector, then calls
 * setContentView, which wraps the subclass layout with an optional title bar and applies
 * ImmersionBar styling. It then creates and attaches the presenter, finds the status view and
 * calls initData and initListener. Between onResume and onPause a receiver takes scan broadcasts
 * through ScanManager, and scan results from another activity arrive through onActivityResult;
 * both paths end in returnScanData. onDestroy detaches the presenter, disposes subscriptions and
 * tears down ImmersionBar.
 */
package com.selralin.baselibrary.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.gyf.barlibrary.ImmersionBar
import com.selralin.baselibrary.R
import com.selralin.baselibrary.scan.ScanManager
import com.selralin.baselibrary.utils.FunctionUtil
import com.selralin.baselibrary.utils.hideKeyBoard
import com.selralin.baselibrary.utils.openScanActivity
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.baselibrary.view.MultipleStatusView
import com.selralin.view.toast.SingleToast

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The activity passes itself to the presenter as V, so a concrete subclass must implement its own
 * V.
 */
abstract class MVPBaseActivity<P : IPresenter<in V>, V : IBaseView> : FragmentActivity(),
    IBaseView {
    private var mLayoutStatusView: MultipleStatusView? = null

    protected var mPresenter: P? = null
    /**
     * This field is created in onResume and set to null in onPause, so it exists only while the
     * activity is resumed.
     */
    private var mScanDataReceiver: MVPBaseActivity<*, *>.ScanDataReceiver? = null
    private var scanDataIntentFilter: IntentFilter? = null
    protected var disposable: Disposable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    lateinit var mContext: Context
        protected set
    private var parentLinearLayout: LinearLayout? = null
    /**
     * The getter is renamed on the JVM so it does not clash with the open getTitleBar() below,
     * which returns the same bar typed as View.
     */
    @get:JvmName("getCommonTitleBar")
    protected var titleBar: CommonTitleBar? = null
        private set

    /**
     * initImmersionBar passes this view to ImmersionBar as its title bar; override it to use a
     * different view.
     */
    open fun getTitleBar(): View? {
        return this.titleBar
    }


    /**
     * The class is inner so that it can call this activity's returnScanData.
     */
    inner class ScanDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, wedgeIntent: Intent) {
            //当前注册监听结果Activity
            Log.e("LogInterceptor", "当前注册监听结果Activity:" + context.javaClass.name)
            val scanData = ScanManager.handleScanData(wedgeIntent)
            // Empty results from ScanManager are dropped here.
            if (scanData.isNotEmpty()) {
                // Delivery goes through FunctionUtil.throttle with an 800 ms window rather than
                // straight to returnScanData.
                FunctionUtil.throttle(800L) {
                    returnScanData(scanData)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
        // This resolves to the override below, so the title bar and status view exist before the
        // presenter is created and the hooks run.
        setContentView(getLayoutId())
        mContext = this
        mPresenter = createPresenter()
        // This cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        mPresenter?.attachView(this as V)
        // This must follow setContentView, because getStatusView looks up a view in the inflated
        // layout.
        mLayoutStatusView = getStatusView()
        initData()
        initListener()
    }

    override fun setContentView(layoutResID: Int) {
        // The requested layout is never set directly: activity_base is the root, and layoutResID
        // goes into its content_layout.
        super@MVPBaseActivity.setContentView(R.layout.activity_base)
        parentLinearLayout = findViewById(R.id.root_layout)
        if (isAddTitleBar()) {
            val titleView = LayoutInflater.from(this).inflate(getTitleBarLayoutId(), null)
            // Index 0 places the title bar above the content frame in the root LinearLayout.
            parentLinearLayout!!.addView(titleView, 0)
            titleBar = titleView.findViewById(R.id.titleBar)
            titleBar?.showBottomLine(addBottomLine())
            titleBar?.setListener { view, action, s ->
                // 1、2 为左侧点击，3、4 为右侧点击
                when (action) {
                    1, 2 -> onTitleBarLeftClick()
                    3, 4 -> onTitleBarRightClick()
                    else -> {}
                }
            }
        }

        val contentLayout = findViewById<FrameLayout>(R.id.content_layout)
        contentLayout.addView(LayoutInflater.from(this).inflate(layoutResID, null))

        // This runs inside setContentView, after titleBar is assigned, so initImmersionBar can
        // color the bar.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    protected open fun isAddTitleBar(): Boolean {
        return true
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // When no title bar was added, only the window title changes.
        titleBar?.setCenterText(title?.toString())
    }


    /**
     * These setters do nothing when isAddTitleBar returned false, because titleBar stays null.
     */
    fun setLeftIcon(iconResID: Int) {
        titleBar?.btnLeft?.setImageResource(iconResID)
    }

    fun setRightIcon(iconResID: Int) {
        titleBar?.setRightIcon(iconResID)
    }

    fun setRightIconVisible(isVisible: Boolean) {
        titleBar?.setRightIconVisible(isVisible)
    }

    fun setCenterCustomView(layoutId: Int) {
        titleBar?.setCenterCustomView(layoutId)
    }

    fun setRightText(text: String) {
        titleBar?.setRightText(text)
    }

    open fun onTitleBarLeftClick() {
        finish()
    }

    open fun onTitleBarRightClick() {}


    abstract fun getLayoutId(): Int

    /**
     * The default null means attachView and detachView are both skipped.
     */
    protected open fun createPresenter(): P? {
        return null
    }

    protected open fun initData() {}
    protected open fun initListener() {}
    /**
     * By default this runs only from the status view's retry click.
     */
    protected open fun loadData() {}
    protected open fun addBottomLine(): Boolean {
        return false
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }


    /**
     * The value is a color resource id. initImmersionBar resolves it with ContextCompat for the
     * title bar, and getStatusBarColor returns the same id by default.
     */
    open fun getImmersionBarColor(): Int {
        return R.color.colorWhite
    }


    open fun getStatusBarColor(): Int {
        return getImmersionBarColor()
    }


    open fun getNavigationBarColor(): Int {
        return R.color.colorWhite
    }


    open fun isImmersionBarEnabled(): Boolean {
        return true
    }


    open fun getTitleBarLayoutId(): Int {
        return R.layout.base_bar_layout
    }


    open fun initImmersionBar() {
        titleBar?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                getImmersionBarColor()
            )
        )   //状态栏整个设置统一颜色，这里为整体统一设置
        ImmersionBar.with(this)
            .titleBar(getTitleBar())
            .statusBarDarkFont(isStatusBarDarkFont(), 0.2f) //解决有些手机无法设置状态栏字体颜色
            .navigationBarDarkIcon(isStatusBarDarkFont(), 0.2f)
            .statusBarColor(getStatusBarColor())
            .navigationBarColor(getNavigationBarColor())
            .init()
    }


    /**
     * JvmOverloads also gives Java callers a one-argument form, which uses dark font.
     */
    @JvmOverloads
    fun setStatusBarColor(statusColor: Int, isDarkFont: Boolean = true) {
        //状态栏整个设置统一颜色，这里为整体统一设置
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .statusBarColor(statusColor)
            .init()
    }

    /**
     * A null message shows nothing.
     */
    fun showToast(msg: String?) {
        if (msg != null) {
            SingleToast.getInstance().showToast(this, msg)
        }
    }


    /**
     * 返回状态view
     */
    protected open fun getStatusView(): MultipleStatusView? {
        // The layout may lack this view; then mLayoutStatusView is null and the show and dismiss
        // methods below do nothing.
        val statusView = findViewById<MultipleStatusView>(R.id.statusView)
        statusView?.setEmptyResId(R.drawable.ime_picture_consultation_empty)
        statusView?.setErrorResId(R.drawable.ime_picture_loading_fail)
        statusView?.setOnRetryClickListener {
            onRetryClickListener()
        }
        return statusView
    }

    protected open fun onRetryClickListener() {
        loadData()
    }

    override fun showLoading() {
        if (mLayoutStatusView != null) {
            mLayoutStatusView!!.showLoading()
        }
    }

    override fun dismissLoading() {
        if (mLayoutStatusView != null) {
            mLayoutStatusView!!.showContent()
        }
    }

    override fun showEmpty(emptyMsg: String?) {
        if (mLayoutStatusView != null) {
            mLayoutStatusView!!.showEmpty(emptyMsg)
        }
    }

    override fun showError(errorMsg: String?) {
        if (mLayoutStatusView != null) {
            mLayoutStatusView!!.showError(errorMsg)
        }
    }


    /**
     * 打开PDA扫描
     */
    fun openScan(title: String) {
        openScanActivity(title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            // Any result that carries SCAN_DATA is forwarded, whatever its requestCode or
            // resultCode.
            if (it.hasExtra(SCAN_DATA)) {
                val code = it.getStringExtra(SCAN_DATA)
                returnScanData(code!!)
            }
        }
    }

    /**
     * 子类根据需要自己重写
     */
    protected open fun returnScanData(scanData: String) {
    }


    /**
     * Both onResume and onPause read this value, so it must not change while the activity is
     * resumed, or the unregister call will not match a registration.
     */
    protected open fun isNeedReceiveScan(): Boolean {
        return true
    }

    /**
     * Subscriptions added here are cleared in onDestroy, apart from the separate disposable field.
     */
    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onPause() {
        super.onPause()
        if (isNeedReceiveScan()) {
            // 注销广播
            unregisterReceiver(mScanDataReceiver)
            mScanDataReceiver = null
            scanDataIntentFilter = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedReceiveScan()) {
            // 注册广播
            mScanDataReceiver = ScanDataReceiver()
            scanDataIntentFilter = IntentFilter()
            // 注册接收扫描广播
            ScanManager.registerScanAction(scanDataIntentFilter!!)

            registerReceiver(mScanDataReceiver, scanDataIntentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
        if (mPresenter != null) {
            mPresenter!!.detachView()//解绑view
        }
        disposable?.dispose()
        hideKeyBoard()
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy()
        }
        // clear disposes every subscription added so far while leaving the container usable.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    companion object {
        /**
         * This is the Intent extra key that onActivityResult reads for a returned scan code.
         */
        const val SCAN_DATA = "scanData"
    }
}
