/*
 * Thin static wrappers over fastjson's JSON class: a bean to text, text to one bean of a given
 * class, and text to a list of that class.
 */
package com.selralin.baselibrary.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson conversions between beans and JSON text. Null or empty text parses to null.
 */
public class JsonUtils {

    public static String getBeanToJson(Object bean) {
        return JSON.toJSONString(bean);
    }

    public static <T> T getJsonToBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
