/*
 * Maps each CommentType constant's string form to its description, built once when the class
 * loads; looking up a null or unknown key returns an empty string.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.CommentType;

import java.util.HashMap;
import java.util.Map;

public class CommentTypeMap {

    private static Map<String, String> descMap = new HashMap();
    public static String SUPPLIER = "SUPPLIER";
    public static String PURCHASE = "PURCHASE";

    static {
        for (CommentType commentType : CommentType.values()) {
            descMap.put(commentType.toString(), commentType.getDesc());
        }
    }

    /**
     * This is an instance method, so callers need an object made with the default constructor.
     */
    public String getDesc(String key) {
        if (key != null && descMap.containsKey(key)) {
            return descMap.get(key);
        }
        return "";
    }
}
