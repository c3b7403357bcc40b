/*
 * Bridges camera capture events into the owning VideoSender. A successful open records the
 * capturer's camera index and reports an event to the sender's callback. Each captured frame goes
 * to the sender's processFrame along with its byte length.
 */
package com.netease.nrtc.video2.receiver;

import com.netease.nrtc.video2.capture.CaptureEvents;

final class CaptureCallback
        implements CaptureEvents {

    private VideoSender sender;

    CaptureCallback(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onOpened(boolean success) {
        if (success) {
            this.sender.cameraIndex = this.sender.capturer.getCameraIndex();
            if (this.sender.callback != null) {
                this.sender.callback.onEvent(this.sender.sessionId, 5, "open success");
            }
        }

    }

    @Override
    public final void onFrame(byte[] data, int width, int height, int rotation, boolean flip, long timestamp) {
        this.sender.processFrame(data, data.length, width, height, rotation, flip, timestamp);
    }
}
