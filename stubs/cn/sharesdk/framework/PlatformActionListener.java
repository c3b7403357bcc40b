// Stand-in for ShareSDK (cn.sharesdk), written for this project: only the members the app calls.
// Receives the outcome of a platform action (a share).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
