/*
 * Hosts two EquipmentListFragment tabs of type 0 and 1 in a ViewPager and owns the single
 * EquipmentMaintain filter that they read through getCurFilter. The filter starts with the site
 * code and, when the activity is opened from the scan screen, the scanned equipment code. The
 * title-bar search icon opens EquipmentkSearchView, which edits that same filter in place and then
 * asks the visible tab to reload.
 */
package com.dalsalix.scan.mvp.ui.device

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.mgateway.vo.mes.em.EquipmentMaintain
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_sub_activity.*

class EquipmentMaintainListActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId() = R.layout.activity_sub_activity

    private lateinit var mFragments: MutableList<BaseFragment<*, *>>
    private var reworkSearchView: EquipmentkSearchView? = null

    // Updated in onPageSelected, so this holds the index into mFragments of the tab a search
    // should reload.
    private var curIndex = 0

    override fun initData() {
        super.initData()
        title = "设备保养"
        setRightIcon(R.mipmap.search)

        equipmentMaintain.equipmentCode = intent.getStringExtra("equipmentCode")

        mFragments = mutableListOf(
            EquipmentListFragment.getInstance(0),
            EquipmentListFragment.getInstance(1),
        )
        val titleList = listOf("待保养", "已保养")
        val myFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, titleList)
        vp_oqc.adapter = myFragmentAdapter
        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                curIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        myFragmentAdapter.notifyDataSetChanged()
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        tb_oqc.setupWithViewPager(vp_oqc)
    }

    private val equipmentMaintain = EquipmentMaintain().apply {
        siteCode = UserBeanUtil.getSideCode()
    }

    override fun onTitleBarRightClick() {
        // The popup is built once and reused, so its inputs and chosen time range persist between
        // openings. toggle shows or hides it.
        if (reworkSearchView == null) {
            reworkSearchView = (XPopup.Builder(this).atView(titleBar)
                .asCustom(EquipmentkSearchView(this, equipmentMaintain) {
                    // The empty string only triggers the fragment's autoRefresh. The popup has
                    // already changed the filter in place.
                    mFragments[curIndex].returnScanData("")
                }) as EquipmentkSearchView)
        }
        reworkSearchView!!.toggle()
    }

    fun getCurFilter() = equipmentMaintain

}
