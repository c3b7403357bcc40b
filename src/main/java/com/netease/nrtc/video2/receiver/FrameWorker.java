/*
 * Runs one pass of the remote video pipeline each time it is scheduled. It takes a frame from the
 * receiver's jitter buffer, has the native processor fill the receiver's RGB and YUV output
 * buffers, fires first-frame and snapshot callbacks, copies the RGB image to the renderer and
 * returns the frame to the pool. All shared state lives on the VideoReceiver and is guarded by its
 * frameLock, renderLock and atomics. After each pass it reschedules itself on the TaskPool with a
 * delay derived from frame timing, for as long as the receiver's running flag stays set.
 */
package com.netease.nrtc.video2.receiver;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nrtc.engine.EngineUtil;
import com.netease.nrtc.video2.FrameBuffer;
import com.netease.nrtc.video2.FrameSaver;
import com.netease.nrtc.video2.TaskPool;

import java.nio.ByteBuffer;

final class FrameWorker implements Runnable {

    private VideoReceiver receiver;
    private int processResult;
    /**
     * Delay in milliseconds before the next run: it starts at 15, is set to 40 when the queue is
     * empty, and is otherwise clamped to 10..150 from frame timing.
     */
    private long waitMillis;

    FrameWorker(VideoReceiver master) {
        receiver = master;
        processResult = -1;
        waitMillis = 15;
    }

    @Override
    public final void run() {
        // At most one frame is rendered per run: stale frames and failed conversions loop on to
        // the next frame, while an empty queue or a finished frame breaks out to reschedule.
        while (receiver.running.get()) {
            FrameBuffer frameBuffer;
            // Mode 1 is set by the packet thread when bit 0 of the frame flags is on, and it takes
            // the front frame; any other mode uses pollLatest.
            if (receiver.jitterBuffer.mode == 1) {
                frameBuffer = receiver.jitterBuffer.pollFront();
            } else {
                frameBuffer = receiver.jitterBuffer.pollLatest();
            }
            if (frameBuffer == null) {
                waitMillis = 40; // maybe slow down frame-fetching ...
                break;
            }
            // A frame whose seq is below the last accepted one is skipped, so output never goes
            // backwards; an equal seq is still accepted.
            if (frameBuffer.seq >= receiver.lastFrameTimestamp) {
                FrameWorker.this.receiver.lastFrameTimestamp = frameBuffer.seq;
            } else {
                continue;
            }

            try {
                // The write lock covers reallocation, the native fill of rgbFrame and yuvFrame,
                // and the size update, so the render step, which takes the read lock, never copies
                // a half-written image.
                receiver.frameLock.writeLock().lock();

                // init frame buffer
                if (receiver.width != frameBuffer.width || receiver.height != frameBuffer.height) {
                    receiver.allocateFrames(frameBuffer.width, frameBuffer.height);
                }
                receiver.renderSize[0] = receiver.width;
                receiver.renderSize[1] = receiver.height;

                // calculate rotate ...
                if (receiver.autoRotate.get()) {
                    int rotation = receiver.rotation.get();
                    // Combines the manual rotation, the frame's own rotation and the display
                    // rotation; for example rotation 90, frame 0 and display 0 give |360 - 90 + 0
                    // + 360| % 360 = 270.
                    rotation = Math.abs(360 - rotation + frameBuffer.rotate +
                            (360 - EngineUtil.getDisplayRotation(receiver.context))) % 360;
                    frameBuffer.rotate = rotation;
                } else {
                    frameBuffer.rotate = 0;
                }
                processResult = -1;
                // ref jni frame processor ...
                if (receiver.nativeVideo.acquireRef(false)) {
                    // renderSize goes in as the current output size, and its entries are read back
                    // below as the size of the produced image.
                    processResult = receiver.nativeVideo.remoteFrameProcess(frameBuffer.data, 0,
                            frameBuffer.dataLen, receiver.renderSize, receiver.rgbFrame.data,
                            receiver.yuvFrame.data, frameBuffer.rotate);
                    receiver.nativeVideo.releaseRef();
                }
                if (processResult < 0) {
                    // -1000 makes the buffers get reallocated at the size now in renderSize before
                    // moving to the next frame; any other negative result simply moves on.
                    if (processResult == -1000) {
                        // reallocate frame buffers
                        receiver.allocateFrames(receiver.renderSize[0], receiver.renderSize[1]);
                    }
                    continue;
                }
                // A quarter turn swaps the dimensions, e.g. a 640x480 render size rotated 90 gives
                // a 480-wide, 640-high output.
                if (frameBuffer.rotate == 90 || frameBuffer.rotate == 270) {
                    receiver.rgbFrame.height = receiver.renderSize[0];
                    receiver.rgbFrame.width = receiver.renderSize[1];
                    receiver.yuvFrame.height = receiver.renderSize[0];
                    receiver.yuvFrame.width = receiver.renderSize[1];
                } else {
                    receiver.rgbFrame.height = receiver.renderSize[1];
                    receiver.rgbFrame.width = receiver.renderSize[0];
                    receiver.yuvFrame.height = receiver.renderSize[1];
                    receiver.yuvFrame.width = receiver.renderSize[0];
                }
            } finally {
                receiver.frameLock.writeLock().unlock();
            }
            // fire first frame callback
            if (!receiver.notified && receiver.listener != null) {
                receiver.listener.onFirstFrame(receiver.uid);
                receiver.notified = true;
            }

            // compareAndSet consumes a pending request exactly once; with no listener set, the
            // request stays pending.
            if (receiver.listener != null && receiver.snapshotRequested.compareAndSet(true, false)) {
                String snapshot = FrameSaver.saveFrame(receiver.context, receiver.rgbFrame);
                if (!TextUtils.isEmpty(snapshot)) {
                    receiver.listener.onSnapshotResult(receiver.uid, true, snapshot);
                } else {
                    receiver.listener.onSnapshotResult(receiver.uid, false, null);
                }
            }
            if (receiver.baseArrivalTime > 0 && receiver.baseFrameTime > 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime() - receiver.baseArrivalTime;
                // Waits until the frame's offset from the base frame matches the wall time since
                // the base arrival; e.g. a frame 200 ms after the base with 150 ms elapsed waits
                // 50 ms.
                waitMillis = frameBuffer.timestamp - receiver.baseFrameTime - elapsedRealtime;
                if (waitMillis > 150) {
                    waitMillis = 150;
                }
                if (waitMillis < 10) {
                    waitMillis = 10;
                }
            } else {
                // The first frame with no base sets the reference pair and keeps the previous
                // waitMillis.
                receiver.baseArrivalTime = frameBuffer.arrivalTime;
                receiver.baseFrameTime = frameBuffer.timestamp;
            }
            if (receiver.rendering.get()) {
                // 渲染一帧
                synchronized (receiver.renderLock) {
                    if (receiver.renderer != null) {
                        try {
                            receiver.frameLock.readLock().lock();
                            ByteBuffer renderBuffer = receiver.renderer.getBuffer(
                                    receiver.rgbFrame.width, receiver.rgbFrame.height);
                            renderBuffer.put(receiver.rgbFrame.data, 0,
                                    EngineUtil.getFrameSize(7,
                                            receiver.rgbFrame.width, receiver.rgbFrame.height));
                            receiver.renderer.render();
                        } finally {
                            receiver.frameLock.readLock().unlock();
                        }
                    }
                }
            }
            receiver.frameSink.recycle(frameBuffer); //pool return fb
            break;
        }
        // The stored future is what stopWorker cancels; nothing is rescheduled once running is
        // cleared.
        if (receiver.running.get()) {
            // schedule next run
            receiver.workerTask = TaskPool.getInstance().schedule(this, waitMillis);
        }
    }
}
