/*
 * Shows a scan tab and a create tab in a ViewPager and sends scan and activity results to
 * whichever tab is selected. A page listener keeps curIndex in step with the visible page. When
 * the activity is recreated, fragments restored by the FragmentManager replace the newly built
 * ones, so forwarded calls reach the instances on screen.
 */
package com.dalsalix.scan.mvp.ui.subcontract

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

class SubcontractActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Starts at 0 to match the initial page and changes only in onPageSelected.
     */
    private var curIndex: Int = 0
    /**
     * The index order is fixed: 0 is the scan tab and 1 is the create tab, matching the title list
     * below.
     */
    private val mFragments: MutableList<BaseFragment<IPresenter<IBaseView>, IBaseView>> =
        mutableListOf(
            ScanSubFragment() as BaseFragment<IPresenter<IBaseView>, IBaseView>,
            CreateSubFragment() as BaseFragment<IPresenter<IBaseView>, IBaseView>
        )
    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        title = "委外单"
        // Without this swap, results would go to fresh fragments that the pager never displays.
        supportFragmentManager.fragments.filterIsInstance<ScanSubFragment>().firstOrNull()?.let { mFragments[0] = it as BaseFragment<IPresenter<IBaseView>, IBaseView> }
        supportFragmentManager.fragments.filterIsInstance<CreateSubFragment>().firstOrNull()?.let { mFragments[1] = it as BaseFragment<IPresenter<IBaseView>, IBaseView> }
        val title = listOf("扫描委外单", "创建委外单")
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, title)
        findViewById<ViewPager>(R.id.vp_oqc).adapter = adapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        adapter.notifyDataSetChanged()
        findViewById<TabLayout>(R.id.tb_oqc).tabMode = TabLayout.MODE_FIXED
        // Tab labels come from the adapter's titles, and fixed mode shares the width between both
        // tabs.
        findViewById<TabLayout>(R.id.tb_oqc).setupWithViewPager(findViewById<ViewPager>(R.id.vp_oqc))
    }

    /**
     * Only the selected tab gets the scan, so a scan made on the create tab never reaches the scan
     * tab.
     */
    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SubcontractActivity::class.java)
            context.startActivity(starter)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded the same way, so only the current tab sees the result.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
