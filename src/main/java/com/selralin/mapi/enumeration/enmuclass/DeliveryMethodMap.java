/*
 * Maps each gateway DeliveryMethod constant's string form to its description once, when the class
 * loads; getDesc returns an empty string for a null or unknown key.
 */
package com.selralin.mapi.enumeration.enmuclass;

import java.util.HashMap;
import java.util.Map;

public class DeliveryMethodMap {
    protected static Map<String, String> descMap = new HashMap();

    static {
        // Fully qualified so that it reads the gateway enum; the simple name here would mean the
        // DeliveryMethod enum in this package.
        com.selralin.mgateway.enumeration.efeibiao.DeliveryMethod[] methods = com.selralin.mgateway.enumeration.efeibiao.DeliveryMethod.values();
        int length = methods.length;

        for (int i = 0; i < length; ++i) {
            com.selralin.mgateway.enumeration.efeibiao.DeliveryMethod deliveryMethod = methods[i];
            descMap.put(deliveryMethod.toString(), deliveryMethod.getDesc());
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
