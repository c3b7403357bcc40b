/*
 * Hosts two query pages, work orders and production orders, in a ViewPager with tabs, plus a
 * title-bar search icon that opens a search popup for whichever page is showing. Each page has its
 * own request bean, filled at construction with the site code, the user code and a default
 * creation date range that ends on the current date. The popup receives that bean's entity, and
 * its callback tells the matching fragment to reload its list. curIndex follows the pager so that
 * the icon picks the right popup. Each popup is built once and then only toggled.
 */
package com.dalsalix.scan.mvp.ui.order

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getLastWeekTime
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_sub_activity.*
import java.util.Date

/**
 * 订单查询 生产订单 作业工单
 */
class OrderQueryActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Both date bounds are formatted once, when the activity is created, so the range does not
     * move while the screen stays open.
     */
    val productionControlRequestBean = MesPostEntityBean<QueryProductionControlParams>().let {
        it.entity = QueryProductionControlParams()
        it.entity.siteCode = UserBeanUtil.getSideCode()
        it.entity.personnelCode = UserBeanUtil.getUserCode()
        //默认查询7天之前的
        it.entity.createDateStart = getLastWeekTime(-1).getFormatDate()
        it.entity.createDateEnd = Date().getFormatDate()

        it
    }

    val productionOrderRequestBean = MesPostEntityBean<QueryProductionOrderParams>().let {
        it.entity = QueryProductionOrderParams()
        it.entity.siteCode = UserBeanUtil.getSideCode()
        it.entity.personnelCode = UserBeanUtil.getUserCode()
        //默认查询7天之前的
        it.entity.createDateStart = getLastWeekTime(-1).getFormatDate()
        it.entity.createDateEnd = Date().getFormatDate()

        it
    }



    /**
     * This value starts at 0, the first tab, and changes only through onPageSelected.
     */
    private var curIndex = 0
    private lateinit var productionControlSearchView: ProductionControlSearchView
    private lateinit var productionOrderSearchView: ProductionOrderSearchView

    /**
     * This order must match the tab titles and the indices used in onTitleBarRightClick. Index 0
     * is cast to ProductionControlFragment and index 1 to ProductionOrderFragment, so reordering
     * this list without the other two would break those casts.
     */
    private var mFragments = mutableListOf<BaseFragment<IPresenter<IBaseView>, IBaseView>>(
        ProductionControlFragment(),
        ProductionOrderFragment()
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        setTitle("订单查询")
        setRightIcon(R.mipmap.search)
        val adapter = MyFragmentPagerAdapter(
            supportFragmentManager,
            mFragments,
            arrayOf("作业工单查询", "生产订单查询").toList()
        )
        vp_oqc.adapter = adapter
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only the selected page matters here, because curIndex alone decides which search
            // popup the icon opens.
            override fun onPageSelected(position: Int) {
                curIndex = position
            }
        })
        adapter!!.notifyDataSetChanged()
        // setupWithViewPager takes the tab labels from the adapter's title list, and fixed mode
        // splits the width evenly between the two tabs.
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        tb_oqc.setupWithViewPager(vp_oqc)
    }

    /**
     * Any index other than 0 opens the production order search.
     */
    override fun onTitleBarRightClick() {
        when (curIndex) {
            0 -> {
                // The popup is created lazily the first time and then reused, so the criteria the
                // user entered stay in place between opens. toggle shows the popup if it is hidden
                // and hides it if it is open.
                if (!this::productionControlSearchView.isInitialized)
                    productionControlSearchView =
                        XPopup.Builder(this@OrderQueryActivity).atView(titleBar)
                            .asCustom(
                                ProductionControlSearchView(
                                    this@OrderQueryActivity, productionControlRequestBean.entity
                                ) { (mFragments[0] as ProductionControlFragment).selectProductionControlViewList() }) as ProductionControlSearchView
                productionControlSearchView.toggle()
            }
            else -> {
                if (!this::productionOrderSearchView.isInitialized)
                    productionOrderSearchView =
                        XPopup.Builder(this@OrderQueryActivity).atView(titleBar)
                            .asCustom(
                                ProductionOrderSearchView(
                                    this@OrderQueryActivity, productionOrderRequestBean.entity
                                ) { (mFragments[1] as ProductionOrderFragment).selectProductionOrderViewList() }) as ProductionOrderSearchView
                productionOrderSearchView.toggle()
            }
        }
    }
}
