/*
 * Hosts the two return-goods fragments in a tabbed pager and forwards scan results and activity
 * results to whichever page is showing. initData builds the adapter and a page listener that keeps
 * curIndex in step with the visible tab. returnScanData and onActivityResult both read curIndex,
 * so they only reach the fragment currently on screen.
 */
package com.dalsalix.scan.mvp.ui.returngoods

import android.content.Intent

import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.activity_sub_activity.*

class ReturnGoodsActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Starts at 0, the pager's first page, and changes only in onPageSelected, so it always
    // indexes mFragments within 0..1.
    private var curIndex = 0
    private var mFragments: MutableList<BaseFragment<IPresenter<IBaseView>, IBaseView>> =
        mutableListOf(
            ProduceReturnGoodsFragment(),
            PurchaseReturnGoodsFragment()
        )

    override fun getLayoutId(): Int = R.layout.activity_sub_activity

    override fun initData() {
        super.initData()
        setTitle("扫码退货")
        // After the activity is recreated, the fragment manager already holds restored fragment
        // instances. Swapping them into mFragments before the adapter is built makes forwarding
        // reach the fragments actually displayed rather than fresh, detached ones.
        supportFragmentManager.fragments.filterIsInstance<ProduceReturnGoodsFragment>().firstOrNull()?.let { mFragments[0] = it }
        supportFragmentManager.fragments.filterIsInstance<PurchaseReturnGoodsFragment>().firstOrNull()?.let { mFragments[1] = it }
        // Tab titles pair with mFragments by position, so index 0 is the produce fragment and
        // index 1 the purchase fragment.
        val adapter = MyFragmentPagerAdapter(
            supportFragmentManager, mFragments, listOf("生产退货", "采购退货")
        )
        vp_oqc.adapter = adapter
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }
        })
        adapter.notifyDataSetChanged()
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        tb_oqc.setupWithViewPager(vp_oqc)
    }

    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base handling, and only the current page's fragment receives the result.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
