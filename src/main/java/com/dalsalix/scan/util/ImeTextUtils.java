/*
 * Builds a styled copy of a title in which one substring gets a new colour and a 13dp text size,
 * then shows it in the given TextView.
 */
package com.dalsalix.scan.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ImeTextUtils {

    /**
     * 高亮显示标题的某一部分
     */
    public static void showHightLightText(TextView textView, String title, String str, int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // Only the first occurrence of str is styled; for example, title "Total: 5" with str "5"
        // gives start 7 and end 8.
        int start = title.indexOf(str);
        int end = start + str.length();
        builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(13, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

}
