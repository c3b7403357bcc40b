package com.selralin.ime.selralin.ui.me.activity

import android.content.Context
import android.content.Intent
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.getAPPVersion
import com.selralin.baselibrary.utils.getCurYear
import com.selralin.update.AppUpdateManager
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    // Assigned in initData and read by the tv_update click handler, so a click before that
    // assignment would throw.
    private lateinit var  appUpdateManager: AppUpdateManager

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getTitleBarLayoutId() = R.layout.base_bar_layout_black
    override fun isStatusBarDarkFont(): Boolean = false
    override fun getImmersionBarColor(): Int = R.color.greenColor

    override fun initData() {
        super.initData()
        setTitle("关于我们")
        tv_version.text = "V" + getAPPVersion()
        tv_copy_right.text = "示例应用   版权所有\nCopyright © ${getCurYear()} sample.example  All Rights Reserved"
        appUpdateManager = AppUpdateManager(this)
        // Only results 0 and 1 change the label, and any other value leaves tv_update as laid out.
        appUpdateManager.setOnCheckVersionSuccessListener {success ->
            when (success) {
                0 -> {
                    tv_update.text = "已是最新版本"
                }

                1 -> {
                    tv_update.text = "点击更新"
                    tv_update.setTextColor(resources.getColor(R.color.ime_color_universal_5aaf3b))
                }
            }
        }

        // Runs after the listener is registered, so the result has a handler to reach.
        appUpdateManager.checkVersion()
    }



    override fun initListener() {
        super.initListener()
        tv_update.setOnClickListener {
            appUpdateManager.update()
        }

        rl_service.setOnClickListener {
            startActivity(Intent(this,ServiceAgreementActivity::class.java))
        }

        rl_privacy.setOnClickListener {
            startActivity(Intent(this,PrivacyActivity::class.java))
        }
    }
}
