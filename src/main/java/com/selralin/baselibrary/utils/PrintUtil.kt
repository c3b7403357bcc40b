/*
 * Keeps a weak reference to the current screen; init sets it, and unbind clears it only when the
 * same screen asks. printView renders the view into a white ARGB bitmap on the caller's thread,
 * builds one label command around it, and sends it to the current printer on ThreadPool. The
 * loading popup stays up until the send returns.
 */
package com.selralin.baselibrary.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.printer.command.LabelCommand
import com.selralin.baselibrary.utils.print.DeviceConnFactoryManager
import com.selralin.baselibrary.utils.print.PrinterCommand
import com.selralin.baselibrary.utils.print.ThreadPool
import java.lang.ref.WeakReference

/**
 * Prints a view as it is drawn on screen on the connected Bluetooth label printer, as one TSPL
 * label (LabelCommand) the width of the paper, the way the print screens of utils.print send
 * their bitmaps. init binds the printing to the screen that shows the view; unbind releases it
 * when that screen goes.
 */
object PrintUtil {

    /** Paper width in millimetres and in printer dots. */
    private const val LABEL_WIDTH_MM = 70
    private const val LABEL_WIDTH_DOTS = 553

    /**
     * Held weakly so that a screen that closes without unbind is not kept alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    @JvmStatic
    fun unbind(activity: Activity) {
        // Only the screen that called init last can clear the reference, so an old screen closing
        // after a new one opened leaves the new binding in place.
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }

    /**
     * Does nothing before init, or while the view has not been laid out. Without a connected
     * printer it asks for one; the label is sent off the main thread.
     */
    @JvmStatic
    fun printView(view: View) {
        val activity = activityRef?.get() ?: return
        if (view.width == 0 || view.height == 0) return
        val printer = DeviceConnFactoryManager.getCurDeviceConnFactoryManager()
        if (printer == null || !printer.connState) {
            ToastUtils.showToast("请先连接打印机")
            return
        }
        // Labels are built as TSPL commands, so a printer set to any other command set is refused.
        if (printer.currentPrinterCommand != PrinterCommand.TSC) {
            ToastUtils.showToast("请选择正确的打印机指令")
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White is painted first so that transparent parts of the view print as white.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        LoadingManager.showLoading(activity)
        ThreadPool.getInstantiation().addTask {
            val command = LabelCommand()
            // The label height in millimetres keeps the view's aspect ratio and is rounded up.
            // Example: a 553 by 400 view gives (70 * 400 + 552) / 553 = 51.
            command.addSize(LABEL_WIDTH_MM, (LABEL_WIDTH_MM * bitmap.height + bitmap.width - 1) / bitmap.width)
            command.addCls()
            // The bitmap is scaled to the full paper width of 553 dots.
            command.addBitmap(0, 0, LABEL_WIDTH_DOTS, bitmap)
            command.addPrint(1)
            printer.sendDataImmediately(command.command)
            // The popup is dismissed on the UI thread, where it was shown.
            activity.runOnUiThread { LoadingManager.dismissLoading() }
        }
    }
}
