/*
 * Hosts the process outsourcing screen as a two-page ViewPager with tabs, with the create page
 * first and the history list second. Scanner results and activity results arrive at the activity
 * and are forwarded only to the fragment on the selected page, which is tracked in curIndex.
 * initData must run before any forwarding so the fragment list points at the instances attached to
 * the FragmentManager.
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
 *
 * @Description: 工序外发页面
 */
class OperationOutActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>(){
    // Order matters: indexes 0 and 1 are replaced by type in initData and line up with the two tab
    // titles.
    private val mFragments: MutableList<BaseFragment<IPresenter<IBaseView>, IBaseView>> = mutableListOf(
        CreateOperationOutFragment(),
        OperationOutListFragment())

    // Starts at 0 because the pager opens on its first page, and only onPageSelected changes it.
    private var curIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_activity
    }

    override fun initData() {
        super.initData()
        setTitle("工序外发")
        // After recreation the FragmentManager already holds restored fragments, so reusing them
        // lets forwarded scans and results reach the instances on screen.
        supportFragmentManager.fragments.filterIsInstance<CreateOperationOutFragment>().firstOrNull()?.let { mFragments[0] = it }
        supportFragmentManager.fragments.filterIsInstance<OperationOutListFragment>().firstOrNull()?.let { mFragments[1] = it }
        vp_oqc.adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, listOf("创建委外申请单", "历史委外申请单"))
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The tabs are then built from this adapter by setupWithViewPager.
        vp_oqc.adapter?.notifyDataSetChanged()
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        tb_oqc.setupWithViewPager(vp_oqc)
    }

    override fun returnScanData(scanData: String) {
        mFragments[curIndex].returnScanData(scanData)
    }

    fun getOperationCode(): String{
        // Returns an empty string when the extra is absent.
        return  intent.getStringExtra("operationCode") ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragments[curIndex].onActivityResult(requestCode, resultCode, data)
    }

}
