/*
 * Full-screen web page whose look and buttons are set from intent extras. It hides the page behind
 * a progress bar until the first load finishes. It can show a share button backed by a parsed
 * ShareModel, and an agree/disagree bar that ends the activity with result 1 or 0. JavaScript, app
 * cache and DOM storage are enabled, and a JavaScriptinterface is exposed to pages under the name
 * "android". Links with non-http(s) schemes go to other apps through ACTION_VIEW.
 */
package com.selralin.ime.selralin.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.jsp.JavaScriptinterface;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.login.bean.ShareModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebActivity extends ImeActivity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.image_back)
    ImageView back;
    @BindView(R.id.btn_r)
    ImageView share;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    WebActivity activity;
    String mUrl;
    String tradeorderId;

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /**
     * EXTRA_SHOWBOTTOM and EXTRA_SHARE are acted on only when non-empty, and TITLE_COLOR only when
     * present; its value is never read.
     */
    public static final String EXTRA_SHOWBOTTOM = "showbottom";
    public static final String EXTRA_SHARE = "share";
    public static final String TITLE_COLOR = "title_color";
    @BindView(R.id.titlelayout)
    RelativeLayout titlelayout;
    String title;
    @BindView(R.id.divider)
    View divider;

    JavaScriptinterface javaScriptinterface;

    @BindView(R.id.reviewed_negative)
    TextView disAgree;
    @BindView(R.id.reviewed_positive)
    TextView agree;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomlayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ime_webactivity);
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        progressBar.setVisibility(View.VISIBLE);
        // Both views swap visibility in onPageFinished.
        webView.setVisibility(View.INVISIBLE);

        if (intent != null) {
            String color = intent.getStringExtra(TITLE_COLOR);
            // Any value switches the title bar to a white background with dark text and back icon,
            // and shows the divider.
            if (color != null) {
                titlelayout.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_ffffff));
                back.setImageDrawable(getResources().getDrawable(R.drawable.ime_icon_return_2t));
                titleText.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
                divider.setVisibility(View.VISIBLE);
            }
            title = intent.getStringExtra(EXTRA_TITLE);
            titleText.setText(title);

            String strbottom = intent.getStringExtra(EXTRA_SHOWBOTTOM);
            if (strbottom!=null&&!strbottom.equals("")){
                bottomlayout.setVisibility(View.VISIBLE);
                if (ImeColorStyle.getInstance().isBlueStyle()) {
                    displayBlueStyle(true);
                } else {
                    displayBlueStyle(false);
                }
            }else {
                bottomlayout.setVisibility(View.GONE);
            }

            String strshare = intent.getStringExtra(EXTRA_SHARE);
            // The share extra is a JSON string that supplies the title, info, URL and image URL
            // used later by onShareClicked.
            shareModel = JSON.parseObject(strshare, ShareModel.class);
            if (strshare!=null&&!strshare.equals("")){
               share.setVisibility(View.VISIBLE);
                // The share button is visible only when this object exists, so onShareClicked
                // always has one to call.
                javaScriptinterface = new JavaScriptinterface(this);
            }else {
                share.setVisibility(View.GONE);
            }

            mUrl = intent.getStringExtra(EXTRA_URL);
            tradeorderId = intent.getStringExtra("tradeorderId");
            if ("https://tpf.vendor.example/mes/pages/m/index.html".equals(mUrl)) {
                // The title bar is hidden for this one page.
                titlelayout.setVisibility(View.GONE);
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            // A separate instance from the share one; pages reach it as window.android.
            webView.addJavascriptInterface(new JavaScriptinterface(this), "android");//本地关联
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // non-http(s) schemes are handed to other apps
                    if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        // Returning true keeps the web view from loading the scheme itself. Any
                        // exception from startActivity, such as no app able to handle the intent,
                        // is ignored.
                        return true;
                    } else {
                        if (url.endsWith(".jsp")) {
                            view.loadUrl(url);
                        }
                        // False lets the web view load http(s) links itself; .jsp links also get
                        // an explicit loadUrl first.
                        return false;
                    }

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    // Tests mUrl, the first URL, not the page just finished. When the activity
                    // opened on this page, the USERINFO localStorage item is removed after every
                    // page load, including later navigations.
                    if(mUrl.equals("https://www.vendor.example/introduction.html")){
                        view.loadUrl("javascript:localStorage.removeItem('USERINFO')");
                    }
                }
            });
            webView.loadUrl(mUrl);
        }

    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);

    }

    @OnClick(R.id.image_back)
    protected void onBackClicked() {
        finishActivity();
    }
    @OnClick(R.id.reviewed_positive)
    protected void onAgreeClicked() {
        // Result code 1 means agree and 0 means disagree; both close the page at once.
        setResult(1);
        finish();
    }
    @OnClick(R.id.reviewed_negative)
    protected void onDisagreeClicked() {
        setResult(0);
        finish();
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        "付款".equals(title);
    }
    ShareModel shareModel;
    @OnClick(R.id.btn_r)
    protected void onShareClicked(){
        // Forwards the four ShareModel fields to the share method of the interface created in
        // onCreate.
        javaScriptinterface.share(shareModel.getTitle(),shareModel.getInfo(),shareModel.getUrl(),shareModel.getImageUrl());
    }
    /**
     * true gives the blue agree background and false the orange one; onCreate passes
     * ImeColorStyle's isBlueStyle() result.
     */
    public void displayBlueStyle(boolean iscolorstyle) {
        if (iscolorstyle) {
            agree.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_blue_deepblue));
        } else {
            agree.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
        }
    }

}
