/*
 * Holds audio bitrate weights and a target and max bitrate for each level, and publishes the pair
 * for the current level in the public targetBitrate and maxBitrate fields. Construction sets each
 * level's target from a default, adjusted by an optional codec setting. setLevel and
 * setFallbackLevel then copy the chosen level's pair into the public fields. Both setters are
 * synchronized and each reads the state the other stores, so the public pair stays zero until one
 * of them runs.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class BitrateConfig {

    /**
     * Defaults to 10 when no weight object is given, as upWeight does.
     */
    public int downWeight;

    public int upWeight;

    public int targetBitrate;

    public int maxBitrate;

    /**
     * 当前流量控制等级
     */
    private int level = 2;

    /**
     * 目标兜底等级
     */
    private int fallbackLevel = 4;

    private int level2Target;

    private int level3Target;

    private int level4Target;

    private int level5Target;

    private int level2Max;

    private int level3Max;

    private int level4Max;

    private int level5Max;

    public BitrateConfig() {
        // The targets come in the order level 3, 4, 5, 2, followed by the four max values in the
        // same order.
        this(10, 10,
                14000, 20000, 20000, 26000,
                10000, 10000, 10000, 10000);
    }

    public BitrateConfig(RtcConfig.AudioOptionalParam.BitrateWeight bitrateWeight,
                         RtcConfig.CodecBitrate optionLevel3, RtcConfig.CodecBitrate optionLevel4,
                         RtcConfig.CodecBitrate optionLevel5, RtcConfig.CodecBitrate optionLevel2) {
        // Each target starts from its level default (level 3 14000, levels 4 and 5 20000, level 2
        // 26000) and is changed by the matching option; the max values passed and stored are
        // 10000.
        this(
                bitrateWeight == null ? 10 : bitrateWeight.down,
                bitrateWeight == null ? 10 : bitrateWeight.up,
                clampBitrate(14000, optionLevel3),
                clampBitrate(20000, optionLevel4),
                clampBitrate(20000, optionLevel5),
                clampBitrate(26000, optionLevel2),
                10000,
                10000,
                10000,
                10000
        );
    }

    private BitrateConfig(
            int downWeight, int upWeight,
            int level3Target, int level4Target, int level5Target, int level2Target,
            int level3Max, int level4Max, int level5Max, int level2Max) {
        this.downWeight = downWeight;
        this.upWeight = upWeight;
        this.level3Target = level3Target;
        this.level4Target = level4Target;
        this.level5Target = level5Target;
        this.level2Target = level2Target;
        this.level3Max = 10000;
        this.level4Max = 10000;
        this.level5Max = 10000;
        this.level2Max = 10000;
    }

    /**
     * Operation 0 replaces the default with the value, 1 keeps the smaller and 2 the larger; a
     * null option or any other operation keeps the default. Example: default 14000 with value
     * 12000 gives 12000 under operation 1 and 14000 under operation 2.
     */
    private static int clampBitrate(int def, RtcConfig.CodecBitrate bitRate) {
        if (bitRate == null) {
            return def;
        }
        switch (bitRate.operation) {
            case 0:
                // absolute
                return bitRate.value;
            case 1:
                // min
                return Math.min(def, bitRate.value);
            case 2:
                // max
                return Math.max(def, bitRate.value);
        }
        return def;
    }

    /**
     * Unknown levels fall through to level 3's pair. While the stored fallback level is 4, both
     * numbers drop by 2000, so level 2 gives target 24000 and max 8000 from the defaults. The
     * level is stored only after the pair is computed.
     */
    final synchronized void setLevel(int level) {
        switch (level) {
            default:
            case 3:
                this.targetBitrate = level3Target;
                this.maxBitrate = level3Max;
                break;
            case 4:
                this.targetBitrate = level4Target;
                this.maxBitrate = level4Max;
                break;
            case 5:
                this.targetBitrate = level5Target;
                this.maxBitrate = level5Max;
                break;
            case 2:
                this.targetBitrate = level2Target;
                this.maxBitrate = level2Max;
                break;
        }
        // 兜底模式降级2000
        if (fallbackLevel == 4) {
            this.targetBitrate -= 2000;
            this.maxBitrate -= 2000;
        }
        this.level = level;
    }

    /**
     * Recomputes the pair for the stored level. The 2000 reduction here depends on the fallback
     * level passed in, not on the stored one, which is overwritten only at the end. Example: level
     * 3 with fallback 5 yields the full 14000 target and 10000 max.
     */
    public final synchronized void setFallbackLevel(int fallbackLevel) {
        switch (level) {
            default:
            case 3:
                this.targetBitrate = level3Target;
                this.maxBitrate = level3Max;
                break;
            case 4:
                this.targetBitrate = level4Target;
                this.maxBitrate = level4Max;
                break;
            case 5:
                this.targetBitrate = level5Target;
                this.maxBitrate = level5Max;
                break;
            case 2:
                this.targetBitrate = level2Target;
                this.maxBitrate = level2Max;
                break;
        }
        // 兜底模式降级2000
        if (fallbackLevel == 4) {
            this.targetBitrate -= 2000;
            this.maxBitrate -= 2000;
        }
        this.fallbackLevel = fallbackLevel;
    }
}
