/*
 * Switches the logged-in identity to a target ucenter id. It loads a shift-identity URL in a
 * WebView, then logs in again with the stored credentials so the token is refreshed. It registers
 * as an ImeCache listener on construction; a LoginResult whose ucenter id matches the target
 * counts as success. An unmatched change retries the login two seconds later, and the second
 * unmatched change ends the attempt. reLogin is the entry point and does nothing unless a stored
 * account and token exist.
 */
package com.selralin.login.helper;

import android.content.Context;
import android.os.Handler;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.baselibrary.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SwitchAccountHelper implements ImeCache.OnCacheChangeListener {
    private Context context;
    private String notifyUrl = null;
    private onSwitchCallBack callBack;
    /**
     * Counts the ImeCache changes seen so far; it is compared against 2 in onChanged.
     */
    private int tryCounts = 0;
    private String loginType = "1";
    private String ucenterId;

    public SwitchAccountHelper(Context context, String ucenterId, onSwitchCallBack callBack) {
        this.context = context;
        this.ucenterId = ucenterId;
        this.callBack = callBack;
        ImeCache.addOnCacheChangeListener(this);
    }

    public void reLogin(boolean isShowDialog) {
        // The stored fbToken is removed first, even when auto login then turns out to be
        // impossible.
        ImePreferences.remove("fbToken");
        if (LoginHelper.canAutoLogin()) {
            if (isShowDialog) {
                LoadingManager.showLoading(context, "切换身份中...");
            }
            initUrl();
            notifyUrl(context, notifyUrl);
        }
    }

    /**
     * An explicit target id builds the URL and sets login type "1"; otherwise the id comes from
     * ImeCache's current result.
     */
    public void initUrl() {
        if (ucenterId != null) {
            notifyUrl = IMEUrl.getShiftIdentityUrl(ucenterId);
            loginType = "1";
        } else {
            if (null == ImeCache.getResult().getUcenterId() || ImeCache.getResult().getUcenterId().length() <= 0) {
                notifyUrl = IMEUrl.getShiftIdentityUrl(ImeCache.getResult().getUcenterId());
            } else {
                notifyUrl = IMEUrl.getShiftIdentityUrl(ImeCache.getResult().getUcenterId());
            }
        }
    }

    public void notifyUrl(Context context, String originalUrl) {
        // A new WebView is created for each call and is not kept, unlike NotifyHelper's shared
        // view.
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Clearing notifyUrl makes the relogin fire only on the first finished page, not
                // on redirects that finish later.
                if (notifyUrl != null) {
                    notifyUrl = null;
                    //切换后重新登录以刷新令牌
                    new Handler().postDelayed(() -> LoginHelper.login(context, true, false, false, new String[]{""}), 2000);
                }
            }
        });
        webView.loadUrl(originalUrl);
    }

    @Override
    public void onChanged(LoginResult user) {
        tryCounts += 1;
        // Trace: the first unmatched change sets tryCounts to 1 and schedules a relogin. The
        // second unmatched change sets it to 2, so the listener is removed and a failure toast
        // shows.
        if ((user != null) && (user.getUcenterId().equals(ucenterId))) {
            ToastUtils.showToast("切换成功");
            LoadingManager.dismissLoading();
            // Both ending paths remove the listener, so later cache changes no longer reach a
            // switch that has already ended.
            ImeCache.removeOnDataChangedListener(this);
            if (callBack != null) {
                callBack.onSucess();
            }
        } else if (tryCounts >= 2) {
            ImeCache.removeOnDataChangedListener(this);
            ToastUtils.showToast("切换失败,请重试");
            LoadingManager.dismissLoading();
        } else {
            new Handler().postDelayed(() -> LoginHelper.login(context, true, false, false, new String[]{""}), 2000);
        }
    }

    public interface onSwitchCallBack {
        public void onSucess();
    }
}
