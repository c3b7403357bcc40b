/*
 * Stores the context given at construction for the page-facing methods of subclasses.
 */
package com.selralin.baselibrary.jsp;

import android.content.Context;

/**
 * Object a web page reaches as "android". This base only keeps the hosting screen; subclasses add
 * the @JavascriptInterface methods their pages call.
 */
public class BaseJavaScriptinterface {

    protected Context mContext;

    public BaseJavaScriptinterface(Context context) {
        mContext = context;
    }
}
