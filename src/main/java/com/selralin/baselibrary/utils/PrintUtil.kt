package com.selralin.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import android.view.View
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Prints a view as it is drawn on screen through the system print service. init binds the
 * printing to the screen that shows the view; unbind releases it when that screen goes.
 */
object PrintUtil {

    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    @JvmStatic
    fun unbind(activity: Activity) {
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }

    /**
     * Does nothing before init, or while the view has not been laid out.
     */
    @JvmStatic
    fun printView(view: View) {
        val activity = activityRef?.get() ?: return
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(JOB_NAME, BitmapPrintAdapter(activity, bitmap), PrintAttributes.Builder().build())
    }

    private const val JOB_NAME = "打印"

    /**
     * One page holding the bitmap, scaled to fit the page and centred.
     */
    private class BitmapPrintAdapter(private val context: Context, private val bitmap: Bitmap) : PrintDocumentAdapter() {
        private var attributes: PrintAttributes? = null

        override fun onLayout(
            oldAttributes: PrintAttributes?, newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal, callback: LayoutResultCallback, extras: Bundle?
        ) {
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }
            attributes = newAttributes
            val info = PrintDocumentInfo.Builder(JOB_NAME)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(1)
                .build()
            callback.onLayoutFinished(info, newAttributes != oldAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>, destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal, callback: WriteResultCallback
        ) {
            val document = PrintedPdfDocument(context, attributes ?: PrintAttributes.Builder().build())
            try {
                val page = document.startPage(0)
                val content = RectF(page.info.contentRect)
                val scale = minOf(content.width() / bitmap.width, content.height() / bitmap.height)
                val left = content.left + (content.width() - bitmap.width * scale) / 2
                val top = content.top + (content.height() - bitmap.height * scale) / 2
                page.canvas.translate(left, top)
                page.canvas.scale(scale, scale)
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                document.finishPage(page)
                FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: IOException) {
                callback.onWriteFailed(e.message)
            } finally {
                document.close()
            }
        }
    }
}
