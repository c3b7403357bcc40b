/*
 * Parses a JSON string with fastjson into the type held by a TypeReference. The result is cast
 * unchecked to T, and any exception is printed and gives null.
 */
package com.selralin.ime.nonstandard.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class JsonUtil<T> {

    // json转成对象
    @SuppressWarnings("unchecked")
    public T jsonToObject(String jsonStr, TypeReference typeReference) {
        T object = null;
        try {
            object = (T) JSON.parseObject(jsonStr, typeReference.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
