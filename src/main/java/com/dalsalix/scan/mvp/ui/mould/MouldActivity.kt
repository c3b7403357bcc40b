/*
 * Tab screen with two pages, a scan-issue fragment and a scan-return fragment, shown through a
 * ViewPager linked to a TabLayout. The activity keeps the selected page in curIndex. It forwards
 * each scan and each activity result to the fragment at that index. So mFragments must hold the
 * instances the FragmentManager really displays.
 */
package com.dalsalix.scan.mvp.ui.mould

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
 * <p>
 * 扫码发放工装还回
 *
 * </p>
 */
class MouldActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Page index 0 or 1, updated by onPageSelected, starting at 0 for the first page.
     */
    private var curIndex = 0//记录当前点击是fragment

    /**
     * Issue comes first and return second, and this order must match the titles list and the
     * indexes stored in curIndex.
     */
    private var mFragments: MutableList<BaseFragment<IPresenter<IBaseView>, IBaseView>> =
        mutableListOf(ScanIssueMouldFragment(), ScanReturnMouldFragment())

    override fun getLayoutId(): Int = R.layout.activity_mould

    override fun initData() {
        super.initData()
        title = "工艺装备发放还回"
        // After the activity is recreated, the FragmentManager already holds restored fragments.
        // Swapping them in keeps forwarding aimed at the displayed instances rather than the
        // unused new ones.
        supportFragmentManager.fragments.filterIsInstance<ScanIssueMouldFragment>().firstOrNull()?.let { mFragments[0] = it }
        supportFragmentManager.fragments.filterIsInstance<ScanReturnMouldFragment>().firstOrNull()?.let { mFragments[1] = it }
        val fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, listOf("扫码发放", "扫码还回"))
        findViewById<ViewPager>(R.id.viewPager).run {
            adapter = fragmentAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageSelected(position: Int) {
                    curIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

            })
        }

        findViewById<TabLayout>(R.id.tabLayout).run {
            // Fixed mode spreads both tabs across the width instead of letting them scroll.
            tabMode = TabLayout.MODE_FIXED
            setupWithViewPager(this@MouldActivity.findViewById<ViewPager>(R.id.viewPager))
        }

    }

    override fun returnScanData(scanData: String) {
        // With curIndex 1 a scan reaches only the return fragment, and the other page never sees
        // it.
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, and then the result goes only to the current page's fragment.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MouldActivity::class.java))
        }
    }
}
