// Stand-in for ShareSDK (cn.sharesdk), written for this project: only the members the app calls.
// A plain stand-in, no real sharing service: platforms check whether their app is installed and
// report each share as failed (not installed) or cancelled.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The platform of that name, or null for a name no platform has; needs initSDK first. */
    public static Platform getPlatform(String name) {
        return getPlatform(appContext, name);
    }

    public static Platform getPlatform(Context context, String name) {
        Context app = context.getApplicationContext();
        if (Wechat.NAME.equals(name)) {
            return new Wechat(app);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(app);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(app);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(app);
        }
        // Only these four names give a platform in this stub; ShareSDK itself knows many more,
        // such as QZone.
        return null;
    }
}
