/*
 * Maps each OrderOperateType constant's string form to its description when the class loads, and
 * exposes some operation keys as static strings; getDesc looks keys up in that map.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.OrderOperateType;

import java.util.HashMap;
import java.util.Map;

public class OrderOperateTypeMap {
    protected static Map<String, String> descMap = new HashMap();

    public static String S = "S";
    public static String R = "R";
    public static String I = "I";
    public static String RE = "RE";
    public static String SR = "SR";

    static {
        OrderOperateType[] types = OrderOperateType.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            OrderOperateType type = types[i];
            descMap.put(type.toString(), type.getDesc());
        }

    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            // A miss, including a null key, gives this dash placeholder rather than an empty
            // string.
            return "——";
        }
    }
}
