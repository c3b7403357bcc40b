/*
 * Holds one lazily created WebView in a process-wide singleton and loads notify URLs in it; the
 * view is inflated without a parent and never added to a layout here. Each call reuses that
 * WebView and re-applies settings: JavaScript on, no saved passwords or form data, no cache. It
 * also installs a new client each time, which reports the original URL to an optional callback
 * whenever a page finishes.
 */
package com.selralin.login.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.selralin.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * <p>Notify加载页面</p>
 */

public class NotifyHelper {

    private static NotifyHelper instance;
    private WebView web;

    private NotifyHelper() {
    }

    public static NotifyHelper getInstance() {
        if (instance == null) {
            instance = new NotifyHelper();
        }
        return instance;
    }

    public void notifyUrl(Activity activity, String originalUrl) {
        notifyUrl(activity, originalUrl, null);
    }

    public void notifyUrl(Context context, String originalUrl, OnNotifyUrlFinishCallBack callBack) {
        if (web == null) {
            web = (WebView) LayoutInflater.from(context).inflate(R.layout.ime_notifi_webview, null);
        }
        web.loadUrl(originalUrl);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                // Loading the redirect here and returning false keeps every navigation inside this
                // same WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The callback gets the URL first passed in, not the finished page's URL s, and it
                // fires on every page finish, redirects included.
                if (callBack != null) {
                    callBack.onFinished(originalUrl);
                }
                super.onPageFinished(webView, s);
            }
        });
    }

    public interface OnNotifyUrlFinishCallBack {
        void onFinished(String originalUrl);
    }
}
