package com.selralin.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.barlibrary.ImmersionBar
import com.selralin.baselibrary.R
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.baselibrary.view.MultipleStatusView
import com.selralin.view.toast.SingleToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base fragment that calls lazyLoadData once per view, only after it has been resumed and is
 * visible, whether visibility comes from a ViewPager hint or from show/hide.
 */
abstract class BaseFragment<P : IPresenter<in V>, V : IBaseView> : androidx.fragment.app.Fragment(), IBaseView {

    /**
     *当前 [Fragment] 是否可见(处于界面顶层), 即是否调用过 [.onResume]
     */
    private var isCallResume: Boolean = false
    /**
     *判断当前 [Fragment] 是否对用户可见.
     * 当一个 Fragment 被 ViewPager 添加时, 如果不手动调用 Fragment 的 [Fragment.setUserVisibleHint]
     * 方法, 则 getUserVisibleHint 默认为 true, 与 Fragment 是否对用户可见无关
     */
    private var isVisibleToUser: Boolean = false
    /**
     *[.setUserVisibleHint] 方法是否调用过.
     */
    private var isCallUserVisibleHint: Boolean = false
    /**
     *当前 [Fragment] 的视图 View 是否加载完成. 只有视图加载完成后才能够使用 [.initView] 进行初始化视图
     */
    private var isPrepareView: Boolean = false
    /**
     *当前 [Fragment] 是否已经初始化了数据，
     */
    private var isInitData: Boolean = false
    /**
     *当前 [Fragment] 是否已经调用了 [.lazyLoadData] 方法，只调用一次
     */
    private var isLoaded: Boolean = false
    private var titleBar: CommonTitleBar? = null

    protected lateinit var rootView: View
    protected var mPresenter: P? = null

    private val compositeDisposable = CompositeDisposable()
    protected var disposable: Disposable? = null

    protected var mLayoutStatusView: MultipleStatusView? = null

    /**
     * The activity this fragment is attached to; null once detached.
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * lifecycleActivity for callers written as a call. Java sees the property's getter under this
     * name, so this one has another name on the JVM.
     */
    @JvmName("lifecycleActivity")
    fun getLifecycleActivity(): FragmentActivity? = activity

    override fun onResume() {
        super.onResume()
        isCallResume = true
        // Without a ViewPager hint, visibility comes from the hidden state. Once a hint arrives it
        // takes over.
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !isHidden
        }
        judgeLazyInit() // 判断是否可以加载数据
    }

    /**
     *判断当前 [Fragment] 是否已经初始化过数据和已经对用户可见, 如果满足条件, 则调用 [.lazyLoadData] 方法处理懒加载事件
     */
    private fun judgeLazyInit() {
        // isLoaded keeps lazyLoadData to one call per view until onDestroyView resets it.
        if (!isLoaded && isVisibleToUser && isCallResume) {
            lazyLoadData() // 当前 Fragment 已经初始化过数据和已经对用户可见, 进行懒加载
            isLoaded = true
        }
    }

    /**
     * {@inheritDoc}
     * [Fragment.onHiddenChanged] 方法不会在第一次界面展示时回调，而当隐藏值发生变化时才会被回调
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden) // Hidden 值变为 true 时, Fragment 对用户不可见; false 时, 对用户可见
        isVisibleToUser = !hidden
        judgeLazyInit()
    }


    /**
     * Resetting these flags lets a recreated view lazy-load again on its next resume. isInitData
     * and isPrepareView are left as they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        isVisibleToUser = false
        isCallUserVisibleHint = false
        isCallResume = false
    }


    /**
     * {@inheritDoc}
     *
     * [Fragment.setUserVisibleHint] 在 [.onCreateView] 方法之前回调
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser) // 当前 Fragment 是否对用户可见会触发 setUserVisibleHint() 方法的回调, 并且优先于 onCreateView() 方法
        this.isVisibleToUser = isVisibleToUser
        isCallUserVisibleHint = true
        judgeLazyInit() // 判断是否可以加载数据
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager adds it to the container.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar is looked up first so setTitle works inside initData and initView.
        titleBar = getTitleBar()
        ImmersionBar.setTitleBar(lifecycleActivity, titleBar)
        isPrepareView = true
        // initData runs first so that mPresenter and mLayoutStatusView are ready when initView
        // runs.
        initData()
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyInitData() // 判断是否可以初始化 Fragment 数据
    }

    /**
     * This path has its own isInitData flag, which is set once and never reset, separate from
     * isLoaded.
     */
    private fun lazyInitData() {
        if (!isInitData && isVisibleToUser && isPrepareView) { // 如果没有初始化过数据, 且当前 Fragment 已经处于用户可见状态(处于界面顶层), 则初始化当前 Fragment 数据
            isInitData = true
            judgeLazyInit()
        }
    }

    open fun returnScanData(returnScanData: String) {

    }

    override fun showLoading() {
        if (null != mLayoutStatusView) {
            mLayoutStatusView?.showLoading()
        }
    }

    override fun dismissLoading() {
        if (null != mLayoutStatusView) {
            mLayoutStatusView?.showContent()
        }

    }

    open fun setEmptyResId(resId: Int) {
        if (null != mLayoutStatusView) {
            mLayoutStatusView?.setEmptyResId(resId)
        }
    }

    override fun showEmpty(emptyMsg: String?) {
        if (null != mLayoutStatusView) {
            mLayoutStatusView?.showEmpty(emptyMsg)
        }
    }

    override fun showError(errorMsg: String?) {
        mLayoutStatusView?.showError(errorMsg)
    }

    /**
     * Returns null when the layout has no statusView. Loading, empty and error calls then do
     * nothing. Retry goes to onRetryClickListener.
     */
    protected open fun getStatusView(): MultipleStatusView? {
        return rootView.findViewById<MultipleStatusView>(R.id.statusView)?.apply {
            this.setEmptyResId(R.drawable.ime_picture_consultation_empty)
            this.setErrorResId(R.drawable.ime_picture_loading_fail)
            this.setOnRetryClickListener {
                onRetryClickListener()
            }
        }
    }


    @LayoutRes
    abstract fun getLayoutId(): Int
    /**
     * 与 [Fragment.onViewCreated] 生命周期一致, 用于初始化视图相关操作
     */
    protected open fun initView() {

    }

    protected open fun initData() {
        mPresenter = createPresenter()
        // The cast is unchecked, so a subclass must implement V itself.
        mPresenter?.attachView(this as V)
        mLayoutStatusView = getStatusView()

    }

    /**
     * 设置标题
     */
    protected fun setTitle(title: String) {
        // Does nothing if the layout has no titleBar.
        titleBar?.centerTextView?.text = title
    }

    /**
     * 通用Presenter，默认返回null，需要时复写当前方法
     */
    protected open fun createPresenter(): P? {
        // With null, attachView is skipped and mPresenter stays null.
        return null
    }

    /**
     * 获取通用标题栏
     */
    private fun getTitleBar(): CommonTitleBar? {
        return rootView.findViewById<CommonTitleBar>(R.id.titleBar)
    }


    protected open fun lazyLoadData() {

    }

    protected open fun loadData() {}

    protected open fun onRetryClickListener() {
        // By default, retry simply reloads.
        loadData()
    }


    /**
     * 添加Disposable
     * @param disposable Disposable
     */
    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun showToast(msg: String?) {
        // A null message shows no toast.
        if (msg != null) {
            SingleToast.getInstance().showToast(lifecycleActivity, msg)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // clear keeps the container usable, unlike dispose. The single disposable field is
        // disposed separately below.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()

        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable!!.dispose()
        }
    }

}
