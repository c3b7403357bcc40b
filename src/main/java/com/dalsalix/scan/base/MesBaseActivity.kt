/*
 * Base screen for the app's MVP activities that sets the black title bar layout, the theme colour
 * for the status and navigation bars, and light status bar text. A tap on the title bar's right
 * side starts HomeActivity. initSearch sets up an EditText so that the keyboard search action or
 * Enter sends its text to returnScanData, the same method that subclasses override to handle
 * scanned codes.
 */
package com.dalsalix.scan.base

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.dalsalix.scan.mvp.ui.home.HomeActivity
import com.selralin.baselibrary.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity

abstract class MesBaseActivity<P : IPresenter<in V>, V : IBaseView> : MVPBaseActivity<P, V>() {
    override fun getTitleBarLayoutId(): Int {
        return R.layout.base_bar_layout_black
    }

    override fun getImmersionBarColor(): Int {
        return R.color.scanAppThemeColor
    }

    override fun getNavigationBarColor(): Int {
        return R.color.scanAppThemeColor
    }

    //右侧标题点击
    override fun onTitleBarRightClick() {
        startActivity(Intent(this@MesBaseActivity, HomeActivity::class.java))
    }

    //页面状态栏是否为暗色字体
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    //初始化搜索
    fun initSearch(editText: EditText, hint: String) {
        editText.hint = hint
        //响应键盘上按钮
        editText.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Empty text shows a toast and is not passed on, but text made only of spaces is
                // not empty and goes through.
                if (editText.text.toString().isEmpty()) {
                    showToast("输入有误")
                } else {
                    returnScanData(editText.text.toString())
                }
                // Returning true consumes the action so the keyboard's default handling does not
                // run; other actions return false and keep it.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
}
