/*
 * Receives a remote user's video packets, parses them by protocol version into pooled FrameBuffers
 * and keeps them sorted in a jitter buffer, from which a FrameWorker turns them into images for a
 * PreviewRenderer. receivePacket runs on the caller's thread, while the worker reads the
 * package-private fields set here (running, rendering, rotation, autoRotate, snapshotRequested,
 * renderer) and shares the output frames under frameLock and the renderer under renderLock. The
 * worker starts with the first packet seen while receiving is on, and stops on the first packet
 * seen after receiving is switched off, or at dispose. The native reference taken in the
 * constructor is released by dispose.
 */
package com.netease.nrtc.video2.receiver;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.netease.nrtc.engine.EngineUtil;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.frame.VideoFramePool;
import com.netease.nrtc.video2.FrameBuffer;
import com.netease.nrtc.video2.JitterBuffer;
import com.netease.nrtc.video2.ReceiverCallback;
import com.netease.nrtc.video2.TaskPool;
import com.netease.nrtc.video2.VideoNative;
import com.netease.nrtc.video2.render.PreviewListener;
import com.netease.nrtc.video2.render.PreviewRenderer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 *  视频接收器，把收到的视频包缓存到jitter buffer，由工作线程取帧进行帧处理，
 *  然后把处理后的图像数据保存在内存中，交给渲染器显示
 */
public final class VideoReceiver extends BaseReceiver implements PreviewListener {

    private String tag = "Video2Receiver";
    Context context;
    long uid;
    ReceiverCallback listener;
    VideoFramePool frameSink;  // 帧缓冲对象池

    JitterBuffer jitterBuffer;  //缓存收到的帧
    VideoNative nativeVideo = new VideoNative();

    /**
     * Flips once per receiving period, so start and stop each happen exactly once.
     */
    private AtomicBoolean workerStarted = new AtomicBoolean(false);  //接收中收到首个包时启动工作线程
    ScheduledFuture workerTask = null;
    AtomicBoolean running = new AtomicBoolean(true); // 确定workerTask 生死

    final Object renderLock = new Object();
    PreviewRenderer renderer;

    /**
     * Size the output buffers were last allocated for; the worker reallocates when an incoming
     * frame differs from it.
     */
    int width = 0;
    int height = 0;
    FrameBuffer yuvFrame;
    FrameBuffer rgbFrame;

    /**
     * The worker holds the write lock while filling or replacing yuvFrame and rgbFrame, and the
     * read lock while copying rgbFrame to the renderer.
     */
    ReadWriteLock frameLock = new ReentrantReadWriteLock();
    private AtomicBoolean receiving = new AtomicBoolean(false); // 当前是否在接收数据
    AtomicBoolean rendering = new AtomicBoolean(false);  // 是否渲染
    boolean notified = false;       // 是否已通知首帧

    AtomicInteger rotation = new AtomicInteger(0); // 当前渲染旋转角度
    AtomicBoolean autoRotate = new AtomicBoolean(true); //是否自动旋转
    AtomicBoolean snapshotRequested = new AtomicBoolean(false); //是否请求截图

    /**
     * Holds the seq (packet id) of the last frame the worker accepted; -1 lets the first frame
     * through.
     */
    long lastFrameTimestamp = -1;
    /**
     * Passed to the native processor as width and height, and its values after the call become the
     * output size.
     */
    int[] renderSize = new int[2];
    long baseArrivalTime = 0; //首帧到达时间
    long baseFrameTime = 0; //首帧时间戳
    private int protocolVersion; // 协议版本

    public VideoReceiver(Context context, VideoFramePool sink, ReceiverCallback listener,
                         long uid, int version) {
        this.context = context;
        this.listener = listener;
        this.uid = uid;
        this.protocolVersion = version;
        // The tag keeps at most the last 10 digits, e.g. uid 12345678901234 becomes 5678901234.
        String uid_s = Long.toString(uid);
        if (uid_s.length() > 10) {
            uid_s = uid_s.substring(uid_s.length() - 10, uid_s.length());
        }
        this.tag += "(" + uid_s + ")";
        this.frameSink = sink;
        this.jitterBuffer = new JitterBuffer(15, uid, new StallListener(this));

        markRunning(); //running true
        // Takes the long-lived native reference that dispose releases; per-call uses elsewhere
        // pair acquireRef(false) with releaseRef.
        nativeVideo.acquireRef(true);
        OrcTrace.info(tag, "create receiver");
    }

    /**
     * 按给定尺寸重新分配输出帧缓冲
     */
    void allocateFrames(int width, int height) {
        // Buffers are replaced, not resized; the worker calls this under the write lock, so the
        // render copy never sees data whose length disagrees with width and height.
        int rgbLen = EngineUtil.getFrameSize(7, width, height);
        int yuvLen = EngineUtil.getFrameSize(0, width, height);
        yuvFrame = new FrameBuffer();
        yuvFrame.data = ByteBuffer.allocateDirect(yuvLen).array();
        yuvFrame.format = 0;
        yuvFrame.width = width;
        yuvFrame.height = height;
        rgbFrame = new FrameBuffer();
        rgbFrame.data = ByteBuffer.allocateDirect(rgbLen).array();
        rgbFrame.format = 7;
        rgbFrame.width = width;
        rgbFrame.height = height;
        this.width = width;
        this.height = height;
    }

    private void markRunning() {
        running.set(true);
    }

    private void stopWorker() {
        running.set(false);
        if (workerTask != null) {
            workerTask.cancel(true);
        }
    }

    @Override
    public final void setProtocolVersion(int version) {
        OrcTrace.info(tag, "set protocol ver -> " + version);
        this.protocolVersion = version;
    }

    /**
     * 按协议版本解析收到的包，存入jitter buffer，并在需要时启动工作线程
     */
    @Override
    public final void receivePacket(int packetId, byte[] packet, int length) {
        // While receiving is off, packets are not stored; the first such packet stops the worker
        // and resets the jitter buffer.
        if (receiving.get()) {
            FrameBuffer buffer = frameSink.obtain(packet.length);
            // 按协议版本解析包
            int status;
            switch (protocolVersion) {
                case 0:
                    status = EngineUtil.parseV0(packet, length, buffer);
                    break;
                case 1:
                    status = EngineUtil.parseV1(packet, length, buffer);
                    break;
                case 2:
                    status = EngineUtil.parseV2(packet, length, buffer);
                    break;
                default:
                    status = -1;
                    break;
            }
            // An unknown protocol version counts as a parse failure, and a failed buffer goes
            // straight back to the pool.
            if (status <= 0) {
                frameSink.recycle(buffer);
            }
            // status > 0 : 解析成功
            if (status > 0) {
                buffer.seq = packetId;
                // Only version 0 sets keyFrame here: byte 24 is read as a NAL header, where type 1
                // means a non-key frame and any other type a key frame. Packets of 24 bytes or
                // fewer are dropped because that byte would not exist.
                if (protocolVersion <= 0) {
                    if (Math.min(length, packet.length) <= 24) {
                        frameSink.recycle(buffer);
                        return;
                    }
                    // 根据包内NAL类型判断是否关键帧
                    buffer.keyFrame = (byte) (1 == (packet[24] & 0x1f) ? 0 : 1);
                }
                // push into jitter buffer
                if (buffer != null) {
                    jitterBuffer.lock.lock();
                    jitterBuffer.pushCount++;
                    buffer.arrivalTime = SystemClock.elapsedRealtime();
                    // A change in flags resets the buffer; bit 0 of the new flags selects mode 1,
                    // which makes the worker take frames from the front instead of using
                    // pollLatest.
                    if (buffer.flags != jitterBuffer.lastFlags) {
                        jitterBuffer.reset();
                        jitterBuffer.lastFlags = buffer.flags;
                        if ((jitterBuffer.lastFlags & 1) != 0) {
                            jitterBuffer.mode = 1;
                        } else {
                            jitterBuffer.mode = 0;
                        }
                    }
                    try {
                        // 首个包不是关键帧时通知
                        if (jitterBuffer.pushCount == 1 && buffer.keyFrame != 1 && jitterBuffer.listener != null) {
                            jitterBuffer.listener.onKeyFrameMissing(jitterBuffer.uid);
                        }
                        // Frames below minSeq are counted as drops and recycled.
                        if (buffer.seq < jitterBuffer.minSeq) {
                            jitterBuffer.dropCount++;
                            frameSink.recycle(buffer);
                        } else {
                            // An empty buffer rewinds both indices so writing restarts at slot 0.
                            if (jitterBuffer.writeIndex == jitterBuffer.readIndex) {
                                jitterBuffer.writeIndex = 0;
                                jitterBuffer.readIndex = 0;
                            }
                            // 缓存已满时丢弃最旧的帧
                            if (jitterBuffer.writeIndex - jitterBuffer.readIndex >= jitterBuffer.capacity) {
                                jitterBuffer.readIndex++;
                                jitterBuffer.dropCount++;
                            }
                            // 写到末尾时把剩余帧移到数组开头
                            if (jitterBuffer.writeIndex >= jitterBuffer.capacity) {
                                int count = jitterBuffer.writeIndex - jitterBuffer.readIndex;
                                System.arraycopy(jitterBuffer.frames, jitterBuffer.readIndex,
                                        jitterBuffer.frames, 0, count);
                                jitterBuffer.readIndex = 0;
                                jitterBuffer.writeIndex = count;
                            }
                            jitterBuffer.frames[jitterBuffer.writeIndex++] = buffer;
                            // The live range is re-sorted after each insert, so out-of-order
                            // arrivals take their proper place.
                            Arrays.sort(jitterBuffer.frames, jitterBuffer.readIndex, jitterBuffer.writeIndex,
                                    jitterBuffer.comparator);
                            if (jitterBuffer.writeIndex - jitterBuffer.readIndex >= 2) {
                                jitterBuffer.starved = false;
                            }
                            if (buffer.keyFrame == 1) {
                                jitterBuffer.keyFrameCount++;
                            }
                        }
                    } finally {
                        jitterBuffer.lock.unlock();
                    }
                }
                // Only one worker chain is ever scheduled at a time; markRunning re-arms the flag
                // that stopWorker cleared.
                if (workerStarted.compareAndSet(false, true)) { //设置在receiving > true 一次
                    markRunning();
                    // start worker to frameProcessor -> remoteFrameProcessor
                    workerTask = TaskPool.getInstance().schedule(workerRunnable, 0);
                    OrcTrace.info(tag, "start worker");
                }
            }
        } else {
            if (workerStarted.compareAndSet(true, false)) { //设置在receiving > false 一次
                stopWorker();
                jitterBuffer.reset();
                OrcTrace.info(tag, "stop worker");
            }
        }
    }

    @Override
    public final void notifyDisplayRect(Rect rect) {
        if (listener != null) {
            // Each notify method forwards to the listener's onInfo with its own fixed code, and
            // does nothing when no listener is set.
            listener.onInfo(uid, 20, rect.flattenToString());
        }
    }

    @Override
    public final void setRenderView(SurfaceView renderView) {
        // Under renderLock so the worker never renders into a released renderer; the old renderer
        // is released before it is replaced or cleared.
        synchronized (renderLock) {
            if (renderer != null) {
                renderer.release();
            }
            if (renderView != null) {
                renderer = new PreviewRenderer(renderView, this);
            } else {
                renderer = null;
            }
        }
    }

    @Override
    public final void notifyInfo(String info) {
        if (listener != null) {
            listener.onInfo(uid, 23, info);
        }
    }

    @Override
    public final void setReceiving(boolean recv) {
        OrcTrace.info(tag, "enableReceiving ->" + recv);
        receiving.set(recv);
    }

    @Override
    public final boolean isReceiving() {
        return receiving.get();
    }

    @Override
    public final void dispose() {
        // Receiving and rendering are turned off first, then the renderer is detached and the
        // worker cancelled, and the native reference is released last.
        receiving.set(false);
        rendering.set(false);
        setRenderView(null);
        stopWorker();
        jitterBuffer.reset();
        nativeVideo.releaseRef();
        OrcTrace.info(tag, "dispose receiver");
    }

    @Override
    public final void setCodec(int codec) {
        OrcTrace.info(tag, "set codec -> " + codec);
        // The codec is registered only if a native reference can be taken; otherwise only a trace
        // is written.
        if (nativeVideo.acquireRef(false)) {
            nativeVideo.registerReceiveCodec(codec);
            nativeVideo.releaseRef();
        } else {
            OrcTrace.info(tag, "set codec error!!!");
        }
    }

    @Override
    public final void notifyCaptureRect(Rect rect) {
        if (listener != null) {
            listener.onInfo(uid, 21, rect.flattenToString());
        }
    }

    @Override
    public final void setRendering(boolean rend) {
        OrcTrace.info(tag, "enableRending ->" + rend);
        rendering.set(rend);
    }

    @Override
    public final void setRotation(int rotation) {
        // The worker reads this only while autoRotate is on.
        this.rotation.set(rotation);
    }

    @Override
    public final void setAutoRotate(boolean autoRotate) {
        this.autoRotate.set(autoRotate);
        OrcTrace.info(tag, "set video auto rotate");
    }

    @Override
    public final boolean requestSnapshot() {
        // Always returns true; the result arrives later through onSnapshotResult, once the worker
        // handles its next frame.
        snapshotRequested.set(true);
        return true;
    }

    @Override
    public final void notifyStarted() {
        if (listener != null) {
            listener.onInfo(uid, 22, " ");
        }
    }

    @Override
    public final void notifyEvent(int event) {
        if (listener != null) {
            listener.onEvent(uid, event);
        }
    }

    /**
     * 负责取出jitter buffer,解码，渲染器渲染显示，转屏
     */
    private Runnable workerRunnable = new FrameWorker(this);

}
