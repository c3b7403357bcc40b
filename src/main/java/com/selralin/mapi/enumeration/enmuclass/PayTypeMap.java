/*
 * Maps each PayType constant's string form to its description once, when the class loads; getDesc
 * returns that description, or an empty string when the key is null or not present.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.PayType;

import java.util.HashMap;
import java.util.Map;

public class PayTypeMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        PayType[] types = PayType.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            PayType payType = types[i];
            descMap.put(payType.toString(), payType.getDesc());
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
