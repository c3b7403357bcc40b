/*
 * Defines quotation order status keys and their Chinese descriptions directly in this class rather
 * than reading them from an enum. getDesc looks a key up and returns an empty string for a null or
 * unknown key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import java.util.HashMap;
import java.util.Map;

public class QuotationOrderStatusMap {
    protected static Map<String, String> descMap = new HashMap();
    public static String WC = "WC";
    public static String CR = "CR";
    public static String RR = "RR";
    public static String CF = "CF";
    public static String WS = "WS";
    public static String WR = "WR";
    public static String SO = "SO";
    public static String SR = "SR";
    public static String TO = "TO";
    public static String CL = "CL";
    public static String CC = "CC";

    static {
        // The key fields are not final, so this block must stay after their declarations. Moved
        // above them, every put would use a null key, and all entries would collapse into one.
        descMap.put(WC, "待审核");
        descMap.put(CR, "取消授盘");
        descMap.put(RR, "拒绝接盘");
        descMap.put(CF, "审核失败");
        descMap.put(WS, "等待采购授盘");
        descMap.put(WR, "等待供应商接盘");
        descMap.put(SO, "授盘其他供应商");
        descMap.put(SR, "成功接盘");
        descMap.put(TO, "已过期");
        descMap.put(CL, "已关闭");
        descMap.put(CC, "已取消");
    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            return "";
        }
    }
}
