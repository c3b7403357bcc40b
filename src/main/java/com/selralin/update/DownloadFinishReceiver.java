/*
 * Registered for download-complete broadcasts, it reacts only to its own download id, then
 * unregisters itself and hands the file path to DownLoadUtil.install.
 */
package com.selralin.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for the download with id reference to finish, then stops listening and opens the
 * installer for the apk at absolutePath.
 */
public class DownloadFinishReceiver extends BroadcastReceiver {

    private long reference;
    private String absolutePath;

    public DownloadFinishReceiver(long reference, String absolutePath) {
        this.reference = reference;
        this.absolutePath = absolutePath;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other downloads finishing fire the same broadcast, so only a matching id goes on; a
        // missing extra reads as -1.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != reference) {
            return;
        }
        // Unregistering before installing means a second broadcast for the same id cannot open the
        // installer again.
        context.unregisterReceiver(this);
        DownLoadUtil.install(context, absolutePath);
    }
}
