/*
 * Renders label bitmaps for printing by drawing a QR code from the zxing CodeUtils helper and
 * laying out lines of text to its left with Canvas.drawText. The PrintConfig overload sizes
 * everything from the config and wraps each string character by character. It narrows the line
 * width only where a drawn line's vertical span overlaps the QR code. The other two overloads use
 * a fixed 560 by 320 canvas with the QR code at x 327, y 53. They pass each entry to
 * printMultiLinesText, which splits text into at most three lines and returns the baseline Y of
 * the last drawn line so the caller can continue below it.
 */
package com.selralin.baselibrary.utils.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.king.zxing.util.CodeUtils

object CreatePrintBitmapUtil {
    /**
     * 不使用StaticLayout,直接使用canvas.drawText
     * 自行计算每个文字的行高，行间距，确保将二维码进行避重处理
     */
    fun createPrintBitmap(leftInfo: List<String>, qrCode: String, printConfig: PrintConfig): Bitmap {
        // With the default PrintConfig this is 70 * 8 = 560 by 40 * 8 = 320 pixels; both are Float
        // and are truncated to Int when the bitmap is created.
        val bitmapWidth = printConfig.printBitmapWidth
        val bitmapHeight = printConfig.printBitmapHeight
        val padding = printConfig.contentPadding
        val mPaint = Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            textSize = printConfig.printTextSize
            typeface = Typeface.DEFAULT_BOLD
        }
        val bitmap = Bitmap.createBitmap(bitmapWidth.toInt(), bitmapHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        //绘制二维码
        val qrCodeSize = printConfig.qrCodeSize
        val qrCodeBitmap = CodeUtils.createQRCode(qrCode, qrCodeSize.toInt(), Color.BLACK)
        //start 居底绘制： 以二维平面坐标系理论 -----------------
        val qrTop = bitmapHeight - qrCodeSize - padding//额外加了个底部的padding
        val qrLeft = bitmapWidth - qrCodeSize - padding//额外加了个右间距padding
        //end------------------------------------------------
        canvas.drawBitmap(qrCodeBitmap, qrLeft, qrTop, mPaint)

        //左边绘制：
        val fontMetrics = mPaint.fontMetrics
        // Ascent is negative, so descent minus ascent is the positive height of one text line in
        // pixels.
        val lineHeight = fontMetrics.descent - fontMetrics.ascent//行高计算段
        val contentWidth = bitmapWidth - padding * 2//左右各一个padding
        // Width left of the QR code, used for lines that overlap it vertically; with defaults it
        // is 540 - 200 = 340, and 10 + 340 ends exactly at the QR left edge of 350.
        val curWidthTextWidth = contentWidth - qrCodeSize
        // textTop is the top of the next line and is shared across all entries, so each string
        // continues below the previous one.
        var textTop = padding.toFloat()
        leftInfo.forEach { lineInfo ->
            val qrBottom = qrTop + qrCodeSize
            // Width is chosen for each drawn line from its vertical span, so a long string
            // switches from 540 to 340 once its wrapped lines reach y 110.
            var curMaxTextWidth = if (isInQrCode(textTop, textTop + lineHeight, qrTop, qrBottom)) {
                curWidthTextWidth//取避开二维码下的宽
            } else {
                contentWidth
            }
            var startIndex = 0
            //可绘制的文本下标
            var endIndex = findCurWidthMaxEndTextIndex(curMaxTextWidth, lineInfo, startIndex, mPaint)
            while (endIndex <= lineInfo.length) {
                val subLeftInfo = lineInfo.substring(startIndex, endIndex)
                // drawText takes a baseline, so subtracting the negative ascent puts the top of
                // the glyphs at textTop.
                canvas.drawText(subLeftInfo, padding.toFloat(), textTop - fontMetrics.ascent, mPaint)
                textTop += printConfig.textLineSpacing + lineHeight
                // Stops after the segment that reaches the end of the string; otherwise the next
                // segment starts where this one ended.
                if (endIndex == lineInfo.length) {
                    break
                }
                // Re-evaluated because textTop has moved down by one line height plus
                // textLineSpacing.
                curMaxTextWidth = if (isInQrCode(textTop, textTop + lineHeight, qrTop, qrBottom)) {
                    curWidthTextWidth//取避开二维码下的宽
                } else {
                    contentWidth
                }
                startIndex = endIndex
                endIndex = findCurWidthMaxEndTextIndex(curMaxTextWidth, lineInfo, startIndex, mPaint)
            }
        }
        return bitmap
    }

    /**
     * Scans end indices downward from the full length and returns the first one whose text from
     * startIndex measures within the width; if the whole remainder fits, targetText.length is
     * returned at once.
     */
    private fun findCurWidthMaxEndTextIndex(curMaxTextWidth: Float, targetText: String, startIndex: Int, drawPaint: Paint): Int {
        //由最长值递减查取
        var i = targetText.length
        while (i >= 0) {
            val measureWidth = drawPaint.measureText(targetText, startIndex, i)
            if (measureWidth <= curMaxTextWidth) {
                return i
            }
            i--
        }
        return i
    }

/**
 * The two vertical ranges overlap unless the line ends at or above the QR top or begins at or
 * below its bottom, so touching edges do not count as overlap.
 */
private fun isInQrCode(targetTop: Float, targetBottom: Float, qrCodeTop: Float, qrCodeBottom: Float): Boolean {
    if (targetBottom <= qrCodeTop) {
        return false
    }
    return if (targetTop >= qrCodeBottom) {
        false
    } else true
}

    private fun getCurPaintTextWidth() {}

    /**
     * 创建打印内容的bitmap
     * @param leftInfo
     * @param qrCode
     * @return
     */
    fun createPrintBitmap(leftInfo: List<PrintLineInfo>, qrCode: String, lineSpacing: Int = 2, textSize: Float = 20f): Bitmap {
        val mPaint = Paint()
        mPaint.color = Color.BLACK
        mPaint.isAntiAlias = true
        mPaint.textSize = textSize
        // Fixed canvas with a white background; the 213-pixel QR code drawn at x 327, y 53 covers
        // x 327 to 540 and y 53 to 266.
        val BB = Bitmap.createBitmap(560, 320, Bitmap.Config.ARGB_8888)
        val spaceBB = 10
        val canvas = Canvas(BB)
        canvas.drawColor(Color.WHITE)
        val qrCodeBitmap = CodeUtils.createQRCode(qrCode, 213, Color.BLACK)

        canvas.drawBitmap(qrCodeBitmap, 327f, 53f, mPaint)

        // Text wraps at 327 pixels, the x where the QR code starts, while the text itself begins
        // at x 10.
        val width = 327
        var position = spaceBB
        // position is a baseline: the first entry drops one line height below the top margin of
        // 10, later entries also add lineSpacing, and printMultiLinesText returns the baseline of
        // the last line it drew.
        leftInfo.forEachIndexed { index, printLineInfo ->
            position += if (index == 0) {
                (mPaint.descent() - mPaint.ascent()).toInt()
            } else {
                (mPaint.descent() + lineSpacing - mPaint.ascent()).toInt()
            }
            position = printMultiLinesText(canvas, mPaint, printLineInfo.printInfo, position, width, spaceBB, maxLines = printLineInfo.maxLines, lineSpacing = lineSpacing)
        }
        return BB
    }

    /**
     * Entries are drawn in the map's iteration order; with isKVMerge each entry becomes one
     * "key：value" string, otherwise the key gets its own line and the value starts one line height
     * plus 3 pixels below it.
     */
    fun createPrintBitmap(leftInfo: Map<String, String>, qrCode: String, isKVMerge: Boolean = false): Bitmap {
        val mPaint = Paint()
        mPaint.color = Color.BLACK
        mPaint.isAntiAlias = true
        mPaint.textSize = 20f
        val BB = Bitmap.createBitmap(560, 320, Bitmap.Config.ARGB_8888)
        val spaceBB = 10
        val canvas = Canvas(BB)
        canvas.drawColor(Color.WHITE)
        var position = spaceBB
        val qrCodeBitmap = CodeUtils.createQRCode(qrCode, 213, Color.BLACK)
        canvas.drawBitmap(qrCodeBitmap, 327f, 53f, mPaint)
        val width = 327
        var index = 0
        leftInfo.forEach { key: String, value: String ->
            position += if (index == 0) {
                (mPaint.descent() - mPaint.ascent()).toInt()
            } else {
                (spaceBB + mPaint.descent() - mPaint.ascent()).toInt()
            }
            index++
            if (isKVMerge) {
                //文本合并
                position = printMultiLinesText(canvas, mPaint, "$key：$value", position, width, spaceBB)
            } else {
                canvas.drawText(key, spaceBB.toFloat(), position.toFloat(), mPaint)
                position += (3 + mPaint.descent() - mPaint.ascent()).toInt()
                position = printMultiLinesText(canvas, mPaint, value, position, width, spaceBB)
            }
        }
        return BB
    }

    private fun printMultiLinesText(canvas: Canvas,
                                    commonPaint: Paint,
                                    txt: String,
                                    startY: Int,
                                    maxLenPerLine: Int,
                                    leftPadding: Int,
                                    maxLines: Int = 1,
                                    lineSpacing: Int = 10): Int {
        var startY = startY

        // getTextWidth rounds the width up to whole pixels; only text wider than maxLenPerLine is
        // split.
        val maxWidth = getTextWidth(commonPaint, txt)
        if (maxWidth > maxLenPerLine) {
            // Number of lines the text would need at this width; for example, 700 pixels over 327
            // gives ceil(2.14) = 3.
            val times = Math.ceil((maxWidth / maxLenPerLine.toFloat()).toDouble()).toInt()

            if (times == 2) {
                // 此处只做两行处理
                var offset = 2
                // Trims two characters at a time from the end until the first part fits; the
                // trimmed tail becomes the second line, drawn only when maxLines is at least 2.
                while (true) {
                    val txtFirst = txt.substring(0, txt.length - offset)
                    if (getTextWidth(commonPaint, txtFirst) <= maxLenPerLine) {
                        canvas.drawText(txt.substring(0, txt.length - offset), leftPadding.toFloat(), startY.toFloat(), commonPaint)
                        if (maxLines >= 2) {
                            startY += (lineSpacing + commonPaint.descent() - commonPaint.ascent()).toInt()
                            canvas.drawText(txt.substring(txt.length - offset), leftPadding.toFloat(), startY.toFloat(), commonPaint)
                        }
                        //打印两行返回值
                        return startY
                    } else {
                        offset += 2
                    }
                }
            } else if (times > 2) {
                var offset = 2
                while (true) {
                    val txtFirst = txt.substring(0, txt.length - offset)
                    if (getTextWidth(commonPaint, txtFirst) <= maxLenPerLine) {
                        canvas.drawText(txt.substring(0, txt.length - offset), leftPadding.toFloat(), startY.toFloat(), commonPaint)
                        if (maxLines >= 2) {
                            startY += (lineSpacing + commonPaint.descent() - commonPaint.ascent()).toInt()
                            // The second line takes as many characters as the first, capped at the
                            // string end; for example, length 30 with 12 fitting gives characters
                            // 12 to 24, and the third line gets 24 to 30.
                            canvas.drawText(txt.substring(txt.length - offset, minOf((txt.length - offset) * 2, txt.length)), leftPadding.toFloat(), startY.toFloat(), commonPaint)
                        }
                        if (maxLines >= 3) {
                            startY += (lineSpacing + commonPaint.descent() - commonPaint.ascent()).toInt()
                            canvas.drawText(txt.substring(minOf((txt.length - offset) * 2, txt.length)), leftPadding.toFloat(), startY.toFloat(), commonPaint)
                        }
                        // Returns the baseline of the last line actually drawn, which depends on
                        // maxLines.
                        return startY
                    } else {
                        offset += 2
                    }
                }
            } else if (times == 1) {
                canvas.drawText(txt, leftPadding.toFloat(), startY.toFloat(), commonPaint)
            }
        } else {
            canvas.drawText(txt, leftPadding.toFloat(), startY.toFloat(), commonPaint)
        }
        return startY
    }

    /**
     * A null paint or string yields 0; otherwise the measured width is rounded up, so 326.2
     * becomes 327.
     */
    private fun getTextWidth(paint: Paint?, str: String?): Int {
        val iRet: Int
        iRet = if (paint != null && str != null) {
            Math.ceil(paint.measureText(str).toDouble()).toInt()
        } else {
            0
        }
        return iRet
    }

}
