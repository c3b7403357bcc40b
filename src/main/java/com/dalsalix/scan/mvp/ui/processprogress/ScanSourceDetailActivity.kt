/*
 * Shows detail tabs for a production control number received from ProcessScanFragment through the
 * type and productionControlNum extras. Types 4, 5 and 3 build all three ProcessDetailFragment
 * tabs for the same number and preselect the one matching the type; any other type shows a single
 * fragment with the tab strip hidden. curIndex is chosen from the type before the pager exists and
 * applied last through currentItem.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

/**
 * 扫码追溯
 */
class ScanSourceDetailActivity :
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
        // The single-fragment case keeps one empty title so titles and fragments stay equal in
        // size.
        var titles = listOf("")
        // A missing type defaults to 0, which falls into the single-fragment branch.
        val type = intent.getIntExtra("type", 0)
        mFragments = when (type) {
            //生产过程内容包含装机物料和委外查询
            4, 5, 3 -> {
                // Maps type to tab position, 4→0, 5→1, 3→2; a scan from the 委外查询 tab (type 3)
                // opens on the third page.
                when (type) {
                    4 -> {
                        curIndex = 0
                    }
                    5 -> {
                        curIndex = 1
                    }
                    3 -> {
                        curIndex = 2
                    }
                }
                titles = listOf("生产过程", "装机物料", "委外查询")
                // productionControlNum must be present, since !! throws NullPointerException when
                // the extra is absent.
                mutableListOf(
                    ProcessDetailFragment.getInstance(4, intent.getStringExtra("productionControlNum")!!),
                    ProcessDetailFragment.getInstance(5, intent.getStringExtra("productionControlNum")!!),
                    ProcessDetailFragment.getInstance(3, intent.getStringExtra("productionControlNum")!!)
                )
            }
            else -> mutableListOf(
                ProcessDetailFragment.getInstance(type, intent.getStringExtra("productionControlNum")!!)
            )
        }
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, titles)
        findViewById<ViewPager>(R.id.vp_oqc).adapter = adapter
        findViewById<ViewPager>(R.id.vp_oqc).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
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
        // The tab strip is shown only when more than one fragment exists.
        findViewById<TabLayout>(R.id.tb_oqc).setVisibleGone(mFragments.size > 1)
        // Set after setupWithViewPager so the opening page comes from the type instead of the
        // first tab.
        findViewById<ViewPager>(R.id.vp_oqc).currentItem = curIndex
    }
}
