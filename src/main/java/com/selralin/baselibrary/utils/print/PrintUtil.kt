package com.selralin.baselibrary.utils.print

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Prints a web page, e.g. a label page of the MES server, through the system print service: the
 * page is loaded off screen and handed to the print dialog once it has finished loading.
 */
object PrintUtil {

    private const val JOB_NAME = "标签打印"

    /**
     * Keeps the loading page reachable until it is handed to the print job.
     */
    private var webView: WebView? = null

    @JvmStatic
    fun printWeb(url: String, activity: Activity) {
        doWebViewPrint(url, activity)
    }

    @JvmStatic
    fun doWebViewPrint(url: String, activity: Activity) {
        val view = WebView(activity)
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

            override fun onPageFinished(view: WebView, url: String) {
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(JOB_NAME, view.createPrintDocumentAdapter(JOB_NAME), PrintAttributes.Builder().build())
                webView = null
            }
        }
        view.settings.javaScriptEnabled = true
        view.loadUrl(url)
        webView = view
    }
}
