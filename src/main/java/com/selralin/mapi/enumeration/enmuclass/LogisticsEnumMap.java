/*
 * Indexes the LogisticsEnum constants three ways when the class loads. descMap and codeMap take a
 * constant's string form to its description or its code, and keyMap maps the description back to
 * the string form. getDesc and getKey return an empty string for a null or unknown key, while
 * getCode returns null.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.LogisticsEnum;

import java.util.HashMap;
import java.util.Map;

public class LogisticsEnumMap {
    public static String DB = "DB";
    public static String QT = "QT";
    public static String SF = "SF";
    public static String ST = "ST";
    public static String XX = "XX";
    public static String YD = "YD";
    public static String YT = "YT";
    public static String ZT = "ZT";
    private static Map<String, String> keyMap = new HashMap();
    private static Map<String, String> descMap = new HashMap();
    private static Map<String, String> codeMap = new HashMap();
    public static String[] ALL_KEY;
    private String desc;
    private String code;

    static {
        // Runs after the key fields are assigned, because static initializers run in textual
        // order; placed earlier, this line would fill ALL_KEY with nulls.
        ALL_KEY = new String[]{SF, DB, YT, ZT, ST, YD, XX, QT};
        LogisticsEnum[] values = LogisticsEnum.values();
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            LogisticsEnum logistics = values[i];
            descMap.put(logistics.toString(), logistics.getDesc());
            codeMap.put(logistics.toString(), logistics.getCode());
            // If two constants share a description, the one later in values() order wins.
            keyMap.put(logistics.getDesc(), logistics.toString());
        }

    }

    private LogisticsEnumMap(String desc, String code) {
        this.desc = desc;
        this.code = code;
    }

    public static String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        } else {
            return "";
        }
    }

    public static String getKey(String key) {
        if (key != null && keyMap.containsKey(key)) {
            return keyMap.get(key);
        } else {
            return "";
        }
    }

    public static String getCode(String key) {
        return key != null && codeMap.containsKey(key) ? codeMap.get(key) : null;
    }
}
