/*
 * Static checks for contact data. One method matches the whole string against an email pattern.
 * The other two strip a leading "+86" and test for an 11-digit mobile number that starts with 1
 * and has 3, 5 or 8 as its second digit. getFormatNumber returns the stripped number when it
 * passes and null otherwise.
 */
package com.selralin.ime.shareIme.contacts.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUtils {
    /**
     * 检查邮箱地址是否合法
     */
    public static boolean checkEmail(String checkstr) {
        Boolean isExist = false;
        String check = "[a-zA-Z0-9._-]+@[a-zA-Z0-9]+\\.+[a-z]+";
        Pattern regex = null;
        try {
            regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(checkstr);
            // A null argument throws inside matcher and is caught, so the method returns false.
            isExist = matcher.matches();
        } catch (Exception e) {
        }
        return isExist;
    }

    /**
     * 判断是否是手机号码，去掉+86前缀后检查是否为1开头、第二位为3/5/8的11位号码
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        if (mobile.startsWith("+86")) {
            mobile = mobile.substring(3, mobile.length());
        }
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }

        // For example, "+8613812345678" becomes "13812345678" and matches, while "14712345678"
        // fails on its second digit.
        return mobile.matches("[1][358]\\d{9}");
    }

    public static String getFormatNumber(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return null;
        }
        if (mobile.startsWith("+86")) {
            // A bare "+86" is left unstripped and then fails the pattern, so it returns null just
            // as isMobileNO returns false for it.
            if (mobile.length() > 3) {
                mobile = mobile.substring(3, mobile.length());
            }
        }
        if (TextUtils.isEmpty(mobile)) {
            return null;
        }

        return mobile.matches("[1][358]\\d{9}") ? mobile : null;
    }

}
