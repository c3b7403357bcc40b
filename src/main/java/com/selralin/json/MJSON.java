/*
 * Serializes any object to a JSON string by handing it to fastjson's JSON.toJSONString.
 */
package com.selralin.json;

import com.alibaba.fastjson.JSON;

public class MJSON {
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
