/*
 * Starts a system DownloadManager download of an update APK into the app's external downloads
 * directory, or installs at once if that file already exists. Completion is handled by a
 * DownloadFinishReceiver that is registered for ACTION_DOWNLOAD_COMPLETE and given the download id
 * and the target path. The id is also saved in the downloadcomplete preferences.
 */
package com.selralin.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.view.toast.SingleToast;

import java.io.File;

public class DownLoadUtil {

    public static void download(Context context, String url, String versionCode) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // 本地安装包文件路径
        String apkName = "selralin_" + versionCode + ".apk";
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        // If versionCode holds a path separator, getName differs: for "a/b" the name is
        // selralin_a/b.apk but getName gives b.apk, so nothing is downloaded.
        if (!apkName.equals(apkFile.getName())) {
            // 文件名必须位于下载目录内
            return;
        }
        String absolutePath = apkFile.getPath();
        // Any file already at this path is taken as the finished package.
        if (apkFile.exists()) {
            // 存在相同安装包，直接安装
            install(context, absolutePath);
            return;
        }

        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setDescription("智造家App版本升级");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        SingleToast.getInstance().showToast(context, "后台下载中");
        // The returned id identifies this download in the completion broadcast.
        long refernece = downloadManager.enqueue(request);

        DownloadFinishReceiver downloadFinishReceiver = new DownloadFinishReceiver(refernece, absolutePath);
        context.registerReceiver(downloadFinishReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // 把当前下载的ID保存起来
        SharedPreferences sPreferences = context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE);
        sPreferences.edit().putLong("refernece", refernece).commit();
    }

    public static void install(Context context, String absolutePath) {
        CommonUtilKt.installApp(context, absolutePath);
    }

}
