/*
 * Maps each Industry constant's string form to its description when the class loads, and getDesc
 * looks keys up in that map.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.Industry;

import java.util.HashMap;
import java.util.Map;

public class IndustryMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        Industry[] industries = Industry.values();
        int length = industries.length;

        for (int i = 0; i < length; ++i) {
            Industry industry = industries[i];
            descMap.put(industry.toString(), industry.getDesc());
        }

    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            // Unlike most sibling maps, a null or unknown key yields this dash placeholder rather
            // than an empty string.
            return "——";
        }
    }
}
