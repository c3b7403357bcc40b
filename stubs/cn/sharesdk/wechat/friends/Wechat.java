// Stand-in for ShareSDK (cn.sharesdk), written for this project: only the members the app calls.
// A plain stand-in, no real sharing service: the WeChat platform (see Platform).
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME, "com.tencent.mm");
    }
}
