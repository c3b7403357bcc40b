/*
 * Shows a target page in the progress-bar web view only after a session page has loaded in a
 * hidden second web view. initData reads the target address from the intent, wires up the
 * JavaScript bridge and progress reporting, then calls notifyUrl. The target page is loaded only
 * from notifyUrl's page-finished callback. The loading indicator stays up from the start of the
 * session request until that callback runs. The back key walks back through the page history
 * before it closes the screen.
 */
package com.dalsalix.scan.view.webview

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.dalsalix.scan.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.jsp.BaseJavaScriptinterface
import com.selralin.baselibrary.view.ProgressXWebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_scan_web.*

class ScanWebActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Intent key for the address that is shown once the session page has loaded.
    companion object{
        const val EXTRA_DATA = "extra_data"

    }
    // Set in initData and read only when the session page finishes, so it is null if the intent
    // carries no such extra.
    private var url : String?= null
    override fun isAddTitleBar(): Boolean {
        return intent.getBooleanExtra("showTitle", false)
    }

    override fun initData() {
        super.initData()
        url = intent.getStringExtra(EXTRA_DATA)
        // Pages loaded here can reach the bridge object under the JavaScript name android.
        webView.addJavascriptInterface(BaseJavaScriptinterface(this), "android");
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, progress: Int) {
                webView.showProgress(progress)
                super.onProgressChanged(p0, progress)
            }
        }
        // The session address is the gateway.url system property, or a built-in default when that
        // property is unset, followed by the session path.
        notifyUrl(this, System.getProperty("gateway.url", "https://portal.example/") + "mes/manage/mobileGetSession")

    }

    // Loads the session page in an off-screen web view, then shows the target url once it has finished
    private fun notifyUrl(context: Context, originalUrl: String) {
        showLoading()
        // Inflated with no parent and never added to the layout; it only runs the session request.
        val headerWebView = LayoutInflater.from(context).inflate(R.layout.ime_webview, null) as WebView
        headerWebView.loadUrl(originalUrl)

        val settings = headerWebView.settings
        settings.javaScriptEnabled = true
        settings.savePassword = false
        settings.saveFormData = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        headerWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
                // Qualified with the activity because the callback's own url parameter would
                // otherwise hide the field.
                webView.loadUrl(this@ScanWebActivity.url)
            }
        }
    }

    override fun getTitleBar(): View? {
        return if (intent.getBooleanExtra("showTitle", false)){
            setTitle("查看大图")
            return super.getTitleBar()
        }else{
            return webView
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_web
    }

    // Back is always consumed here: it goes back one page in the history, and closes the activity
    // only when there is no earlier page.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish()
            }
            true;
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
