/*
 * Exposes methods to page scripts in a WebView: one hands a page's title, subtitle, link and icon
 * to the native share screen, another sends the user to native login and closes the hosting
 * activity. A nested share callback alters the text only for one platform.
 */
package com.selralin.ime.selralin.jsp;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selralin.ExtensionsKt;
import com.selralin.baselibrary.jsp.BaseJavaScriptinterface;
import com.selralin.ime.shareIme.sdkShare.SdkShareActivity;
import com.selralin.ime.shareIme.sdkShare.ShareBean;

public class JavaScriptinterface extends BaseJavaScriptinterface {

    public JavaScriptinterface(Context c) {
        super(c);
    }

    @JavascriptInterface
    public void share(String title, String subTitle, String url, String icon) {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setUrl(url);
        // The subtitle becomes the share content, while the icon is passed as an image URL.
        shareBean.setContent(subTitle);
        shareBean.setImageUrl(icon);
        SdkShareActivity.start(mContext, shareBean, new String[]{"copy"});
    }

    @JavascriptInterface
    public void webLaunchNativeAppLogin(String str) {

        // The str argument is ignored, and mContext must be an Activity or the cast below throws
        // after login has started.
        ExtensionsKt.goLogin(mContext);
        ((Activity) mContext).finish();
    }

    public static class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        String url;

        public ShareContentCustomizeDemo(String url) {
            this.url = url;
        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

            // Only Sina Weibo posts get the link appended on a new line after the text; a null
            // text becomes "null" followed by the link, and other platforms are untouched.
            if (SinaWeibo.NAME.equals(platform.getName())) {

                String text = paramsToShare.getText();
                paramsToShare.setText(text+"\n"+url);
            }
        }
    }
}
