/*
 * Centered XPopup popup showing a loading message. onCreate writes the constructor's text into
 * tv_loading_text; if no text is passed, the default string is used.
 */
package com.selralin.baselibrary.view.xpop

import android.content.Context
import android.widget.TextView

import com.selralin.baselibrary.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 加载中弹框
 * */
class LoadingPopupView @JvmOverloads constructor(context: Context, private val loadingText: String? ="加载中...") : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_loading
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_loading_text).text = loadingText

    }
}
