/*
 * Reacts to ShareSDK results for the activity it is given. A success shows a toast and finishes
 * the activity, an error shows a failure toast and also finishes it, and a cancel leaves the
 * activity open. Results are posted through runOnUiThread before any toast or finish call.
 */
package com.selralin.ime.shareIme;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

public class ShareCallBack implements PlatformActionListener {

    Activity context;
    public ShareCallBack(Activity context) {
        this.context = context;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                context.finish();
            }
        });
    }

    @Override
    public void onError(final Platform platform, int action, Throwable throwable) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 操作界面的更新只能在主线程里进行
                if (platform.getName().equals(ShareSDK.getPlatform(context, SinaWeibo.NAME).getName())) {
                    isWeiboInstalled(context);
                } else {
                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                }
                context.finish();
            }

        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    public boolean isWeiboInstalled(Context context) {
        if (ShareSDK.getPlatform(context, SinaWeibo.NAME).isClientValid()) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "分享失败,请先安装新浪微博", Toast.LENGTH_SHORT).show();
        }
        // Returns false in both branches; its visible effect is the toast.
        return false;
    }
}
