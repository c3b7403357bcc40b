/*
 * Builds two views of the DefectiveOperateType constants when the class loads. descMap maps each
 * constant's string form to its description, and typeList holds those string forms in the order
 * values() returns them. getDesc reads descMap and returns an empty string for a null or unknown
 * key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.DefectiveOperateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefectiveOperateTypeMap {
    protected static Map<String, String> descMap = new HashMap();
    public static final List<String> typeList = new ArrayList<>();

    static {
        DefectiveOperateType[] types = DefectiveOperateType.values();
        int length = types.length;

        int i;
        DefectiveOperateType type;
        for (i = 0; i < length; ++i) {
            type = types[i];
            descMap.put(type.toString(), type.getDesc());
        }

        // A second pass fills typeList, so the list follows the enum's declaration order.
        types = DefectiveOperateType.values();
        length = types.length;

        for (i = 0; i < length; ++i) {
            type = types[i];
            typeList.add(type.toString());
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
