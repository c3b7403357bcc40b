/*
 * Holds network thresholds: a bandwidth threshold, a packet-loss threshold and four RTT min/max
 * ranges, each given a default when its optional config object is null. setLevel maps a level to a
 * quality index and copies one RTT range into the public activeMaxRange and activeMinRange fields.
 * Those fields read zero until setLevel is first called.
 */
package com.netease.nrtc.util.bitrate;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class NetThresholdConfig {
    /**
     * The last value passed to setLevel; zero before any call.
     */
    public int level;

    public int qualityIndex;

    public int activeMaxRange;

    public int activeMinRange;

    public int bandwidthThreshold;

    public int packetLossThreshold;

    private int rttRange1Max;

    private int rttRange2Max;

    private int rttRange3Max;

    private int rttRange4Max;

    private int rttRange1Min;

    private int rttRange2Min;

    private int rttRange3Min;

    private int rttRange4Min;

    /**
     * Defaults are bandwidth threshold 27000, packet-loss threshold 6, RTT maxima 900, 800, 800
     * and 700, and RTT minima 400, 300, 300 and 300 for ranges one to four.
     */
    public NetThresholdConfig() {
        this(27000, 6,
                900, 800, 800, 700,
                400, 300, 300, 300);
    }

    public NetThresholdConfig(RtcConfig.NetOptionalParam.OtherThreshold otherThreshold,
                              RtcConfig.NetOptionalParam.RttRange rttRange1,
                              RtcConfig.NetOptionalParam.RttRange rttRange2,
                              RtcConfig.NetOptionalParam.RttRange rttRange3,
                              RtcConfig.NetOptionalParam.RttRange rttRange4) {
        // A null range object gives both its min and max their defaults; a present one supplies
        // both values as given, with no check that min is below max.
        this(
                otherThreshold == null ? 27000 : otherThreshold.bandwidth_threshold,
                otherThreshold == null ? 6 : otherThreshold.packet_loss_threshold,
                rttRange1 == null ? 900 : rttRange1.max,
                rttRange2 == null ? 800 : rttRange2.max,
                rttRange3 == null ? 800 : rttRange3.max,
                rttRange4 == null ? 700 : rttRange4.max,
                rttRange1 == null ? 400 : rttRange1.min,
                rttRange2 == null ? 300 : rttRange2.min,
                rttRange3 == null ? 300 : rttRange3.min,
                rttRange4 == null ? 300 : rttRange4.min
        );
    }

    private NetThresholdConfig(int bandwidthThreshold, int packetLossThreshold,
                               int rttRange1Max, int rttRange2Max, int rttRange3Max, int rttRange4Max,
                               int rttRange1Min, int rttRange2Min, int rttRange3Min, int rttRange4Min) {
        this.bandwidthThreshold = bandwidthThreshold;
        this.packetLossThreshold = packetLossThreshold;
        this.rttRange1Max = rttRange1Max;
        this.rttRange2Max = rttRange2Max;
        this.rttRange3Max = rttRange3Max;
        this.rttRange4Max = rttRange4Max;
        this.rttRange1Min = rttRange1Min;
        this.rttRange2Min = rttRange2Min;
        this.rttRange3Min = rttRange3Min;
        this.rttRange4Min = rttRange4Min;
    }

    /**
     * Level 3 gives index 11 with range one, 4 gives 1 with range two, 5 gives 12 with range
     * three, and 2 gives 2 with range four. Any other level gives index 0 with range one, and that
     * level is still stored as passed.
     */
    public final synchronized void setLevel(int level) {
        switch (level) {
            default:
                this.qualityIndex = 0;
                this.activeMaxRange = rttRange1Max;
                this.activeMinRange = rttRange1Min;
                break;
            case 3:
                this.qualityIndex = 11;
                this.activeMaxRange = rttRange1Max;
                this.activeMinRange = rttRange1Min;
                break;
            case 4:
                this.qualityIndex = 1;
                this.activeMaxRange = rttRange2Max;
                this.activeMinRange = rttRange2Min;
                break;
            case 5:
                this.qualityIndex = 12;
                this.activeMaxRange = rttRange3Max;
                this.activeMinRange = rttRange3Min;
                break;
            case 2:
                this.qualityIndex = 2;
                this.activeMaxRange = rttRange4Max;
                this.activeMinRange = rttRange4Min;
                break;
        }
        this.level = level;
    }
}
