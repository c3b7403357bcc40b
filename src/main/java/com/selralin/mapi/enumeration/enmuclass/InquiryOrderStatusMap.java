/*
 * Holds InquiryOrderStatus descriptions keyed by each constant's string form, filled once when the
 * class loads. It also exposes status keys as static strings for callers to compare against.
 * getDesc returns an empty string for a null or unknown key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.InquiryOrderStatus;

import java.util.HashMap;
import java.util.Map;

public class InquiryOrderStatusMap {
    protected static Map<String, String> descMap = new HashMap();
    /**
     * These are not final, so they are read at run time rather than inlined as compile-time
     * constants.
     */
    public static String IING = "IING";
    public static String SQ = "SQ";
    public static String QS = "QS";
    public static String TO = "TO";
    public static String CL = "CL";
    public static String CC = "CC";

    static {
        InquiryOrderStatus[] statuses = InquiryOrderStatus.values();
        int length = statuses.length;

        for (int i = 0; i < length; ++i) {
            InquiryOrderStatus inquiryOrderStatus = statuses[i];
            descMap.put(inquiryOrderStatus.toString(), inquiryOrderStatus.getDesc());
        }

    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            return "";
        }
    }
}
