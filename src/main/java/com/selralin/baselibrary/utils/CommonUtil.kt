/*
 * Gathers app-wide helpers as top-level functions and Context, View and Bitmap extensions. They
 * cover dp-to-pixel conversion, soft-keyboard control, permission-gated actions (network check, QR
 * scanning, APK install), dialogs, navigation, cleanup, process restart, reflection and bitmap
 * annotation. The shared paths are density(), which feeds dp2Px, dp2PxInt, toPx and setViewMargin,
 * and getFileUri, which feeds installApp. Several helpers act only inside the callback passed to
 * PermissionUtils.requestPermission. Many catch exceptions and return a fixed default instead of
 * throwing.
 */
package com.selralin.baselibrary.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.selralin.baselibrary.R
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.scan.MultipleQRCodeScanningActivity
import com.selralin.baselibrary.view.dialog.CommonDialogView
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.util.regex.Pattern
import kotlin.system.exitProcess

fun showToast(msg: String) {
    ToastUtils.showToast(msg)
}

/**
 * The density is the factor from dp to physical pixels, e.g. 3.0 on a 480 dpi display (480 / 160).
 */
fun Context.density(): Float {
    return this.resources.displayMetrics.density
}

/**
 * dp转pix
 */
fun Context.dp2Px(dp: Float): Float {
    // The result keeps its fraction, e.g. 10dp at density 2.75 gives 27.5f.
    return dp * this.density()
}

/**
 * dp转pix
 */
fun Context.dp2PxInt(dp: Float): Int {
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 27.5 becomes 28
    // and 27.4 becomes 27.
    return (this.dp2Px(dp) + 0.5f).toInt()
}

/**
 * dp转pix
 */
fun Float.toPx(): Float {
    // Uses the context from ContextUtils, so no caller Context is needed; the 0.5 is added but the
    // result stays a Float and is not truncated.
    return ContextUtils.getContext().dp2Px(this) + 0.5f
}

/**
 * The receiver must be an Activity; any other Context makes the cast throw ClassCastException.
 */
fun Context.getDisplayMetrics(): DisplayMetrics {
    val dm = DisplayMetrics()
    (this as Activity).windowManager.defaultDisplay.getMetrics(dm)
    return dm
}

/**
 * Returns the pixel size with width at index 0 and height at index 1; it has the same Activity
 * requirement as getDisplayMetrics.
 */
fun Context.getScreenPixelSize(): IntArray {
    return getDisplayMetrics().let {
        intArrayOf(it.widthPixels, it.heightPixels)
    }
}

/**
 * 让软件盘弹出
 */
fun Context.showSoftInputKeyBoard(focusView: View) {
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focusView, InputMethodManager.SHOW_FORCED)
}

/**
 * 隐藏软键盘
 */
fun Context.hideSoftInputKeyBoard(focusView: View?) {
    // Does nothing when the view is null or has no window token, such as when it is not attached
    // to a window.
    focusView?.windowToken?.let { token ->
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

// 获取状态栏高度
fun Context.getStatusHeight() = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))

/**
 * 判断是否有网络连接
 */
fun Context.isNetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Set only inside the permission callback; if that callback has not run when this function
    // returns, the result is false.
    var activeNetworkInfo: NetworkInfo? = null
    PermissionUtils.requestPermission(this, {
        activeNetworkInfo = connectivityManager.activeNetworkInfo
    }, Manifest.permission.ACCESS_NETWORK_STATE)
    // Both a non-null active network and isAvailable must hold.
    return activeNetworkInfo != null && activeNetworkInfo!!.isAvailable
}

/**
 * 打开扫描界面
 */
@SuppressLint("InlineApi")
fun Activity.openScanActivity(title: String = "扫描二维码") {
    // The scanner starts only from the CAMERA grant callback; the caller gets the result in
    // onActivityResult with request code 5, and the title goes under the extra key "title".
    PermissionUtils.requestPermission(this, {
        startActivityForResult(Intent(this, MultipleQRCodeScanningActivity::class.java).apply { putExtra("title", title) }, 5)
    }, Manifest.permission.CAMERA)
}

fun getItemDecoration(context: Context): RecyclerView.ItemDecoration =
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
        // The !! throws if the divider drawable cannot be resolved.
        it.setDrawable(ContextCompat.getDrawable(context, R.drawable.recycleview_divider)!!)
    }

/**
 * 隐藏软键盘
 */
fun Activity.hideKeyBoard() {
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 设置View的margin
 */
fun View?.setViewMargin(isDp: Boolean, left: Int, right: Int, top: Int, bottom: Int): ViewGroup.LayoutParams? {
    // A null receiver changes nothing and returns null.
    if (this != null) {
        var leftCopy = left
        var rightCopy = right
        var topCopy = top
        var bottomCopy = bottom
        val lp: MarginLayoutParams
        val layoutParam = this.layoutParams
        // Existing MarginLayoutParams are edited in place; otherwise the current params are
        // wrapped, keeping width and height in a plain MarginLayoutParams.
        lp = if (layoutParam is MarginLayoutParams) {
            layoutParam
        } else {
            MarginLayoutParams(layoutParam)
        }
        // Each dp value is truncated via dp2Px then toInt, not rounded like dp2PxInt: 5dp at
        // density 2.75 gives 13.75, then 13.
        if (isDp) {
            leftCopy = this.context.dp2Px(leftCopy.toFloat()).toInt()
            rightCopy = this.context.dp2Px(rightCopy.toFloat()).toInt()
            topCopy = this.context.dp2Px(topCopy.toFloat()).toInt()
            bottomCopy = this.context.dp2Px(bottomCopy.toFloat()).toInt()
        }
        // setMargins takes left, top, right, bottom, while this function takes left, right, top,
        // bottom, so the copies are reordered here.
        lp.setMargins(leftCopy, topCopy, rightCopy, bottomCopy)
        // Assigning the params back and requesting layout applies the new margins on the next
        // layout pass.
        this.layoutParams = lp
        this.requestLayout()
        return lp
    }
    return null
}

/**
 * 安装apk
 */
fun Context.installApp(apkPath: String) {
    // The intent is built and started only after REQUEST_INSTALL_PACKAGES is granted through
    // PermissionUtils.
    PermissionUtils.requestPermission(this, {
        val intent = Intent().apply {
            action = "android.intent.action.INSTALL_PACKAGE"
            // NEW_TASK allows starting from a non-Activity Context; the read-URI grant lets the
            // installer open the content URI that getFileUri returns on Android N and above.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val file = File(apkPath)
            val uri = getFileUri(this@installApp, file)
            setDataAndType(uri, "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }, Manifest.permission.REQUEST_INSTALL_PACKAGES)
}

// content text必填
@JvmOverloads
fun Context.showCommonDialog(contentText: String, positiveListener: (() -> Unit)? = null,
                             negativeListener: (() -> Unit)? = null,
                             confirmText: String = ContextUtils.getContext().getString(R.string.confirm_text),
                             quitText: String? = ContextUtils.getContext().getString(R.string.quit_text),
                             title: String? = null,
                             showLeft: Boolean = true) {
    // The default confirm and quit texts come from string resources via the application context;
    // the view is shown through XPopup, and touching outside does not dismiss it.
    CommonDialogView(this, contentText, confirmText, quitText, title, showLeft).apply {
        setOnPositiveListener(positiveListener)
        setOnNegativeListener(negativeListener)
    }.run {
        XPopup.Builder(this@showCommonDialog).dismissOnTouchOutside(false).asCustom(this).show()
    }
}

/**
 * 根据包名打开一个界面
 */
fun Context?.openMainActivity(errorMsg: String) {
    try {
        // Only an Activity receiver that is not already the main activity navigates; null and
        // other receivers do nothing, and any exception, such as the component not being found, is
        // ignored.
        if (this is Activity && this.javaClass.name != "com.selralin.ime.ui.MainActivity") {
            val componentName = ComponentName(this, "com.selralin.ime.ui.MainActivity")
            val intent = Intent().apply {
                putExtra("isResetLogin", true)
                putExtra("errorMsg", errorMsg)
                component = componentName
            }
            this.startActivity(intent)
        }
    } catch (ex: Exception) {
    }
}

/**
 * Only the two listed URLs are gated, each by whether the list stored under "efeibiaoPermission"
 * contains a fixed code (21 or 37); other URLs, and any exception while reading or parsing, give
 * true.
 */
fun checkPermissionByUrl(url: String) = try {
    val permissionArr = JSON.parseArray(ImePreferences.getString("efeibiaoPermission", "{}"), Int::class.java)
    when (url) {
        "api/inquiry/purchase/inquiry/cancel" -> permissionArr.contains(21)
        "rs/efeibiao/inspect/api/receiveOrder/purchaseAddReceiveOrder" -> permissionArr.contains(37)
        else -> true
    }
} catch (ex: Exception) {
    true
}

fun clearWebViewCache(context: Context) {
    // Removes all cookies from the SDK's CookieManager; a new WebView is created only to call
    // clearCache(true), which also clears disk files.
    CookieManager.getInstance().removeAllCookie()
    val webView = WebView(context)
    webView.clearCache(true)
}

fun Context.clearNotification() {
    try {
        // cancelAll removes every notification this app has posted; failures are ignored.
        val localNotificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        localNotificationService.cancelAll()
    } catch (ex: java.lang.Exception) {
    }
}

fun deleteFolder(folder: File) {
    // Deletes only regular files directly inside the folder; subfolders, their contents and the
    // folder itself stay. listFiles returns null for a non-directory or unreadable path, which is
    // skipped.
    if (folder.exists()) {
        val files = folder.listFiles()
        if (files != null) {
            for (childFile in files) {
                if (childFile.isFile) {
                    childFile.delete()
                }
            }
        }
    }
}

//重启APP
fun restartApp() {
    // The alarm must be set before the process is killed: it fires one second later and launches
    // the main activity in a new process.
    val intent = Intent().apply {
        component = ComponentName("com.selralin", "com.selralin.ime.ui.MainActivity")
    }
    // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused and
    // its extras replaced.
    val restartIntent = PendingIntent.getActivity(ContextUtils.getApplication().applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    val alarmManager = ContextUtils.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC counts in wall-clock time and does not wake a sleeping device.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)
    //杀掉进程
    Process.killProcess(Process.myPid())
    //杀掉虚拟机
    exitProcess(1)
}

/**
 * 获取APP版本号
 */
fun Context.getAPPVersion(): String {
    // This placeholder is returned when the package lookup fails.
    var versionName = "——"
    try {
        versionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName
    } catch (ex: Exception) {
    }
    return versionName
}

/**
 * 判断是否开启GPS定位服务
 */
fun Context.isOpenLocationService(): Boolean {
    try {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so a device with only network location enabled gives
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
    }
    // Reached only on an exception, so a failed query counts as enabled.
    return true
}

// 打开系统设置界面
fun Context.openSystemActivity(action: String) {
    // The action is any system Intent action string; NEW_TASK allows calls from a non-Activity
    // Context.
    val intent = Intent().apply {
        this.action = action
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    this.startActivity(intent)
}

/**
 * 通过反射获取某个类的值
 */
fun Any.getFieldValueByReflect(fieldName: String, defaultValue: String): String {
    var resultValue = defaultValue
    try {
        val clazz = this.javaClass
        // getDeclaredField searches only the receiver's own class, not superclasses; a missing
        // field, an access failure or a null value (through !!) all return defaultValue.
        val declaredField = clazz.getDeclaredField(fieldName)
        declaredField.isAccessible = true
        resultValue = declaredField.get(this)!!.toString()
    } catch (ex: Exception) {
    }
    return resultValue
}

fun getFileUri(context: Context, file: File): Uri {
    // On Android N and above the file is exposed as a content URI through the FileProvider whose
    // authority is the package name plus ".fileProvider", which must match the manifest; older
    // versions get a raw file URI.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    } else {
        Uri.fromFile(file)
    }
}

/**
 * 给图片画框
 */
fun Bitmap.drawBitmap(block: (Canvas, Paint) -> Unit): Bitmap {
    val paint = Paint()
    // Draws on a new ARGB_8888 bitmap of the same size, so the receiver is unchanged. The block
    // gets a red paint with stroke width 4 in FILL_AND_STROKE style, so its shapes are filled. On
    // an exception, whatever was drawn so far is returned.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    try {
        //initialize canvas
        val canvas = Canvas(bitmap)
        //draw the actual bitmap provided
        canvas.drawBitmap(this, 0f, 0f, null)
        //configure the “Paint” brush colors and stroke width
        paint.strokeWidth = 4f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.RED
        block.invoke(canvas, paint)
        canvas.save()
        canvas.restore()
    } catch (ex: java.lang.Exception) {
    }
    return bitmap
}

fun Bitmap.drawRect(block: (Canvas, Paint) -> Unit): Bitmap {
    val paint = Paint()
    // Same as drawBitmap, but the paint uses STROKE style with width 6, so shapes are outlines
    // only.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    try {
        //initialize canvas
        val canvas = Canvas(bitmap)
        //draw the actual bitmap provided
        canvas.drawBitmap(this, 0f, 0f, null)
        //configure the “Paint” brush colors and stroke width
        paint.strokeWidth = 6f
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        block.invoke(canvas, paint)
        canvas.save()
        canvas.restore()
    } catch (ex: java.lang.Exception) {
    }
    return bitmap
}

/**
 * 判断字符串是否为数字
 */
fun isNumeric(str: String): Boolean {
    // The * quantifier lets an empty string match, so isNumeric("") is true; only digits 0-9
    // count, so "-1" and "1.5" give false.
    val pattern = Pattern.compile("[0-9]*")
    val isNum = pattern.matcher(str)
    return isNum.matches()
}
