/*
 * Runs a real-time audio and video call on Android by coordinating a network engine, a voice
 * engine, a video engine, a sync manager, a local recorder, a rate controller and device monitors
 * behind one IRtcEngine facade. The constructor loads the native libraries, opens the trace log,
 * takes wake locks and builds the sub-engines. joinChannel validates an RtcConfig, derives codec
 * and resolution parameters, builds a net_config and connects, moving status from STOP through
 * JOIN to RUNNING. Network callbacks then establish the call and add or remove per-user voice and
 * video channels, all tracked in channelUsers. leaveChannel tears these down, gathers statistics
 * and returns status to STOP, while dispose releases everything; most callbacks are dropped unless
 * status is RUNNING, and many are posted as tasks to the main-thread handler.
 */
package com.netease.nrtc.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.RtcExperimentalConfig;
import com.netease.nrtc.engine.rawapi.RtcStatistic;
import com.netease.nrtc.net.Netlib;
import com.netease.nrtc.net.NetEngine;
import com.netease.nrtc.net.auth_result;
import com.netease.nrtc.net.net_config;
import com.netease.nrtc.net.rtc_parameter;
import com.netease.nrtc.net.user_info;
import com.netease.nrtc.rec.LocalRecorder;
import com.netease.nrtc.trace.OrcTrace;
import com.netease.nrtc.util.ExtraConfig;
import com.netease.nrtc.util.FitSize;
import com.netease.nrtc.util.HeadsetDetector;
import com.netease.nrtc.util.ProximityMonitor;
import com.netease.nrtc.util.bitrate.RateController;
import com.netease.nrtc.util.connectivity.ConnectionListener;
import com.netease.nrtc.util.connectivity.ConnectionType;
import com.netease.nrtc.util.connectivity.NetworkMonitor;
import com.netease.nrtc.video2.ReceiverCallback;
import com.netease.nrtc.video2.ResolutionLevel;
import com.netease.nrtc.video2.TaskPool;
import com.netease.nrtc.video2.VideoEngine;
import com.netease.nrtc.voice.VoiceCallback;
import com.netease.nrtc.voice.VoiceEngineManager;
import com.netease.nrtc.voice.VoiceEngineNative;
import com.netease.nrtc.voice.codec.AudioCodec;
import com.netease.nrtc.voice.codec.G711Codec;
import com.netease.nrtc.voice.codec.G722Codec;
import com.netease.nrtc.voice.codec.IlbcCodec;
import com.netease.nrtc.voice.codec.OpusCodec;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the listener interfaces of its own sub-engines, so the network, voice, video,
 * recorder, rate controller and connectivity monitor all call back into this one object, which
 * routes each event to the other parts or to the application's event handler.
 */
public final class RtcEngineImpl extends IRtcEngine implements Engine, EngineConfig.Listener, SyncManager.Listener, NetEngine.NetListener, LocalRecorder.RecordListener, RateController.RateListener, ConnectionListener, ReceiverCallback, VoiceCallback {
    private static final String TAG = "RtcEngine_Java";

    /**
     * Lifecycle states held in status: STOP allows joinChannel, JOIN covers the connect attempt,
     * RUNNING lets network callbacks act, and LEAVE covers the teardown in leaveChannel before it
     * returns to STOP.
     */
    private static final int STATUS_STOP = 1;
    private static final int STATUS_JOIN = 2;
    private static final int STATUS_RUNNING = 3;
    private static final int STATUS_LEAVE = 4;

    /**
     * Null until the first joinChannel, then replaced on each join; many public methods read it
     * without a null check, so they expect a join to have happened.
     */
    RtcConfig         config;
    /**
     * Created anew on each successful start of joinChannel; deleteVoiceChannel adds per-user
     * receive figures, and leaveChannel adds traffic and send figures.
     */
    private RtcStatistic                 statistic;
    IRtcEventHandler       eventHandler;
    /**
     * Holds speaker, earpiece and proximity settings; joinChannel copies device options and the
     * call type into it.
     */
    private EngineConfig         deviceManager;
    private NetEngine                    netEngine;

    /**
     * Created per join from the optional net, audio and video parameters; buildNetConfig,
     * startVoiceSend and applyThresholds read its thresholds, so it must exist before any of them
     * runs.
     */
    private RateController qualityController;
    private VoiceEngineManager           voiceEngine;
    VideoEngine          videoEngine;
    private SyncManager syncManager;
    private LocalRecorder                recorder;
    private boolean                      muteAudio;
    private boolean                      muteVideo;
    /**
     * videoParameter and audioParameter are advertised to the network library in buildNetConfig;
     * joinChannel sets them, and setExperimentalConfig or an extra config file may override the
     * audio one.
     */
    private int videoParameter;
    private int audioParameter;
    /**
     * Local decode resolution level advertised to the peer; the peer's own value arrives as
     * remoteVideoResolution.
     */
    private int videoResolution;
    /**
     * Index into EngineConfig.resolutionLevels for the capture size; joinChannel picks it by CPU
     * level and quality, and onCallEstablished lowers it to the peer's decode level.
     */
    private int encodeResolution;
    private int remoteVideoResolution;
    /**
     * Both indices are negotiated in onCallEstablished; the audio index chooses the codec family
     * in startVoiceSend, and the video index is passed to the video engine for the local channel.
     */
    private int audioCodecIndex;
    private int videoCodecIndex;
    /**
     * Crop size chosen from the peer's screen resolution; null means no crop, which
     * onCallEstablished forces for old protocols.
     */
    private FitSize                      videoCrop;
    private SurfaceView capturePreview;
    /**
     * Maps a Long user id to its ChannelUser; the local user is added in onCallEstablished and
     * remote users in onUserJoin, and the bulk stop and delete helpers iterate it when given id
     * -1.
     */
    private Map channelUsers;

    /**
     * Folder of the latest local recording; stopRecording lists its files for the cleanup task.
     */
    private String recordDirectory;

    /**
     * Set on the first onCallEstablished and cleared first thing in leaveChannel; while false,
     * incoming media is dropped, sync messages are not sent and joining users are queued.
     */
    boolean                      joined;

    private AtomicInteger                status;

    private Context                      context;
    /**
     * Bound to the main looper, so every task posted here runs on the UI thread before reaching
     * the application's handler.
     */
    Handler                      handler;

    /**
     * Stays null until setSpeaker is called; onCallEstablished hands the remembered value to the
     * device manager once the call is up.
     */
    private Boolean                      speakerOn = null;
    private String                       logPath;
    /**
     * Current display rotation in degrees, so updateRotation only pushes changes.
     */
    int rotation;

    /**
     * Raw peer network type last passed to computeNetworkLimit, kept so refreshNetwork can
     * recompute the limit when the local network changes.
     */
    private int connectionType;
    private WifiManager.WifiLock         wifiLock;
    private PowerManager.WakeLock        wakeLock;

    /**
     * Users reported before the call is established, keyed by id; onCallEstablished replays and
     * clears them, and a later report for the same id replaces the earlier info.
     */
    private Map pendingUsers;
    private NetworkMonitor networkMonitor;

    private ProximityMonitor proximityMonitor;

    /**
     * Guards lastKeyFrameRequest so concurrent requestKeyFrame calls agree on the throttle window.
     */
    private final Object statsLock;
    private long                         lastKeyFrameRequest;
    /**
     * Last quality level from onNetChange, used to widen the key frame request interval.
     */
    private int                          netQuality;

    /**
     * packetSizeMode follows the sign of packetSize: 1 for positive, 0 for zero, -1 for negative;
     * only mode 1 changes codec framing in startVoiceSend and enables setVoicePacketSize.
     */
    private int  packetSize;
    private int  packetSizeMode;
    /**
     * A config file path given before any RtcConfig exists; joinChannel applies and clears it.
     */
    private String pendingConfigPath;

    /**
     * 构造函数，创建引擎
     * @param context         应用上下文
     * @param eventHandler    事件回调
     * @param logPath         底层日志地址
     */
    public RtcEngineImpl(Context context, IRtcEventHandler eventHandler, String logPath) {
        packetSize = 0;
        packetSizeMode = 0;
        pendingConfigPath = null;
        syncManager = null;
        networkMonitor = null;

        // Starting at STOP is what allows the first joinChannel through its status checks.
        status = new AtomicInteger(STATUS_STOP);

        rotation = 0;
        pendingUsers = new HashMap();
        statsLock = new Object();
        lastKeyFrameRequest = 0L;
        netQuality = 0;

        // Both native libraries are loaded before the trace and the sub-engines below are created,
        // so the constructor fails with UnsatisfiedLinkError before any of them exists.
        this.loadNativeLibraries();
        // Keeps the application context rather than the caller's, so the engine does not hold an
        // activity alive.
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.eventHandler = eventHandler;
        this.logPath = logPath;

        OrcTrace.create();
        OrcTrace.setTraceFilter(OrcTrace.TraceLevel.kTraceInfo.level);
        // With a log path set, the folder is created if needed and nrtc_engine.log is opened in
        // it; with an empty path, no trace file is set.
        if(!TextUtils.isEmpty(this.logPath)) {
            File logDir = new File(this.logPath);
            if(!logDir.exists())
                logDir.mkdirs();

            OrcTrace.setTraceFile(new File(this.logPath, "nrtc_engine.log").getAbsolutePath(), false);
        }

        checkPermissions();
        // Wake and Wi-Fi locks are taken for the engine's whole life and only released in dispose.
        updateWakeLocks(true);
        OrcTrace.info(TAG, "Build:ver:" + versionName() + "." + versionCode() + ",rev:" + buildRevision() + ",branch:" + buildBranch() + ",date:" + buildDate() + ",server:" + serverEnv() + ",host:" + buildHost() + ",type:" + buildType());
        this.logDeviceInfo();

        this.muteVideo = false;
        this.muteAudio = false;

        this.deviceManager = new EngineConfig(this.context, this);
        this.netEngine = new NetEngine(this);

        this.voiceEngine = new VoiceEngineManager(this.context, this, this);
        this.videoEngine = new VideoEngine(this.context, this, this);

        this.videoCrop = null;

        this.joined = false;

        this.channelUsers = new ConcurrentHashMap();
        // A failed network init aborts construction with a RuntimeException.
        if(!checkResult(this.netEngine.init(), "net engine init ")) {
            throw new RuntimeException("net engine init error");
        }

        VoiceEngineManager voice = this.voiceEngine;
        // acquireRef(true) takes the long-lived reference on the native voice engine that dispose
        // releases. init gets three flags from the CPU level, at least 2, at least 4 and above 0;
        // for level 3 they are true, false and true.
        boolean acquired = voice.nativeEngine.acquireRef(true);
        if(!checkResult(acquired && voice.nativeEngine.init(EngineUtil.getCpuLevel() >= 2, EngineUtil.getCpuLevel() >= 4, EngineUtil.getCpuLevel() > 0, voice.deviceParams.inputSource, voice.deviceParams.outputStream, voice.deviceParams.mode) == 0, "voe create ")) {
            throw new RuntimeException("voe create error");
        }

        if(this.videoEngine != null) {
            // Only logs the video engine's creation as a success; nothing is checked here.
            checkResult(true, "vie2 create ");
        }

        this.syncManager = new SyncManager(this);
        this.recorder = new LocalRecorder(this, this.videoEngine, this.voiceEngine);
        // The monitor is a shared instance; registering here only subscribes, while start and stop
        // follow join and leave.
        this.networkMonitor = NetworkMonitor.getInstance(context);
        this.networkMonitor.register(this);
        // The proximity sensor listener is registered in joinChannel and unregistered in
        // leaveChannel, both under the monitor's lock.
        this.proximityMonitor = new ProximityMonitorImpl(this, context, this.handler);
    }

    /**
     * Replaces video codec index 5 with 0 when the protocol version is below 10, and leaves every
     * other index unchanged; for example (5, 9) gives 0, (5, 12) gives 5 and (4, 9) gives 4.
     */
    private static int limitProtocol(int index, int protocol) {
        return protocol < 10 && index == 5?0:index;
    }

    // Maps a display rotation index to degrees and applies it to capture and render.
    static void updateRotation(RtcEngineImpl engine, int orientation) {
        int degrees;
        switch(orientation) {
            case 1:
                degrees = 270;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 90;
                break;
            default:
                degrees = 0;
        }

        // The capture and render rotation are only updated when the angle changes; orientation 1
        // gives 270 degrees, and any value outside 1 to 3 gives 0.
        if(degrees != engine.rotation) {
            engine.rotation = degrees;
            VideoEngine video = engine.videoEngine;
            if(video != null) {
                video.capture.setRotation(degrees);
                video.render.setRotation(degrees);
            }
        }
    }

    /**
     * Translates a raw video device event into the code reported to the application; for example
     * 10 becomes 1110, and any unlisted event becomes 0.
     */
    static int mapVideoDeviceEvent(RtcEngineImpl engine, int event) {
        switch(event) {
            case 1:
                return 1001;
            case 2:
                return 1002;
            case 3:
                return 1003;
            case 4:
                return 1004;
            case 5:
                return 1005;
            case 10:
                return 1110;
            case 11:
                return 1111;
            case 20:
                return 2020;
            case 21:
                return 2021;
            case 22:
                return 2022;
            case 23:
                return 2023;
            default:
                return 0;
        }
    }

    /**
     * Same translation for audio device events: 1 to 5 become 3001 to 3005, and anything else
     * becomes 0.
     */
    static int mapAudioDeviceEvent(RtcEngineImpl engine, int event) {
        switch(event) {
            case 1:
                return 3001;
            case 2:
                return 3002;
            case 3:
                return 3003;
            case 4:
                return 3004;
            case 5:
                return 3005;
            default:
                return 0;
        }
    }

    // Narrows the local network type by the peer's network type.
    private int computeNetworkLimit(int netType) {
        // The raw value is stored before it is remapped, so refreshNetwork can call this again
        // later with the same peer type.
        this.connectionType = netType;
        int localType = EngineUtil.getNetworkType(this.context);
        switch(netType) {
            case 1:
                netType = 4;
                break;
            case 2:
                netType = 2;
                break;
            case 11:
                netType = 3;
                break;
            case 12:
                netType = 5;
                break;
            default:
                netType = 0;
        }

        // The peer type is mapped into the local scale (1 to 4, 2 to 2, 11 to 3, 12 to 5) and the
        // smaller of the two levels wins, unless either side is 0. Example: local 3 and peer 12
        // give min(3, 5) = 3; a peer value of 7 maps to 0, so the local 3 is used.
        return localType != 0 && netType != 0?Math.min(localType, netType):localType;
    }

    /**
     * Maps a local network level to the code the peer side uses, the reverse of the table in
     * computeNetworkLimit: 2 to 2, 4 to 1, 5 to 12, and all others, including 0 and 3, to 11.
     */
    private static int mapNetType(int netType) {
        switch(netType) {
            case 2:
                netType = 2;
                break;
            case 4:
                netType = 1;
                break;
            case 5:
                netType = 12;
                break;
            default:
                netType = 11;
        }

        return netType;
    }

    /**
     * Turns a network protocol version into the video protocol: below 12 gives 0, exactly 12 gives
     * 1, and 13 or higher gives 2.
     */
    private static int mapVideoProtocol(int version) {
        byte protocol = 0;
        if(version == 12) {
            protocol = 1;
        } else if(version >= 13) {
            protocol = 2;
        }

        return protocol;
    }

    // Falls back to ABI-suffixed library names when the plain one cannot be loaded.
    private void loadNativeLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError error) {
            // Before Lollipop, or if SUPPORTED_ABIS is null, only the single CPU_ABI is tried.
            String[] abis = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                abis = Build.SUPPORTED_ABIS;
            }

            if (abis == null) {
                abis = new String[]{Build.CPU_ABI};
            }

            boolean loaded = false;

            // Tries name_<abi> for each ABI in the device's preference order and stops at the
            // first that loads, logging each failure on the way.
            for(int i = 0; i < abis.length; ++i) {
                String abi = abis[i];

                try {
                    System.loadLibrary(name + "_" + abi);
                    loaded = true;
                } catch (UnsatisfiedLinkError abiError) {
                    abiError.printStackTrace();
                }

                if(loaded) {
                    break;
                }
            }

            // As a last resort tries the armeabi build; if that also fails, the thrown error lists
            // the device ABIs and the files in the app's lib folder that start with the library
            // name.
            if(!loaded) {
                try {
                    System.loadLibrary(name + "_armeabi");
                    return;
                } catch (UnsatisfiedLinkError fallbackError) {
                    StringBuilder abilist = new StringBuilder(" Supported ABI[ ");

                    for(int i = 0; i < abis.length; ++i) {
                        abilist.append(abis[i]).append(" ");
                    }

                    abilist.append("]");
                    StringBuilder liblist = new StringBuilder(" Available library[ ");
                    Set candidates = this.listAvailableLibraries(name);
                    Iterator iterator = candidates.iterator();

                    while(iterator.hasNext()) {
                        String library = (String)iterator.next();
                        liblist.append(library).append(" ");
                    }

                    liblist.append("]");
                    throw new UnsatisfiedLinkError("Can not load " + name + " library. \n" + abilist + liblist + "\nPlease use lib" + name + "_{@link #Build.SUPPORTED_ABIS}.so");
                }
            }
        }
    }

    /**
     * Collects file names starting with prefix in the app's private lib folder, only for the error
     * text; any exception is printed and whatever was collected so far is returned, possibly an
     * empty set.
     */
    private Set listAvailableLibraries(final String prefix) {
        HashSet availables = new HashSet();
        try {
            String libDir = this.context.getDir("lib", 0).getAbsolutePath();
            if(!TextUtils.isEmpty(libDir)) {
                File dir = new File(libDir);
                if(dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if(files != null) {
                        for(int i = 0; i < files.length; ++i) {
                            File file = files[i];
                            String name = file.getName();
                            if(name.startsWith(prefix)) {
                                availables.add(name);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return availables;
    }

    /**
     * Does nothing when EngineUtil refuses wake locks. With start true it takes a Wi-Fi lock and a
     * partial wake lock; with false it releases whichever is held and drops it.
     */
    private void updateWakeLocks(boolean start) {
        if(EngineUtil.isWakeLockAllowed(this.context)) {
            if(start) {
                WifiManager wm = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
                // High-performance Wi-Fi mode is used from API 12 on, plain full mode before that.
                int mode = WifiManager.WIFI_MODE_FULL;
                if (EngineUtil.isApiAtLeast(12)) {
                    mode = WifiManager.WIFI_MODE_FULL_HIGH_PERF;
                }

                // A new non-reference-counted Wi-Fi lock is created on every start; it is only
                // acquired while Wi-Fi is obtaining an address or connected, so on mobile data no
                // Wi-Fi lock is held.
                this.wifiLock = wm.createWifiLock(mode, "com.netease.nrtc.wifilock");
                this.wifiLock.setReferenceCounted(false);
                if(!this.wifiLock.isHeld()) {
                    WifiInfo info = wm.getConnectionInfo();
                    if(info != null) {
                        NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(info.getSupplicantState());
                        if(state == NetworkInfo.DetailedState.OBTAINING_IPADDR || state == NetworkInfo.DetailedState.CONNECTED) {
                            this.wifiLock.acquire();
                        }
                    }
                }
            } else if(this.wifiLock != null && this.wifiLock.isHeld()) {
                this.wifiLock.release();
                this.wifiLock = null;
            }

            if(start) {
                PowerManager pm = (PowerManager)this.context.getSystemService(Context.POWER_SERVICE);
                // The wake lock object is reused if it exists and is not reference-counted, so a
                // single release frees it however often it was acquired.
                if(this.wakeLock == null) {
                    this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.netease.nrtc.wakelock");
                    this.wakeLock.setReferenceCounted(false);
                }

                if(!this.wakeLock.isHeld()) {
                    this.wakeLock.acquire();
                }
            } else if(this.wakeLock != null && this.wakeLock.isHeld()) {
                this.wakeLock.release();
                this.wakeLock = null;
            }
        }

    }

    /**
     * The network library is loaded before the engine library, in this fixed order.
     */
    private void loadNativeLibraries() {
        this.loadNativeLibrary("nrtc_network");
        this.loadNativeLibrary("nrtc_engine");
    }

    /**
     * Builds the connection settings from the current config, the derived codec and resolution
     * parameters and the rate controller's thresholds; joinChannel calls it after setting all of
     * these.
     */
    private net_config buildNetConfig() {
        net_config config = new net_config();
        config.checkproxy = 0;
        config.client_type = this.config.user_type;
        config.peer_client_type = this.config.peer_user_type;
        StringBuilder proxyIPs = new StringBuilder();
        String ps;
        // Proxy addresses are joined with commas, skipping empty ones; if nothing remains, proxyip
        // stays null and checkproxy stays 0.
        if (this.config.proxy != null) {
            Iterator proxies = this.config.proxy.iterator();

            while (proxies.hasNext()) {
                ps = (String) proxies.next();
                if (!TextUtils.isEmpty(ps)) {
                    if (proxyIPs.length() > 0) {
                        proxyIPs.append(",");
                    }

                    proxyIPs.append(ps);
                }
            }
        }

        ps = proxyIPs.toString();
        if (TextUtils.isEmpty(ps)) {
            config.proxyip = null;
        } else {
            config.proxyip = ps;
        }

        StringBuilder turnIPs = new StringBuilder();
        // Each turn group is joined with commas and groups are separated by '#'; for example [[a,
        // b], [c]] gives "a,b#c". joinChannel has already rejected a null or empty turn list.
        Iterator turns = this.config.turn.iterator();

        while (turns.hasNext()) {
            List ips = (List) turns.next();
            if (turnIPs.length() > 0) {
                turnIPs.append("#");
            }

            StringBuilder tip = new StringBuilder();
            Iterator iterator = ips.iterator();

            while (iterator.hasNext()) {
                String ip = (String) iterator.next();
                if (!TextUtils.isEmpty(ip)) {
                    if (tip.length() > 0) {
                        tip.append(",");
                    }

                    tip.append(ip);
                }
            }

            turnIPs.append(tip.toString());
        }

        config.turnip = turnIPs.toString();
        if (!TextUtils.isEmpty(config.proxyip)) {
            config.checkproxy = 1;
        }

        // The numeric user id and channel are passed as decimal strings.
        config.id = "" + this.config.user_id;
        config.channel = "" + this.config.channel;
        // P2P and the double tunnel default to on; the optional net parameters can turn either
        // off.
        config.checkp2p = 1;
        config.double_tunnel = true;
        if (this.config.net_optional_param != null) {
            if (this.config.net_optional_param.p2p != null) {
                config.checkp2p = this.config.net_optional_param.p2p.enable ? 1 : 0;
            }

            if (this.config.net_optional_param.dTunnel != null) {
                config.double_tunnel = this.config.net_optional_param.dTunnel.enable;
            }
        }

        config.checkpull = 0;
        config.log_path = TextUtils.isEmpty(this.logPath) ? "" : this.logPath;
        config.client_name = "nrtc_net";
        // Log level 6 is used when the server environment is "rel", and 7 otherwise.
        config.log_level = "rel".equals(serverEnv()) ? 6 : 7;
        config.video_parameter = this.videoParameter;
        config.video_resolution = this.videoResolution;
        config.audio_parameter = this.audioParameter;
        config.voip_mode = this.config.rtc_type;
        config.encrypt_token = this.config.encrypt_token;
        config.encrypt_type = this.config.encrypt_type;
        // These thresholds come from the rate controller built in joinChannel from the optional
        // parameters.
        config.net_type = this.qualityController.networkThreshold.netType;
        config.bandwidth_threshold = this.qualityController.networkThreshold.bandwidthThreshold;
        config.packetloss_threshold = this.qualityController.networkThreshold.packetlossThreshold;
        config.codec_rate_max_threshold = this.qualityController.codecThreshold.codecRateMax;
        config.codec_rate_min_threshold = this.qualityController.codecThreshold.codecRateMin;
        config.rate_down_weight = this.qualityController.codecThreshold.rateDownWeight;
        config.rate_up_weight = this.qualityController.codecThreshold.rateUpWeight;
        config.rtt_max_threshold = this.qualityController.networkThreshold.rttMax;
        config.rtt_min_threshold = this.qualityController.networkThreshold.rttMin;
        // 255 stays when there is no SIM operator, the operator is outside the 460 prefix, or the
        // rest is not all digits.
        config.isp_type = 255;
        TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony != null ? telephony.getSimOperator() : null;
        // Operator codes of mainland China carry the ISP in the MNC part.
        if (!TextUtils.isEmpty(operator) && operator.startsWith("460")) {
            // The three-digit prefix is cut off and the rest is parsed; for example "46001"
            // becomes "01" and then 1.
            operator = operator.substring(3);
            if (TextUtils.isDigitsOnly(operator)) {
                config.isp_type = Integer.parseInt(operator);
            }
        }

        config.os_type = 1;
        // The screen resolution is sent only from versionCode 1011 on, the same bound below which
        // onCallEstablished disables cropping.
        if (versionCode() >= 1011) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            config.screen_resolution = EngineUtil.getScreenResolution(display.getWidth(), display.getHeight());
        }

        config.support_audio_record = false;
        config.support_video_record = false;
        if (this.config.server_optional_param != null) {
            // Server-side recording flags default to false when no server options are given.
            config.support_audio_record = this.config.server_optional_param.record_audio_server;
            config.support_video_record = this.config.server_optional_param.record_video_server;
        }

        config.multi_user = this.config.multi_user;
        return config;
    }

    /**
     * Configures and starts the local video channel: it needs the local ChannelUser that
     * onCallEstablished adds, sets ids, protocol, crop, codec index, preview and render view,
     * starts local receive for self-view, and then captures unless video is muted. It returns
     * false when the device has no camera, and otherwise the result of startSend.
     */
    final boolean startVideoSend() {
        OrcTrace.info(TAG, "startVideoSend");
        ChannelUser user = (ChannelUser)this.channelUsers.get(Long.valueOf(this.config.user_id));
        // The local user's netVersion is the lower of the two sides' protocol versions, so the
        // local render uses the shared protocol.
        int verb = mapVideoProtocol(user.netVersion);
        OrcTrace.info(TAG, "local video protocol ver -> " + verb);
        this.videoEngine.localUserId = this.config.user_id;
        this.videoEngine.capture.setLocalUserId(this.config.user_id);
        this.videoEngine.setRenderProtocol(this.config.user_id, verb);
        this.videoEngine.capture.setVideoCrop(this.videoCrop);
        this.videoEngine.setCodecIndex(this.config.user_id, this.videoCodecIndex);
        this.videoEngine.capture.setPreview(this.capturePreview);
        this.videoEngine.setRenderView(this.config.user_id, user.renderView);
        this.videoEngine.capture.setRateController(this.qualityController);
        this.videoEngine.startReceive(this.config.user_id);
        if(this.muteVideo) {
            this.videoEngine.stopCapture();
        } else {
            this.videoEngine.startCapture();
        }

        int level = this.encodeResolution;
        EngineConfig.initResolutionLevels();
        // Levels outside 1 to 9 fall back to level 4; for example an encodeResolution of 0 or 12
        // uses level 4's width, height and fps.
        ResolutionLevel res = (ResolutionLevel)EngineConfig.resolutionLevels.get(Integer.valueOf(level > 0 && level <= 9?level:4));
        if(Camera.getNumberOfCameras() <= 0) {
            return false;
        } else {
            boolean frontstatus = true;
            // Front camera is the default unless the video options say otherwise; if the capture
            // already has a camera id, EngineUtil.hasCamera on that id decides instead.
            if(this.config.video_optional_param != null) {
                frontstatus = this.config.video_optional_param.defaultFrontCamera;
            }

            int cameraID = this.videoEngine.capture.getCameraId();
            if(cameraID >= 0) {
                frontstatus = EngineUtil.hasCamera(cameraID);
            }

            // Prefers camera 1 when front is wanted and camera 0 otherwise, falling back to the
            // other index if EngineUtil reports an empty id; startSend is told front when the
            // final id is 1.
            if(frontstatus) {
                cameraID = TextUtils.isEmpty(EngineUtil.getCameraId(1))?0:1;
            } else {
                cameraID = TextUtils.isEmpty(EngineUtil.getCameraId(0))?1:0;
            }

            return checkResult(this.videoEngine.capture.startSend(cameraID == 1, res.width, res.height, res.fps), "ViE start send");
        }
    }

    /**
     * Always returns true; only stops the capture's sending.
     */
    final boolean stopVideoSend() {
        OrcTrace.info(TAG, "stopVideoSend");
        this.videoEngine.capture.stopSend();
        OrcTrace.info(TAG, "stopVideoSend done");
        return true;
    }

    /**
     * Starts decoding and rendering for one remote user, or for every entry of channelUsers when
     * id is -1. For each, protocol and codec use the lower of the local library and the user's
     * versions; for example versions 13 and 9 give protocol 0 and codec 0, because limitProtocol
     * drops index 5 below 10. It returns false only for the local id.
     */
    private boolean startVideoReceive(long id) {
        OrcTrace.info(TAG, "startVideoReceive ->" + id);
        boolean started = true;
        Iterator iterator;
        ChannelUser user;
        if(this.config.user_id != id) {
            if(id == -1L) {
                iterator = this.channelUsers.values().iterator();

                while(iterator.hasNext()) {
                    user = (ChannelUser)iterator.next();
                    this.videoEngine.setProtocolVersion(user.userId, mapVideoProtocol(Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setCodecIndex(user.userId, limitProtocol(5, Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setRenderProtocol(user.userId, mapVideoProtocol(Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setRenderView(user.userId, user.renderView);
                    this.videoEngine.startRender(user.userId);
                    this.videoEngine.startReceive(user.userId);
                }
            } else {
                // An unknown id is skipped quietly but still reports true.
                user = (ChannelUser)this.channelUsers.get(Long.valueOf(id));
                if(user != null) {
                    this.videoEngine.setProtocolVersion(user.userId, mapVideoProtocol(Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setCodecIndex(user.userId, limitProtocol(5, Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setRenderProtocol(user.userId, mapVideoProtocol(Math.min(Netlib.version(), user.netVersion)));
                    this.videoEngine.setRenderView(user.userId, user.renderView);
                    this.videoEngine.startRender(user.userId);
                    this.videoEngine.startReceive(user.userId);
                }
            }
        } else {
            started = false;
        }

        OrcTrace.info(TAG, "startVideoReceive done");
        return started;
    }

    /**
     * id -1 stops receiving for every entry in channelUsers; any other id is passed straight to
     * the video engine.
     */
    private void stopVideoReceive(long id) {
        OrcTrace.info(TAG, "stopVideoReceive(" + id + ") start");
        if(id == -1L) {
            Iterator iterator = this.channelUsers.values().iterator();

            while(iterator.hasNext()) {
                ChannelUser user = (ChannelUser)iterator.next();
                this.videoEngine.stopReceive(user.userId);
            }
        } else {
            this.videoEngine.stopReceive(id);
        }

        OrcTrace.info(TAG, "stopVideoReceive(" + id + ") done");
    }

    /**
     * Same -1 convention as stopVideoReceive; called after render and receive are stopped for the
     * same ids.
     */
    private void deleteVideoChannel(long id) {
        OrcTrace.info(TAG, "deleteVideoChannel ->" + id);
        Iterator iterator;
        ChannelUser user;
        if(id == -1L) {
            iterator = this.channelUsers.values().iterator();

            while(iterator.hasNext()) {
                user = (ChannelUser)iterator.next();
                this.videoEngine.deleteChannel(user.userId);
            }
        } else {
            this.videoEngine.deleteChannel(id);
        }

        OrcTrace.info(TAG, "deleteVideoChannel done");
    }

    /**
     * Chooses the send codec and framing, then starts the native send path and the sender thread.
     * It needs the local ChannelUser. Codec index 2, 4, 5 or 6 selects G.711, Opus, iLBC or G.722,
     * and the frame length depends on peer version, packet size mode or network level.
     */
    final boolean startVoiceSend() {
        OrcTrace.info(TAG, "startVoiceSend");
        ChannelUser user = (ChannelUser)this.channelUsers.get(Long.valueOf(this.config.user_id));
        // A local user netVersion below 3 forces the fixed long-frame codecs and, later, manual
        // engine mode; Opus index 4 has no entry here and falls back to long iLBC.
        boolean use6k = user.netVersion < 3;
        int index = this.audioCodecIndex;
        int maxRate = this.qualityController.codecThreshold.codecRateMax;
        int netLevel = this.qualityController.networkThreshold.limitedNetType;
        AudioCodec codec = null;
        if(use6k) {
            if(index == 2) {
                codec = G711Codec.create();
            } else if(index == 5) {
                codec = IlbcCodec.createLong();
            } else if(index == 6) {
                codec = G722Codec.createLong();
            }
        } else if(this.packetSizeMode == 1) {
            int packetSize = this.packetSize;
            if(index == 2) {
                if(packetSize <= 40) {
                    codec = new G711Codec(8000, 30);
                } else {
                    codec = new G711Codec(8000, 60);
                }
            } else if(index == 4) {
                if(packetSize == 40) {
                    codec = OpusCodec.create40Ms();
                } else if(packetSize == 60) {
                    codec = OpusCodec.create60Ms();
                } else if(packetSize == 80) {
                    OrcTrace.info("CodecOpusInst", "createCodec80Ms16K");
                    codec = new OpusCodec(16000, 80);
                } else if(packetSize == 100) {
                    codec = OpusCodec.create100Ms();
                } else if(packetSize == 120) {
                    OrcTrace.info("CodecOpusInst", "createCodec120Ms16K");
                    codec = new OpusCodec(16000, 120);
                } else if(packetSize < 40) {
                    codec = OpusCodec.create40Ms();
                } else {
                    codec = OpusCodec.create60Ms();
                }
            } else if(index == 5) {
                if(packetSize <= 40) {
                    codec = IlbcCodec.createShort();
                } else {
                    codec = IlbcCodec.createLong();
                }
            } else if(index == 6) {
                if(packetSize <= 40) {
                    codec = G722Codec.createShort();
                } else {
                    codec = G722Codec.createLong();
                }
            }
        } else if(netLevel == 5) {
            if(index == 2) {
                codec = G711Codec.create();
            } else if(index == 4) {
                codec = OpusCodec.create60Ms();
            } else if(index == 5) {
                codec = IlbcCodec.createLong();
            } else if(index == 6) {
                codec = G722Codec.createLong();
            }
        } else if(netLevel == 4) {
            if(index == 2) {
                codec = G711Codec.create();
            } else if(index == 4) {
                codec = OpusCodec.create60Ms();
            } else if(index == 5) {
                codec = IlbcCodec.createLong();
            } else if(index == 6) {
                codec = G722Codec.createLong();
            }
        } else if(netLevel == 2) {
            if(index == 2) {
                OrcTrace.info("CodecG711Inst", "createCodec30Ms8K");
                codec = new G711Codec(8000, 30);
            } else if(index == 4) {
                codec = OpusCodec.create40Ms();
            } else if(index == 5) {
                codec = IlbcCodec.createShort();
            } else if(index == 6) {
                codec = G722Codec.createShort();
            }
        } else if(netLevel == 3) {
            if(index == 2) {
                codec = G711Codec.create();
            } else if(index == 4) {
                codec = OpusCodec.create100Ms();
            } else if(index == 5) {
                codec = IlbcCodec.createLong();
            } else if(index == 6) {
                codec = G722Codec.createLong();
            }
        } else if(netLevel == 0) {
            if(index == 2) {
                codec = G711Codec.create();
            } else if(index == 4) {
                codec = OpusCodec.create100Ms();
            } else if(index == 5) {
                codec = IlbcCodec.createLong();
            } else if(index == 6) {
                codec = G722Codec.createLong();
            }
        }

        // Any combination with no match, such as an unknown codec index or network level 1, falls
        // back to long-frame iLBC.
        if(codec == null) {
            codec = IlbcCodec.createLong();
        }

        // The bitrate is four fifths of the controller's maximum, in integer math; a maximum of
        // 40000 gives 32000.
        codec.bitrate = maxRate * 4 / 5;
        VoiceEngineManager voice = this.voiceEngine;
        // Every native voice call in this class is wrapped the same way: the call runs only if
        // acquireRef(false) succeeds, and releaseRef follows in either case.
        if(voice.nativeEngine.acquireRef(false)) {
            voice.nativeEngine.setSendCodec(codec.codecType, codec.sampleRate, codec.payloadType, codec.frameSize, codec.bitrate);
        }
        voice.nativeEngine.releaseRef();
        if(use6k) {
            voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.setEngineManualMode(codec.codecType, codec.sampleRate);
            }
            voice.nativeEngine.releaseRef();
        }

        // The remembered mute flag is reapplied, so a mute set before the call starts takes effect
        // on the new send path.
        this.voiceEngine.muteMicrophone(this.muteAudio);
        voice = this.voiceEngine;
        // The sender is created lazily and started only when native startSend returns 0; if it is
        // already running, started stays false and the method reports false.
        if(voice.sender == null) {
            voice.sender = voice.new Sender();
        }

        boolean started = false;
        if(!voice.sender.isRunning()) {
            if(voice.nativeEngine.acquireRef(false)) {
                started = voice.nativeEngine.startSend() == 0;
            }
            voice.nativeEngine.releaseRef();
            if(started) {
                voice.sender.start();
            }
        } else {
            OrcTrace.info("VoiceEngine-Java", "sender is already running");
        }

        return checkResult(started, "VoE start send ");
    }

    /**
     * Stops and drops the sender, so the next startVoiceSend creates a fresh one, then stops
     * native sending and logs the result.
     */
    final void stopVoiceSend() {
        VoiceEngineManager voice = this.voiceEngine;
        if(voice.sender != null && voice.sender.isRunning()) {
            voice.sender.stop();
            voice.sender = null;
        }

        boolean result = voice.nativeEngine.acquireRef(false) && voice.nativeEngine.stopSend() == 0;
        voice.nativeEngine.releaseRef();
        checkResult(result, "VoE stop send ");
    }

    /**
     * Creates a voice channel, starts receiving and starts playout for one remote user, or for
     * every key in channelUsers when id is -1. The local id is ignored. In the bulk case each
     * user's failure is caught and printed so the loop continues, and playout is started once for
     * all channels.
     */
    private void startVoicePlayout(long id) {
        OrcTrace.info(TAG, "startVoicePlayout ->" + id);
        if(this.config.user_id != id) {
            VoiceEngineNative nativeEngine;
            if(id == -1L) {
                Iterator iterator = this.channelUsers.keySet().iterator();

                while(iterator.hasNext()) {
                    Long userId = (Long)iterator.next();
                    if(id != this.config.user_id) {
                        try {
                            this.voiceEngine.createChannel(userId);
                            this.voiceEngine.startReceive(userId.longValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                VoiceEngineManager voice = this.voiceEngine;
                if(voice.nativeEngine.acquireRef(false)) {
                    voice.nativeEngine.startPlayout();
                }
                nativeEngine = voice.nativeEngine;
            } else {
                this.voiceEngine.createChannel(id);
                this.voiceEngine.startReceive(id);
                VoiceEngineManager voice = this.voiceEngine;
                if(voice.nativeEngine.acquireRef(false)) {
                    voice.nativeEngine.startPlayoutOnChannel(id);
                }
                nativeEngine = voice.nativeEngine;
            }
            nativeEngine.releaseRef();
        }

        OrcTrace.info(TAG, "startVoicePlayout done");
    }

    /**
     * id -1 stops all native playout at once, while a single id stops only that user's playout
     * through the manager; the local id is ignored.
     */
    private void stopVoicePlayout(long id) {
        OrcTrace.info(TAG, "stopVoicePlayout ->" + id);
        if(this.config.user_id != id) {
            if(id == -1L) {
                VoiceEngineManager voice = this.voiceEngine;
                if(voice.nativeEngine.acquireRef(false)) {
                    voice.nativeEngine.stopPlayout();
                }
                voice.nativeEngine.releaseRef();
            } else {
                this.voiceEngine.stopPlayout(id);
            }
        }

        OrcTrace.info(TAG, "stopVoicePlayout done");
    }

    /**
     * Receive statistics are captured before each channel is deleted, because afterwards there is
     * no channel to query; a failure for one user is printed and the loop continues.
     */
    private void deleteVoiceChannel(long id) {
        OrcTrace.info(TAG, "deleteVoiceChannel ->" + id);
        if(this.config.user_id != id) {
            if(id == -1L) {
                Iterator iterator = this.channelUsers.keySet().iterator();

                while(iterator.hasNext()) {
                    Long userId = (Long)iterator.next();
                    if(id != this.config.user_id) {
                        try {
                            this.updateRxStatistic(userId.longValue());
                            this.voiceEngine.deleteChannel(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                this.updateRxStatistic(id);
                this.voiceEngine.deleteChannel(id);
            }
        }

        OrcTrace.info(TAG, "deleteVoiceChannel done");
    }

    /**
     * Stops receiving for one remote user, or for every key in channelUsers when id is -1, leaving
     * channels in place; the local id is ignored.
     */
    private void stopVoiceReceiving(long id) {
        OrcTrace.info(TAG, "stopVoiceReceiving ->" + id);
        if(this.config.user_id != id) {
            if(id == -1L) {
                Iterator iterator = this.channelUsers.keySet().iterator();

                while(iterator.hasNext()) {
                    Long userId = (Long)iterator.next();
                    if(id != this.config.user_id) {
                        try {
                            this.voiceEngine.stopReceive(userId.longValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                this.voiceEngine.stopReceive(id);
            }
        }

        OrcTrace.info(TAG, "stopVoiceReceiving done");
    }

    /**
     * Reads three counters, stored as gap, out and freeze, for one receive channel into
     * statistic.voEStatRXMap, replacing any earlier entry for that id. Nothing is stored if the
     * native engine is unavailable or the query fails. statistic must already exist, which
     * joinChannel ensures.
     */
    private void updateRxStatistic(long id) {
        VoiceEngineManager voice = this.voiceEngine;
        boolean acquired = voice.nativeEngine.acquireRef(false);
        int[] stat = null;
        if(acquired) {
            int[] buffer = new int[3];
            if(voice.nativeEngine.getReceiveChannelStatistics(id, buffer)) {
                stat = buffer;
            }
        }
        voice.nativeEngine.releaseRef();
        if(stat != null) {
            RtcStatistic.VoEStatRX rx = new RtcStatistic.VoEStatRX();
            rx.gap = stat[0];
            rx.out = stat[1];
            rx.freeze = stat[2];
            this.statistic.voEStatRXMap.put(id, rx);
        }

    }

    /**
     * Only logs the missing permissions; the engine carries on either way.
     */
    private void checkPermissions() {
        List missing = EngineUtil.getMissingPermissions(this.context);
        if(missing.isEmpty()) {
            OrcTrace.info(TAG, "Permission is OK");
        } else {
            Iterator iterator = missing.iterator();

            while(iterator.hasNext()) {
                String permission = (String)iterator.next();
                if(!TextUtils.isEmpty(permission)) {
                    OrcTrace.error(TAG, "Permission miss : " + permission);
                }
            }
        }

    }

    /**
     * Sends the local state (audio muted, video sending, call type, recording) to one peer when
     * toAccount is positive, or otherwise to every channel user except the local one; for example
     * -1 reaches everyone else. Nothing is sent before the call is established.
     */
    private void notifySync(SyncManager.SyncType type, long toAccount) {
        if(this.syncManager != null && this.joined) {
            SyncManager.SyncInfo info = new SyncManager.SyncInfo(this.localAudioStreamMuted(), this.videoEngine.capture.isSending(), this.config.rtc_type, this.recorder.isRecording());
            ArrayList targets;
            if(toAccount > 0L) {
                targets = new ArrayList();
                targets.add(Long.valueOf(toAccount));
            } else {
                targets = new ArrayList(this.channelUsers.keySet());
                targets.remove(Long.valueOf(this.config.user_id));
            }

            this.syncManager.send(type, info, targets);
        }
    }

    /**
     * Logs the labelled result and returns it unchanged, so it can wrap a condition inline.
     */
    private static boolean checkResult(boolean result, String text) {
        OrcTrace.info("RTC-CHECK", text + " (" + result + ")");
        return result;
    }

    /**
     * Logs host app and device details; any failure, such as a missing package, logs an unknown
     * host instead of throwing.
     */
    private void logDeviceInfo() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            int flags = 0;
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
            packageName = packageInfo.packageName;
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            String[] abis;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{Build.CPU_ABI};
            }

            StringBuilder abilist = new StringBuilder();
            abilist.append("SUPPORTED_ABIS:[ ");
            if(abis != null) {
                for(int i = 0; i < abis.length; ++i) {
                    abilist.append(abis[i]).append(" ");
                }
            }

            abilist.append("]");
            OrcTrace.info("RtcEngine_Java", "Host App->{[" + packageName + "]#version:" + versionName + "#build:" + versionCode + "#targetSdkVersion:" + targetSdkVersion + "}");
            OrcTrace.info("RtcEngine_Java", "Host Device->{MANUFACTURER:" + Build.MANUFACTURER + "#MODEL:" + Build.MODEL + "#VERSION.RELEASE:" + Build.VERSION.RELEASE + "#VERSION.SDK_INT:" + Build.VERSION.SDK_INT + "#" + abilist.toString() + "}");
        } catch (Exception e) {
            OrcTrace.info("RtcEngine_Java", "Host -> {Unknown}");
        }

    }

    @Override
    public final void onDisconnectServer() {
        OrcTrace.info(TAG, "onDisconnectServer");
        // Server disconnects are reported only while running, so events during leave or after stop
        // are dropped.
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
            return;
        }

        if(this.eventHandler != null) {
            this.eventHandler.onDisconnectServer();
        }

    }

    /**
     * Completes call setup on the first call only; a later call while joined is treated as a
     * reconnect and only logged. It records negotiated codecs and resolutions, configures the rate
     * controller, starts sending unless the role is audience, and replays users queued before the
     * call was up.
     */
    @Override
    public final void onCallEstablished(rtc_parameter parameter) {
        OrcTrace.info(TAG, "onCallEstablished");
        OrcTrace.info(TAG, parameter.toString());
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
            return;
        }

        // joined is set before the pending users are replayed, so onUserJoin takes its normal path
        // instead of queuing them again.
        if(!this.joined) {
            this.joined = true;
            // Both sides use the lower protocol version; for example 13 locally and 10 remotely
            // give 10, which also keeps video codec index 5.
            int protocolVersion = Math.min(parameter.my_protocal_version, parameter.other_protocal_version);
            OrcTrace.info(TAG, "my protocol version -> " + parameter.my_protocal_version);
            OrcTrace.info(TAG, "other protocol version -> " + parameter.other_protocal_version);
            ChannelUser user = new ChannelUser();
            user.userId = this.config.user_id;
            user.netVersion = protocolVersion;
            user.renderView = EngineUtil.createSurfaceView(this.context);
            this.channelUsers.put(Long.valueOf(this.config.user_id), user);
            this.audioCodecIndex = parameter.audio_parameter;
            OrcTrace.info(TAG, "audio codec index -> " + this.audioCodecIndex);
            this.videoCodecIndex = limitProtocol(parameter.video_parameter, protocolVersion);
            OrcTrace.info(TAG, "video codec index -> " + this.videoCodecIndex);
            this.remoteVideoResolution = parameter.video_resolution;
            OrcTrace.info(TAG, "video other decode resolution index -> " + this.remoteVideoResolution);
            // The encode level is capped by what the peer can decode; local 6 and peer 4 give 4.
            this.encodeResolution = Math.min(this.encodeResolution, this.remoteVideoResolution);
            OrcTrace.info(TAG, "video encode resolution index -> " + this.remoteVideoResolution);
            int otherResolution = parameter.other_screen_resolution;
            // The fit-size table is built lazily on first use.
            if(EngineUtil.screenFitSizes == null) {
                EngineUtil.initScreenFitSizes();
            }

            this.videoCrop = (FitSize)EngineUtil.screenFitSizes.get(otherResolution);
            OrcTrace.info(TAG, "video other resolution -> " + (this.videoCrop == null?"null":this.videoCrop.toString()));
            // Cropping is disabled when the shared protocol is below 10 or the library's
            // versionCode is below 1011.
            if(protocolVersion < 10 || versionCode() < 1011) {
                this.videoCrop = null;
                OrcTrace.info(TAG, "disable video crop");
            }

            if(this.eventHandler != null) {
                this.eventHandler.onCallEstablished();
            }

            // Applies the speaker choice remembered from setSpeaker, which may still be null.
            this.deviceManager.setSpeakerOn(this.speakerOn);
            int limit = this.computeNetworkLimit(parameter.other_net_type);
            this.qualityController.setNetworkLimit(limit);
            this.qualityController.codecThreshold.setCodecIndex(this.audioCodecIndex);
            this.qualityController.setEnabled(false, true, false);
            this.qualityController.setEnabled(false, false, true);
            this.qualityController.setVideoLevel(this.encodeResolution);
            // Role 1 (audience) sends nothing; others start voice, plus video in mode 2, and a
            // failed start is reported through a task on the main thread.
            if(this.config.user_role == 1) {
                OrcTrace.info(TAG, "role is audience");
            } else {
                if(!this.startVoiceSend()) {
                    this.handler.post(new VoiceSendFailureTask(this));
                }

                if(this.config.rtc_type == 2 && !this.startVideoSend()) {
                    this.handler.post(new VideoSendFailureTask(this));
                }
            }

            // Each queued user goes through onUserJoin, which now creates channels because joined
            // is true and status is RUNNING; the queue is then cleared.
            Iterator iterator = this.pendingUsers.keySet().iterator();

            while(iterator.hasNext()) {
                long userId = (Long)iterator.next();
                user_info info = (user_info)this.pendingUsers.get(Long.valueOf(userId));
                this.onUserJoin(userId, info);
            }

            this.pendingUsers.clear();
        } else {
            OrcTrace.info(TAG, "reConnecting");
        }

    }

    @Override
    public final void onRtcModeChange(final long id, final int rtcType) {
        OrcTrace.info(TAG, "onRtcModeChange->" + id + "#" + rtcType);
        // Mode changes are handled on the main thread by the posted task.
        this.handler.post(new RtcModeChangeTask(this, rtcType, id));
    }

    /**
     * Queues the user until the call is established and ignores it unless running. A user already
     * in channelUsers is treated as rejoining: its old voice and video channels and sync state are
     * torn down, while the stored ChannelUser, with its earlier net version and render view, is
     * reused. Then playout starts, video receive starts in mode 2, and full status is synced to
     * that user only.
     */
    @Override
    public final void onUserJoin(final long id, final user_info info) {
        OrcTrace.info(TAG, "onUserJoin->" + id + ", " + info.toString());
        if(!this.joined) {
            this.pendingUsers.put(Long.valueOf(id), info);
            OrcTrace.info(TAG, "pending user");
        } else if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            if(this.channelUsers.containsKey(Long.valueOf(id))) {
                this.videoEngine.stopRender(id);
                this.videoEngine.stopReceive(id);
                this.videoEngine.deleteChannel(id);
                this.voiceEngine.stopPlayout(id);
                this.voiceEngine.stopReceive(id);
                this.voiceEngine.deleteChannel(id);
                if(this.syncManager != null) {
                    this.syncManager.onUserLeave(id);
                }
            } else {
                ChannelUser user = new ChannelUser();
                user.userId = id;
                user.renderView = EngineUtil.createSurfaceView(this.context);
                user.netVersion = info.net_version;
                this.channelUsers.put(Long.valueOf(id), user);
            }

            this.startVoicePlayout(id);
            if(this.config.rtc_type == 2) {
                this.startVideoReceive(id);
            }

            if(this.eventHandler != null) {
                this.eventHandler.onUserJoined(id);
            }

            this.notifySync(SyncManager.SyncType.SYNC_ALL_STATUS, id);
        }
    }

    /**
     * The voice side is torn down before the video side, and deleteVoiceChannel records the user's
     * receive statistics first. The user is removed from channelUsers only after its channels are
     * gone.
     */
    @Override
    public final void onUserLeave(final long id, int reason) {
        OrcTrace.info(TAG, "onUserLeave->" + id + " #" + reason);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            this.stopVoicePlayout(id);
            this.stopVoiceReceiving(id);
            this.deleteVoiceChannel(id);
            this.stopVideoRendering(id);
            this.stopVideoReceive(id);
            this.deleteVideoChannel(id);
            this.channelUsers.remove(Long.valueOf(id));
            this.syncManager.onUserLeave(id);
            OrcTrace.info(TAG, "user remained->" + this.channelUsers.size());
            if(this.eventHandler != null) {
                this.eventHandler.onUserLeave(id, reason);
            }

        }
    }

    @Override
    public final void onPeerDisconnected() {
        OrcTrace.info(TAG, "onPeerDisconnected");
    }

    @Override
    public final void onSelfLeave() {
        OrcTrace.info(TAG, "onSelfLeave");
        // Forwarded without a status check, since leaving happens while status is LEAVE or STOP.
        if(this.eventHandler != null) {
            this.eventHandler.onLeaveChannel();
        }

    }

    /**
     * Reports the join result to the application while running. In a multi-user channel with code
     * 200 there is no peer negotiation, so an rtc_parameter is built locally and fed to
     * onCallEstablished.
     */
    @Override
    public final void onConnectedServer(auth_result result) {
        OrcTrace.info(TAG, "onConnectedServer->" + result.code);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            if(this.eventHandler != null) {
                this.eventHandler.onJoinedChannel(result.code, result.filePath, result.fileName);
            }

            if(this.config.multi_user && result.code == 200) {
                rtc_parameter parameter = new rtc_parameter();
                int level = EngineUtil.getCpuLevel();
                // CPU level 1 gives audio parameter 2, levels 2 and 3 give 5, and any other level
                // gives 4.
                switch(level) {
                    case 1:
                        parameter.audio_parameter = 2;
                        break;
                    case 2:
                    case 3:
                        parameter.audio_parameter = 5;
                        break;
                    default:
                        parameter.audio_parameter = 4;
                }

                parameter.video_parameter = 5;
                parameter.video_resolution = EngineUtil.getResolutionLevel();
                parameter.my_protocal_version = Netlib.version();
                parameter.other_protocal_version = Netlib.version();
                parameter.other_screen_resolution = 0;
                // The peer type is derived from the local network; local 3 becomes 11 here and
                // maps back to 3 in computeNetworkLimit, so min(3, 3) = 3.
                parameter.other_net_type = mapNetType(EngineUtil.getNetworkType(this.context));
                this.onCallEstablished(parameter);
            }

        }
    }

    @Override
    public final void onNetChange(long id, int level) {
        OrcTrace.info(TAG, "onNetChange->" + level);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            // The level is kept for the key frame throttle in requestKeyFrame.
            this.netQuality = level;
            if(this.eventHandler != null) {
                this.eventHandler.onNetworkQuality(id, level);
            }

        }
    }

    @Override
    public final void onProtocolIncompatible(int reason) {
        OrcTrace.info(TAG, "onProtocolIncompatible->" + reason);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            if(this.eventHandler != null) {
                this.eventHandler.onProtocolIncompatible(reason);
            }

        }
    }

    @Override
    public final void onP2PState(int state) {
        OrcTrace.info(TAG, "onP2PState->" + state);
    }

    @Override
    public final void onCommandReceived(final byte[] buffer, final long id) {
        // Commands are passed on only when they come from a user in channelUsers; the bytes are
        // decoded with the platform default charset.
        if(buffer != null && this.syncManager != null) {
            if(this.channelUsers.containsKey(Long.valueOf(id))) {
                this.syncManager.handleCommand(new String(buffer), id);
            }

        }
    }

    @Override
    public final void sendCommand(String msg, final long id) {
        // Sending needs the call established, status RUNNING and network state 1; when the state
        // is not 1 the command is dropped without a log line.
        if(this.joined && this.status.get() == STATUS_RUNNING && this.netEngine != null) {
            if(this.netEngine.state.get() == 1) {
                byte[] buffer = msg.getBytes(Charset.forName("UTF-8"));
                Netlib.sendNotify(buffer, buffer.length, id);
            }
        } else {
            OrcTrace.info(TAG, "can not send command");
        }

    }

    @Override
    public final void sendAudio(byte[] buffer, int to, int from) {
        // Media packets are dropped whenever network state is not 1.
        if(this.netEngine != null && this.netEngine.state.get() == 1) {
            Netlib.sendAudio(buffer, to, from);
        }

    }

    @Override
    public final void sendVideo(byte[] buffer, int to, int from) {
        if(this.netEngine != null && this.netEngine.state.get() == 1) {
            Netlib.sendVideo(buffer, to, from);
        }

    }

    /**
     * A peer asked for a key frame, so the capture is told to force an intra frame and the result
     * is logged.
     */
    @Override
    public final void onRequestKeyFrame(long id) {
        OrcTrace.info(TAG, "onRequestKeyFrame->" + id);
        boolean result = this.videoEngine.capture.forceIntraFrame();
        OrcTrace.info(TAG, "forceIntraFrame -> " + result);
    }

    // Throttled by the current network quality.
    @Override
    public final void requestKeyFrame(final long id) {
        synchronized(this.statsLock) {
            // Never sent in multi-user channels. The interval is (netQuality + 1) seconds, so
            // quality 2 allows one request per 3000 ms; elapsedRealtime keeps it unaffected by
            // wall clock changes.
            if(!this.config.multi_user && SystemClock.elapsedRealtime() - this.lastKeyFrameRequest > (this.netQuality + 1) * 1000) {
                this.notifySync(SyncManager.SyncType.REQ_VIDEO_KEY_FRAME, id);
                OrcTrace.info(TAG, "request remote key frame!");
                this.lastKeyFrameRequest = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * This and the next status callbacks arrive from the sync path and are only logged here; the
     * posted tasks handle them on the main thread.
     */
    @Override
    public final void onRecordStatusChange(final long id, final boolean record) {
        OrcTrace.info(TAG, "onRecordStatusChange->" + id + "#" + record);
        this.handler.post(new RecordStatusChangeTask(this, id, record));
    }

    @Override
    public final void onCameraStatusChange(final long id, final boolean startCamera) {
        OrcTrace.info(TAG, "onCameraStatusChange->" + id + "#" + startCamera);
        this.handler.post(new CameraStatusChangeTask(this, id, startCamera));
    }

    @Override
    public final void onMuteStatusChange(final long id, final boolean muted) {
        OrcTrace.info(TAG, "onMuteStatusChange->" + id + "#" + muted);
        this.handler.post(new MuteStatusChangeTask(this, id, muted));
    }

    @Override
    public final void onSnapshot(final long id, final boolean success, final String file) {
        OrcTrace.info(TAG, "onSnapshot->" + id + "#" + success);
        this.handler.post(new SnapshotTask(this, id, success, file));
    }

    @Override
    public final void onPeerNetTypeChange(int netType) {
        OrcTrace.info(TAG, "onPeerNetTypeChange->" + netType);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        } else {
            // The stored peer type is replaced and the limit recomputed; the rate controller takes
            // the new limit directly.
            int limit = this.computeNetworkLimit(netType);
            this.qualityController.setNetworkLimit(limit);
        }
    }

    @Override
    public final void applyAecmMode(boolean enable) {
        if(this.deviceManager.supported) {
            // Mode 3 is used when enabled; otherwise 1 with a headset connected and 2 without.
            // Nothing happens when the device manager reports no support.
            int mode = enable ? 3 : (HeadsetDetector.of(this.deviceManager.context).isConnected() ? 1 : 2);
            VoiceEngineManager voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.setAecmMode(mode);
            }
            voice.nativeEngine.releaseRef();
        }

    }

    @Override
    public final void onFirstVideoFrame(final long id) {
        OrcTrace.info(TAG, "onFirstVideoFrameAvailable->" + id);
        this.handler.post(new FirstVideoFrameTask(this, id));
    }

    @Override
    public final void deliverVideoData(byte[] data, long userId, int timestamp, int length) {
        // Incoming video is dropped until the call is established and again after leaveChannel
        // clears joined.
        if(this.joined) {
            this.videoEngine.render.deliver(userId, timestamp, data, length);
        }

    }

    @Override
    public final void deliverAudioData(byte[] data, long userId, int timestamp, int length) {
        if(this.joined) {
            VoiceEngineManager voice = this.voiceEngine;
            // The timestamp is widened to long for the native receive call; packets go to the
            // channel keyed by userId.
            long time = timestamp;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.receivePacket(userId, data, 0, length, time);
            }
            voice.nativeEngine.releaseRef();
        }

    }

    @Override
    public final void onRecordWarning(long id) {
        OrcTrace.error(TAG, "onRecordWarning ->" + id);
        // A recorder warning stops recording with error code 1, whereas stopLocalRecording passes
        // 0.
        this.stopRecording(1);
    }

    /**
     * id -1 stops rendering for every entry in channelUsers; any other id stops only that user.
     */
    private void stopVideoRendering(final long id) {
        OrcTrace.info(TAG, "stopVideoRending(" + id + ") start");
        if (id == -1L) {
            Iterator iterator = this.channelUsers.values().iterator();

            while (iterator.hasNext()) {
                ChannelUser user = (ChannelUser) iterator.next();
                this.videoEngine.stopRender(user.userId);
            }
        } else {
            this.videoEngine.stopRender(id);
        }

        OrcTrace.info(TAG, "stopVideoRending(" + id + ") done");
    }

    /**
     * Stops the recorder, sending a record sync first only if a recording was running, then lists
     * every file in the recording folder. The paths, or null when the folder is missing or
     * unreadable, go with the error code to a cleanup task on the main thread.
     */
    private void stopRecording(final int error) {
        OrcTrace.info(TAG, "stopRecorderImpl(" + error + ")");
        if(this.recorder != null) {
            if(this.recorder.isRecording()) {
                this.notifySync(SyncManager.SyncType.SYNC_RECORD, -1L);
            }

            this.recorder.stop();
        }

        String[] path = null;
        if(!TextUtils.isEmpty(this.recordDirectory)) {
            File directory = new File(this.recordDirectory);
            if(directory.isDirectory()) {
                File[] files = directory.listFiles();
                if(files != null) {
                    path = new String[files.length];

                    for(int i = 0; i < files.length; ++i) {
                        File file = files[i];
                        path[i] = file.getAbsolutePath();
                    }

                    OrcTrace.info(TAG, "Record file path->" + directory.getAbsolutePath() + "#count->" + files.length);
                }
            }
        }

        this.handler.post(new RecordCleanupTask(this, path, error));
    }

    @Override
    public final void onAudioDeviceEvent(final int deviceEvent, final String message) {
        OrcTrace.info(TAG, "onAudioDeviceEvent->" + deviceEvent + "#" + message);
        // Device events are posted to the main thread, where they are reported to the application.
        this.handler.post(new AudioDeviceEventTask(this, deviceEvent, message));
    }

    @Override
    public final void onRenderEvent(final long id, final int event) {
        this.handler.post(new RenderEventTask(this, id, event));
    }

    @Override
    public final void onVideoDeviceEvent(final long id, final int deviceEvent, final String message) {
        OrcTrace.info(TAG, "onVideoDeviceEvent->" + id + "#" + deviceEvent + "#" + message);
        this.handler.post(new VideoDeviceEventTask(this, id, deviceEvent, message));
    }

    /**
     * The status check only logs, so the rate is applied in any state; it always returns 0.
     */
    @Override
    public final int setVoiceBitrate(int bitrate) {
        OrcTrace.info(TAG, "Voice bitrate->" + bitrate);
        if (this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
        }

        VoiceEngineManager voice = this.voiceEngine;
        if (voice != null) {
            long rate = bitrate;
            if (voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.setSendCodecRate(rate);
            }
            voice.nativeEngine.releaseRef();
        }
        return 0;
    }

    /**
     * Works only while running and in packet size mode 1, and returns -1 otherwise. The sign of
     * size picks the direction, so -20 asks for smaller packets and 20 for larger. It returns the
     * native result, or 0 when the engine is unavailable.
     */
    @Override
    public final int setVoicePacketSize(int size) {
        OrcTrace.info(TAG, "Voice packet size->" + size);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
            return -1;
        } else if(this.packetSizeMode == -1 || this.packetSizeMode == 0) {
            return -1;
        } else {
            VoiceEngineManager voice = this.voiceEngine;
            boolean decrease = size < 0;
            int result = voice.nativeEngine.acquireRef(false) ? voice.nativeEngine.adjustPacketSize(decrease) : 0;
            voice.nativeEngine.releaseRef();
            return result;
        }
    }

    @Override
    public final int setVideoBitrate(final int bitrate) {
        OrcTrace.info(TAG, "Video bitrate->" + bitrate);
        if(this.status.get() != STATUS_RUNNING) {
            OrcTrace.info(TAG, "status not running");
            return -1;
        } else {
            // The rate is applied only while the capture is sending; it still returns 0 when it is
            // not.
            if(this.videoEngine.capture.isSending()) {
                this.videoEngine.capture.setBitrate(bitrate);
            }

            return 0;
        }
    }

    /**
     * Pushes the controller's current audio rate, RTT and video rate thresholds to the network
     * library, only when network state is 1; the two flags do not change what is sent.
     */
    @Override
    public final void applyThresholds(boolean networkDefaultChanged, boolean videoDefaultChanged) {
        NetEngine engine = this.netEngine;
        int codecRateMax = this.qualityController.codecThreshold.codecRateMax;
        int codecRateMin = this.qualityController.codecThreshold.codecRateMin;
        int rttMax = this.qualityController.networkThreshold.rttMax;
        int rttMin = this.qualityController.networkThreshold.rttMin;
        int videoRateMin = this.qualityController.videoRate.threshold.minRate;
        int videoRateStart = this.qualityController.videoRate.threshold.startRate;
        int videoRateMax = this.qualityController.videoRate.threshold.maxRate;
        if(engine.state.get() == 1) {
            Netlib.setAudioRateAndRttThreshold(codecRateMax, codecRateMin, rttMax, rttMin);
            Netlib.setVideoRateThreshold(videoRateMax, videoRateMin, videoRateStart);
        }
    }

    @Override
    public final void onConnectionTypeChanged(ConnectionType newType, ConnectionType oldType) {
        OrcTrace.info(TAG, "onConnectionTypeChanged (" + oldType.toString() + "->" + newType.toString() + ")");
        this.handler.post(new ConnectionTypeChangeTask(this, newType, oldType));
        // Type 7 is skipped. For user type 2 the refresh is delayed by one second on the main
        // thread; otherwise it runs right away on the calling thread.
        if(newType.type != 7) {
            if(this.config.user_type == 2) {
                this.handler.postDelayed(new RefreshNetworkTask(this), 1000L);
                return;
            }

            this.refreshNetwork();
        }

    }

    /**
     * While running, updates the network engine, recomputes the limit from the last peer type and
     * sends the local network code, the last only when network state is 1.
     */
    final void refreshNetwork() {
        if(this.status.get() == STATUS_RUNNING) {
            this.netEngine.updateNetwork();
            int limit = this.computeNetworkLimit(this.connectionType);
            this.qualityController.setNetworkLimit(limit);
            NetEngine engine = this.netEngine;
            int netType = mapNetType(EngineUtil.getNetworkType(this.context));
            if(engine.state.get() == 1) {
                Netlib.setNetType(netType);
            }
        }
    }

    /**
     * Tears down every sub-engine and then nulls the fields, so any later call on this engine
     * fails. Whether a leave was missed is checked first, but the exception is thrown only after
     * the teardown, so resources are released even on misuse.
     */
    @Override
    public final synchronized void dispose() {
        OrcTrace.info(TAG, "dispose start");
        boolean warn = !this.netEngine.isConnected();
        VoiceEngineManager voice = this.voiceEngine;
        OrcTrace.info("VoiceEngine-Java", "dispose start");
        if(voice.sender != null) {
            voice.sender.stop();
        }
        // Releases the long-lived reference taken with acquireRef(true) in the constructor.
        voice.nativeEngine.releaseRef();
        OrcTrace.info("VoiceEngine-Java", "dispose done");
        VideoEngine video = this.videoEngine;
        OrcTrace.info("VideoEngine2", "vie2 dispose start");
        video.capture.dispose();
        video.render.dispose();
        video.capture = null;
        video.render = null;
        // The shared task pool is shut down and its singleton cleared, so a later engine gets a
        // fresh pool.
        TaskPool.getInstance().executor.shutdown();
        TaskPool.instance = null;
        OrcTrace.info("VideoEngine2", "vie2 dispose done");
        this.syncManager.stop();
        this.deviceManager.stop();
        this.recorder.stop();
        this.networkMonitor.unregister(this);
        this.voiceEngine = null;
        this.videoEngine = null;
        this.syncManager = null;
        this.deviceManager = null;
        this.recorder = null;
        this.networkMonitor = null;
        this.updateWakeLocks(false);
        OrcTrace.info(TAG, "dispose done");
        OrcTrace.destroy();
        if(warn) {
            throw new IllegalStateException("need leave channel before dispose");
        }
    }

    @Override
    public final synchronized boolean frontCameraIsUsing() {
        return this.videoEngine.capture.isFrontCamera();
    }

    @Override
    public final synchronized int getRole() {
        return this.config != null?this.config.user_role:0;
    }

    @Override
    public final synchronized int getRtcMode() {
        return this.config.rtc_type;
    }

    @Override
    public final synchronized RtcStatistic getStatistic() {
        // Returns statistics only while stopped, that is after leaveChannel has filled them; while
        // a call is active, and before the first join, it gives null.
        return this.status.get() == STATUS_STOP?this.statistic:null;
    }

    @Override
    public final synchronized SurfaceView getSurfaceRender(long id) {
        // Unknown ids give null; the view exists only once the user is in channelUsers.
        ChannelUser user = (ChannelUser)this.channelUsers.get(Long.valueOf(id));
        return user != null?user.renderView:null;
    }

    @Override
    public final synchronized boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    @Override
    public final synchronized boolean isLocalRecording() {
        return this.recorder != null && this.recorder.isRecording();
    }

    /**
     * Rejects invalid configs with IllegalArgumentException, checking call type, id, turn servers,
     * channel, user type, token and encrypt type in that order. It returns false if not stopped,
     * derives audio, video and resolution parameters from the CPU level and options, and connects;
     * on success it starts sync, rate control, network monitoring and the proximity sensor.
     */
    @Override
    public final synchronized boolean joinChannel(RtcConfig config) {
        OrcTrace.info(TAG, "joinChannel");
        if(config.rtc_type != 2 && config.rtc_type != 1) {
            throw new IllegalArgumentException("RtcConfig invalid [rtc_type]");
        } else if(config.user_id <= 0L) {
            throw new IllegalArgumentException("RtcConfig invalid [id]");
        } else if(config.turn == null || config.turn.size() == 0) {
            throw new IllegalArgumentException("RtcConfig invalid [turn]");
        } else if(config.channel == 0L) {
            throw new IllegalArgumentException("RtcConfig invalid [channel]");
        } else if(config.user_type != 201 && config.user_type != 101 && config.user_type != 1 && config.user_type != 0 && config.user_type != 2 && config.user_type != 3) {
            throw new IllegalArgumentException("RtcConfig invalid [user_type]");
        } else if(config.encrypt_token == null) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_token]");
        } else if(config.encrypt_type != 1 && config.encrypt_type != 2 && config.encrypt_type != 0) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_type]");
        } else {
            OrcTrace.info("Config", "type:" + config.rtc_type + ", user_id:" + config.user_id + ", user_type:" + (int) config.user_type + ", remote_user_type:" + (int) config.peer_user_type);
            OrcTrace.info("Config", "channel:" + config.channel);
            OrcTrace.info("Config", "multi:" + config.multi_user + ", role:" + config.user_role);
            // The token itself is never written to the log.
            OrcTrace.info("Config", "encrypt_type:" + config.encrypt_type + ", token:*********************");
            StringBuilder client = new StringBuilder("client optional = {");
            if(config.device_optional_param == null) {
                client.append("null");
            } else {
                client.append("takeOverProximity:").append(config.device_optional_param.takeOverProximity);
            }

            client.append("}");
            OrcTrace.info("Config", client.toString());
            StringBuilder server = new StringBuilder("server optional = {");
            if(config.server_optional_param == null) {
                server.append("null");
            } else {
                server.append("record_audio:").append(config.server_optional_param.record_audio_server).append(", record_video:").append(config.server_optional_param.record_video_server);
            }

            server.append("}");
            OrcTrace.info("Config", server.toString());
            StringBuilder netdebug = new StringBuilder("net optional = {");
            if(config.net_optional_param == null) {
                netdebug.append("null");
            } else {
                netdebug.append("rtt_2g:");
                if(config.net_optional_param.rtt_2g == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append("[min:").append(config.net_optional_param.rtt_2g.min).append(", max:").append(config.net_optional_param.rtt_2g.max).append("]");
                }

                netdebug.append(", rtt_3g:");
                if(config.net_optional_param.rtt_3g == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append("[min:").append(config.net_optional_param.rtt_3g.min).append(", max:").append(config.net_optional_param.rtt_3g.max).append("]");
                }

                netdebug.append(", rtt_4g:");
                if(config.net_optional_param.rtt_4g == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append("[min:").append(config.net_optional_param.rtt_4g.min).append(", max:").append(config.net_optional_param.rtt_4g.max).append("]");
                }

                netdebug.append(", rtt_wifi:");
                if(config.net_optional_param.rtt_wifi == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append("[min:").append(config.net_optional_param.rtt_wifi.min).append(", max:").append(config.net_optional_param.rtt_wifi.max).append("]");
                }

                netdebug.append(", p2p:");
                if(config.net_optional_param.p2p == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append(config.net_optional_param.p2p.enable);
                }

                netdebug.append(", dTunnel:");
                if(config.net_optional_param.dTunnel == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append(config.net_optional_param.dTunnel.enable);
                }

                netdebug.append(", other:");
                if(config.net_optional_param.threshold == null) {
                    netdebug.append("[null]");
                } else {
                    netdebug.append("[bandwidth:").append(config.net_optional_param.threshold.bandwidth_threshold).append(", packet loss:").append(config.net_optional_param.threshold.packet_loss_threshold).append("]");
                }
            }

            netdebug.append("}");
            OrcTrace.info("Config", netdebug.toString());
            StringBuilder audio = new StringBuilder("audio_optional = {");
            if(config.audio_optional_param == null) {
                audio.append("null");
            } else {
                audio.append("2g:");
                if(config.audio_optional_param.bitrate_2g == null) {
                    audio.append("[null]");
                } else {
                    audio.append("[v:").append(config.audio_optional_param.bitrate_2g.value).append(", op:").append(config.audio_optional_param.bitrate_2g.operation).append("]");
                }

                audio.append(", 3g:");
                if(config.audio_optional_param.bitrate_3g == null) {
                    audio.append("[null]");
                } else {
                    audio.append("[v:").append(config.audio_optional_param.bitrate_3g.value).append(", op:").append(config.audio_optional_param.bitrate_3g.operation).append("]");
                }

                audio.append(", 4g:");
                if(config.audio_optional_param.bitrate_4g == null) {
                    audio.append("[null]");
                } else {
                    audio.append("[v:").append(config.audio_optional_param.bitrate_4g.value).append(", op:").append(config.audio_optional_param.bitrate_4g.operation).append("]");
                }

                audio.append(", wifi:");
                if(config.audio_optional_param.bitrate_wifi == null) {
                    audio.append("[null]");
                } else {
                    audio.append("[v:").append(config.audio_optional_param.bitrate_wifi.value).append(", op:").append(config.audio_optional_param.bitrate_wifi.operation).append("]");
                }

                audio.append(", weight:");
                if(config.audio_optional_param.weight == null) {
                    audio.append("[null]");
                } else {
                    audio.append("[up:").append(config.audio_optional_param.weight.up).append(", down:").append(config.audio_optional_param.weight.down).append("]");
                }
            }

            audio.append("}");
            OrcTrace.info("Config", audio.toString());
            StringBuilder video = new StringBuilder("video_optional = {");
            if(config.video_optional_param == null) {
                video.append("null");
            } else {
                video.append("2g:");
                if(config.video_optional_param.bitrate_2g == null) {
                    video.append("[null]");
                } else {
                    video.append("[v:").append(config.video_optional_param.bitrate_2g.value).append(", op:").append(config.video_optional_param.bitrate_2g.operation).append("]");
                }

                video.append(", 3g:");
                if(config.video_optional_param.bitrate_3g == null) {
                    video.append("[null]");
                } else {
                    video.append("[v:").append(config.video_optional_param.bitrate_3g.value).append(", op:").append(config.video_optional_param.bitrate_3g.operation).append("]");
                }

                video.append(", 4g:");
                if(config.video_optional_param.bitrate_4g == null) {
                    video.append("[null]");
                } else {
                    video.append("[v:").append(config.video_optional_param.bitrate_4g.value).append(", op:").append(config.video_optional_param.bitrate_4g.operation).append("]");
                }

                video.append(", wifi:");
                if(config.video_optional_param.bitrate_wifi == null) {
                    video.append("[null]");
                } else {
                    video.append("[v:").append(config.video_optional_param.bitrate_wifi.value).append(", op:").append(config.video_optional_param.bitrate_wifi.operation).append("]");
                }

                video.append(", quality:").append(config.video_optional_param.quality);
            }

            video.append("}");
            OrcTrace.info("Config", video.toString());
            if(this.status.get() != STATUS_STOP) {
                OrcTrace.error(TAG, "joinChannel error (status not stop)");
                return false;
            }

            // Multi-user channels always turn auto-crop off, creating video options if needed;
            // one-to-one calls force role 0, so audience is only possible in multi-user mode.
            this.config = config;
            if(config.multi_user) {
                if(config.video_optional_param == null) {
                    config.video_optional_param = new RtcConfig.VideoOptionalParam();
                }

                config.video_optional_param.autoCrop = false;
            } else {
                config.user_role = 0;
            }

            this.qualityController = new RateController(config.net_optional_param, config.audio_optional_param, config.video_optional_param);
            if(config.device_optional_param != null) {
                this.deviceManager.takeOverProximity = config.device_optional_param.takeOverProximity;
                this.deviceManager.screenLocker = config.device_optional_param.screenLocker;
            }

            this.deviceManager.rtcType = config.rtc_type;
            // A config path saved before any RtcConfig existed is applied now that one does.
            if(!TextUtils.isEmpty(this.pendingConfigPath)) {
                this.setLocalExtraConfigPath(this.pendingConfigPath);
                this.pendingConfigPath = null;
            }

            if(config.video_optional_param != null) {
                this.videoEngine.setAutoCrop(config.video_optional_param.autoCrop);
                this.videoEngine.setAutoRotate(config.video_optional_param.autoRotate);
            } else {
                // Without video options, auto-rotate and auto-crop both default to on.
                this.videoEngine.setAutoRotate(true);
                this.videoEngine.setAutoCrop(true);
            }

            // CPU level 1 gives 25, level 2 gives 52, and any other level gives 4526.
            int level = EngineUtil.getCpuLevel();
            switch(level) {
                case 1:
                    this.audioParameter = Integer.parseInt("25");
                    break;
                case 2:
                    this.audioParameter = Integer.parseInt("52");
                    break;
                default:
                    this.audioParameter = Integer.parseInt("4526");
            }

            this.videoParameter = 5;
            // In multi-user mode, CPU levels 1 and 2 encode at level 1 and others at 4, and the
            // decode level comes from EngineUtil. In one-to-one mode, encode is 1, 4 or 6 and
            // decode 1, 4 or 6 by CPU level; for example level 5 gives encode 4 and decode 6.
            if(this.config.multi_user) {
                switch(EngineUtil.getCpuLevel()) {
                    case 1:
                    case 2:
                        this.encodeResolution = 1;
                        break;
                    default:
                        this.encodeResolution = 4;
                }

                this.videoResolution = EngineUtil.getResolutionLevel();
            } else {
                switch(EngineUtil.getCpuLevel()) {
                    case 1:
                        this.encodeResolution = 1;
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        this.encodeResolution = 4;
                        break;
                    default:
                        this.encodeResolution = 6;
                }

                switch(EngineUtil.getCpuLevel()) {
                    case 1:
                        this.videoResolution = 1;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        this.videoResolution = 4;
                        break;
                    default:
                        this.videoResolution = 6;
                }
            }

            if(this.config.video_optional_param != null) {
                // Quality only lowers the encode level; for example quality 1 with a computed 4
                // gives 1, and quality 3 with 4 keeps 4.
                switch(this.config.video_optional_param.quality) {
                    case 1:
                        this.encodeResolution = Math.min(this.encodeResolution, 1);
                        break;
                    case 2:
                        this.encodeResolution = Math.min(this.encodeResolution, 4);
                        break;
                    case 3:
                        this.encodeResolution = Math.min(this.encodeResolution, 6);
                        break;
                    default:
                        break;
                }
            }

            if(this.config == null) {
                OrcTrace.error(TAG, "joinChannel error (config is null)");
                return false;
            } else if(!this.status.compareAndSet(STATUS_STOP, STATUS_JOIN)) {
                OrcTrace.error(TAG, "joinChannel error (status not stop)");
                return false;
            } else {
                this.statistic = new RtcStatistic();
                net_config netLibConfig = this.buildNetConfig();
                boolean result = this.netEngine.connect(netLibConfig);
                if(result) {
                    this.status.set(STATUS_RUNNING);
                } else {
                    this.status.set(STATUS_STOP);
                }

                if(result) {
                    this.syncManager.start();
                    this.qualityController.enable(this, true);
                    this.networkMonitor.start();
                    ProximityMonitor monitor = this.proximityMonitor;
                    // The sensor listener is reset and registered only if a sensor exists and it
                    // is not already registered, under the monitor's lock.
                    synchronized(monitor.lock) {
                        if(monitor.sensor != null && !monitor.registered) {
                            monitor.listener.reset();
                            monitor.sensorManager.registerListener(monitor.listener, monitor.sensor, monitor.samplingPeriod, monitor.handler);
                            monitor.registered = true;
                        }
                    }
                }

                OrcTrace.info(TAG, "joinChannel (" + (result?"OK":"Failed") + ")");
                return result;
            }
        }
    }

    @Override
    public final synchronized void leaveChannel() {
        OrcTrace.info(TAG, "leaveChannel start");
        // Only a running engine can leave; the compare-and-set moves it to LEAVE so network
        // callbacks, which need RUNNING, are ignored during teardown.
        if(!this.status.compareAndSet(STATUS_RUNNING, STATUS_LEAVE)) {
            OrcTrace.error(TAG, "leaveChannel error (status not running)");
        } else {
            // joined is cleared first so incoming media is dropped and no more sync messages are
            // sent while channels are torn down.
            this.joined = false;
            this.stopVideoSend();
            this.stopVoiceSend();
            // Receive-side teardown uses id -1, which iterates channelUsers, so the map is cleared
            // only after every channel is gone.
            this.stopVideoRendering(-1L);
            this.stopVideoReceive(-1L);
            this.deleteVideoChannel(-1L);
            this.stopVoicePlayout(-1L);
            this.stopVoiceReceiving(-1L);
            this.deleteVoiceChannel(-1L);
            this.channelUsers.clear();
            if(this.isLocalRecording()) {
                this.stopLocalRecording();
            }

            this.deviceManager.stop();
            this.syncManager.stop();
            this.qualityController.enable(this, false);
            this.networkMonitor.stop();
            ProximityMonitor monitor = this.proximityMonitor;
            synchronized(monitor.lock) {
                if(monitor.sensor != null && monitor.registered) {
                    monitor.sensorManager.unregisterListener(monitor.listener);
                    monitor.registered = false;
                }
            }

            // Send-side voice counters are read into a two-element buffer and stay null if the
            // engine is unavailable or the query fails.
            VoiceEngineManager voice = this.voiceEngine;
            boolean acquired = voice.nativeEngine.acquireRef(false);
            int[] traffics = null;
            if(acquired) {
                int[] buffer = new int[2];
                if(voice.nativeEngine.getSendChannelStatistics(buffer)) {
                    traffics = buffer;
                }
            }
            voice.nativeEngine.releaseRef();
            // Picks the per-user receive entry with the lowest freeze count and passes its gap and
            // out values along; for example freezes 5 and 2 select the second entry. With no
            // entries, all three stay at Integer.MAX_VALUE.
            int minfreeze = 2147483647;
            int gapvo = 2147483647;
            int outvo = 2147483647;
            Iterator iterator = this.statistic.voEStatRXMap.values().iterator();

            while(iterator.hasNext()) {
                RtcStatistic.VoEStatRX rx = (RtcStatistic.VoEStatRX)iterator.next();
                if(rx.freeze < minfreeze) {
                    minfreeze = rx.freeze;
                    gapvo = rx.gap;
                    outvo = rx.out;
                }
            }

            // Missing traffic or send figures are recorded as zeros, so the statistics object is
            // always complete after leaving.
            long[] trafficStat = this.netEngine.getTrafficStat(minfreeze, gapvo, outvo);
            if(trafficStat != null) {
                this.statistic.trafficStat.RX = trafficStat[0];
                this.statistic.trafficStat.TX = trafficStat[1];
            } else {
                this.statistic.trafficStat.RX = 0L;
                this.statistic.trafficStat.TX = 0L;
            }

            if(traffics != null) {
                this.statistic.voEStatTX.record = traffics[0];
                this.statistic.voEStatTX.receive = traffics[1];
            } else {
                this.statistic.voEStatTX.record = 0;
                this.statistic.voEStatTX.receive = 0;
            }

            // Returning to STOP allows the next joinChannel and makes getStatistic return the
            // filled statistics.
            this.status.set(STATUS_STOP);
            OrcTrace.info(TAG, "leaveChannel done (OK)");
            OrcTrace.info(TAG, this.statistic.toString());
        }
    }

    @Override
    public final synchronized boolean localAudioStreamMuted() {
        VoiceEngineManager voice = this.voiceEngine;
        // Reports false when the native engine is unavailable.
        boolean muted = voice.nativeEngine.acquireRef(false) ? voice.nativeEngine.isMute() : false;
        voice.nativeEngine.releaseRef();
        return muted;
    }

    @Override
    public final synchronized boolean localVideoStreamMuted() {
        return !this.videoEngine.capture.isSending();
    }

    @Override
    public final synchronized void muteLocalAudioStream(boolean mute) {
        // The audience role may mute but not unmute. The flag is stored so startVoiceSend
        // reapplies it when the call starts.
        if(this.config != null && this.config.user_role == 1 && !mute) {
            OrcTrace.info(TAG, "audience unsupported muteAudioStream");
            return;
        }

        this.voiceEngine.muteMicrophone(mute);
        this.muteAudio = mute;
        if(this.joined) {
            this.notifySync(SyncManager.SyncType.SYNC_AUDIO_MUTE, -1L);
        }
    }

    @Override
    public final synchronized boolean muteLocalVideoStream(boolean mute) {
        // The flag is stored for startVideoSend to read; once joined, capture starts or stops at
        // once and the peers are synced.
        this.muteVideo = mute;
        if(this.config != null && this.config.user_role == 1 && !mute) {
            OrcTrace.info(TAG, "audience, unsupported muteVideoStream");
            return false;
        }

        if(this.joined) {
            if(mute) {
                this.videoEngine.stopCapture();
            } else {
                this.videoEngine.startCapture();
            }

            this.notifySync(SyncManager.SyncType.SYNC_VIDEO_CAMERA, -1L);
        }
        return true;
    }

    @Override
    public final synchronized void muteRemoteAudioStream(long id, boolean mute) {
        // Acts only on a real change, using playout state to decide, so repeated calls do nothing.
        if(mute) {
            if(!this.remoteAudioStreamMuted(id)) {
                this.stopVoicePlayout(id);
            }
        } else if(this.remoteAudioStreamMuted(id)) {
            this.startVoicePlayout(id);
        }

    }

    @Override
    public final synchronized boolean muteRemoteVideoStream(long id, boolean mute) {
        // Acts only on a real change, using the render's receiving state; it always returns true.
        if(mute) {
            if(!this.remoteVideoStreamMuted(id)) {
                this.stopVideoReceive(id);
            }
        } else if(this.remoteVideoStreamMuted(id)) {
            this.startVideoReceive(id);
        }

        return true;
    }

    @Override
    public final synchronized boolean remoteAudioStreamMuted(long id) {
        VoiceEngineManager voice = this.voiceEngine;
        // Reports muted when the native engine is unavailable, as well as when the user's channel
        // is not playing.
        boolean muted = voice.nativeEngine.acquireRef(false) ? !voice.nativeEngine.playing(id) : true;
        voice.nativeEngine.releaseRef();
        return muted;
    }

    @Override
    public final synchronized boolean remoteVideoStreamMuted(long id) {
        return !this.videoEngine.render.isReceiving(id);
    }

    /**
     * Only works in multi-user channels with a config; the same role returns true without work,
     * and a new role is stored and applied by a task on the main thread.
     */
    @Override
    public final synchronized boolean setRole(int role) {
        if(this.config == null) {
            OrcTrace.info(TAG, "setRole config is null");
            return false;
        } else if(!this.config.multi_user) {
            OrcTrace.info(TAG, "role only supported multi mode");
            return false;
        } else if(role == this.config.user_role) {
            return true;
        } else {
            this.config.user_role = role;
            this.handler.post(new RoleChangeTask(this));
            return true;
        }
    }

    @Override
    public final synchronized void setCapturePreview(SurfaceView preview) {
        // Only stored; startVideoSend hands it to the capture, so it must be set before video
        // sending starts to take effect.
        this.capturePreview = preview;
    }

    @Override
    public final synchronized void setExperimentalConfig(RtcExperimentalConfig config) {
        // Each non-null part turns on its own feature; one setting does not depend on another.
        if(config.jitter != null) {
            this.voiceEngine.setJitter(config.jitter.jitter);
        }

        if(config.apm != null) {
            VoiceEngineManager voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.enableApmDump();
            }
            voice.nativeEngine.releaseRef();
        }

        if(config.echo != null) {
            VoiceEngineManager voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.enableLocalReceive();
            }
            voice.nativeEngine.releaseRef();
        }

        if(config.record != null) {
            VoiceEngineManager voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.enableRecordDump();
            }
            voice.nativeEngine.releaseRef();
        }

        if(config.render != null) {
            VoiceEngineManager voice = this.voiceEngine;
            if(voice.nativeEngine.acquireRef(false)) {
                voice.nativeEngine.enableRenderDump();
            }
            voice.nativeEngine.releaseRef();
        }

        if(config.voeCodec != null) {
            // A codec of 0 keeps the current audio parameter.
            this.audioParameter = config.voeCodec.codec == 0?this.audioParameter:config.voeCodec.codec;
        }

        // The sign of the size sets packetSizeMode: positive gives 1, zero 0 and negative -1.
        if(config.packetSize != null) {
            this.packetSize = config.packetSize.size;
            if(this.packetSize == 0) {
                this.packetSizeMode = 0;
            }

            if(this.packetSize > 0) {
                this.packetSizeMode = 1;
            }

            if(this.packetSize < 0) {
                this.packetSizeMode = -1;
            }
        }

    }

    /**
     * Reads overrides from a config file once an RtcConfig exists, otherwise saves the path for
     * joinChannel. It recognises net.p2p, voe.jitter, voe.codec and voe.packet_size; a value that
     * fails to parse is printed and skipped while the rest still apply.
     */
    @Override
    public final synchronized void setLocalExtraConfigPath(String configPath) {
        if(this.config != null) {
            ExtraConfig extraConfig = new ExtraConfig(configPath);
            OrcTrace.info(TAG, extraConfig.toString());
            String p2p = (String)extraConfig.values.get("net.p2p");
            if(!TextUtils.isEmpty(p2p)) {
                boolean enable = Boolean.parseBoolean(p2p);
                // Missing nested option objects are created so the p2p flag has somewhere to live;
                // buildNetConfig reads it on the next connect.
                if(this.config.net_optional_param == null) {
                    this.config.net_optional_param = new RtcConfig.NetOptionalParam();
                }

                if(this.config.net_optional_param.p2p == null) {
                    this.config.net_optional_param.p2p = new RtcConfig.NetOptionalParam.P2PStatus();
                }

                this.config.net_optional_param.p2p.enable = enable;
            }

            String jitter = (String)extraConfig.values.get("voe.jitter");
            int value;
            if(!TextUtils.isEmpty(jitter)) {
                try {
                    value = Integer.parseInt(jitter);
                    this.voiceEngine.setJitter(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String codec = (String)extraConfig.values.get("voe.codec");
            if(!TextUtils.isEmpty(codec)) {
                try {
                    value = Integer.parseInt(codec);
                    // A codec value of 0 keeps the current audio parameter, as in
                    // setExperimentalConfig.
                    this.audioParameter = value == 0?this.audioParameter:value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String packetSize = (String)extraConfig.values.get("voe.packet_size");
            if(!TextUtils.isEmpty(packetSize)) {
                try {
                    this.packetSize = Integer.parseInt(packetSize);
                    // Same sign rule as setExperimentalConfig: positive gives mode 1, zero 0 and
                    // negative -1.
                    if(this.packetSize == 0) {
                        this.packetSizeMode = 0;
                    }

                    if(this.packetSize > 0) {
                        this.packetSizeMode = 1;
                    }

                    if(this.packetSize < 0) {
                        this.packetSizeMode = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.pendingConfigPath = configPath;
        }

    }

    @Override
    public final synchronized void setSpeaker(boolean enabled) {
        // The choice is remembered for onCallEstablished; the preference used by switchToAudioMode
        // is stored only when the device manager is supported, while the speaker itself is set
        // either way.
        this.speakerOn = Boolean.valueOf(enabled);
        EngineConfig manager = this.deviceManager;
        if(manager.supported) {
            manager.speakerPreference = Boolean.valueOf(enabled);
        }

        manager.setSpeakerOn(enabled);
    }

    @Override
    public final synchronized boolean speakerEnabled() {
        return this.deviceManager.isSpeakerOn();
    }

    /**
     * The audience role cannot record. Recording needs a recorder, storage permission and an
     * external files folder named record. Each recording gets a new subfolder named by a 14-digit
     * local timestamp, and peers are synced only when the recorder starts.
     */
    @Override
    public final synchronized boolean startLocalRecording() {
        if(this.config.user_role == 1) {
            OrcTrace.info(TAG, "audience unsupported recorder");
            return false;
        } else {
            boolean result = false;
            if(this.recorder == null) {
                OrcTrace.error(TAG, "start recorder error -> rec is null");
            } else if(EngineUtil.hasStoragePermission(this.context)) {
                if(this.context.getExternalFilesDir("record") == null) {
                    OrcTrace.error(TAG, "start recorder error -> external files dir ");
                } else {
                    String directoryPath = null;
                    File dir = this.context.getExternalFilesDir("record");
                    if(dir != null) {
                        directoryPath = dir.getAbsolutePath();
                    }

                    if(!TextUtils.isEmpty(directoryPath)) {
                        String fileName = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())).format(new Date());
                        File file = new File(directoryPath + "/" + fileName);
                        // An existing file with the same name is deleted first; mkdirs must then
                        // succeed, or the recording is not started and false is returned.
                        if(file.exists()) {
                            file.delete();
                        }

                        if(file.mkdirs()) {
                            this.recordDirectory = file.getAbsolutePath();
                            result = this.recorder.start(this.recordDirectory);
                        }
                    }
                }
            } else {
                OrcTrace.error(TAG, "start recorder error -> no permission");
            }

            if(result) {
                this.notifySync(SyncManager.SyncType.SYNC_RECORD, -1L);
            }

            return result;
        }
    }

    @Override
    public final synchronized void stopLocalRecording() {
        this.stopRecording(0);
    }

    @Override
    public final synchronized void switchCamera() {
        this.videoEngine.capture.switchCamera();
    }

    /**
     * Swaps the render views of two users in channelUsers. It is refused for the audience when the
     * local user is involved, outside video mode, or when either id is unknown. Both views are
     * detached first, so neither view is ever attached to two channels at once.
     */
    @Override
    public final synchronized void switchRender(final long idA, final long idB) {
        OrcTrace.error(TAG, "switchRender start");
        if(this.config.user_role == 1 && (this.config.user_id == idA || this.config.user_id == idB)) {
            OrcTrace.error(TAG, "switchRender error (AUDIENCE)");
        } else if(this.config.rtc_type != 2) {
            OrcTrace.error(TAG, "switchRender error (voe not running)");
        } else if(this.channelUsers.containsKey(Long.valueOf(idA)) && this.channelUsers.containsKey(Long.valueOf(idB))) {
            this.videoEngine.setRenderView(idA, null);
            this.videoEngine.setRenderView(idB, null);
            ChannelUser userA = (ChannelUser)this.channelUsers.get(Long.valueOf(idA));
            ChannelUser userB = (ChannelUser)this.channelUsers.get(Long.valueOf(idB));
            SurfaceView sur = userA.renderView;
            userA.renderView = userB.renderView;
            userB.renderView = sur;
            // The same objects are put back; the maps already hold them, so only the renderView
            // fields have changed.
            this.channelUsers.put(Long.valueOf(idA), userA);
            this.channelUsers.put(Long.valueOf(idB), userB);
            this.videoEngine.setRenderView(idA, userA.renderView);
            this.videoEngine.setRenderView(idB, userB.renderView);
            OrcTrace.error(TAG, "switchRender done");
        }
    }

    /**
     * Only in one-to-one calls and not for the audience. The speaker follows the stored preference
     * unless the earpiece is on or there is no preference, in which case it turns off. Video send
     * and all receive are stopped, and the network and peers are told the new mode.
     */
    @Override
    public final synchronized boolean switchToAudioMode() {
        if(this.config.multi_user) {
            OrcTrace.info(TAG, "the channel is multi, unsupported switch mode");
            return false;
        } else if(this.config.user_role == 1) {
            OrcTrace.info(TAG, "audience unsupported switch mode");
            return false;
        } else {
            this.config.rtc_type = 1;
            this.deviceManager.rtcType = this.config.rtc_type;
            this.deviceManager.setSpeakerOn(!this.deviceManager.earpieceOn && this.deviceManager.speakerPreference != null?this.deviceManager.speakerPreference.booleanValue():false);
            this.stopVideoSend();
            this.stopVideoReceive(-1L);
            this.netEngine.setRtcMode(this.config.rtc_type);
            this.notifySync(SyncManager.SyncType.SYNC_MODE, -1L);
            return true;
        }
    }

    @Override
    public final synchronized boolean switchToVideoMode() {
        if(this.config.multi_user) {
            OrcTrace.info(TAG, "the channel is multi, unsupported switch mode");
            return false;
        } else if(this.config.user_role == 1) {
            OrcTrace.info(TAG, "audience unsupported switch mode");
            return false;
        } else {
            this.config.rtc_type = 2;
            this.deviceManager.rtcType = this.config.rtc_type;
            // The speaker stays off only when the earpiece is active and the speaker is already
            // off; otherwise video mode turns it on before video send and receive start.
            if(this.deviceManager.earpieceOn && !this.deviceManager.isSpeakerOn()) {
                this.deviceManager.setSpeakerOn(false);
            } else {
                this.deviceManager.setSpeakerOn(true);
            }

            this.startVideoSend();
            this.startVideoReceive(-1L);
            this.netEngine.setRtcMode(this.config.rtc_type);
            this.notifySync(SyncManager.SyncType.SYNC_MODE, -1L);
            return true;
        }
    }

    @Override
    public final synchronized boolean takeSnapshot(long id) {
        // The local id snapshots the capture and any other id snapshots that user's render; the
        // result arrives later through onSnapshot.
        return id == this.videoEngine.localUserId?this.videoEngine.capture.takeSnapshot():this.videoEngine.render.takeSnapshot(id);
    }
}
