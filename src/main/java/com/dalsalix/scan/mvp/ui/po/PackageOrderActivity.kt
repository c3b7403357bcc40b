/*
 * Hosts two ViewPager tabs, a ScanFragment created with argument 2 and a PackageOrderListFragment.
 * The position of the selected page is stored in curIndex, and the activity passes scan results
 * and activity results to the fragment at that position. Fragments already present in the fragment
 * manager are reused rather than created again.
 */
package com.dalsalix.scan.mvp.ui.po

import android.content.Intent

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.dalsalix.scan.mvp.ui.ph.ScanFragment
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

class PackageOrderActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Order matters: index 0 is the scan tab and index 1 the history tab, matching mTitles and the
     * positions reported by the pager.
     */
    private lateinit var mFragments: MutableList<BaseFragment<*, *>>
    /**
     * Starts at 0, the scan tab, so results arriving before any page change go there.
     */
    private var curIndex = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        title="包装"
        // After recreation the fragment manager already holds the old fragments, so reusing them
        // avoids a second, detached copy that would receive the forwarded calls.
        val restored = supportFragmentManager.fragments
        mFragments = mutableListOf(
                restored.filterIsInstance<ScanFragment>().firstOrNull() ?: ScanFragment.getInstance(2),
                restored.filterIsInstance<PackageOrderListFragment>().firstOrNull() ?: PackageOrderListFragment.getInstance()
        )

        val mTitles = listOf(
            "创建包装单",
            "历史包装单"
        )
        val viewPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, mTitles)
        findViewById<ViewPager>(R.id.vp_oqc).adapter = viewPagerAdapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }
        })
        viewPagerAdapter.notifyDataSetChanged()
        findViewById<TabLayout>(R.id.tb_oqc).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tb_oqc).setupWithViewPager(findViewById<ViewPager>(R.id.vp_oqc))

    }

    override fun returnScanData(scanData: String) {
        // Forwarded without calling super, so the activity itself does no scan handling.
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only to the current tab's fragment.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
