/*
 * Null-tolerant wrappers around org.json that swallow JSONException. Getters return null, 0, 0L,
 * false or 0d on failure, and put methods drop failures. Callers therefore cannot tell a missing
 * or mistyped key from a real zero, false or null value.
 */
package com.netease.nimlib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    /**
     * Malformed text yields null instead of an exception, so callers must null-check the result.
     */
    public static final JSONObject parseObject(final String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final JSONArray parseArray(final String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A missing key, or a value that is not an object, gives null.
     */
    public static final JSONObject getJSONObject(final JSONObject DataJSONObject, final String key) {
        try {
            return DataJSONObject.getJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final JSONArray getJSONArray(final JSONObject DataJSONObject, final String key) {
        try {
            return DataJSONObject.getJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * An index out of range or a missing value gives null.
     */
    public static final String getStringItem(final JSONArray DataJSONArray, final int i) {
        try {
            return DataJSONArray.getString(i);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final String getString(final JSONObject DataJSONObject, final String key) {
        try {
            return DataJSONObject.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A missing key or a non-numeric value gives 0, the same as a stored 0.
     */
    public static final int getInt(final JSONObject RetJsonObject, final String key) {
        try {
            return RetJsonObject.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public static final long getLong(final JSONObject RetJsonObject, final String key) {
        try {
            return RetJsonObject.getLong(key);
        } catch (JSONException e) {
            return 0L;
        }
    }

    /**
     * A missing key or a non-boolean value gives false.
     */
    public static final boolean getBoolean(final JSONObject RetJsonObject, final String key) {
        try {
            return RetJsonObject.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    public static final double getDouble(final JSONObject RetJsonObject, final String key) {
        try {
            return RetJsonObject.getDouble(key);
        } catch (JSONException e) {
            return 0d;
        }
    }

    /**
     * Any JSONException thrown by put is discarded, so the call returns normally whether or not
     * the key was written.
     */
    public static final void putString(final JSONObject json, final String key, final String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static final void putInt(final JSONObject json, final String key, final int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    public static final void putLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }
}
