/*
 * Loads a URL from the intent into the com.tencent.smtt WebView and sets up that view in initData.
 * Every link navigation stays inside the view. The title bar's left button and the Back key both
 * walk back through the page history, and the view is destroyed together with the screen.
 */
package com.selralin.baselibrary.base.web

import android.view.KeyEvent
import com.selralin.baselibrary.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows the web page passed as "extra_data" under the title passed as "title". Links open inside
 * the page, and Back walks the page history before closing the screen.
 */
class WebActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.baselib_activity_web

    override fun initData() {
        super.initData()
        setTitle(intent.getStringExtra("title"))
        webView = findViewById(R.id.baselib_web_view)
        webView.settings.apply {
            // JavaScript and DOM storage are switched on for pages that need them; the cache
            // follows the normal HTTP rules.
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)
            setCacheMode(WebSettings.LOAD_DEFAULT)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps followed links in this view
                // instead of handing them to another app.
                view.loadUrl(url)
                return true
            }
        }
        // Without an extra_data URL, the page stays empty.
        intent.getStringExtra("extra_data")?.let { webView.loadUrl(it) }
    }

    override fun onTitleBarLeftClick() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy()
        super.onDestroy()
    }
}
