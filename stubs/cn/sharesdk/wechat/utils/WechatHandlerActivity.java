// Stand-in for ShareSDK's WeChat utils (cn.sharesdk.wechat.utils), written for this project: only the
// members the app calls. A plain stand-in, no WeChat SDK: no WeChat request can reach the app, so
// the screen WeChat would open closes at once and the two handlers are never called.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message that came from the app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
