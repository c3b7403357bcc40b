/*
 * Merges a JSON string of RTC settings into an RtcConfig, creating one when null, and returns that
 * same mutated object. The "video" and "audio" arrays are first collected into per-network bitrate
 * maps, which are applied to the 2g/3g/4g/wifi slots after parsing. The "net", "turnaddrs" and
 * "proxyaddrs" sections are written to the config directly. A JSONException stops parsing at that
 * point: sections already written stay, and any bitrate maps collected so far are still applied.
 */
package com.netease.nimlib.util;

import android.text.TextUtils;

import com.netease.nrtc.engine.rawapi.RtcConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rtc配置项解析辅助类。<br>
 */
public final class RtcConfigParser {

    /**
     * Maps "upper" to 1 and "lower" to 2; any other text gives 0.
     */
    private static int parseOperation(String operation) {
        switch (operation) {
            case "upper":
                return 1;
            case "lower":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * 更新{@link RtcConfig}配置项。<br>
     *
     * @param rtcConfigStr RTC配置参数。
     * @param rtcConfig    原配置项。
     * @return 更新后的配置项。
     */
    public static RtcConfig parseRtcConfig(String rtcConfigStr, RtcConfig rtcConfig) {
        // The caller's object is modified directly rather than copied.
        RtcConfig config = rtcConfig;
        if (config == null) {
            config = new RtcConfig();
        }
        // Outer key is "video" or "audio"; inner key is the entry's "net" value, such as "wifi".
        Map<String, Map<String, RtcConfig.CodecBitrate>> netBitRateMap = new HashMap<>();
        if (!TextUtils.isEmpty(rtcConfigStr)) {
            try {
                JSONObject rtcConfigJson = new JSONObject(rtcConfigStr);
                // isNull is true both for an absent key and for JSON null, so a missing section
                // leaves config untouched.
                if (!rtcConfigJson.isNull("video")) {
                    JSONArray bitrateJsonArray = rtcConfigJson.getJSONArray("video");
                    Map<String, RtcConfig.CodecBitrate> codecMap = new HashMap<>();
                    for (int i = 0; i < bitrateJsonArray.length(); i++) {
                        // Each entry must have "op", "rate" and "net"; a missing one throws and
                        // aborts everything after it. Entries with the same "net" overwrite
                        // earlier ones.
                        JSONObject bitrateObj = bitrateJsonArray.getJSONObject(i);
                        if (bitrateObj != null) {
                            RtcConfig.CodecBitrate codecBitrate = new RtcConfig.CodecBitrate();
                            codecBitrate.operation = parseOperation(bitrateObj.getString("op"));
                            codecBitrate.value = bitrateObj.getInt("rate");
                            codecMap.put(bitrateObj.getString("net"), codecBitrate);
                        }
                    }
                    // Stored even when the array is empty, which still creates
                    // video_optional_param later with no slot changed.
                    netBitRateMap.put("video", codecMap);
                }

                if (!rtcConfigJson.isNull("audio")) {
                    JSONArray bitrateJsonArray = rtcConfigJson.getJSONArray("audio");
                    Map<String, RtcConfig.CodecBitrate> codecMap = new HashMap<>();
                    for (int i = 0; i < bitrateJsonArray.length(); i++) {
                        JSONObject bitrateObj = bitrateJsonArray.getJSONObject(i);
                        if (bitrateObj != null) {
                            RtcConfig.CodecBitrate codecBitrate = new RtcConfig.CodecBitrate();
                            codecBitrate.operation = parseOperation(bitrateObj.getString("op"));
                            codecBitrate.value = bitrateObj.getInt("rate");
                            codecMap.put(bitrateObj.getString("net"), codecBitrate);
                        }
                    }
                    netBitRateMap.put("audio", codecMap);
                }

                if (!rtcConfigJson.isNull("net")) {
                    JSONObject netConfigObj = rtcConfigJson.getJSONObject("net");
                    // A fresh NetOptionalParam replaces any earlier one, so earlier p2p and
                    // dTunnel settings are dropped even when this section omits those keys.
                    config.net_optional_param = new RtcConfig.NetOptionalParam();
                    if (!netConfigObj.isNull("p2p")) {
                        config.net_optional_param.p2p = new RtcConfig.NetOptionalParam.P2PStatus();
                        config.net_optional_param.p2p.enable = netConfigObj.getBoolean("p2p");
                    }
                    if (!netConfigObj.isNull("dtunnel")) {
                        config.net_optional_param.dTunnel = new RtcConfig.NetOptionalParam.DTunnel();
                        config.net_optional_param.dTunnel.enable = netConfigObj.getBoolean("dtunnel");
                    }
                    // A single "record" flag drives both audio and video server recording, and an
                    // existing server_optional_param is reused.
                    if (!netConfigObj.isNull("record")) {
                        if (config.server_optional_param == null) {
                            config.server_optional_param = new RtcConfig.ServerOptionalParam();
                        }
                        config.server_optional_param.record_audio_server = netConfigObj.getBoolean("record");
                        config.server_optional_param.record_video_server = netConfigObj.getBoolean("record");
                    }
                }

                // Each inner array is one group of addresses, and empty groups are skipped.
                // Example: [["a","b"],[]] gives one group. config.turn is replaced only when at
                // least one group remains.
                if (!rtcConfigJson.isNull("turnaddrs")) {
                    JSONArray turnArrayJsonArray = rtcConfigJson.getJSONArray("turnaddrs");
                    List<List<String>> turnArray = new ArrayList<>();
                    for (int i = 0; i < turnArrayJsonArray.length(); i++) {
                        List<String> detailTurnArray = new ArrayList<>();
                        JSONArray turnJsonArray = turnArrayJsonArray.getJSONArray(i);
                        for (int j = 0; j < turnJsonArray.length(); j++) {
                            detailTurnArray.add(turnJsonArray.getString(j));
                        }
                        if (detailTurnArray.size() > 0) {
                            turnArray.add(detailTurnArray);
                        }
                    }
                    if (turnArray.size() > 0) {
                        config.turn = turnArray;
                    }
                }

                // An empty array keeps the previous proxy list rather than clearing it.
                if (!rtcConfigJson.isNull("proxyaddrs")) {
                    List<String> proxyArray = new ArrayList<>();
                    JSONArray proxyJsonArray = rtcConfigJson.getJSONArray("proxyaddrs");
                    for (int i = 0; i < proxyJsonArray.length(); i++) {
                        proxyArray.add(proxyJsonArray.getString(i));
                    }
                    if (proxyArray.size() > 0) {
                        config.proxy = proxyArray;
                    }
                }
            } catch (JSONException e) {
                // Example: a malformed "net" section skips "turnaddrs" and "proxyaddrs", but video
                // and audio maps collected before it are still applied below.
                e.printStackTrace();
            }
        }

        if (config == null) {
            config = new RtcConfig();
        }

        // A section that was absent or never reached gives null here, leaving that param
        // untouched.
        Map<String, RtcConfig.CodecBitrate> videoMap = netBitRateMap.get("video");
        Map<String, RtcConfig.CodecBitrate> audioMap = netBitRateMap.get("audio");
        if (videoMap != null) {
            // An existing param is reused: only networks present in the map overwrite their slots,
            // and the others keep old values. Example: a video array with only a "wifi" entry
            // changes bitrate_wifi alone. Keys other than 2g, 3g, 4g and wifi are ignored.
            if (config.video_optional_param == null) {
                config.video_optional_param = new RtcConfig.VideoOptionalParam();
            }
            if (videoMap.containsKey("2g")) {
                config.video_optional_param.bitrate_2g = videoMap.get("2g");
            }
            if (videoMap.containsKey("3g")) {
                config.video_optional_param.bitrate_3g = videoMap.get("3g");
            }
            if (videoMap.containsKey("4g")) {
                config.video_optional_param.bitrate_4g = videoMap.get("4g");
            }
            if (videoMap.containsKey("wifi")) {
                config.video_optional_param.bitrate_wifi = videoMap.get("wifi");
            }
        }

        // Same per-network merge as video, applied to audio_optional_param.
        if (audioMap != null) {
            if (config.audio_optional_param == null) {
                config.audio_optional_param = new RtcConfig.AudioOptionalParam();
            }
            if (audioMap.containsKey("2g")) {
                config.audio_optional_param.bitrate_2g = audioMap.get("2g");
            }
            if (audioMap.containsKey("3g")) {
                config.audio_optional_param.bitrate_3g = audioMap.get("3g");
            }
            if (audioMap.containsKey("4g")) {
                config.audio_optional_param.bitrate_4g = audioMap.get("4g");
            }
            if (audioMap.containsKey("wifi")) {
                config.audio_optional_param.bitrate_wifi = audioMap.get("wifi");
            }
        }

        return config;
    }
}
