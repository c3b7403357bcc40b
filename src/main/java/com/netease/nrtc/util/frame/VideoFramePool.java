/*
 * Pools reusable VideoFrame objects. recycle keeps frames in sizeOrder order and evicts from the
 * front once a byte or count cap is passed. obtain returns the first pooled frame whose buffer is
 * large enough, or builds a new frame by reflection. totalBytes counts only pooled frames, not
 * frames handed out, and obtain, recycle and clear all synchronize on the pool.
 */
package com.netease.nrtc.util.frame;

import com.netease.nrtc.sdk.common.VideoFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 视频帧存储用的缓存池
 */
public final class VideoFramePool {

    private int maxFrames;

    private int maxBytes;

    private int totalBytes;

    /**
     * Raw list kept in sizeOrder order by recycle's binary-search insert.
     */
    private List frames = new ArrayList<>(64);

    private Class frameClass;

    private static Comparator sizeOrder = new FrameComparator();

    /**
     * 创建缓存池
     *
     * @param frameClass 帧类
     * @param maxFrameNumber 未使用，可缓存的帧数固定为45
     * @param maxFrameBytes 可缓存的最大帧数据总长度
     */
    public VideoFramePool(Class frameClass, int maxFrameNumber, int maxFrameBytes) {
        this.maxBytes = maxFrameBytes;
        this.maxFrames = 45;
        this.frameClass = frameClass;
        // Runs after the fields are assigned and rejects any class that is not a VideoFrame
        // subtype.
        if (!VideoFrame.class.isAssignableFrom(frameClass)) {
            throw new IllegalArgumentException("The element type error");
        }
    }

    /**
     * 获取一个可用的帧
     *
     * @param size 所需的最小数据长度
     * @return 获取到的有效的帧缓存，创建失败时为null
     */
    public synchronized VideoFrame obtain(Integer size) {
        // A linear scan in list order, so the returned frame's data can be longer than size. A
        // null size throws NullPointerException on unboxing.
        for (int i = 0; i < frames.size(); i++) {
            VideoFrame frame = (VideoFrame) frames.get(i);
            if (frame.data.length >= size) {
                totalBytes -= frame.data.length;
                frames.remove(i);
                return frame;
            }
        }
        // 没有找到有效的帧缓存，新建一个
        try {
            // Needs an accessible no-argument constructor; on failure the stack trace is printed
            // and null returned. A new frame is not added to totalBytes.
            VideoFrame frame = (VideoFrame) frameClass.newInstance();
            frame.data = new byte[size];
            return frame;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void clear() {
        this.frames.clear();
        this.totalBytes = 0;
    }

    /**
     * 回收一个用过的帧
     *
     * @param frame 要回收的帧
     */
    public synchronized boolean recycle(VideoFrame frame) {
        if (frame == null)
            return false;
        // Frames larger than the byte cap, and frames already in the pool (checked with equals),
        // are refused with false.
        if (frame.data.length <= maxBytes && !frames.contains(frame)) {
            int index = Collections.binarySearch(frames, frame, sizeOrder);
            // binarySearch returns -(insertion point) - 1 when no equal element exists, so this
            // recovers the insertion point.
            if (index < 0)
                index = -index - 1;
            frames.add(index, frame);
            totalBytes += frame.data.length;
            // 维持缓存池不超过预定容量
            while (totalBytes > maxBytes || frames.size() > maxFrames) {
                VideoFrame removed = (VideoFrame) frames.remove(0);
                totalBytes -= removed.data.length;
            }
            return true;
        }
        return false;
    }
}
