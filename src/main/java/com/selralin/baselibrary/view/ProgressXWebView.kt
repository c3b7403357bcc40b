/*
 * Adds a horizontal ProgressBar as a child of the web view, full width and 2dp tall, and lets
 * callers drive it only through showProgress. The bar starts hidden, and nothing else changes it
 * after init.
 */
package com.selralin.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebView

/**
 * X5 WebView with a thin loading bar along its top edge. The page's WebChromeClient passes the
 * load progress to showProgress; the bar hides at 100.
 */
class ProgressXWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Horizontal style so the bar fills from left to right. With max 100, the value given to
     * showProgress reads as a percentage.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        visibility = View.GONE
    }

    init {
        // 2dp is scaled by screen density and truncated to whole pixels: at density 2.75 it is
        // 5.5, stored as 5.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt()
        addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
    }

    fun showProgress(progress: Int) {
        if (progress >= 100) {
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = progress
        }
    }
}
