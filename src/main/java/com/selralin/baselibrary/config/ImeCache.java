/*
 * Holds process-wide static session state: account, token, the current LoginResult, a cached
 * QuotationOrder, and listeners to be told when the login result changes. setResult stores a
 * result and then passes it to each registered listener through onInvalidated, while
 * setResultWithNoRefresh stores it without notifying anyone. getResult does not return the field
 * as set but reloads it from ImePreferences on each call.
 */
package com.selralin.baselibrary.config;

import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.util.ArrayList;
import java.util.List;

public class ImeCache {
    private static String account;
    private static String token;
    private static LoginResult result;
    private static QuotationOrder cacheInquiryOrder;
    /**
     * Every add, remove and notify synchronizes on this list, and adding a listener that is
     * already present keeps a single entry.
     */
    private static List<OnCacheChangeListener> listeners = new ArrayList<>();

    public static void setAccount(String account) {
        ImeCache.account = account;
    }

    public static String getToken() {
        return ImeCache.token;
    }

    public static void setToken(String token) {
        ImeCache.token = token;
    }

    public static LoginResult getResult() {
        // Overwrites the field with whatever ImePreferences holds, so a value passed to setResult
        // or setResultWithNoRefresh is not what this returns unless it was also persisted.
        ImeCache.result = ImePreferences.getLoginUserInfo();
        return ImeCache.result;
    }
    public static void setResult(LoginResult result) {
        ImeCache.result = result;
        onInvalidated(result);
    }

    public static void setResultWithNoRefresh(LoginResult result) {
        ImeCache.result = result;
    }


    public static void addOnCacheChangeListener(OnCacheChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }


    public static void removeOnDataChangedListener(OnCacheChangeListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Listeners run on the caller's thread while the list lock is held, one after another in the
     * order they were added.
     */
    public static void onInvalidated(LoginResult result) {
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onChanged(result);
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
