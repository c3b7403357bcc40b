/*
 * Numeric input filter that lets DigitsKeyListener allow only digits and a decimal point. It then
 * caps the text at totalDigits characters and the digits after the point at decimalDigits. Each
 * edit returns the text to insert, an empty string to reject it, or "0." when a point is typed
 * first.
 */
package com.selralin.baselibrary.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import java.util.Locale

class NumberValueFilter(
    //数字总长度限制
    private val totalDigits: Int = 10,
    //小数点后的数字位数
    private val decimalDigits: Int = 3
) : DigitsKeyListener(Locale.getDefault(), false, true) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        //限制数字长度
        if (dest.length == totalDigits){
            // Rejects inserts once the text already holds totalDigits characters. A deletion still
            // applies, because its replacement is empty anyway.
            return ""
        }
        //限制只输入数字和小数点
        val returned = super.filter(source, start, end, dest, dstart, dend)
        var prepare: CharSequence = source
        var prepareStart = start
        var prepareEnd = end
        //如果返回非空则说明输入内容被过滤过，改用过滤后的内容
        if (returned != null) {
            prepare = returned
            prepareStart = 0
            prepareEnd = returned.length
        }
        //新增内容长度
        val newLength: Int = prepareEnd - prepareStart
        //如果新增长度为0(即删除数字)则直接返回，不做限制
        if (newLength == 0) {
            return prepare
        }
        //点不能首先输入
        if (prepare.toString() == "." && dstart == 0) return "0."
        // Stops a lone "0" from gaining more digits, so "05" cannot be typed and only a point may
        // follow it.
        if (prepare.toString() != "." && dest.toString() == "0") return ""
        //获得原内容长度
        val oriLength = dest.length
        //在前半部分中获得小数点的位置
        for (i in 0 until dstart) {
            // When a point lies before the cursor, the digits after it are oriLength - (i + 1)
            // plus the new ones. For "12.345" with the cursor at the end, 3 + 1 = 4 > 3, so the
            // input is rejected.
            if (dest[i] == '.') {
                //原小数位数和新增长度之和大于限制则拒绝输入
                if (oriLength - (i + 1) + newLength > decimalDigits) return ""
                //如果插入点前半部存在小数点，后半部不允许包含小数点了，直接返回
                return SpannableStringBuilder(prepare, prepareStart, prepareEnd)
            }
        }

        //如果插入内容中有小数点，检查小数位数
        for (i in prepareStart until prepareEnd) {
            if (prepare[i] == '.') {
                // Counts the existing characters after dend plus the inserted characters after the
                // point. Inserting "." into "12345" at 1 gives 4 > 3 and is rejected, while at 2
                // it gives 3 and yields "12.345".
                if (oriLength - dend + (prepareEnd - (i + 1)) > decimalDigits) {
                    return ""
                }
                break
            }
        }
        return SpannableStringBuilder(prepare, prepareStart, prepareEnd)
    }

}
