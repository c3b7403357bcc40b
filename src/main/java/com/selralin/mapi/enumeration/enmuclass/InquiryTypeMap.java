/*
 * Groups inquiry type keys and numeric codes into the arrays that callers filter on. At class load
 * it fills two public maps from InquiryType: descMap takes each constant's string form to its
 * description, and codeMap takes it to its numeric code. isSteward and isFTG_TTG classify a key by
 * comparing it with the ATG, FTG and TTG fields.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.efeibiao.InquiryType;

import java.util.HashMap;
import java.util.Map;

//询单
public class InquiryTypeMap {
    //询单类型
    public static Map<String, String> descMap = new HashMap();
    /**
     * Uses the same keys as descMap; get returns null for a missing key, because no lookup method
     * here wraps this map.
     */
    public static Map<String, Integer> codeMap = new HashMap();

    public static String COM = "COM";
    public static String DIR = "DIR";
    public static String ATG = "ATG";
    public static String FTG = "FTG";
    public static String TTG = "TTG";


    public static final String[] INQUIRY_TYPE_ALL = new String[]{"COM", "ATG", "FTG", "TTG"};
    public static final String[] INQUIRY_TYPE_COMMON = new String[]{"COM"};
    public static final String[] INQUIRY_TYPE_STEWARD = new String[]{"ATG", "FTG", "TTG"};
    public static final String[][] INQUIRY_TYPE_FILTER = new String[][]{{"e非标", "标准", "指定价", "后议价"},
            {}, {"标准", "指定价", "后议价"}};

    /**
     * Holds the key arrays in the order all, common, steward; INQUIRY_TYPE_ALL leaves out DIR.
     */
    public static final String[][] INQUIRY_TYPE_FILTER_CODE = new String[][]{INQUIRY_TYPE_ALL, INQUIRY_TYPE_COMMON, INQUIRY_TYPE_STEWARD};
    public static final Integer[] INQUIRY_TYPE_ALL_CODE = new Integer[]{0, 4, 5, 6, 8};
    public static final Integer[] INQUIRY_TYPE_COMMON_CODE = new Integer[]{0, 2};
    public static final Integer[] INQUIRY_TYPE_STEWARD_CODE = new Integer[]{4, 5, 6};
    public static final Integer[] INQUIRY_TYPE_ATTENTION_CODE = new Integer[]{8};


    String desc;
    Integer code;

    static {
        InquiryType[] types = InquiryType.values();
        for (InquiryType inquiryType : types) {
            descMap.put(String.valueOf(inquiryType), inquiryType.getDesc());
            codeMap.put(String.valueOf(inquiryType), inquiryType.getCode());
        }

    }

    private InquiryTypeMap(String desc, Integer code) {
        this.desc = desc;
        this.code = code;
    }

    /**
     * Calls equals on the argument, so str must not be null. For example, "FTG" gives true and
     * "COM" gives false.
     */
    public static boolean isSteward(String str) {
        if (str.equals(ATG) || str.equals(FTG) || str.equals(TTG)) {
            return true;
        }
        return false;
    }

    /**
     * Works like isSteward but without ATG, so "ATG" gives false here.
     */
    public static boolean isFTG_TTG(String str) {
        if (str.equals(FTG) || str.equals(TTG)) {
            return true;
        }
        return false;
    }
}
