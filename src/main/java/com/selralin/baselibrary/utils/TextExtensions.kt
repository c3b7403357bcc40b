/*
 * Builds a SpannableString in which the first occurrence of targetText is shown at textSize dp.
 * Later occurrences keep the default size, and text without the target comes back unstyled.
 */
package com.selralin.baselibrary.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

fun getTextSpan(text: String, targetText: String, textSize: Int): SpannableString {
    val content = SpannableString(text)
    if (text.indexOf(targetText) != -1) {
        val start = text.indexOf(targetText)
        val end = start + targetText.length
        // 目标文字使用指定字号
        content.setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return SpannableString(content)
}
