/*
 * Hosts three ProcessScanFragment tabs of types 4, 5 and 3 in a ViewPager and forwards scan
 * results and activity results to whichever tab is showing. curIndex follows the selected page
 * through the page-change listener and indexes mFragments, so the list order must match the pager
 * order.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

/**
 * 扫码追溯
 */
class ScanSourceActivity :
    MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanSourceActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    private var curIndex = 0
    private lateinit var mFragments: List<BaseFragment<*, *>>

    override fun initData() {
        super.initData()
        setTitle("扫码追溯")
        // Reuses fragments the fragment manager already restored, matched by their type argument,
        // and creates only missing ones, so forwarded scans reach the instances actually on
        // screen.
        val restored = supportFragmentManager.fragments.filterIsInstance<ProcessScanFragment>()
        mFragments = mutableListOf(
            restored.find { it.arguments?.getInt("type") == 4 } ?: ProcessScanFragment.getInstance(4),
            restored.find { it.arguments?.getInt("type") == 5 } ?: ProcessScanFragment.getInstance(5),
            restored.find { it.arguments?.getInt("type") == 3 } ?: ProcessScanFragment.getInstance(3)
        )
        // Titles pair with mFragments by index: 4 → 生产过程, 5 → 装机物料, 3 → 委外查询.
        val titles = listOf("生产过程", "装机物料", "委外查询")
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, titles)
        findViewById<ViewPager>(R.id.vp_oqc).adapter = adapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Only the selected position matters; the scroll callbacks are empty.
                curIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        adapter.notifyDataSetChanged()
        findViewById<TabLayout>(R.id.tb_oqc).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tb_oqc)
            .setupWithViewPager(findViewById(R.id.vp_oqc))
    }

    /**
     * A scan opened from any tab arrives here and goes to the current tab; on tab 1 the type 5
     * fragment builds the detail intent.
     */
    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base handling, the result is also passed to the current tab's fragment.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
