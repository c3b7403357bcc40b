/*
 * Shows a web page in a WebView under a title bar, set up from the launching intent's extras. A
 * non-null TITLE_COLOR extra, whatever its value, switches the title bar to light colours.
 * EXTRA_TITLE sets the heading, and a non-empty EXTRA_SHOWBOTTOM shows a bottom bar whose two
 * buttons return a result and close. EXTRA_URL is the page loaded. The WebView stays invisible
 * behind the progress bar until the WebViewClient reports a finished page.
 */
package com.selralin.ime.selralin.view.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_webactivity)
public class WebActivity extends ImeActivity {

    /**
     * Extra keys read in onCreate; callers must use these exact names when building the intent.
     */
    public final static String EXTRA_URL = "url";
    public final static String TITLE_COLOR = "title_color";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_SHOWBOTTOM = "showbottom";

    @ViewInject(R.id.webview)
    WebView webView;

    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;

    @ViewInject(R.id.title)
    private TextView titleText;

    @ViewInject(R.id.image_back)
    private ImageView back;

    @ViewInject(R.id.titlelayout)
    RelativeLayout titlelayout;

    @ViewInject(R.id.bottomlayout)
    LinearLayout bottomlayout;

    @ViewInject(R.id.reviewed_positive)
    TextView agree;

    @ViewInject(R.id.reviewed_negative)
    TextView disAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Intent intent = getIntent();
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        // With no intent nothing is loaded, and the progress bar stays on screen.
        if (intent != null) {
            if (intent.getStringExtra(TITLE_COLOR) != null) {
                titlelayout.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_ffffff));
                back.setImageDrawable(getResources().getDrawable(R.drawable.ime_icon_return_2t));
                titleText.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
            }
            String title = intent.getStringExtra(EXTRA_TITLE);
            titleText.setText(title);
            String showbottom = intent.getStringExtra(EXTRA_SHOWBOTTOM);
            // Any non-empty value shows the bar; null or an empty string hides it.
            if (showbottom != null && !showbottom.equals("")) {
                bottomlayout.setVisibility(View.VISIBLE);
            } else {
                bottomlayout.setVisibility(View.GONE);
            }
            String url = intent.getStringExtra(EXTRA_URL);
            webView.loadUrl(url);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.i("onPageFinished", "onPageStarted");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs for every page that finishes, not only the first, each time showing the
                    // WebView and hiding the progress bar.
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    super.onPageFinished(view, url);
                    Log.i("onPageFinished", "finished");
                }

            });
        }
    }


    @Event(type = View.OnClickListener.class, value = R.id.image_back)
    private void onBackClicked(View v) {
        finish();
    }

    @Event(type = View.OnClickListener.class, value = R.id.reviewed_positive)
    private void onAgreeClicked(View v) {
        // Result 1 is the same value as RESULT_FIRST_USER.
        setResult(1);
        finish();
    }

    @Event(type = View.OnClickListener.class, value = R.id.reviewed_negative)
    private void onDisagreeClicked(View v) {
        // 0 equals RESULT_CANCELED, the code a caller also gets when the page is closed with the
        // back icon without a result being set.
        setResult(0);
        finish();
    }

}
