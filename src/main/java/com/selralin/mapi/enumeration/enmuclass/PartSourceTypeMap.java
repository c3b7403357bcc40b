/*
 * Maps each PartSourceType constant's string form to its description once, when the class loads,
 * so getDesc is a single map lookup; a null or unknown key returns an empty string.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.project.PartSourceType;

import java.util.HashMap;
import java.util.Map;

public class PartSourceTypeMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        PartSourceType[] types = PartSourceType.values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            PartSourceType partSourceType = types[i];
            descMap.put(partSourceType.toString(), partSourceType.getDesc());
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
