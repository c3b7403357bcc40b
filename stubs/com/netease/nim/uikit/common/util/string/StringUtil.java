// Stand-in for the NIM UI kit (com.netease.nim.uikit), written for this project: only the members
// the app calls.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
