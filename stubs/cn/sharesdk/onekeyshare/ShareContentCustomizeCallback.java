// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), written for this project: only the
// members the app calls. Lets the caller change the content for one platform before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
