/*
 * Maps each QuantityUnit constant's string form to its description when the class loads, plus an
 * extra "NULL" entry; getDesc returns an empty string for a null or unknown key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit;

import java.util.HashMap;
import java.util.Map;

public class QuantityUnitMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        // Put first, so a constant whose string form is "NULL" would overwrite this entry.
        descMap.put("NULL", "");
        QuantityUnit[] units = QuantityUnit.values();
        int length = units.length;

        for (int i = 0; i < length; ++i) {
            QuantityUnit quantityUnit = units[i];
            descMap.put(quantityUnit.toString(), quantityUnit.getDesc());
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
