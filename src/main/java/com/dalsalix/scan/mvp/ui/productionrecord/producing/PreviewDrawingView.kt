/*
 * Shows job-instruction drawings full screen in a ViewPager, opening at the index given as
 * curPosition. Swipes write curPosition in onPageSelected, and the previous and next buttons step
 * it by one and move the pager. The tv_3 counter is refreshed from curPosition in onPageSelected,
 * so it follows the visible page.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing

import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.dalsalix.scan.R
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.mes.cm.JobInstructionApplicationDrawingVo
import com.lxj.xpopup.impl.FullScreenPopupView

class PreviewDrawingView(
    context: Context, private val data: List<JobInstructionApplicationDrawingVo>,
    private var curPosition: Int,
) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_preview
    }

    override fun onCreate() {
        super.onCreate()
        val adapter = JobInstructionAdapter(context, data, true)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager>(R.id.viewPager).currentItem = curPosition
        val id = findViewById<CommonTitleBar>(R.id.titleBar)

        id.btnLeft.setOnClickListener {
            dismiss()
        }
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                curPosition = position
                val textView = findViewById<TextView>(R.id.tv_3)
                textView.text = "${curPosition + 1}/${data.size}"
            }


        })
        // The listener is added after the start page is set, so it never reports that first page,
        // and this line fills the counter. For example, curPosition 0 with 4 drawings shows 1/4.
        findViewById<TextView>(R.id.tv_3).text = "${curPosition + 1}/${data.size}"
        findViewById<Button>(R.id.tv_1).setOnClickListener {
            // This stops at the first page, and the prefix decrement updates curPosition before
            // the value goes to the pager.
            if (curPosition != 0) {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(--curPosition)
            }
        }
        findViewById<Button>(R.id.tv_2).setOnClickListener {
            // This stops at the last index, data.size - 1. With 3 drawings, curPosition 2 leaves
            // the pager where it is.
            if (curPosition != data.size - 1) {
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(++curPosition)
            }
        }

    }
}
