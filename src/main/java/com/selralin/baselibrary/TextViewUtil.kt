/*
 * Sets text on a TextView in three ways: plain, with up to two substrings coloured by foreground
 * spans built in highLight, or with one compound drawable on the left or right. Null text is
 * always shown as empty, so callers can pass nullable fields as they are.
 */
package com.selralin.baselibrary

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Small helpers that put text, coloured parts and side icons on a TextView.
 */
object TextViewUtil {

    /**
     * A null text clears the view.
     */
    @JvmStatic
    fun showText(textView: TextView, text: CharSequence?) {
        textView.text = text ?: ""
    }

    /**
     * Shows text with the first occurrence of highLightText drawn in color, e.g. the kind of code
     * to scan inside a scan hint. When highLightText does not occur, the text is shown plain.
     */
    @JvmStatic
    fun showHightLightText(textView: TextView, text: String?, highLightText: String?, color: Int) {
        // With null text, highLight works on the empty string, so nothing is coloured.
        textView.text = highLight(text ?: "", highLightText to color)
    }

    /**
     * As above with two parts, each in its own colour, e.g. the code to scan and a button name.
     */
    @JvmStatic
    fun showHightLightText(
        textView: TextView, text: String?, highLightText: String?, color: Int,
        highLightText2: String?, color2: Int
    ) {
        textView.text = highLight(text ?: "", highLightText to color, highLightText2 to color2)
    }

    /**
     * Colours the first occurrence of each part in turn, and skips a part that is null, empty or
     * not found. Example: content "Scan the box code" with part "box" gives start 9 and a span
     * from 9 to 12. Each part is searched in the whole content, so the two spans may overlap.
     */
    private fun highLight(content: String, vararg parts: Pair<String?, Int>): CharSequence {
        val spannable = SpannableString(content)
        for ((part, color) in parts) {
            val start = if (part.isNullOrEmpty()) -1 else content.indexOf(part)
            if (start >= 0) {
                // part!! cannot fail here, because start is 0 or more only when part is non-empty.
                spannable.setSpan(ForegroundColorSpan(color), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Shows text with the drawable at its intrinsic size left of it; other compound drawables are
     * removed.
     */
    @JvmStatic
    fun showTextWithDrawableLeft(context: Context, textView: TextView, text: CharSequence?, drawable: Drawable?) {
        showText(textView, text)
        // setCompoundDrawables draws a drawable within its bounds, so the bounds are set to the
        // intrinsic size first; a null drawable clears that side.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * As showTextWithDrawableLeft, with the drawable right of the text.
     */
    @JvmStatic
    fun showTextWithDrawableRight(context: Context, textView: TextView, text: CharSequence?, drawable: Drawable?) {
        showText(textView, text)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.setCompoundDrawables(null, null, drawable, null)
    }
}
