/*
 * Maps each InspectType constant's string form to its description when the class loads; getDesc
 * looks keys up in that map and returns an empty string for a null or unknown key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.InspectType;

import java.util.HashMap;
import java.util.Map;

public class InspectTypeMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        InspectType[] types = InspectType.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            InspectType inspectType = types[i];
            descMap.put(inspectType.toString(), inspectType.getDesc());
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
