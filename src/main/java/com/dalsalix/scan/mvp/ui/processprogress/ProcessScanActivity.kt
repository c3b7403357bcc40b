/*
 * Shows three ProcessScanFragment pages, of types 0, 1 and 2, in a tabbed ViewPager. A page-change
 * listener keeps curIndex on the visible page. Scan results and activity results are then
 * forwarded only to the fragment at curIndex.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import kotlinx.android.synthetic.main.activity_sub_activity.*

/**
 * 工序加工进度
 */
class ProcessScanActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    private lateinit var mFragments: MutableList<BaseFragment<*, *>>
    // Position of the page currently shown, starting at 0. It indexes mFragments, which has the
    // same order as the tabs.
    private var curIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }


    override fun initData() {
        super.initData()
        setTitle("工序加工进度")
        // When the activity is recreated, the FragmentManager may already hold these fragments.
        // Reusing them, matched by their "type" argument, keeps mFragments pointing at the
        // attached instances instead of new, unattached copies.
        val restored = supportFragmentManager.fragments.filterIsInstance<ProcessScanFragment>()
        mFragments = mutableListOf(restored.find { it.arguments?.getInt("type") == 0 } ?: ProcessScanFragment.getInstance(0),
                restored.find { it.arguments?.getInt("type") == 1 } ?: ProcessScanFragment.getInstance(1),
                restored.find { it.arguments?.getInt("type") == 2 } ?: ProcessScanFragment.getInstance(2))
        // Tab titles pair by position with mFragments, so their order must match types 0, 1 and 2.
        var tabList = listOf("进度查询","明细查询","BOM查询")
        var pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager!!,mFragments,tabList)
        vp_oqc.adapter = pagerAdapter
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }

        })
        pagerAdapter.notifyDataSetChanged()
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        // Linking the tabs after the adapter is set lets the TabLayout take its titles from the
        // pager adapter.
        tb_oqc.setupWithViewPager(vp_oqc)
    }
    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded by hand so the visible page can handle results from activities it started
        // through this activity.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
