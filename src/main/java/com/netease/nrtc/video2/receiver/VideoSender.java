/*
 * Drives local video sending. Camera frames arrive through CaptureCallback into processFrame,
 * which throttles them to the target rate and rebuilds the crop size, buffers and native codec
 * whenever the geometry changes. The native sender then processes and encodes each frame, and the
 * encoded data is packed and sent through the engine. A rotated copy of the raw frame is handed to
 * PreviewTask for preview and snapshots. rawFrame and encodedFrame are guarded by bufferLock, and
 * the preview frame by the snapshotReady handoff plus frameLock. Every native call is bracketed by
 * acquireRef and releaseRef. startSend opens the camera, stopSend stops it, and dispose2 tears
 * down everything, including the camera thread.
 */
package com.netease.nrtc.video2.receiver;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.netease.nrtc.engine.Engine;
import com.netease.nrtc.engine.EngineConfig;
import com.netease.nrtc.engine.EngineUtil;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.ThreadTask;
import com.netease.nrtc.util.FitSize;
import com.netease.nrtc.util.Holder;
import com.netease.nrtc.util.bitrate.RateController;
import com.netease.nrtc.video2.FpsStats;
import com.netease.nrtc.video2.FrameBuffer;
import com.netease.nrtc.video2.ReceiverCallback;
import com.netease.nrtc.video2.ResolutionLevel;
import com.netease.nrtc.video2.TaskPool;
import com.netease.nrtc.video2.VideoNative;
import com.netease.nrtc.video2.capture.CameraCapturer;
import com.netease.nrtc.video2.capture.CameraHandler;
import com.netease.nrtc.video2.capture.CameraThread;
import com.netease.nrtc.video2.capture.CapturerListener;
import com.netease.nrtc.video2.capture.CaptureEvents;
import com.netease.nrtc.video2.capture.CloseTask;
import com.netease.nrtc.video2.capture.StopCaptureTask;
import com.netease.nrtc.video2.capture.SwitchCallback;
import com.netease.nrtc.video2.capture.SwitchTask;
import com.netease.nrtc.video2.packet.FrameEncoder;
import com.netease.nrtc.video2.packet.SendParams;
import com.netease.nrtc.video2.render.PreviewListener;
import com.netease.nrtc.video2.render.PreviewRenderer;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class VideoSender
        extends SenderBase
        implements PreviewListener, RateController.RateListener {

    /**
     * Held by PreviewTask while it reads frame and the renderer, and by setPreviewView while it
     * replaces the renderer.
     */
    final Object frameLock = new Object();

    // 1.推送，包括编码，发送
    // 2.本地预览，包括裁剪，渲染到surface view
    // 3.抓图rotate和crop

    Context context;
    private Engine engine;
    /**
     * Output of the native per-frame processing at the crop size. It is replaced under the
     * bufferLock write lock whenever the geometry changes.
     */
    private FrameBuffer rawFrame;
    /**
     * Encoded output of the same native call. It is sized and replaced together with rawFrame.
     */
    private FrameBuffer encodedFrame;
    /**
     * Packet buffer reused across frames. It only grows, to the encoded capacity plus 24 bytes.
     */
    private byte[] encodedBuf;
    private RateController rateController; //速率控制
    CameraCapturer capturer; // 视频捕捉
    long sessionId;
    /**
     * Set after the first successfully processed frame and never cleared, so onFirstFrame fires
     * once per sender.
     */
    private boolean firstFrameNotified;
    /**
     * Geometry of the last accepted frame. A change in any of these triggers crop recomputation
     * and codec re-registration.
     */
    private int lastWidth;
    private int lastHeight;
    private int lastRotation;
    /**
     * Output size after the width/height swap for rotation and the optional aspect crop. It is
     * passed to the codec and used to choose the resolution level.
     */
    private int cropWidth;
    private int cropHeight;

    ReceiverCallback callback = null;
    PreviewRenderer previewRenderer = null;
    private AtomicBoolean renderEnabled = new AtomicBoolean(true);
    private AtomicBoolean sendEnabled = new AtomicBoolean(true);
    /**
     * Frame rate given to registerSendCodec. startSend sets it to the requested fps.
     */
    private int frameRate = 15;
    /**
     * The write lock is held while the frame buffers are replaced or filled. The read lock is held
     * while the preview copy is made from rawFrame.
     */
    private ReadWriteLock bufferLock = new ReentrantReadWriteLock();

    private AtomicBoolean disposed = new AtomicBoolean(false);
    /**
     * Native handle. The constructor takes a long-lived reference and dispose2 drops it. Each call
     * site takes a temporary reference and skips the call when it cannot get one.
     */
    private VideoNative nativeSender;
    private int protocolVersion = 2;
    private int sendFlags = 0;
    private int codec = 5;
    /**
     * 0 means unset. The next codec registration then starts at 80% of maxBitrate.
     */
    private int bitrate = 0;
    private int maxBitrate = 600000;
    /**
     * Filled by localFrameProcess with the raw length, encoded length, frame type and layer id, in
     * that order.
     */
    private int[] frameInfo = new int[4];
    /**
     * Advances only on type 1 frames and wraps to 0 when it reaches 127, so it stays in 0..126.
     */
    private byte frameIndex = 0;
    private volatile long sentFrames = 0;

    private FpsStats fpsStats;
    private CameraThread cameraThread;

    private FitSize fitSize = null;
    /**
     * Preview copy of rawFrame rotated for the display. processFrame writes it only after claiming
     * snapshotReady, and PreviewTask reads it.
     */
    FrameBuffer frame;
    /**
     * Forces crop and codec rebuild on the next frame. It is volatile so writes from the setters
     * are seen by the frame-processing thread.
     */
    private volatile boolean sizeChanged = false;
    /**
     * Stamped onto each sent frame as its rotate value.
     */
    private AtomicInteger orientation = new AtomicInteger(0);
    private AtomicBoolean autoCrop = new AtomicBoolean(true);
    private SurfaceView surfaceView;
    //是否请求抓图（FrameSaver.save)
    AtomicBoolean snapshotRequested = new AtomicBoolean(false);
    //抓图已就绪
    AtomicBoolean snapshotReady;

    /**
     * Takes the long-lived native reference, then starts a dedicated camera HandlerThread. It
     * blocks until the posted ThreadTask counts down the latch, then reads the CameraThread that
     * the task left in the holder. cameraThread is therefore set before the constructor returns.
     */
    public VideoSender(Context context, Engine engine, ReceiverCallback callback) {
        this.disposed.set(false);
        this.context = context;
        this.engine = engine;
        this.callback = callback;
        snapshotReady = new AtomicBoolean(true);
        this.fpsStats = new FpsStats();
        this.nativeSender = new VideoNative();
        this.nativeSender.acquireRef(true);

        //初始化相机线程
        HandlerThread thread = new HandlerThread("camera_thread");
        thread.start();
        Handler cameraHandler = new Handler(thread.getLooper());
        CameraHandler threadFactory = new CameraHandler(cameraHandler);
        Holder holder = new Holder();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        cameraHandler.post(new ThreadTask(holder, threadFactory, countDownLatch));
        EngineUtil.awaitLatch(countDownLatch);
        cameraThread = (CameraThread) holder.value;

    }

    /**
     * Chooses, among EngineConfig levels 1..9, the one whose pixel area is closest to the crop
     * area. Only strictly smaller differences replace the best, so ties keep the lower index, and
     * level 4 stays only if no level differs by less than the area itself. Example: with a 640x360
     * crop (area 230400), a 640x480 level differs by 76800 and a 640x360 level by 0, so the latter
     * wins.
     */
    private void selectResolutionPreset() {
        if (rateController != null) {
            int width = this.cropWidth;
            int height = this.cropHeight;
            EngineConfig.load();
            long area = (long) (width * height);
            int level = 4;

            long best = area;
            long cpuActual;
            for (int index = 1; index <= 9; ++index) {
                ResolutionLevel resolution = EngineConfig.resolutionLevels.get(index);
                cpuActual = Math.abs(resolution.height * resolution.width - area);
                if (cpuActual < best) {
                    best = cpuActual;
                    level = index;
                }
            }

            this.rateController.setResolutionLevel(level);
        }
    }

    /**
     * Returns the native result, or -1 when no native reference can be taken.
     */
    @Override
    public final int requestKeyFrame() {
        OrcTrace.info("Video2Sender", "request key frame");
        if (this.nativeSender.acquireRef(false)) {
            int result = this.nativeSender.requestKeyFrame();
            this.nativeSender.releaseRef();
            return result;
        }
        return -1;
    }

    @Override
    public final void setBitrate(int bitrate) {
        // The value is stored even when native is unavailable, so the next codec registration uses
        // it, capped at maxBitrate.
        this.bitrate = bitrate;
        OrcTrace.info("Video2Sender", "set bitrate -> " + bitrate);
        if (this.nativeSender.acquireRef(false)) {
            this.nativeSender.setBitrate(bitrate);
            this.nativeSender.releaseRef();
        }

    }

    @Override
    public final void setRecTransport(long transport) {
        OrcTrace.info("Video2Sender", "set rec engine");
        if (this.nativeSender.acquireRef(false)) {
            this.nativeSender.setRecTransport(transport);
            this.nativeSender.releaseRef();
        }

    }

    @Override
    public final void reportPreviewRect(Rect rect) {
        if (this.callback != null) {
            this.callback.onEvent(this.sessionId, 20, rect.flattenToString());
        }

    }

    @Override
    public final void setSurfaceView(SurfaceView view) {
        this.surfaceView = view;
    }

    @Override
    public final void setRateController(RateController controller) {
        // Registers this sender as the controller's listener. dispose2 unregisters it.
        this.rateController = controller;
        if (this.rateController != null) {
            this.rateController.setListener(this, true);
        }

    }

    @Override
    public final void setRemoteFitSize(FitSize size) {
        // Only stores the size. sizeChanged makes processFrame recompute the crop on the next
        // frame.
        this.fitSize = size;
        this.sizeChanged = true;
        OrcTrace.info("Video2Sender", "set remote fit size -> " + (size == null ? "null" : size.toString()));
    }

    @Override
    public final void reportError(String message) {
        if (this.callback != null) {
            this.callback.onEvent(this.sessionId, 23, message);
        }

    }

    @Override
    public final void setSendEnabled(boolean enabled) {
        OrcTrace.info("Video2Sender", " enable sending -> " + enabled);
        this.sendEnabled.set(enabled);
    }

    @Override
    public final void updateMaxBitrate(boolean first, boolean second) {
        // Acts only when either flag is set. It reads the new cap from the rate controller's video
        // config, keeps it for future registrations, and pushes it to native.
        if (first || second) {
            if (this.rateController != null) {
                int newMaxBitrate = this.rateController.config.video.maxBitrate;
                this.maxBitrate = newMaxBitrate;
                OrcTrace.info("Video2Sender", "set max bitrate -> " + newMaxBitrate);
                if (this.nativeSender.acquireRef(false)) {
                    this.nativeSender.setMaxBitrate(newMaxBitrate);
                    this.nativeSender.releaseRef();
                }

            }
        }
    }

    @Override
    public final synchronized boolean startSend(boolean frontCamera, int width, int height, int fps) {
        OrcTrace.info("Video2Sender", "start");
        if (this.disposed.get()) {
            OrcTrace.error("Video2Sender", "startSend : Sender is dispose !");
            return false;
        } else if (this.capturer != null) {
            OrcTrace.error("Video2Sender", "startSend : Capturer is running!");
            return false;
        } else {
            String cameraName = EngineUtil.getCameraName(frontCamera ? 1 : 0);
            OrcTrace.info("Video2Sender", "startSend on camera : " + cameraName);
            this.capturer = CameraCapturer.create(cameraName, this.captureListener);
            if (this.capturer == null) {
                OrcTrace.error("Video2Sender", "startSend : create capturer failed");
                return false;
            } else {
                boolean started = true;
                if (this.capturer.startCapture(this.context, this.cameraThread, this.surfaceView, width, height, fps, this.captureEvents) != 0) {
                    OrcTrace.error("Video2Sender", "startSend : start capture failed");
                    started = false;
                    this.capturer = null;
                } else {
                    this.frameRate = fps;
                    this.fpsStats.targetFps = fps;
                }

                return started;
            }
        }
    }

    // 本地帧处理
    boolean processFrame(byte[] yuvData, int yuvLen, int width, int height, int rotation, boolean flip,
            long timestampMillis) {
        //统计最近2秒内的实际帧率
        FpsStats stats = this.fpsStats;
        // timestamps holds frame arrival times with the newest at index 0. The shift moves entries
        // 0..88 up one slot, keeping up to 90 entries. It is skipped for the very first frame.
        long now = SystemClock.elapsedRealtime();
        if (stats.timestamps[0] != 0L) {
            for (int i = 88; i >= 0; i--) {
                stats.timestamps[i + 1] = stats.timestamps[i];
            }
        }
        stats.timestamps[0] = now;
        int index = 1;
        int recent = 0;
        // Counts earlier frames within the last 2000 ms, scanning indices 1..88 and stopping at
        // the first empty or older entry.
        for (; index < 89 && stats.timestamps[index] > 0L && now - stats.timestamps[index] <= 2000L; index++) {
            recent++;
        }
        // The rate is recent frames divided by the span back to the oldest counted one. Example:
        // 30 earlier frames whose oldest arrived 1500 ms ago give 30*1000/1500 = 20 fps. With no
        // earlier frame in the window the rate is 0, and the frame is kept below. A zero span
        // yields 1 fps.
        if (index > 1) {
            long span = now - stats.timestamps[index - 1];
            stats.currentFps = 1.0F;
            if (span > 0L) {
                stats.currentFps = recent * 1000.0F / span;
            }
        } else {
            stats.currentFps = recent;
        }

        //超出目标帧率时按比例丢帧
        boolean dropFrame;
        // The throttle keeps a drop schedule in stats. excess carries over-rate left from earlier
        // decisions, keepRun counts frames kept since the last light drop, and dropRun counts
        // consecutive heavy drops.
        if (stats.currentFps > 0.0F) {
            int fps = (int) (stats.currentFps + 0.5F);
            if (stats.targetFps != 0) {
                if (fps <= stats.targetFps) {
                    dropFrame = false;
                } else {
                    int over = stats.excess + (fps - stats.targetFps);
                    if (over < 0) {
                        stats.excess = 0;
                        over = 0;
                    }
                    // Light overshoot, with the excess under half the measured rate, drops one
                    // frame per interval. Example: fps 20, target 15 gives over 5 and interval 4.
                    // After a drop keepRun restarts at 1, three frames pass, and the fourth is
                    // dropped, removing 5 of 20.
                    if (over != 0 && over * 2 < fps) {
                        // A dropRun left over from the heavy branch ends with one more drop before
                        // the light schedule resumes.
                        if (stats.dropRun != 0) {
                            stats.dropRun = 0;
                            dropFrame = true;
                        } else {
                            int interval = fps / over;
                            if (stats.keepRun < interval) {
                                stats.keepRun++;
                                dropFrame = false;
                            } else {
                                stats.excess = -(fps % over) / 3;
                                stats.keepRun = 1;
                                dropFrame = true;
                            }
                        }
                    } else {
                        // Heavy overshoot drops over/targetFps frames in a row, then keeps one and
                        // carries over%targetFps into excess. Example: fps 60, target 15, over 45
                        // gives ratio 3, so three drops then a keep, passing one frame in four. An
                        // over of 0 gives ratio 0, so the frame is kept.
                        stats.keepRun = 0;
                        int ratio = over / stats.targetFps;
                        if (stats.dropRun >= ratio) {
                            stats.excess = over % stats.targetFps;
                            stats.dropRun = 0;
                            dropFrame = false;
                        } else {
                            stats.dropRun++;
                            dropFrame = true;
                        }
                    }
                }
            } else {
                // A target of 0 combined with a positive measured rate drops every frame.
                dropFrame = true;
            }
        } else {
            dropFrame = false;
        }

        if (dropFrame) {
            //帧率不符合要求，丢帧
            return false;
        } else {
            // A geometry change or a pending sizeChanged rebuilds the crop, the buffers and the
            // native codec before this frame is processed; otherwise the existing setup is reused.
            if (this.lastWidth != width || this.lastHeight != height || this.lastRotation != rotation || this.sizeChanged ) {
                this.lastWidth = width;
                this.lastHeight = height;
                this.lastRotation = rotation;
                this.cropWidth = width;
                this.cropHeight = height;

                //rotation为角度，表示旋转了多少度
                if (rotation == 90 || rotation == 270) {
                    //交换width和height
                    this.cropWidth = height;
                    this.cropHeight = width;
                }

                //自动裁剪
                if (this.fitSize != null && this.autoCrop.get()) {
                    int fitWidth = this.fitSize.width;
                    int fitHeight = this.fitSize.height;
                    int srcWidth = this.cropWidth;
                    int srcHeight = this.cropHeight;
                    // Crops only when the source and the remote fit share orientation (both
                    // portrait-or-square or both landscape-or-square); otherwise the rotated size
                    // is sent uncropped.
                    if (fitHeight >= fitWidth && srcHeight >= srcWidth || fitHeight <= fitWidth && srcHeight <= srcWidth) {
                        //按远端宽高比裁剪
                        if (srcWidth * fitHeight > fitWidth * srcHeight) {
                            this.cropWidth = fitWidth * srcHeight / fitHeight & -2; //& -2 表示取偶数
                        } else {
                            this.cropHeight = fitHeight * srcWidth / fitWidth & -2;
                        }
                    }

                    OrcTrace
                            .info("Video2Sender", "enable video crop: (" + srcWidth + "," + srcHeight + "->" + this.cropWidth + "," + this.cropHeight + ")");
                }

                // Cleared here so one request triggers exactly one rebuild.
                this.sizeChanged = false;
                int outputWidth = this.cropWidth;
                int outputHeight = this.cropHeight;

                try {
                    // New buffers are swapped in under the write lock, the same lock that the
                    // preview copy reads rawFrame under.
                    this.bufferLock.writeLock().lock();

                    //计算原始帧的长度
                    int rawSize = EngineUtil.getBufferSize(0, outputWidth, outputHeight);
                    //编码帧长度
                    int encodedSize = EngineUtil.getBufferSize(999, outputWidth, outputHeight);
                    //原始格式数据
                    this.rawFrame = new FrameBuffer();
                    this.rawFrame.data = ByteBuffer.allocateDirect(rawSize).array();
                    this.rawFrame.format = 0;
                    this.rawFrame.width = outputWidth;
                    this.rawFrame.height = outputHeight;
                    //编码数据
                    this.encodedFrame = new FrameBuffer();
                    this.encodedFrame.data = ByteBuffer.allocateDirect(encodedSize).array();
                    this.encodedFrame.format = 999;
                    this.encodedFrame.width = outputWidth;
                    this.encodedFrame.height = outputHeight;
                } finally {
                    this.bufferLock.writeLock().unlock();
                }

                // The resolution level is chosen from the new crop area before the codec is
                // registered.
                this.selectResolutionPreset();
                if (this.nativeSender.acquireRef(false)) {
                    String codecParams = "";
                    //分析网络
                    int networkType = EngineUtil.getNetworkType();
                    byte networkLevel;
                    switch (networkType) {
                        case 1:
                        case 2:
                            networkLevel = 0;
                            break;
                        case 3:
                        case 4:
                            networkLevel = 1;
                            break;
                        default:
                            networkLevel = 2;
                    }

                    // With protocol above 0 and codec 5, bit 0 of sendFlags is set and encoded
                    // SendParams go to the codec. That bit later marks layer 0 and 1 frames
                    // reliable.
                    if (this.protocolVersion > 0 && this.codec == 5) {
                        this.sendFlags = 1;
                        SendParams params = new SendParams();
                        params.fecMode = 4;
                        params.ackMode = 16;
                        params.option = -1;
                        codecParams = params.encode();
                    }

                    // Refreshes the cap from the rate controller. An unset bitrate starts at 80%
                    // of the cap, e.g. 600000 gives 480000. The registered rate is the smaller of
                    // bitrate and cap.
                    this.maxBitrate = this.rateController.config.video.maxBitrate;
                    if (this.bitrate == 0) {
                        this.bitrate = this.maxBitrate * 80 / 100;
                    }

                    this.nativeSender.registerSendCodec(this.codec, this.cropWidth, this.cropHeight, this.frameRate,
                                                        this.bitrate < this.maxBitrate ? this.bitrate : this.maxBitrate, this.maxBitrate, networkLevel,
                                                        codecParams);
                    this.nativeSender.releaseRef();
                }
            }

            int outWidth = 0;
            try {
                this.bufferLock.writeLock().lock();
                // The write lock spans the native call so that both buffers and frameInfo are
                // filled as one unit.
                this.rawFrame.timestamp = timestampMillis;
                this.encodedFrame.timestamp = timestampMillis;

                if (this.nativeSender.acquireRef(false)) {
                    // Passes the camera frame at its source size with rotation, flip and crop
                    // size, and receives output in both buffers and frameInfo. A non-positive
                    // return, or the 0 left when no native reference was taken, rejects the frame.
                    outWidth = this.nativeSender.localFrameProcess(yuvData, 0, yuvLen, timestampMillis, this.lastWidth, this.lastHeight, rotation, flip, this.cropWidth,
                                                                   this.cropHeight, this.encodedFrame.data, this.rawFrame.data, this.frameInfo);
                    this.nativeSender.releaseRef();
                }

                // A rejected frame skips first-frame notification, sending and preview.
                if (outWidth <= 0) {
                    return false;
                }

                this.rawFrame.dataLen = this.frameInfo[0];
                this.encodedFrame.dataLen = this.frameInfo[1];
                this.encodedFrame.frameType = (byte) this.frameInfo[2];
                this.encodedFrame.layerId = (byte) this.frameInfo[3];
            } finally {
                this.bufferLock.writeLock().unlock();
            }

            if (!this.firstFrameNotified && this.callback != null) {
                this.callback.onFirstFrame(this.sessionId);
                this.firstFrameNotified = true;
            }
            //发送编码数据
            if (this.sendEnabled.get()) {
                // Short-circuit evaluation means frameIndex is incremented only for type 1 frames.
                if (this.encodedFrame.frameType == 1 && (int) ++this.frameIndex == 127) {
                    this.frameIndex = 0;
                }

                this.encodedFrame.frameIndex = this.frameIndex;
                this.encodedFrame.flags = this.sendFlags;
                this.encodedFrame.reliable = false;
                this.encodedFrame.rotate = this.orientation.get();
                // A frame is reliable when it is type 1, or when protocol is above 0, sendFlags
                // bit 0 is on and the layer is 0 or 1. Reliable frames are sent with mode 2,
                // others with 0.
                if (this.encodedFrame.frameType == 1 || this.protocolVersion > 0 && (this.sendFlags & 1) != 0 && (this.encodedFrame.layerId == 0
                        || this.encodedFrame.layerId == 1)) {
                    this.encodedFrame.reliable = true;
                }

                if (this.encodedBuf == null || this.encodedBuf.length < this.encodedFrame.data.length + 24) {
                    this.encodedBuf = new byte[this.encodedFrame.data.length + 24];
                }

                // outWidth is reused here to hold the packed length passed to sendVideoData.
                outWidth = FrameEncoder.pack(this.encodedFrame, this.encodedBuf, this.protocolVersion);
                if (this.engine != null) {
                    //发送数据
                    this.engine.sendVideoData(this.encodedBuf, outWidth, this.encodedFrame.reliable ? 2 : 0);
                    ++this.sentFrames;
                }
            }

            //抓帧预览
            if (this.renderEnabled.get()) {
                // Claiming snapshotReady means no PreviewTask is using frame. PreviewTask sets it
                // back when done, and frames arriving meanwhile skip preview.
                if (this.snapshotReady.compareAndSet(true, false)) {
                    if (this.frame == null) {
                        this.frame = new FrameBuffer();
                    }

                    int displayRotation;
                    try {
                        this.bufferLock.readLock().lock();
                        // Counter-rotates by the display rotation, e.g. a display rotation of 90
                        // gives 270. For 90 or 270 the width and height are swapped to match the
                        // rotated output.
                        displayRotation = (360 - EngineUtil.getDisplayRotation(this.context)) % 360;
                        this.frame.width = this.rawFrame.width;
                        this.frame.height = this.rawFrame.height;
                        this.frame.timestamp = this.rawFrame.timestamp;
                        this.frame.format = 7;
                        this.frame.dataLen = -1;
                        if (displayRotation == 90 || displayRotation == 270) {
                            this.frame.width = this.rawFrame.height;
                            this.frame.height = this.rawFrame.width;
                        }
                        //预览缓冲不足时重新分配
                        if (this.frame.data == null || this.frame.data.length < EngineUtil.getBufferSize(7, this.frame.width, this.frame.height)) {
                            this.frame.data = ByteBuffer.allocateDirect(EngineUtil.getBufferSize(7, this.frame.width, this.frame.height)).array();
                        }

                        if (this.nativeSender.acquireRef(false)) {
                            //旋转原始帧
                            this.frame.dataLen = this.nativeSender
                                    .rotateAndCropFrame(this.rawFrame.data, this.rawFrame.dataLen, this.rawFrame.width, this.rawFrame.height, displayRotation, this.frame.width, this.frame.height,
                                            this.frame.data, this.frame.frameType);
                            this.nativeSender.releaseRef();
                        }
                    } finally {
                        this.bufferLock.readLock().unlock();
                    }

                    // A rotation that failed or was skipped leaves dataLen at -1, so the slot is
                    // released here instead of by PreviewTask.
                    if (this.frame.dataLen > 0) {
                        TaskPool.getInstance().executor.execute(new PreviewTask(this));
                    } else {
                        this.snapshotReady.set(true);
                    }
                }
            }

            return true;
        }
    }

    @Override
    public final void setDeviceOrientation(int deviceOrientation) {
        this.orientation.set(deviceOrientation);
        OrcTrace.info("Video2Sender", "device orientation->" + this.orientation.get());
    }

    @Override
    public final synchronized boolean switchCamera() {
        OrcTrace.info("Video2Sender", "switchCamera");
        if (this.disposed.get()) {
            OrcTrace.error("Video2Sender", "switchCamera : Sender is dispose !");
        }

        if (this.capturer == null) {
            OrcTrace.error("Video2Sender", "switchCamera : capturer is null");
            return false;
        } else {
            SwitchCallback switchHandler = this.switchCallback;
            if (Camera.getNumberOfCameras() < 2) {
                if (switchHandler != null) {
                    switchHandler.onError("No camera to switch to.");
                }

                return true;
            } else {
                CameraCapturer currentCapturer = this.capturer;
                synchronized (currentCapturer.switchLock) {
                    if (currentCapturer.switchPending) {
                        OrcTrace.error("VideoCapturer", "switchCamera: ignoring camera switch request.");
                        if (switchHandler != null) {
                            switchHandler.onError("switchCamera: Pending camera switch already in progress.");
                        }

                        return true;
                    }

                    currentCapturer.switchPending = true;
                }

                if (!currentCapturer.postTask(0, new SwitchTask(currentCapturer, switchHandler)) && switchHandler != null) {
                    switchHandler.onError("Camera is stopped.");
                }

                return true;
            }
        }
    }

    @Override
    public final void setProtocolVersion(int version) {
        OrcTrace.info("Video2Sender", "set protocol ver -> " + version);
        this.protocolVersion = version;
    }

    @Override
    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void reportDisplayRect(Rect rect) {
        if (this.callback != null) {
            this.callback.onEvent(this.sessionId, 21, rect.flattenToString());
        }

    }

    @Override
    public final void setPreviewView(SurfaceView view) {
        // The renderer is swapped under frameLock so PreviewTask never draws into one being
        // released. A null view simply removes preview.
        synchronized (this.frameLock) {
            if (this.previewRenderer != null) {
                this.previewRenderer.release();
            }

            if (view == null) {
                this.previewRenderer = null;
            } else {
                this.previewRenderer = new PreviewRenderer(view, this);
            }
        }

    }

    @Override
    public final void setRenderEnabled(boolean enabled) {
        OrcTrace.info("Video2Sender", " enable rending -> " + enabled);
        this.renderEnabled.set(enabled);
    }

    @Override
    public final boolean isSendEnabled() {
        return this.sendEnabled.get();
    }

    @Override
    public final synchronized void stopSend() {
        OrcTrace.info("Video2Sender", "stop");
        if (this.disposed.get()) {
            OrcTrace.error("Video2Sender", "stopSend : Sender is dispose !");
        }

        if (this.capturer == null) {
            OrcTrace.error("Video2Sender", "stopSend : capturer is null");
            return;
        }

        try {
            OrcTrace.info("VideoCapturer", "stopCapture");
            CountDownLatch latch = new CountDownLatch(1);
            if (!this.capturer.postTask(0, new StopCaptureTask(this.capturer, latch))) {
                OrcTrace.error("VideoCapturer", "Calling stopCapture() for already stopped camera.");
            } else {
                boolean stopped = latch.await(7000L, TimeUnit.MILLISECONDS);
                if (!stopped) {
                    OrcTrace.error("VideoCapturer", "Camera stop timeout");
                    if (this.capturer.eventListener != null) {
                        this.capturer.eventListener.onError("Camera stop timeout");
                    }
                }

                OrcTrace.info("VideoCapturer", "stopCapture done");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        CameraCapturer releasing = this.capturer;
        OrcTrace.info("VideoCapturer", "release");
        if (releasing.released) {
            OrcTrace.error("VideoCapturer", "Already released");
        }

        // Only logs when a session is still open; release proceeds regardless.
        synchronized (releasing.stateLock) {
            if (releasing.session != null) {
                OrcTrace.error("VideoCapturer", "dispose() called while camera is running");
            }
        }

        releasing.released = true;
        this.capturer = null;
    }

    @Override
    public final void setCodec(int codec) {
        // Takes effect only at the next codec registration, which happens when the geometry or
        // crop settings change.
        OrcTrace.info("Video2Sender", "set codec -> " + codec);
        this.codec = codec;
    }

    @Override
    public final void setAutoCrop(boolean enabled) {
        // Only a real change sets sizeChanged, so repeating the current value does not force a
        // rebuild.
        if (this.autoCrop.compareAndSet(!enabled, enabled)) {
            this.sizeChanged = true;
            OrcTrace.info("Video2Sender", "set video auto crop->" + this.autoCrop.get());
        }

    }

    @Override
    public final void reportFirstFrame() {
        // Event code 22 with a single-space message.
        if (this.callback != null) {
            this.callback.onEvent(this.sessionId, 22, " ");
        }

    }

    @Override
    public final void reportStatus(int status) {
        if (this.callback != null) {
            this.callback.onStatus(this.sessionId, status);
        }

    }

    //结束视频发送
    @Override
    public final synchronized void dispose2() {
        // Order matters. First preview is removed and capture stopped. snapshotReady is then set
        // false so no new preview copy is claimed. Next the rate listener is removed and the
        // long-lived native reference dropped. Finally the camera thread is closed, either inline
        // or by a front-of-queue CloseTask awaited by latch. disposed is set even on a repeated
        // call.
        if (this.disposed.get()) {
            OrcTrace.error("Video2Sender", "is already dispose");
        } else {
            //释放预览surface
            this.setPreviewView(null);
            if (this.capturer != null) {
                //结束摄像头
                this.stopSend();
            }
            this.snapshotReady.set(false);
            //结束速率控制
            if (this.rateController != null) {
                this.rateController.setListener(this, false);
                this.rateController = null;
            }
            //释放编码句柄
            this.nativeSender.releaseRef();
            //结束摄像头线程
            CameraThread thread = this.cameraThread;
            // Awaiting the latch on the camera thread itself would block that thread, so this case
            // releases directly.
            if (thread.handler.getLooper().getThread() == Thread.currentThread()) {
                thread.released = true;
                thread.release();
            } else {
                CountDownLatch latch = new CountDownLatch(1);
                thread.handler.postAtFrontOfQueue(new CloseTask(thread, latch));
                EngineUtil.awaitLatch(latch);
            }

            OrcTrace.info("Video2Sender", "statistics -> (send:" + this.sentFrames + ")");
        }

        this.disposed.set(true);
    }

    @Override
    public final boolean hasFrontCamera() {
        // Without a capturer, reports whether more than one camera exists. With one, reports
        // whether the current camera index is front-facing.
        if (this.capturer == null) {
            return Camera.getNumberOfCameras() > 1;
        } else {
            // 取得当前相机索引的前后摄像头类型
            return EngineUtil.isFrontCamera(this.capturer.getCameraIndex());
        }
    }

    @Override
    public final int getCameraIndex() {
        // Recorded by CaptureCallback on a successful open; it is -1 until then.
        return this.cameraIndex;
    }

    /**
     * Sets a one-shot flag consumed by the next PreviewTask. The snapshot is only taken while
     * rendering is enabled, which the return value reports.
     */
    @Override
    public final boolean requestSnapshot() {
        // 请求抓图
        this.snapshotRequested.set(true);
        // 返回是否启用预览画面显示
        return this.renderEnabled.get();
    }

    /**
     * Passed to startCapture. It routes open results and frames back into this sender.
     */
    private CaptureEvents captureEvents = new CaptureCallback(this);

    /**
     * Passed to CameraCapturer.create. switchCallback below receives the errors from switchCamera.
     */
    private CapturerListener captureListener = new SenderCapturerListener(this);
    private SwitchCallback switchCallback = new SenderSwitchCallback(this);
    int cameraIndex = -1;  // 摄像头索引
}
