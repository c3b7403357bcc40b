/*
 * Thin wrappers over one shared Jackson ObjectMapper that serialize objects to JSON, parse JSON
 * into plain or generic types, and read one top-level field as text, int, boolean or double. The
 * shared mapper is created lazily with a fixed date format and is then reused by every method.
 */
package com.selralin.ime.selralin.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class JsonUtil {
    /**
     * Shared mapper, created on the first getMapperInstance(false) call and reused after that;
     * creation is guarded because getMapperInstance is synchronized.
     */
    private static ObjectMapper mapper;

    /**
     * create 为 true 时返回新的 ObjectMapper，否则复用共享实例
     */
    public static synchronized ObjectMapper getMapperInstance(boolean create) {
        if (create) {
            // A mapper created here is not cached and has neither the date format nor any setting
            // later applied to the shared instance.
            return new ObjectMapper();
        } else {
            if (mapper == null) {
                mapper = new ObjectMapper();
                // The date pattern applies only to the shared mapper, so Date fields are written
                // and read in this pattern only through the non-create path.
                mapper.setDateFormat( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE));
            }
            return mapper;
        }
    }

    /**
     * bean、array、List、Map --> json
     */
    public static <T> String beanToJson(T obj) {
        ObjectMapper mapper = getMapperInstance(false);
        String json = "";
        // Serialization errors are swallowed, and the method returns the initial value of json
        // instead of throwing.
        try {
            json = mapper.writeValueAsString(obj);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * string --> bean, Map, List(array),
     */
    public static <T> T jsonToBean(String jsonStr, Class<T> clazz) throws Exception {
        ObjectMapper mapper = getMapperInstance(false);
        // This changes the shared mapper itself. After the first jsonToBean call, every user of
        // the shared mapper, readJsonList included, ignores unknown properties, whereas before
        // that call Jackson's default makes them fail.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
        return mapper.readValue(jsonStr, clazz);
    }

    /**
     * json array<bean> --> List<Bean>
     */
    public static <T> T readJsonList(String jsonStr, Class<?> parametrized, Class<?>... parameterClasses)throws Exception{
        ObjectMapper mapper = getMapperInstance(false);
        // For example, readJsonList(json, List.class, Foo.class) builds the type List<Foo>, so the
        // elements come back as Foo rather than as maps.
        JavaType javaType = mapper.getTypeFactory().constructParametricType(parametrized, parameterClasses);
        // T is whatever the caller assigns the result to and is not checked against javaType, so a
        // mismatch only throws ClassCastException at the caller.
        T parsedOptions = mapper.readValue(jsonStr, javaType);
        return parsedOptions;
    }

    public static String getValue(String json, String key) throws Exception {
        ObjectMapper mapper = getMapperInstance(false);
        JsonNode jsonNode = mapper.readTree(json);
        // String values come back as plain text; other nodes come back as their JSON text. A
        // missing key makes get return null and throws NullPointerException.
        return jsonNode.get(key).isTextual() ? jsonNode.get(key).asText() : jsonNode.get(key).toString();
    }

    public static int getIntValue(String json, String key) throws Exception {
        ObjectMapper mapper = getMapperInstance(false);
        JsonNode jsonNode = mapper.readTree(json);
        // asText gives a number node's digits or a string node's text, so both 5 and "5" parse; a
        // value such as 12.5 throws NumberFormatException, and a missing key throws
        // NullPointerException.
        return Integer.parseInt(jsonNode.get(key).asText());
    }

    public static boolean getBooleanValue(String json, String key) throws Exception {
        ObjectMapper mapper = getMapperInstance(false);
        JsonNode jsonNode = mapper.readTree(json);
        // parseBoolean returns true only for the text "true" in any letter case; every other
        // value, including 1, gives false without an exception.
        return Boolean.parseBoolean(jsonNode.get(key).asText());
    }

    public static double getDoubleValue(String json, String key) throws Exception {
        ObjectMapper mapper = getMapperInstance(false);
        JsonNode jsonNode = mapper.readTree(json);
        // Numeric and string nodes both parse through their text; a missing key throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        return Double.parseDouble(jsonNode.get(key).asText());
    }
}
