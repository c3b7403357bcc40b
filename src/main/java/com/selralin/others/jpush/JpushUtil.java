/*
 * Keeps a map from app type to notification id, stored as one JSON string in ImePreferences;
 * saving adds or replaces an entry, and reading returns the id once and then deletes it.
 */
package com.selralin.others.jpush;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class JpushUtil {

    private static String MAP_KEY = "jpush_map_key";

    /**
     * 保存通知，进入时移除通知
     */
    public static void saveNotificationId(Context context, String appType, int id)
    {
        Map<String, Integer> map = getMap(context);
        map.put(appType, id);
        saveMap(context, map);
    }

    private static Map<String, Integer> getMap(Context context)
    {
        String json = ImePreferences.getString(MAP_KEY, "");
        // An empty or missing stored string yields a fresh empty map.
        if (!TextUtil.isEmpty(json))
            return JSON.parseObject(json, Map.class);
        return new HashMap<>();
    }

    private static void saveMap(Context context, Map<String, Integer> map)
    {
        String json = JSON.toJSONString(map);
        ImePreferences.save(MAP_KEY, json);
    }

    /**
     * 获取并移除APP中的通知ID
     */
    public static int getNotificationIdInMap(Context context, String appType)
    {
        // -1 means no saved id; a found id is removed and the map rewritten, so a second call for
        // the same appType returns -1.
        int id = -1;
        Map<String, Integer> map = getMap(context);
        if (map.containsKey(appType))
        {
            id = map.get(appType);
            map.remove(appType);
            saveMap(context, map);
        }
        return id;
    }

}
