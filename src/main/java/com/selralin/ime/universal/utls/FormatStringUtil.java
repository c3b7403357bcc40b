/*
 * Turns possibly empty strings or Integers into display text. A placeholder is substituted when
 * TextUtil.isEmpty reports the string empty or the Integer is null; the second Integer form also
 * treats zero as empty.
 */
package com.selralin.ime.universal.utls;

import com.selralin.ime.selralin.utils.TextUtil;

public class FormatStringUtil {
    /**
     * 用“——”代表空
     */
    public static String formatString(String string){
        return TextUtil.isEmpty(string)?"——":string;
    }

    /**
     * 用“”代表空
     */
    public static String formatString2(String string){
        return TextUtil.isEmpty(string)?"":string;
    }

    /**
     * The caller picks the placeholder: prefix is returned in place of an empty string and is not
     * prepended to a non-empty one.
     */
    public static String formatString(String string,String prefix){
        return TextUtil.isEmpty(string)?prefix:string;
    }

    public static String formatString(Integer i){
        return i==null?"0":i+"";
    }

    /**
     * Unlike formatString(Integer), zero also maps to the empty string: null and 0 both give "",
     * and 7 gives "7".
     */
    public static String formatString2(Integer i){
        return (i==null||i==0)?"":i+"";
    }

}
