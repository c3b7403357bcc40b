/*
 * Hosts a three-tab main screen whose pages are fragments stacked in the single container
 * main_fg_parent. Tabs are swapped by hiding every known page and then showing or adding the
 * chosen one in one transaction. initData first recovers pages the fragment manager already holds,
 * opens tab 0, and then either logs in automatically or sends the user to the login screen. The
 * three nullable page fields are the shared state: each is filled on first visit or by recovery,
 * and reused after that.
 */
package com.selralin.ime.ui

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.goLogin
import com.selralin.ime.selralin.ui.home.fragment.IHomeFragment
import com.selralin.ime.selralin.ui.main.MeFragment
import com.selralin.ime.selralin.view.main.fragment.WelcomeFragment
import com.selralin.login.helper.LoginHelper
import com.selralin.logout
import kotlinx.android.synthetic.main.activity_app_main.*

class MainActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun isAddTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_app_main
    private var homeFragment: IHomeFragment? = null
    private var newsFragment: ActivityFragment? = null
    private var meFragment: MeFragment? = null

    override fun initData() {
        super.initData()
        // After the activity is recreated, the fragment manager restores the pages it had already
        // added. Looking them up here keeps switchFragment from adding a second copy on top of a
        // restored one.
        homeFragment = homeFragment ?: supportFragmentManager.fragments.filterIsInstance<IHomeFragment>().firstOrNull()
        newsFragment = newsFragment ?: supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().firstOrNull()
        meFragment = meFragment ?: supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()
        switchFragment(0)
        // BaseObserver and MHttpUtils reopen this screen with isResetLogin when the server says
        // the login has expired: the stale login is dropped, so the login screen opens below.
        if (intent.getBooleanExtra("isResetLogin", false)) {
            intent.getStringExtra("errorMsg")?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToast(it) }
            logout(false)
        }
        // Automatic login runs only when nothing is cached yet. If a result is already cached,
        // nothing happens here.
        if (LoginHelper.canAutoLogin()) {
            if (ImeCache.getResult() == null)
                LoginHelper.login(this, false, false, false)
        } else
            goLogin(this)
    }

    override fun initListener() {
        super.initListener()
        tab_home.setOnClickListener {
            switchFragment(0)
        }
        tab_news.setOnClickListener {
            switchFragment(1)
        }
        tab_me.setOnClickListener {
            // Without a cached login result the Me page is never shown. The login screen opens
            // instead, and the current tab and selected icon stay as they were.
            if (ImeCache.getResult() != null)
                switchFragment(2)
            else
                goLogin(this@MainActivity)
        }
    }

    // Only positions 0 to 2 are handled. Any other value hides every page, shows none, and clears
    // all three tab icons through switchTab.
    private fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // The chosen page may be hidden here and shown again below. Both steps sit in the same
        // transaction, so after the commit it ends up visible.
        hideFragment(transaction)
        when (position) {
            0 -> {
                setStatusBarColor(R.color.ime_color_ffffff)
                if (homeFragment != null) {
                    transaction.show(homeFragment!!)
                } else {
                    homeFragment = IHomeFragment()
                    transaction.add(R.id.main_fg_parent, homeFragment!!)
                }
            }
            1 -> {
                setStatusBarColor(R.color.ime_color_deepgreen, false)
                if (newsFragment != null)
                    transaction.show(newsFragment!!)
                else {
                    newsFragment = ActivityFragment()
                    transaction.add(R.id.main_fg_parent, newsFragment!!)
                }
            }


            2 -> {
                setStatusBarColor(R.color.ime_color_deepgreen, false)
                if (meFragment != null)
                    transaction.show(meFragment!!)
                else {
                    meFragment = MeFragment()
                    transaction.add(R.id.main_fg_parent, meFragment!!)
                }
            }
        }
        switchTab(position)
        transaction.commit()
    }

    /**
     * WelcomeFragment's last page calls this; any welcome pages this screen holds are hidden.
     */
    fun hideWelcomeFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().forEach { transaction.hide(it) }
        transaction.commit()
    }

    // For positions 0 to 2 exactly one icon is selected. For example, position 1 selects only
    // iv_news.
    private fun switchTab(position: Int) {
        iv_home.isSelected = position == 0
        iv_news.isSelected = 1 == position
        iv_me.isSelected = 2 == position
    }

    // A page is queued for hiding only if it is currently visible. A null transaction means
    // nothing is queued at all.
    private fun hideFragment(transaction: FragmentTransaction?) {
        homeFragment?.let {
            if (!it.isHidden)
                transaction?.hide(it)
        }
        newsFragment?.let {
            if (!it.isHidden)
                transaction?.hide(it)
        }
        meFragment?.let {
            if (!it.isHidden)
                transaction?.hide(it)
        }
    }


}
