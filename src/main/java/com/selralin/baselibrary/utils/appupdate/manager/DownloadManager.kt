/*
 * Builder fills in the options, and download compares the target version code with the installed
 * one, showing the update dialog only when the target is newer. The dialog's button calls
 * startDownload, which queues the apk with the system download service and registers a one-shot
 * completion receiver keyed to that download id. The receiver checks the final status, passes the
 * file path or an empty string to the dialog's callback, and installs the file when
 * jumpInstallPage is set. In forced mode the button becomes an install button once the file is
 * there; otherwise the dialog closes and the download runs in the background.
 */
package com.selralin.baselibrary.utils.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selralin.baselibrary.R
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.appupdate.util.ApkUtil
import com.selralin.baselibrary.utils.installApp
import java.io.File
import android.app.DownloadManager as SystemDownloadManager

/**
 * In-app update: when apkVersionCode is newer than the installed version, a dialog offers the
 * update; the apk is fetched by the system download service into the app's download folder and,
 * with jumpInstallPage, handed to the installer when done. A forced upgrade shows no cancel and
 * the dialog cannot be dismissed.
 */
class DownloadManager private constructor(private val builder: Builder) {

    /**
     * The activity hosts the dialog and the installer. The download and its receiver use the
     * application context, so they outlive the screen.
     */
    private val activity = builder.activity

    fun download() {
        // Example: with apkVersionCode left at its default Int.MIN_VALUE, this check is always
        // true and no dialog is shown.
        if (builder.apkVersionCode <= ApkUtil.getVersionCode(activity)) {
            log("installed version is not older than ${builder.apkVersionCode}")
            if (builder.showNewerToast) {
                ToastUtils.showToast(activity, "当前已是最新版本")
            }
            return
        }
        showUpdateDialog()
    }

    private fun showUpdateDialog() {
        val view = LayoutInflater.from(activity).inflate(R.layout.appupdate_dialog_update, null)
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .setCancelable(!builder.forcedUpgrade)
            .create()
        // The icon, the description and the button colour each keep the layout's own look unless
        // the builder set them.
        builder.smallIcon?.let { view.findViewById<ImageView>(R.id.iv_update_icon).setImageResource(it) }
        view.findViewById<TextView>(R.id.tv_update_description).text = builder.apkDescription
        val btnUpdate = view.findViewById<Button>(R.id.btn_update)
        builder.dialogButtonTextColor?.let { btnUpdate.setTextColor(it) }
        val tvCancel = view.findViewById<TextView>(R.id.tv_update_cancel)
        tvCancel.visibility = if (builder.forcedUpgrade) TextView.GONE else TextView.VISIBLE
        tvCancel.setOnClickListener { dialog.dismiss() }
        btnUpdate.setOnClickListener {
            if (builder.forcedUpgrade) {
                // The dialog stays up while the apk downloads, so the app cannot be used meanwhile.
                val updateText = btnUpdate.text
                // The label is saved so a failed download can restore it, and disabling the button
                // stops a second download from starting.
                btnUpdate.isEnabled = false
                btnUpdate.text = "正在下载"
                startDownload { apkPath ->
                    if (apkPath.isEmpty()) {
                        btnUpdate.isEnabled = true
                        btnUpdate.text = updateText
                        return@startDownload
                    }
                    btnUpdate.isEnabled = true
                    btnUpdate.text = "安装"
                    // The listener is replaced, so further taps install the file instead of
                    // downloading it again.
                    btnUpdate.setOnClickListener { install(apkPath) }
                }
            } else {
                dialog.dismiss()
                if (builder.showBgdToast) {
                    ToastUtils.showToast(activity, "正在后台下载新版本")
                }
                // Nothing here waits for the result; if an install is wanted, the receiver starts
                // it through jumpInstallPage.
                startDownload { }
            }
        }
        dialog.show()
    }

    /**
     * onFinished gets the path of the downloaded apk, or an empty string if the download failed.
     */
    private fun startDownload(onFinished: (String) -> Unit) {
        val context = activity.applicationContext
        // The app's own external download folder, which the system download service can write to
        // and the app can read without a storage permission.
        val apkFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), builder.apkName)
        // An earlier download under the same name is replaced.
        if (apkFile.exists()) apkFile.delete()
        // The apk MIME type marks the file for the installer. The notification shows progress and
        // stays after completion only when showNotification is set.
        val request = SystemDownloadManager.Request(Uri.parse(builder.apkUrl))
            .setDestinationUri(Uri.fromFile(apkFile))
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(
                if (builder.showNotification) SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else SystemDownloadManager.Request.VISIBILITY_HIDDEN
            )
        val systemDownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
        // The returned id is the key that the receiver matches against.
        val downloadId = systemDownloadManager.enqueue(request)
        log("download $downloadId: ${builder.apkUrl} -> ${apkFile.path}")
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // The completion broadcast is sent for every download, so other ids are ignored.
                if (intent.getLongExtra(SystemDownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return
                // The receiver unregisters itself on its own completion, so it runs once per
                // download.
                context.unregisterReceiver(this)
                val cursor = systemDownloadManager.query(SystemDownloadManager.Query().setFilterById(downloadId))
                // use closes the cursor. A missing row yields -1, which counts as a failure.
                val status = cursor.use {
                    if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(SystemDownloadManager.COLUMN_STATUS)) else -1
                }
                log("download $downloadId finished with status $status")
                if (status != SystemDownloadManager.STATUS_SUCCESSFUL) {
                    ToastUtils.showToast(context, "下载失败")
                    onFinished("")
                    return
                }
                // The callback gets the path before any automatic install, so the forced dialog
                // already shows its install button.
                onFinished(apkFile.path)
                if (builder.jumpInstallPage) install(apkFile.path)
            }
        }
        val filter = IntentFilter(SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, a receiver registered at run time must state whether it is
            // exported. This one is, because the broadcast comes from the system download service.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    private fun install(apkPath: String) {
        activity.installApp(apkPath)
    }

    private fun log(msg: String) {
        if (builder.enableLog) Log.d("AppUpdate", msg)
    }

    /**
     * Each setter stores one option and returns the builder. build hands the options to the
     * manager, which reads them when download runs.
     */
    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        /**
         * The apk is saved under this name, and an older file with the same name is replaced.
         */
        internal var apkName = "update.apk"
        internal var smallIcon: Int? = null
        internal var showNewerToast = false
        internal var apkVersionCode = Int.MIN_VALUE
        internal var forcedUpgrade = false
        internal var apkDescription = ""
        internal var enableLog = false
        internal var jumpInstallPage = true
        internal var dialogButtonTextColor: Int? = null
        internal var showNotification = true
        internal var showBgdToast = true

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String) = apply { this.apkName = apkName }
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
        fun showNewerToast(showNewerToast: Boolean) = apply { this.showNewerToast = showNewerToast }
        fun apkVersionCode(apkVersionCode: Int) = apply { this.apkVersionCode = apkVersionCode }
        fun forcedUpgrade(forcedUpgrade: Boolean) = apply { this.forcedUpgrade = forcedUpgrade }
        fun apkDescription(apkDescription: String) = apply { this.apkDescription = apkDescription }
        fun enableLog(enableLog: Boolean) = apply { this.enableLog = enableLog }
        fun jumpInstallPage(jumpInstallPage: Boolean) = apply { this.jumpInstallPage = jumpInstallPage }
        fun dialogButtonTextColor(dialogButtonTextColor: Int) = apply { this.dialogButtonTextColor = dialogButtonTextColor }
        fun showNotification(showNotification: Boolean) = apply { this.showNotification = showNotification }
        fun showBgdToast(showBgdToast: Boolean) = apply { this.showBgdToast = showBgdToast }
        fun build() = DownloadManager(this)
    }
}
