/*
 * Shared string helpers for list adapters that turn missing values into display text; subclasses
 * still implement the BaseAdapter methods.
 */
package com.selralin.ime.purchase.receiveCargoList;

import android.widget.BaseAdapter;

import com.selralin.ime.selralin.utils.TextUtil;

public abstract class BaseListAdapter extends BaseAdapter {

    public String formatString(String data) {
        return TextUtil.isEmpty(data) ? "——" : data;
    }
    public String formatString2(String data) {
        return TextUtil.isEmpty(data) ? "" : data;
    }
    public String formatString(Float data) {
        if (data == null) return "0";
        return "" + data;
    }
    public String formatString2(Float data) {
        // intValue truncates, so 0.5f yields an empty string while 2.5f yields "2.5".
        if (data == null || data.intValue() == 0) return "";
        return "" + data;
    }
}
