/*
 * Picks a video bitrate range from a fixed table, with the row chosen by resolution index and the
 * column by flow-control mode. An optional per-column codec setting adjusts that range's max, and
 * the target is set to 80% of the max. setMode and setResolutionIndex each recompute currentRange
 * from the value they receive and the one the other last stored, so currentRange is null until one
 * of them runs. Both replace an out-of-range resolution index with 4 before indexing.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.video2.bitrate.VideoBitrateRange;

public final class VideoBitrateTable {
    /**
     * Replaced with a new object on each recompute, so a caller holding the previous one keeps its
     * old values.
     */
    public VideoBitrateRange currentRange;

    /**
     * 1-based row into bitrateTable; the setters accept 1 to 9 and turn anything else into 4.
     */
    private int resolutionIndex = 4;

    private int mode = 2;

    /**
     * Eleven rows of four ranges. The row is the resolution index minus one, and the column
     * follows the mode: 3 picks column 0, 4 picks 1, 5 picks 2 and 2 picks 3.
     */
    private static final VideoBitrateRange[][] bitrateTable = {
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 150000),
                    new VideoBitrateRange(80000, 200000),
                    new VideoBitrateRange(80000, 200000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 200000),
                    new VideoBitrateRange(80000, 200000),
                    new VideoBitrateRange(80000, 200000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 200000),
                    new VideoBitrateRange(80000, 250000),
                    new VideoBitrateRange(80000, 300000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 200000),
                    new VideoBitrateRange(80000, 250000),
                    new VideoBitrateRange(80000, 300000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 300000),
                    new VideoBitrateRange(80000, 400000),
                    new VideoBitrateRange(150000, 400000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 400000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 600000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 800000),
                    new VideoBitrateRange(800000, 900000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 1000000),
                    new VideoBitrateRange(800000, 1200000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 1200000),
                    new VideoBitrateRange(800000, 1600000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 1800000),
                    new VideoBitrateRange(300000, 2000000),
            },
            {
                    new VideoBitrateRange(80000, 120000),
                    new VideoBitrateRange(80000, 600000),
                    new VideoBitrateRange(200000, 2800000),
                    new VideoBitrateRange(300000, 3000000),
            },
    };

    /**
     * Option n adjusts column n of whichever row is chosen; null leaves the table value.
     */
    private RtcConfig.CodecBitrate bitrateOption0 = null;

    private RtcConfig.CodecBitrate bitrateOption1 = null;

    private RtcConfig.CodecBitrate bitrateOption2 = null;

    private RtcConfig.CodecBitrate bitrateOption3 = null;

    VideoBitrateTable(RtcConfig.CodecBitrate option0, RtcConfig.CodecBitrate option1,
                             RtcConfig.CodecBitrate option2, RtcConfig.CodecBitrate option3) {
        this.bitrateOption0 = option0;
        this.bitrateOption1 = option1;
        this.bitrateOption2 = option2;
        this.bitrateOption3 = option3;
    }

    /**
     * Works on a copy, so the shared static table entries are not altered. Operation 0 sets the
     * max to the value, 1 caps it at the value and 2 raises it to at least the value; null or any
     * other operation keeps the table max. Example: max 400000 with operation 1 and value 250000
     * gives max 250000 and target 200000.
     */
    private static VideoBitrateRange applyOption(VideoBitrateRange defRange, RtcConfig.CodecBitrate config) {
        VideoBitrateRange result = new VideoBitrateRange(defRange);
        if (config != null) {
            switch (config.operation) {
                case 0:
                    result.maxBitrate = config.value;
                    break;
                case 1:
                    result.maxBitrate = Math.min(defRange.maxBitrate, config.value);
                    break;
                case 2:
                    result.maxBitrate = Math.max(defRange.maxBitrate, config.value);
                    break;
            }
        }
        // Runs even without an option, and integer division truncates; for example, a max of
        // 120005 gives a target of 96004.
        result.targetBitrate = result.maxBitrate * 8 / 10;
        return result;
    }

    /**
     * 设置视频流控模式
     *
     * @param mode 视频流控模式
     */
    final synchronized void setMode(int mode) {
        // Only the stored index is repaired here, so 0 or 10 becomes 4 and selects the fourth row.
        if (resolutionIndex <= 0 || resolutionIndex > 9) {
            // 防护，避免此处抛异常崩溃
            resolutionIndex = 4;
        }
        switch (mode) {
            case 2:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][3], bitrateOption3);
                break;
            case 3:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][0], bitrateOption0);
                break;
            case 4:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][1], bitrateOption1);
                break;
            case 5:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][2], bitrateOption2);
                break;
            default:
                // Unknown modes take a plain copy of entry [3][1] without applyOption, so its
                // target is not recomputed as 80% of the max.
                currentRange = new VideoBitrateRange(bitrateTable[3][1]);
                break;
        }
        // An unknown mode is stored too, so later resolution changes keep falling back to the same
        // default entry.
        this.mode = mode;
    }

    /**
     * 当视频分辨率改变时，调用此方法获取新的码率控制范围
     *
     * @param resolutionIndex 当前分辨率
     */
    final synchronized void setResolutionIndex(int resolutionIndex) {
        // Example: index 12 with mode 5 becomes index 4, which reads row 3, column 2.
        if (resolutionIndex <= 0 || resolutionIndex > 9) {
            // 防护，避免此处抛异常崩溃
            resolutionIndex = 4;
        }
        switch (mode) {
            case 3:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][0], bitrateOption0);
                break;
            case 4:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][1], bitrateOption1);
                break;
            case 5:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][2], bitrateOption2);
                break;
            case 2:
                currentRange = applyOption(bitrateTable[resolutionIndex - 1][3], bitrateOption3);
                break;
            default:
                currentRange = new VideoBitrateRange(bitrateTable[3][1]);
                break;
        }
        this.resolutionIndex = resolutionIndex;
    }
}
