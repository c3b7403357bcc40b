/*
 * Runs on a pool thread after processFrame has prepared the rotated preview frame. Under the
 * sender's frame lock it copies that frame into the preview renderer. If a snapshot was requested,
 * it saves the frame and reports success or failure to the callback.
 */
package com.netease.nrtc.video2.receiver;

import android.text.TextUtils;

import com.netease.nrtc.video2.FrameBuffer;
import com.netease.nrtc.video2.FrameSaver;

final class PreviewTask
        implements Runnable {

    private VideoSender sender;

    PreviewTask(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        synchronized (this.sender.frameLock) {
            if (this.sender.previewRenderer != null) {
                this.sender.previewRenderer.lockBuffer(this.sender.frame.width, this.sender.frame.height).put(this.sender.frame.data, 0, this.sender.frame.dataLen);
                this.sender.previewRenderer.unlockBuffer();
            }

            //保存抓图并回调结果
            if (this.sender.snapshotRequested.compareAndSet(true, false)) {
                FrameBuffer snapshot = this.sender.frame;
                String path = FrameSaver.save(this.sender.context, snapshot);
                if (this.sender.callback == null) {
                    // No callback registered; nothing to report.
                } else if (!TextUtils.isEmpty(path)) {
                    this.sender.callback.onSnapshot(this.sender.sessionId, true, path);
                } else {
                    this.sender.callback.onSnapshot(this.sender.sessionId, false, (String) null);
                }
            }
        }

        // Released only after the copy and save are done, so processFrame cannot refill the frame
        // while it is still being read.
        this.sender.snapshotReady.set(true);
    }
}
