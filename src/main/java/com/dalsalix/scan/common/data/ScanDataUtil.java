/*
 * Keeps scan-related settings and objects for the home screen in two layers: a static in-memory
 * map and the private SharedPreferences file "scanSp". The typed save and get methods handle
 * booleans, strings and ints, while the save/read pairs store objects and short string lists as
 * fastjson text under a key suffixed with UserBeanUtil.getSideCode(). Every read checks the memory
 * map first, then falls back to parsing the stored text, and most readers cache what they built so
 * later reads return the same instance. Passing null to any object or history save method deletes
 * the entry from both layers.
 */
package com.dalsalix.scan.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.utils.ContextUtils;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页本地缓存扫描用数据  人员信息/workUnit
 */

public class ScanDataUtil {
    /**
     * Memory layer shared by every method here and kept for the life of the process. Read methods
     * return the very instances held in it, so changing a returned list also changes the cached
     * copy.
     */
    private static final Map<Object, Object> cacheData = new HashMap<>();

    /**
     * memoryCache decides whether value also goes into the memory map. Only Boolean, String and
     * Integer values reach SharedPreferences; any other type is kept in memory only, and only when
     * memoryCache is true. apply() writes asynchronously, so the file can briefly lag behind the
     * map.
     */
    public static void save(String key, Object value, boolean memoryCache) {
        SharedPreferences.Editor editor = getSharedPreferences(ContextUtils.getContext()).edit();
        if (memoryCache) {
            cacheData.put(key, value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        }
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A memory entry takes precedence over the stored value and must hold a Boolean, because
        // the cast unboxes it. defaultValue applies only when the key is in neither layer.
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (boolean) object;
        }
        return getSharedPreferences(ContextUtils.getContext()).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        // Same lookup order as getBoolean; a cached value must be an Integer for the unboxing
        // cast.
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (int) object;
        }
        return getSharedPreferences(ContextUtils.getContext()).getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        // Same lookup order; a cached value must be a String, and an absent key returns
        // defaultValue from SharedPreferences.
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (String) object;
        }
        return getSharedPreferences(ContextUtils.getContext()).getString(key, defaultValue);
    }

    public static void remove(String key) {
        // Deletes only the SharedPreferences entry. The save methods below clear the cacheData
        // entry themselves before calling this.
        getSharedPreferences(ContextUtils.getContext()).edit().remove(key).apply();
    }

    public static void clearCache() {
        // Empties both layers, which covers the entries of every side code and the plain keys
        // written through save.
        cacheData.clear();
        getSharedPreferences(ContextUtils.getContext()).edit().clear().apply();
    }

    private static final String SCAN_SHAREDPREFERENCES = "scanSp";
    public static final String SCAN_BIND_SUAFF_INFO = "PersonnelVo";
    public static final String SCAN_BIND_WORKUNIT_INFO = "ReportWorkWorkUnitScanVo";
    public static final String SCAN_PERMISSION = "permissions";//首页权限key
    public static final String KEY_SHOW_PLAN_TIME = "PLANWORKTIMEDISPLAY";


    public static void savePersonnelVo(List<PersonnelVo> personnelVos) {
        // The side-code suffix gives each side code its own personnel list, so switching side code
        // reads a different entry.
        String key = SCAN_BIND_SUAFF_INFO + UserBeanUtil.getSideCode();
        if (personnelVos == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            cacheData.put(key, personnelVos);
            // memoryCache is false because the list was already cached one line above. Only the
            // JSON string is persisted.
            save(key, JSON.toJSONString(personnelVos), false);
        }
    }

    public static List<PersonnelVo> readPersonnelVo() {
        String key = SCAN_BIND_SUAFF_INFO + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (List<PersonnelVo>) object;
        }
        List<PersonnelVo> people = new ArrayList<>();
        // When the user's private flag is 1, the list is always the current user alone, built from
        // the user code and user text, and no stored list is read. That result is still cached, so
        // later calls return it without checking the flag again.
        if (UserBeanUtil.getUserInfo().getPrivateFlag()==1){
            PersonnelVo personnelVo=new PersonnelVo();
            personnelVo.setPersonnelCode(UserBeanUtil.getUserCode());
            personnelVo.setPersonnelName(UserBeanUtil.getUserInfo().getUserText());
            people.add(personnelVo);
        }else {
            String data = getString(key, "");
            // Stored text without '[', including the empty default, means no list was saved, and
            // the empty list is kept.
            if (data.contains("[")) {
                people = JSON.parseArray(data, PersonnelVo.class);
            }
        }
        // Caching here means every later read under this key returns this same list instance.
        cacheData.put(key, people);
        return people;
    }

    public static void saveWorkUnitVo(ReportWorkWorkUnitScanVo reportWorkWorkUnitScanVo) {
        String key = SCAN_BIND_WORKUNIT_INFO + UserBeanUtil.getSideCode();
        if (reportWorkWorkUnitScanVo == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            cacheData.put(key, reportWorkWorkUnitScanVo);
            // The key is rebuilt with the same constant and suffix, so it matches the key cached
            // above.
            save(ScanDataUtil.SCAN_BIND_WORKUNIT_INFO + UserBeanUtil.getSideCode(), JSON.toJSONString(reportWorkWorkUnitScanVo), false);
        }
    }

    public static ReportWorkWorkUnitScanVo readWorkUnitVo() {
        String key = SCAN_BIND_WORKUNIT_INFO + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (ReportWorkWorkUnitScanVo) object;
        }
        String data = getString(key, "");
        ReportWorkWorkUnitScanVo reportWorkWorkUnitScanVo;
        // Stored text must contain '{' to be parsed. Otherwise a new empty vo is cached, so an
        // absent entry yields an empty instance rather than null.
        if (data.contains("{")) {
            reportWorkWorkUnitScanVo = JSON.parseObject(data, ReportWorkWorkUnitScanVo.class);
        } else {
            reportWorkWorkUnitScanVo = new ReportWorkWorkUnitScanVo();
        }
        cacheData.put(key, reportWorkWorkUnitScanVo);
        return reportWorkWorkUnitScanVo;
    }

    /**
     * 搜索页搜索历史数据
     */
    public static final String KEY_SEARCH_HISTORY = "keySearchHistory";

    /**
     * Keeps at most five distinct entries, newest first. A value already in the list is left where
     * it is, and nothing is written. Example: with [a, b, c, d, e], saving f drops e and stores
     * [f, a, b, c, d].
     */
    public static void saveSearchHistory(String orderNo) {
        String key = KEY_SEARCH_HISTORY + UserBeanUtil.getSideCode();
        if (orderNo == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            // old is the cached list itself, so the removal and insertion below update memory even
            // before the put.
            List<String> old = readSearchHistory();
            for (String s : old) {
                if (s.equals(orderNo)) {
                    return;
                }
            }
            if (old.size() == 5) {
                old.remove(4);
            }
            old.add(0, orderNo);
            cacheData.put(key, old);
            save(key, JSON.toJSONString(old), false);
        }
    }

    public static List<String> readSearchHistory() {
        String key = KEY_SEARCH_HISTORY + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (List<String>) object;
        }
        List<String> data;
        String dataStr = getString(key, "");
        // Absent or non-list text yields a new empty list. It is cached so the save methods can
        // extend it in place.
        if (dataStr.contains("[")) {
            data = JSON.parseArray(dataStr, String.class);
        } else {
            data = new ArrayList<>();
        }
        cacheData.put(key, data);
        return data;
    }

    public static final String KEY_TEMP_TASK_SEARCH = "temp_task_search_cache";

    public static final String KEY_OPERATION_TASK_SEARCH = "temp_operation_task_cache";

    /**
     * 工序列表多选历史
     */
    public static final String KEY_MULTI_HISTORY = "multiHistory";

    /**
     * Same newest-first, five-entry, no-duplicate rule as saveSearchHistory, kept under its own
     * key.
     */
    public static void saveMultiSearchHistory(String search) {
        String key = KEY_MULTI_HISTORY + UserBeanUtil.getSideCode();
        if (search == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            List<String> old = readMultiSearchHistory();
            for (String s : old) {
                if (s.equals(search)) {
                    return;
                }
            }
            if (old.size() == 5) {
                old.remove(4);
            }
            old.add(0, search);
            cacheData.put(key, old);
            ScanDataUtil.save(key, JSON.toJSONString(old), false);
        }
    }

    public static List<String> readMultiSearchHistory() {
        String key = KEY_MULTI_HISTORY + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (List<String>) object;
        }
        List<String> data;
        String dataStr = getString(key, "");
        if (dataStr.contains("[")) {
            data = JSON.parseArray(dataStr, String.class);
        } else {
            data = new ArrayList<>();
        }
        cacheData.put(key, data);
        return data;
    }

    /**
     * 扫描工单缓存最新五条数据
     */
    public static final String KEY_SCAN_MAP_HISTORY = "scanMap";

    /**
     * Same newest-first, five-entry, no-duplicate rule, applied to scanned order numbers.
     */
    public static void saveScanMapList(String orderNo) {
        String key = KEY_SCAN_MAP_HISTORY + UserBeanUtil.getSideCode();
        if (orderNo == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            List<String> old = getScanMapList();
            for (String s : old) {
                if (s.equals(orderNo)) {
                    return;
                }
            }
            if (old.size() == 5) {
                old.remove(4);
            }
            old.add(0, orderNo);
            cacheData.put(key, old);
            save(key, JSON.toJSONString(old), false);
        }
    }

    public static List<String> getScanMapList() {
        String key = KEY_SCAN_MAP_HISTORY + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (List<String>) object;
        }
        List<String> data;
        String dataStr = getString(key, "");
        if (dataStr.contains("[")) {
            data = JSON.parseArray(dataStr, String.class);
        } else {
            data = new ArrayList<>();
        }
        cacheData.put(key, data);
        return data;
    }

    /**
     * 当前选择工序缓存
     */
    public static final String KEY_PROCESS_ID = "processId";

    public static void saveProcessVo(ReportWorkWorkUnitScanVo vo) {
        String key = KEY_PROCESS_ID + UserBeanUtil.getSideCode();
        if (vo == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            cacheData.put(key, vo);
            save(key, JSON.toJSONString(vo), false);
        }
    }

    public static ReportWorkWorkUnitScanVo readProcessVo() {
        String key = KEY_PROCESS_ID + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (ReportWorkWorkUnitScanVo) object;
        }
        String dataStr = getString(key, "");
        // Unlike readVo, an absent or non-object value yields a new empty vo, and that vo is
        // cached.
        ReportWorkWorkUnitScanVo vo = new ReportWorkWorkUnitScanVo();
        if (dataStr.contains("{")) {
            vo = JSON.parseObject(dataStr, ReportWorkWorkUnitScanVo.class);
        }
        cacheData.put(key, vo);
        return vo;
    }

    /**
     * 已选择之后设备
     */
    public static final String KEY_USED_UNIT = "usedUnit" + UserBeanUtil.getSideCode();

    /**
     * 多选已选择之后设备
     */
    public static final String KEY_MUL_USED_UNIT = "mulUsedUnit" + UserBeanUtil.getSideCode();

    /**
     * Generic object save. keyName gets the side-code suffix, null deletes from both layers, and
     * any other vo is cached as-is and stored as JSON text.
     */
    public static <T> void saveVo(String keyName, T vo) {
        String key = keyName + UserBeanUtil.getSideCode();
        if (vo == null) {
            cacheData.remove(key);
            remove(key);
        } else {
            cacheData.put(key, vo);
            save(key, JSON.toJSONString(vo), false);
        }
    }

    /**
     * Returns null when no object text is stored. That null is not cached, so each such call reads
     * SharedPreferences again. tClass must match what was saved, because a memory hit is cast
     * without a check.
     */
    public static <T> T readVo(String keyName, Class<T> tClass) {
        String key = keyName + UserBeanUtil.getSideCode();
        if (cacheData.containsKey(key)) {
            Object object = cacheData.get(key);
            return (T) object;
        }
        String dataStr = getString(key, "");
        T vo = null;
        // The '{' test rejects the empty default before parsing. Only a parsed bean is cached.
        if (dataStr.contains("{")) {
            vo = JSON.parseObject(dataStr, tClass);
            //存bean
            cacheData.put(key, vo);
        }
        return vo;
    }

    /**
     * 首页未结束完工已选状态
     */
    public static final String KEY_SELECTED_STATUS = "selectedStatus";

    public static final String KEY_FACTORY_PERMISSION = "factoryPermission";

    public static final String KEY_MULTI_SELECTED = "multiSelected";

    public static final String KEY_IQC_TYPE = "iqcType";

    /**
     * Package-private access to the single private preferences file that backs every method here.
     */
    static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SCAN_SHAREDPREFERENCES, Context.MODE_PRIVATE);
    }

}
