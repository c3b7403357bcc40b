/*
 * Holds the print layout settings: the bitmap size is the paper size times printRate, so the
 * defaults give 560 by 320 pixels with a fixed 200-pixel QR code.
 */
package com.selralin.baselibrary.utils.print

class PrintConfig {
    /**
     * 打印纸宽
     */
    var printPaperWidth:Int = 70
    /**
     * 打印纸高
     */
    private var printPagerHeight:Int = 40
    /**
     * 打印精度
     */
    private var printRate:Float = 8f
    /**
     * 打印字体大小,px
     */
    var printTextSize:Float = 20f
    /**
     * 打印内容边距
     */
    var contentPadding:Int = 10

    /**
     * 间距
     */
    var textLineSpacing:Int = 10

    val printBitmapWidth get() = printPaperWidth * printRate
    val printBitmapHeight get() = printPagerHeight * printRate
    val qrCodeSize get() = 200f

}
