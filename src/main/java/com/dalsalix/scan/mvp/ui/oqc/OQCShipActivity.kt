/*
 * Hosts two tabbed fragments in a ViewPager, one for scanning shipments and one for creating them.
 * The activity keeps track of the selected page. Scan results and activity results are forwarded
 * only to the fragment on that page. Both forwards index mFragments by curIndex, so the list must
 * stay in tab order.
 */
package com.dalsalix.scan.mvp.ui.oqc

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
import kotlin.jvm.JvmStatic

class OQCShipActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * The fragments are created with the activity, or taken from the fragment manager when it
     * restores them, and their order must match titles: index 0 scans, index 1 creates.
     */
    private val mFragments = mutableListOf<BaseFragment<IPresenter<IBaseView>, IBaseView>>(ScanShipFragment(), CreateShipFragment())
    /**
     * Starts at 0 to match the first page the ViewPager shows, and is updated only by the
     * page-change listener.
     */
    private var curIndex = 0
    companion object {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, OQCShipActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_oqc_ship
    }

    override fun initData() {
        super.initData()
        // After a restore, the fragment manager already holds fragments. Swapping them in by type
        // makes forwarded calls reach the instances on screen instead of the fresh ones built with
        // the field.
        supportFragmentManager.fragments.filterIsInstance<ScanShipFragment>().firstOrNull()?.let { mFragments[0] = it }
        supportFragmentManager.fragments.filterIsInstance<CreateShipFragment>().firstOrNull()?.let { mFragments[1] = it }
        title = "OQC发货单"
        val titles = listOf("扫描发货单", "创建发货单")
        // The titles list must line up with mFragments, so that index 0 is labelled as scanning
        // and index 1 as creating.
        val oqcAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, titles)
        findViewById<ViewPager>(R.id.vp_oqc).adapter = oqcAdapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This index is what returnScanData and onActivityResult use to choose a fragment.
                curIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        oqcAdapter.notifyDataSetChanged()
        findViewById<TabLayout>(R.id.tb_oqc).run {
            tabMode = TabLayout.MODE_FIXED
            // setupWithViewPager builds one tab per pager page, and tapping a tab moves the pager,
            // which updates curIndex.
            setupWithViewPager(findViewById(R.id.vp_oqc))
        }
    }

    override fun returnScanData(scanData: String) {
        // Only the visible page receives the scan. The other fragment never sees it.
        mFragments[curIndex].returnScanData(scanData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base handling runs first, and then the result goes to the current page's fragment,
        // whichever page started the request.
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }
}
