/*
 * Pairs one text entry with the number of lines it may occupy when drawn, which defaults to one.
 */
package com.selralin.baselibrary.utils.print

class PrintLineInfo(val printInfo: String, val maxLines: Int = 1)
