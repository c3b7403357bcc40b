/*
 * Translates between short application codes and their Chinese display names in both directions.
 * The static block fills two private maps from the paired constants: map goes from code to name,
 * and chMap goes from name to code. The two lookup methods read these maps, and a null or unknown
 * key yields an empty string rather than null.
 */
package com.selralin.mapi.enumeration.enmuclass;

import java.util.HashMap;
import java.util.Map;

public class AppNameMap {
    public static final String USERCENTER = "USERCENTER";
    public static final String CH_USERCENTER = "用户中心";

    public static final String TMGC = "TMGC";
    public static final String CH_TMGC = "透明工厂";

    public static final String FEIBIAO = "FEIBIAO";
    public static final String CH_FEIBIAO = "非标交易";

    public static final String DRAW = "DRAW";
    public static final String CH_DRAW = "图纸云";

    public static final String SBBJY = "SBBJY";
    public static final String CH_SBBJY = "设备备件云";

    public static final String WEIKE = "WEIKE";
    public static final String CH_WEIKE = "智客";

    public static final String CRM = "CRM";
    public static final String CH_CRM = "智造家客服";

    private static Map<String,String> map = new HashMap<>();
    private static Map<String,String> chMap = new HashMap<>();
    static {
        map.put(USERCENTER,CH_USERCENTER);
        map.put(TMGC,CH_TMGC);
        map.put(FEIBIAO,CH_FEIBIAO);
        map.put(DRAW,CH_DRAW);
        map.put(SBBJY,CH_SBBJY);
        map.put(WEIKE,CH_WEIKE);
        map.put(CRM,CH_CRM);

        chMap.put(CH_USERCENTER,USERCENTER);
        chMap.put(CH_TMGC,TMGC);
        chMap.put(CH_FEIBIAO,FEIBIAO);
        chMap.put(CH_DRAW,DRAW);
        chMap.put(CH_SBBJY,SBBJY);
        chMap.put(CH_WEIKE,WEIKE);
        chMap.put(CH_CRM,CRM);
    }

    /**
     * Looks up a name and returns its code, so getEnDesc(CH_CRM) returns "CRM". getCHDesc is the
     * reverse, so getCHDesc("CRM") returns CH_CRM.
     */
    public static String getEnDesc(String key) {
        if (key != null && chMap.containsKey(key)) {
            return chMap.get(key);
        }
        return "";
    }

    public static String getCHDesc(String key) {
        if (key != null && map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }
}
