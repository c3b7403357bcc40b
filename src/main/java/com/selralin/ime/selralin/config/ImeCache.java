/*
 * Holds login state (account, token, login result) and a cached quotation order in static fields
 * shared by the whole process, and lets screens subscribe to login-result changes. setResult
 * stores the value and then pushes it to every registered listener, while the other setters only
 * store. The listener list is guarded by its own monitor for both registration and notification.
 */
package com.selralin.ime.selralin.config;

import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.vo.QuotationOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * app cache
 */
public class ImeCache {

    static private String account;
    static private String token;
    //用户登录信息缓存值
    static private LoginResult result;

    static private QuotationOrder cacheInquiryOrder;

    //订阅用户登录信息变化的界面
    private static List<OnCacheChangeListener> cacheChangeListeners = new ArrayList<>();


    public static void setAccount(String account) {
        ImeCache.account = account;
    }

    public static String getToken() {
        return token;
    }


    public static void setToken(String token) {
        ImeCache.token = token;
    }

    public static LoginResult getResult() {
        return result;
    }

    /**
     * The field is assigned before notifying, so a listener calling getResult() inside onChanged
     * sees the same value it was passed.
     */
    public static void setResult(LoginResult result) {
        ImeCache.result = result;
        //通知已订阅用户登录信息变化的界面
        onInvalidated(result);
    }

    //订阅用户登录信息变化
    public static void addOnCacheChangeListener(OnCacheChangeListener l) {
        // Duplicates are ignored, so a listener registered twice is still called once per change.
        synchronized (cacheChangeListeners) {
            if (!cacheChangeListeners.contains(l))
                cacheChangeListeners.add(l);
        }
    }

    public static void removeOnDataChangedListener(OnCacheChangeListener l) {
        synchronized (cacheChangeListeners) {
            if (cacheChangeListeners.contains(l))
                cacheChangeListeners.remove(l);
        }
    }

    //通知已订阅用户登录信息变化的界面
    public static void onInvalidated(LoginResult result) {
        LoginResult cacheUserLoginInfo = result;

        // Listeners run in registration order on the calling thread while the list lock is held.
        synchronized (cacheChangeListeners) {
            for (int i = 0; i < cacheChangeListeners.size(); i++) {
                cacheChangeListeners.get(i).onChanged(cacheUserLoginInfo);
            }
        }
    }

    public static QuotationOrder getCacheInquiryOrder() {
        return cacheInquiryOrder;
    }

    public static void setCacheInquiryOrder(QuotationOrder cacheInquiryOrder) {
        ImeCache.cacheInquiryOrder = cacheInquiryOrder;
    }

    public interface OnCacheChangeListener {
        void onChanged(LoginResult result);
    }
}
