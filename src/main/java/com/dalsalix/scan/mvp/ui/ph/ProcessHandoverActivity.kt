/*
 * Hosts two ScanFragment pages in a ViewPager with tabs: type 0 creates a handover sheet and type
 * 1 scans one. Scan results and activity results go to whichever page is currently selected.
 * initData first reuses any ScanFragment instances that the FragmentManager has already restored,
 * matching them by their "type" argument. This means a recreated activity forwards input to the
 * fragments that are actually shown. An OnPageChangeListener keeps curIndex in step with the
 * visible page, and returnScanData and onActivityResult use it to index mFragments.
 */
package com.dalsalix.scan.mvp.ui.ph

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
 * 工序交接单
 */
class ProcessHandoverActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    // Index into mFragments of the selected page. It starts at 0 to match the ViewPager's first
    // page and changes only in onPageSelected.
    private var curIndex: Int = 0
    private lateinit var mFragments: List<BaseFragment<*, *>>
    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        setTitle("工序交接单")
        // After recreation, the FragmentManager already holds the old pages, so creating new ones
        // here would leave the visible pages unreachable from mFragments.
        val restored = supportFragmentManager.fragments.filterIsInstance<ScanFragment>()
        // List order must match the tab titles: position 0 is type 0 and position 1 is type 1.
        mFragments = mutableListOf<BaseFragment<*, *>>(
            restored.find { it.arguments?.getInt("type") == 0 } ?: ScanFragment.getInstance(0),
            restored.find { it.arguments?.getInt("type") == 1 } ?: ScanFragment.getInstance(1)
        )
        val mAdapter: MyFragmentPagerAdapter =
            MyFragmentPagerAdapter(
                supportFragmentManager,
                mFragments,
                listOf("创建交接单", "扫描交接单")
            )
        vp_oqc.setAdapter(mAdapter)
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }

        })
        mAdapter.notifyDataSetChanged()
        tb_oqc.setTabMode(TabLayout.MODE_FIXED)
        tb_oqc.setupWithViewPager(vp_oqc)
    }

    override fun returnScanData(scanData: String) {
        // For example, with the second tab selected, curIndex is 1, so the code goes to the type 1
        // fragment, which opens ScanProcessHandoverActivity.
        mFragments[curIndex].returnScanData(scanData)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }

}
