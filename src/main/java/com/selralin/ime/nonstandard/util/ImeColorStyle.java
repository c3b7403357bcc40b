/*
 * A lazily created singleton that holds a blue-style flag, plus a static helper that picks one of
 * two colour resources.
 */
package com.selralin.ime.nonstandard.util;

import android.content.Context;

import com.selralin.R;

/**
 * 颜色风格单例。getColorByIdentity: true => 蓝色, false => 橙色
 */
public class ImeColorStyle {

    private boolean isBlueStyle = false;

    private static ImeColorStyle instance;

    private ImeColorStyle() {
    }

    public static ImeColorStyle getInstance() {
        if (instance == null) {
            instance = new ImeColorStyle();
        }
        return instance;
    }

    public boolean isBlueStyle() {
        return isBlueStyle;
    }

    public void setIsBlueStyle(boolean isBlueStyle) {
        this.isBlueStyle = isBlueStyle;
    }

    /**
     * This does not depend on the isBlueStyle flag. True gives the 008aff colour and false gives
     * the ff8400 colour.
     */
    public static int getColorByIdentity(Context context, boolean isProxy) {
        if (isProxy) {
            return context.getResources().getColor(R.color.ime_color_universal_008aff);
        } else {
            return context.getResources().getColor(R.color.ime_color_universal_ff8400);
        }
    }
}
