/*
 * Hosts two pager tabs for material requisition outbound: scanning an existing requisition and
 * creating a new one. `curIndex` follows the selected page. Scan results and activity results are
 * forwarded only to the fragment at that index. `goScanMaterial` switches to the scan tab and
 * hands it a requisition code. The tab titles are listed in the same order as `mFragments`, so
 * index 0 is scanning and index 1 is creation.
 */
package com.dalsalix.scan.mvp.ui.material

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

class MaterialOperateActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        setTitle("领料出库")
        // After the activity is recreated, the fragment manager already holds restored fragments.
        // Swapping them into `mFragments` means forwarding reaches the instances actually shown.
        supportFragmentManager.fragments.filterIsInstance<ScanMaterialFragment>().firstOrNull()?.let { mFragments[0] = it }
        supportFragmentManager.fragments.filterIsInstance<CreateMaterialFragment>().firstOrNull()?.let { mFragments[1] = it }
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, listOf("扫描领料单","创建领料单"))
        findViewById<ViewPager>(R.id.vp_oqc).adapter = adapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the forwarding target in step with the visible tab.
            override fun onPageSelected(position: Int) {
                curIndex = position
            }
        })
        adapter.notifyDataSetChanged()
        findViewById<TabLayout>(R.id.tb_oqc).tabMode = TabLayout.MODE_FIXED
        findViewById<TabLayout>(R.id.tb_oqc).setupWithViewPager(findViewById(R.id.vp_oqc))
    }

    /**
     * Property initializers run at construction, so both fields are ready before `initData` uses
     * them.
     */
    private var curIndex = 0
    private val mFragments: MutableList<BaseFragment<IPresenter<IBaseView>, IBaseView>> = mutableListOf(ScanMaterialFragment(), CreateMaterialFragment())
    /**
     * Delivers the scan only to the current tab's fragment.
     */
    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Moving to page 0 fires `onPageSelected`, which sets `curIndex` to 0. If page 0 is already
     * showing, `curIndex` is already 0. Either way, later scans go to the scan fragment.
     */
    fun goScanMaterial(requisitionCode: String) {
        findViewById<ViewPager>(R.id.vp_oqc).currentItem = 0
        (mFragments[0] as ScanMaterialFragment).setRequisitionCode(requisitionCode)
    }

    companion object {
        /**
         * Starts the activity with no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, MaterialOperateActivity::class.java)
            context.startActivity(starter)
        }
    }
}
