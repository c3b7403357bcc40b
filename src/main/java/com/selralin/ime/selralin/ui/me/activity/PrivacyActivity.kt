/*
 * Shows the privacy policy layout under a black title bar, with light status-bar text over a green
 * immersion colour.
 */
package com.selralin.ime.selralin.ui.me.activity

import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity

class PrivacyActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun getTitleBarLayoutId() = R.layout.base_bar_layout_black
    override fun isStatusBarDarkFont(): Boolean = false
    override fun getImmersionBarColor(): Int = R.color.greenColor

    override fun initData() {
        super.initData()
        // Only the title is set here, and the rest of the screen comes from activity_privacy.
        setTitle("示例应用隐私保护政策")
    }
}
