/*
 * Static pass-through that records a named analytics event, with a label and an integer value, via
 * StatService.
 */
package com.selralin.others.baiduMtj;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class MtjUtils {

    public static void onEvent(Context context, String title, String label, int page)
    {
        StatService.onEvent(context, title, label, page);
    }
}
