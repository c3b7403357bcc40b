/*
 * Settings screen offering two entries, bind staff and bind work unit. Each entry is shown or
 * hidden from cached user permissions, and each opens BindInfoActivity with the matching bind type
 * constant taken from ShowBindInfoActivity.
 */
package com.dalsalix.scan.mvp.ui.setting

import android.content.Context
import android.content.Intent

import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import kotlinx.android.synthetic.main.activity_settingsactivity.*

/**
 * <p>
 * 设置界面
 * <p/>
 */
class SettingsActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_settingsactivity
    }

    override fun initData() {
        super.initData()
        setTitle("设置")
        //私密作业员不允许绑定员工
        bindstaff.setVisibleGone(UserBeanUtil.getUserInfo().privateFlag !=1 && UserInfoCache.canBindStaff)
        bindUnit.setVisibleGone(UserInfoCache.canBindUnit)
    }

    override fun initListener() {
        super.initListener()
        bindstaff.setOnClickListener { v->
            val intent1 = Intent(this, BindInfoActivity::class.java)
            // BindInfoActivity reads this extra to know it is binding staff; the unit button below
            // differs only in passing BIND_TYPE_UNIT.
            intent1.putExtra(ShowBindInfoActivity.BIND_INFO_TYPE, ShowBindInfoActivity.BIND_TYPE_STAFF)
            startActivity(intent1)
        }
        bindUnit.setOnClickListener { v->
            val intent1 = Intent(this, BindInfoActivity::class.java)
            intent1.putExtra(ShowBindInfoActivity.BIND_INFO_TYPE, ShowBindInfoActivity.BIND_TYPE_UNIT)
            startActivity(intent1)
        }
    }

    companion object {

        /**
         * Entry point for other screens; it passes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
