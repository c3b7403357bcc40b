/*
 * Runs one audio/video call session. It sends the signaling requests (call, join, accept, reject,
 * hang up, control commands) through AVChatService, then joins an IRtcEngine to the channel,
 * building that channel's config from the session JSON and the caller's optional parameters. The
 * state is shared across methods: chatInfo, the pending callFuture, the
 * incoming/connected/isMultiUser flags and the account-to-uid map. Timeout tasks are posted to a
 * main-looper Handler. A session must be set with setChatSession before createEngine can join a
 * channel. releaseSession cancels every task, unregisters the internal observers, clears the
 * session and disposes the engine. Registered observer lists are notified through notifyObservers,
 * which works on a copy of the list.
 */
package com.netease.nimlib.avchat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.netease.nimlib.NimSession;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalParam;
import com.netease.nimlib.util.RtcConfigParser;
import com.netease.nimlib.util.engine.EngineOptions;
import com.netease.nimlib.util.engine.EngineType;
import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实时音视频底层信令处理类
 */
public final class AVChatManagerImpl extends AVChatManager
{
    private final String logTag = "AVChatManager";
    /**
     * Delays are in milliseconds: 5 * 1000 is 5 seconds and 45 * 1000 is 45 seconds.
     */
    private final int multiUserCheckDelay = 5 * 1000; // multi user check delay time
    private final int ringTimeoutDelay = 45 * 1000; // ring timeout duration
    private final int callTimeoutDelay = 45 * 1000; // call timeout duration
    private final int ackDelay = 30 * 1000;

    /**
     * Set true by joinChannelByName and false by call; accept, hangUp and the switch requests
     * refuse to run when it is true, and leaveChannel refuses when it is false.
     */
    public boolean isMultiUser; // 是否是多人音视频
    /**
     * Null whenever no engine exists; createEngine assigns it and closeRtcEngine resets it, so
     * every engine-backed method checks it before use.
     */
    IRtcEngine rtcEngine; // 音视频底层引擎
    /**
     * Null outside a session; checkChatInfo guards the public methods with it, and releaseSession
     * sets it back to null.
     */
    public ChatSession chatInfo; // 当前音视频会话信息
    /**
     * Replaced by call, accept and joinChannelByName with the caller's value, which may be null;
     * startRtcEngine substitutes a default instance in that case.
     */
    private AVChatOptionalParam optionalParam; // 可选参数
    public CallState callState; // 音视频当前通话状态
    private RtcConfig rtcConfig; // rtc config

    /**
     * connected and incoming together decide in hangUp whether an unanswered incoming call is
     * rejected instead of hung up.
     */
    public boolean connected; // 是否已连通
    public boolean incoming; // 是否是呼入
    boolean initialized; // 当前状态是否初始化

    /**
     * Pending call or join request; hangUp and leaveChannel abort it when it is still non-null.
     */
    AbortableFuture<ChatSession> callFuture; // 呼叫操作句柄
    /**
     * Notified by LocalCallCallback with the outcome of handling a local phone call.
     */
    private List<Observer<Integer>> autoHangUpObservers; // 本地来电自动挂断通知

    /**
     * Bound to the main looper in the constructor, so every timeout task runs on the main thread.
     */
    public Handler mainHandler;

    // observers
    public List<Observer<AVChatData>> incomingCallObservers;
    List<AVChatStateObserver> stateObservers;
    List<Observer<AVChatCalleeAckEvent>> calleeAckObservers;
    List<Observer<AVChatOnlineAckEvent>> onlineAckObservers;
    List<Observer<AVChatCommonEvent>> hangUpObservers;
    List<Observer<AVChatControlEvent>> controlObservers;
    List<Observer<AVChatTimeOutEvent>> timeoutObservers;
    /**
     * accountUids is a ConcurrentHashMap, so null accounts or uids can be neither stored nor
     * looked up; activeChatIds collects the chat id of each session passed to setChatSession.
     */
    List<Long> pendingUids;
    Map<String, Long> accountUids;
    public Set<Long> activeChatIds;

    /**
     * 账号与uid映射关系通知
     */
    Observer<Map<String, Long>> accountMappingObserver;

    /**
     * The internal observer fields are unregistered from AVChatObserverService in releaseSession.
     */
    Observer<AVChatCalleeAckEvent> calleeAckObserver;

    public Observer<AVChatOnlineAckEvent> onlineAckObserver;

    public Observer<AVChatCommonEvent> hangUpObserver;

    Observer<AVChatControlEvent> controlObserver;

    /**
     * Tasks posted with delays on mainHandler; releaseSession removes all five so none can fire
     * after the session is cleared.
     */
    Runnable callTimeoutTask; // 呼叫超时任务

    Runnable multiUserCheckTask; // 多人通话检查任务

    public Runnable ringTimeoutTask; // 等待接听超时任务

    private Runnable keepCallingTask; // 保持呼叫任务

    Runnable callAckTask;

    private IRtcEventHandler rtcEventHandler;

    /**
     * Holder idiom: INSTANCE is built when ChatManagerHolder is first touched, using the
     * NimSession context.
     */
    public static final class ChatManagerHolder
    {
        public final static AVChatManagerImpl INSTANCE = new AVChatManagerImpl(NimSession.getContext());
    }

    /**
     * Starts in the idle, not-connected, single-user state with empty observer lists and a fresh
     * RtcConfig that startRtcEngine later fills.
     */
    public AVChatManagerImpl(Context context)
    {
        this.accountUids = new ConcurrentHashMap<>();
        this.optionalParam = new AVChatOptionalParam();
        this.initialized = true;
        this.connected = false;
        this.incoming = false;
        this.isMultiUser = false;
        this.callState = CallState.IDLE;
        this.incomingCallObservers = new ArrayList<>(1);
        this.stateObservers = new ArrayList<>(1);
        this.calleeAckObservers = new ArrayList<>(1);
        this.onlineAckObservers = new ArrayList<>(1);
        this.hangUpObservers = new ArrayList<>(1);
        this.controlObservers = new ArrayList<>(1);
        this.timeoutObservers = new ArrayList<>(1);
        this.autoHangUpObservers = new ArrayList<>(1);
        this.rtcConfig = new RtcConfig();
        this.pendingUids = new Vector<>();

        this.accountMappingObserver = new AccountMappingObserver(this);
        this.calleeAckObserver = new CalleeAckObserver(this);
        this.onlineAckObserver = new OnlineAckObserver(this);
        this.hangUpObserver = new HangUpObserver(this);
        this.controlObserver = new ControlObserver(this);

        this.callTimeoutTask = new CallTimeoutTask(this);
        this.multiUserCheckTask = new MultiUserCheckTask(this);
        this.ringTimeoutTask = new RingTimeoutTask(this);
        this.keepCallingTask = new KeepCallingTask(this);
        this.callAckTask = new CallAckTask(this);
        this.rtcEventHandler = new RtcEventHandler(this);
        this.mainHandler  = new Handler(context.getMainLooper());
        this.activeChatIds = new HashSet<>();
    }

    /**
     * Returns null for an unmapped account, which callers log as an error; a null account throws,
     * because ConcurrentHashMap rejects null keys.
     */
    private Long getUid(String account)
    {
        return accountUids.get(account);
    }

    /**
     * 根据uid查找对应账号
     *
     * @param uid
     * @return 未找到时返回null
     */
    String getAccountByUid(long uid)
    {
        // Reverse lookup by a linear scan of the map; the first entry whose uid matches wins, and
        // null is returned when none matches.
        for (Map.Entry<String, Long> entry : accountUids.entrySet())
        {
            if (entry.getValue().longValue() == uid)
            {
                return entry.getKey();
            }
        }
        return null;
    }

    private void addAccountUids(Map<String, Long> accounts)
    {
        // Entries for accounts already mapped are overwritten with the new uid.
        accountUids.putAll(accounts);
    }

    /**
     * 切换音频/视频模式
     *
     * @param toVideo true切换到视频，false切换到音频
     */
    void switchMode(boolean toVideo)
    {
        // Does nothing without an engine; with one, it expects chatInfo to be non-null, because
        // chatType is written to match the engine mode.
        if (rtcEngine != null)
        {
            if (toVideo)
            {
                rtcEngine.switchToVideoMode();
                chatInfo.chatType = AVChatType.VIDEO;
                Logger.info(logTag, "switch to video mode");
                return;
            }
            rtcEngine.switchToAudioMode();
            chatInfo.chatType = AVChatType.AUDIO;
            Logger.info(logTag, "switch to audio mode");
        }
    }

    /**
     * 创建音视频引擎
     *
     * @return
     */
    final boolean createEngine()
    {
        // Any previous engine is left and disposed first, so at most one engine is held at a time.
        closeRtcEngine();
        try
        {
            rtcEngine = IRtcEngine.create(NimSession.getContext(), rtcEventHandler, EngineOptions.getInstance().getOptions(EngineType.TYPE_LOG));
        }
        catch (Exception e)
        {
            // A failed creation leaves rtcEngine null (closeRtcEngine already cleared it) and
            // returns false.
            Logger.error(logTag, "rtcEngine create throw exception, e=" + e.getMessage());
            return false;
        }

        // The result is whether the channel join succeeded.
        return startRtcEngine();
    }

    /**
     * 检查ChatSession合法性
     *
     * @param callback
     * @param error
     * @param <T>
     * @return
     */
    private <T> boolean checkChatInfo(AVChatCallback<T> callback, String error)
    {
        // Reports code -1 to the callback when there is no session; synchronous callers pass a
        // null callback, so for them only the error log happens.
        boolean hasSession = (chatInfo != null);
        if (!hasSession)
        {
            notifyFailed(callback, -1);
            Logger.error(logTag, error);
        }

        return hasSession;
    }

    /**
     * 释放激活会话
     */
    final void releaseSession()
    {
        mainHandler.removeCallbacks(ringTimeoutTask);
        mainHandler.removeCallbacks(callTimeoutTask);
        mainHandler.removeCallbacks(keepCallingTask);
        mainHandler.removeCallbacks(multiUserCheckTask);
        mainHandler.removeCallbacks(callAckTask);

        // 注销广播
        NIMClient.getService(AVChatObserverService.class).observeCalleeAckNotification(calleeAckObserver, false);
        NIMClient.getService(AVChatObserverService.class).observeOnlineAckNotification(onlineAckObserver, false);
        NIMClient.getService(AVChatObserverService.class).observeHangUpNotification(hangUpObserver, false);
        NIMClient.getService(AVChatObserverService.class).observeControlNotification(controlObserver, false);
        NIMClient.getService(AVChatObserverService.class).observeUserAccountUidMappingNotification(accountMappingObserver, false);

        // Session fields are reset only when a session existed, but the engine is closed either
        // way.
        if (chatInfo != null)
        {
            pendingUids.clear();
            accountUids.clear();
            chatInfo = null;
            optionalParam = null;

            connected = false;
            incoming = false;
            initialized = true;
        }

        closeRtcEngine();
        Logger.info(logTag, "close session");
    }

    /**
     * 启动多人通话检查任务
     */
    void startMultiUserCheck()
    {
        // Requires chatInfo to be set; the check is scheduled only when at least one keep-calling
        // target exists, and it runs after 5000 ms.
        if (chatInfo.keepCallingTargets != null && chatInfo.keepCallingTargets.size() > 0)
        {
            mainHandler.postDelayed(multiUserCheckTask, 5000L);
        }
    }

    /**********************
     * callback
     ***********************/
    private static <T> void notifyFailed(AVChatCallback<T> callback, int code)
    {
        // The notify helpers accept a null callback and then do nothing.
        if (callback != null) callback.onFailed(code);
    }

    private static <T> void notifySuccess(AVChatCallback<T> callback, T param)
    {
        if (callback != null) callback.onSuccess(param);
    }

    private static <T> void notifyException(AVChatCallback<T> callback, Throwable e)
    {
        if (callback != null) callback.onException(e);
    }

    /**
     * 启动音视频引擎
     *
     * @return
     */
    private boolean startRtcEngine()
    {
        // Without a session there is no channel id to join, so false is returned; a null optional
        // param falls back to the defaults of a new AVChatOptionalParam.
        if (chatInfo == null) return false;
        if (optionalParam == null) optionalParam = new AVChatOptionalParam();

        // 配置rtc通道相关参数
        rtcConfig = RtcConfigParser.parseRtcConfig(chatInfo.rtcConfigJson, rtcConfig);
        rtcConfig = RtcConfigParser.parseRtcConfig(chatInfo.extraConfigJson, rtcConfig);
        // rtc_type is 1 for an audio session and 2 for any other type, so AVChatType.AUDIO gives 1
        // and VIDEO gives 2.
        rtcConfig.rtc_type = (chatInfo.getChatType() == AVChatType.AUDIO) ? 1 : 2;
        rtcConfig.user_id = chatInfo.userId;
        rtcConfig.channel = chatInfo.getChatId();
        rtcConfig.user_type = 2;
        rtcConfig.user_type = 2;
        // The token is the bytes of the decimal chat id, for example chat id 12345 gives the bytes
        // of "12345".
        rtcConfig.encrypt_token = Long.toString(chatInfo.getChatId()).getBytes();
        rtcConfig.encrypt_type = 0;
        rtcConfig.multi_user = optionalParam.multiUser();
        // Role 1 means audience and 0 otherwise, the same values enableAudienceRole and
        // isAudienceRole pass to the engine.
        rtcConfig.user_role = optionalParam.audienceRole() ? 1 : 0;
        // Sub-objects are created only when parsing left them null, so any values already parsed
        // into them are kept.
        if (rtcConfig.device_optional_param == null) rtcConfig.device_optional_param = new RtcConfig.DeviceOptionalParam();
        rtcConfig.device_optional_param.screenLocker = optionalParam.screenLocker();
        rtcConfig.device_optional_param.takeOverProximity = optionalParam.autoCallProximity();

        if (rtcConfig.server_optional_param == null) rtcConfig.server_optional_param = new RtcConfig.ServerOptionalParam();
        // Server recording stays on only if both the caller's param and the parsed config enable
        // it; for example, a param of true with a config of false gives false.
        rtcConfig.server_optional_param.record_audio_server = optionalParam.serverRecordAudio() && rtcConfig.server_optional_param.record_audio_server;
        rtcConfig.server_optional_param.record_video_server = optionalParam.serverRecordVideo() && rtcConfig.server_optional_param.record_video_server;

        if (rtcConfig.video_optional_param == null) rtcConfig.video_optional_param = new RtcConfig.VideoOptionalParam();
        rtcConfig.video_optional_param.autoCrop = optionalParam.videoAutoCrop();
        rtcConfig.video_optional_param.autoRotate = optionalParam.videoAutoRotate();
        rtcConfig.video_optional_param.defaultFrontCamera = optionalParam.defaultFrontCamera();
        rtcConfig.video_optional_param.quality = optionalParam.videoQuality();

        // join channel
        rtcEngine.setCapturePreview(optionalParam.captureView());
        boolean res = false;
        try
        {
            // Only IllegalArgumentException is caught, which leaves res false; any other exception
            // from joinChannel propagates to the caller.
            res = rtcEngine.joinChannel(rtcConfig);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        Logger.info(logTag, "startRtcEngine " + res);

        return res;
    }

    /**
     * 关闭音视频引擎
     */
    private void closeRtcEngine()
    {
        // The channel is left before the engine is disposed; the field is then nulled, so a
        // repeated call does nothing.
        if (rtcEngine != null)
        {
            // 退出通道
            rtcEngine.leaveChannel();

            // 释放资源
            rtcEngine.dispose();
            rtcEngine = null;

            Logger.info(logTag, "closeRtcEngine completed");
        }
    }

    /**
     * 启动呼叫超时任务
     */
    void startCallTimeout()
    {
        // 45000 ms, the same 45 seconds as callTimeoutDelay.
        mainHandler.postDelayed(callTimeoutTask, 45000L);
    }

    /**
     * 向iOS端发送保持呼叫通知
     */
    void sendKeepCallingNotify()
    {
        ChatSession session = chatInfo;
        // The notify is sent only when the session has at least one keep-calling target; its
        // result goes to KeepCallingNotifyCallback.
        if (session != null && session.keepCallingTargets != null && !chatInfo.keepCallingTargets.isEmpty())
        {
            NIMClient.getService(AVChatService.class)
                    .sendKeepCallingNotifyToIOS(chatInfo)
                    .setCallback(new KeepCallingNotifyCallback(this));
        }
    }

    /**
     * 设置ChatSession实例
     *
     * @param info
     */
    public final void setChatSession(ChatSession info)
    {
        // info must be non-null; its chat id is recorded and its account map is merged into
        // accountUids, overwriting the uids of accounts already present.
        this.chatInfo = info;
        this.activeChatIds.add(info.getChatId());
        addAccountUids(info.accountMap);
    }

    /**
     * 接听邀请
     * 被叫方调用
     */
    @Override
    public final void accept(AVChatOptionalParam param, AVChatCallback<Void> callback)
    {
        // 去除等待接听超时任务
        mainHandler.removeCallbacks(ringTimeoutTask);

        // 检查环境合法性
        if (!checkChatInfo(callback, "current chat info is null when invoke accept")) return;
        if (isMultiUser)
        {
            notifyException(callback, new RuntimeException("accept don't work in multi user session!"));
            return;
        }

        // Stored before signaling so that a later startRtcEngine reads the callee's chosen
        // parameters.
        this.optionalParam = param;
        NIMClient.getService(AVChatService.class)
                .accept(chatInfo)
                .setCallback(new AcceptCallback(this, callback));
    }

    /**
     * 是否同意视频模式切换
     *
     * @param agree
     * @param callback
     */
    @Override
    public final void ackSwitchToVideo(boolean agree, AVChatCallback<Void> callback)
    {
        if (!checkChatInfo(callback, "current chat info is null when invoke ackSwitchToVideo")) return;
        if (isMultiUser)
        {
            notifyException(callback, new RuntimeException("multi user session not support switch mode!"));
            return;
        }
        // Sends the agree or the reject command; SwitchToVideoCallback is given the agree flag to
        // act on the result.
        NIMClient.getService(AVChatService.class)
                .sendControlCommand(
                        chatInfo.getChatId(),
                        agree ? AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE
                              : AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_REJECT)
                .setCallback(new SwitchToVideoCallback(this, agree, callback));

    }

    /**
     * 呼叫用户
     *
     * @param account
     * @param callType
     * @param param
     * @param notifyOption
     * @param callback
     */
    @Override
    public final void call(String account, AVChatType callType, AVChatOptionalParam param, AVChatNotifyOption notifyOption, AVChatCallback<AVChatData> callback)
    {
        // Resets the mode flags to an outgoing single-user call; callFuture is kept so hangUp can
        // abort the call before the peer answers.
        this.optionalParam = param;
        this.incoming = false;
        this.isMultiUser = false;

        callFuture =
                NIMClient.getService(AVChatService.class)
                        .call(account, callType, notifyOption);

        callFuture.setCallback(new CallCallback(this, callType, account, callback));
    }

    /**
     * 创建通道
     *
     * @param channelName 通道名称
     * @param extension   自定义拓展字段
     * @param callback    操作回调
     */
    @Override
    public final void createChannelByName(String channelName, String extension, final AVChatCallback<AVChatChannelInfo> callback)
    {
        // Only signals the server; no session field or engine state is touched.
        NIMClient.getService(AVChatService.class)
                .createChannelByName(channelName, extension)
                .setCallback(new CreateChannelCallback(this, callback));
    }

    /**
     * 设置是否为听众角色
     *
     * @param audience true为听众，false为主播
     * @return 是否设置成功
     */
    @Override
    public final boolean enableAudienceRole(boolean audience)
    {
        // Needs both a session and an engine; the result is whatever the engine's setRole returns.
        if (!checkChatInfo(null, "current chat info is null when invoke enableAudienceRole"))
        {
            return false;
        }

        if (rtcEngine == null) return false;
        return rtcEngine.setRole(audience ? 1 : 0);
    }

    /**
     * 获取成员画面
     *
     * @param account
     * @return
     */
    @Override
    public final SurfaceView getSurfaceRender(String account)
    {
        // Returns null when there is no engine or when the account has no uid mapping.
        if (this.rtcEngine == null)
        {
            Logger.error(logTag, "getSurfaceRender#engine is null");
            return null;
        }

        if (getUid(account) != null)
        {
            return rtcEngine.getSurfaceRender(getUid(account));
        }
        else
        {
            Logger.error(logTag, "getSurfaceRender#find account is null");
            return null;
        }
    }

    /**
     * 主动挂断
     * 主叫方挂断 被叫方未接听，挂断；被叫方已接听，挂断
     */
    @Override
    public final void hangUp(AVChatCallback<Void> callback)
    {
        // Three cases: an incoming call that was never connected is rejected; an outgoing call
        // still waiting for its response is aborted; otherwise a hang-up request is sent by chat
        // id.
        if (!checkChatInfo(callback, "current chat info is null when invoke hang up")) return;
        if (isMultiUser)
        {
            notifyException(callback, new RuntimeException("hangUp don't work in multi user session!"));
            return;
        }

        Logger.info(logTag, "hangUp");
        if (incoming && !connected)
        {
            // 去除等待接听超时任务
            mainHandler.removeCallbacks(ringTimeoutTask);

            NIMClient.getService(AVChatService.class)
                    .reject(chatInfo)
                    .setCallback(new CallLogCallback(callback, "reject"));
        }
        else if (callFuture != null)
        {
            // 如果通话没有建立起来，立即取消呼叫流程
            Logger.info(logTag, "hang up before call has response, now abort call and hang up automatically");
            // The abort path returns without calling releaseSession and without invoking the
            // callback.
            callFuture.abort();
            callFuture = null;
            return;
        }
        else
        {
            NIMClient.getService(AVChatService.class)
                    .hangUp(chatInfo.getChatId())
                    .setCallback(new CallLogCallback(callback, "hang up"));
        }

        // Runs right after the request is sent, without waiting for the server's answer, so the
        // callback may fire after the session is already cleared.
        releaseSession();
    }

    /**
     * 是否含有多个摄像头
     *
     * @return
     */
    @Override
    public final boolean hasMultipleCameras()
    {
        return (this.rtcEngine != null) ? rtcEngine.hasMultipleCameras() : false;
    }

    /**
     * 返回是否是听众角色
     *
     * @return true是听众，false不是听众
     */
    @Override
    public final boolean isAudienceRole()
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isAudienceRole"))
        {
            return false;
        }

        // True only with an engine whose role is 1, the audience value.
        return rtcEngine != null && rtcEngine.getRole() ==  1;
    }

    /**
     * 本地语音是否关闭
     *
     * @return
     */
    @Override
    public final boolean isLocalAudioMuted()
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isLocalAudioMuted"))
        {
            return false;
        }

        return (rtcEngine != null) ? rtcEngine.localAudioStreamMuted() : false;
    }

    /**
     * 是否处于录制中
     * @return
     */
    @Override
    public final boolean isLocalRecording()
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isLocalRecording")) return false;
        return (rtcEngine != null) ? rtcEngine.isLocalRecording() : false;
    }

    /**
     * 本地视频是否关闭
     *
     * @return
     */
    @Override
    public final boolean isLocalVideoMuted()
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isLocalVideoMuted"))
        {
            return false;
        }

        return (rtcEngine != null) ? rtcEngine.localVideoStreamMuted() : false;
    }

    /**
     * 指定用户的语音是否关闭
     *
     * @param account
     * @return
     */
    @Override
    public final boolean isRemoteAudioMuted(String account)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isRemoteAudioMuted")) return false;

        // Remote streams are addressed by uid, so an account without a mapping yields false.
        Long uid = getUid(account);
        if (uid == null)
        {
            Logger.error(logTag, "isRemoteAudioMuted # account is null");
            return false;
        }

        return (rtcEngine != null) ? rtcEngine.remoteAudioStreamMuted(uid) : false;
    }

    /**
     * 指定用户的视频是否关闭
     *
     * @param account
     * @return
     */
    @Override
    public final boolean isRemoteVideoMuted(String account)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke isRemoteVideoMuted"))
        {
            return false;
        }

        Long uid = getUid(account);
        if (uid == null)
        {
            Logger.error(logTag, "isRemoteVideoMuted # account is null");
            return false;
        }

        return (rtcEngine != null) ? rtcEngine.remoteVideoStreamMuted(uid) : false;
    }

    /**
     * 按名称加入多人通道
     *
     * @param channelName
     * @param callType
     * @param param
     * @param callback
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void joinChannelByName(String channelName, AVChatType callType, AVChatOptionalParam param, AVChatCallback<AVChatData> callback)
    {
        // Marks multi-user mode, which later makes accept and hangUp refuse and makes leaveChannel
        // allowed.
        this.optionalParam = param;
        this.incoming = false;
        this.isMultiUser = true; // 标记为多人聊天时模式

        callFuture = NIMClient.getService(AVChatService.class).joinChannelByName(channelName);
        callFuture.setCallback(new JoinChannelCallback(this, callType, channelName, callback));
    }

    /**
     * 离开多人通道
     */
    @Override
    public final void leaveChannel(AVChatCallback<Void> callback)
    {
        // Aborts any pending join, clears the session locally and reports success at once, without
        // a server request.
        if (!checkChatInfo(callback, "current chat info is null when invoke hang up")) return;
        if (!isMultiUser)
        {
            notifyException(callback, new RuntimeException("leaveChannel only work in multi user session!"));
            return;
        }

        if (callFuture != null)
        {
            // 如果通话没有建立起来，立即取消呼叫流程
            Logger.info(logTag, "hang up before call has response, now abort call and hang up automatically");
            callFuture.abort();
            callFuture = null;
        }
        releaseSession();
        notifySuccess(callback, null);
    }

    /**
     * 打开/关闭本地语音
     *
     * @param mute
     */
    @Override
    public final void muteLocalAudio(boolean mute)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke muteLocalAudio")) return;

        if (rtcEngine != null)
        {
            // The local stream is muted in the engine first; the audio on/off command then informs
            // the peer, and its outcome is only logged.
            rtcEngine.muteLocalAudioStream(mute);
            NIMClient.getService(AVChatService.class)
                    .sendControlCommand(
                            chatInfo.getChatId(),
                            mute ? AVChatControlCommand.NOTIFY_AUDIO_OFF : AVChatControlCommand.NOTIFY_AUDIO_ON
                    ).setCallback(new CallLogCallback(null, "mute local audio " + (mute ? "on" : "off")));
        }
    }

    /**
     * 打开/关闭本地视频
     *
     * @param mute
     */
    @Override
    public final void muteLocalVideo(boolean mute)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke muteLocalVideo")) return;

        if (rtcEngine != null)
        {
            // Same pattern as audio: engine first, then a video on/off command whose result is
            // only logged.
            rtcEngine.muteLocalVideoStream(mute);
            NIMClient.getService(AVChatService.class)
                    .sendControlCommand(
                            chatInfo.getChatId(),
                            mute ? AVChatControlCommand.NOTIFY_VIDEO_OFF : AVChatControlCommand.NOTIFY_VIDEO_ON
                    ).setCallback(new CallLogCallback(null, "mute local video " + (mute ? "on" : "off")));
        }
    }

    /**
     * 接收/停止接收指定用户的语音
     *
     * @param account
     * @param mute
     */
    @Override
    public final void muteRemoteAudio(String account, boolean mute)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke muteRemoteAudio")) return;

        Long uid = getUid(account);
        if (uid == null)
        {
            Logger.error(logTag, "muteRemoteAudio # account is null");
            return;
        }

        // Changes only what this side receives; no control command is sent.
        if (rtcEngine != null) rtcEngine.muteRemoteAudioStream(uid, mute);
    }

    /**
     * 接收/停止接收指定用户的视频
     *
     * @param account
     * @param mute
     */
    @Override
    public final void muteRemoteVideo(String account, boolean mute)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke muteRemoteVideo")) return;

        Long uid = getUid(account);
        if (uid == null)
        {
            Logger.error(logTag, "muteRemoteVideo # account is null");
            return;
        }

        if (rtcEngine != null) rtcEngine.muteRemoteVideoStream(uid, mute);
    }

    /**
     * 注册/注销音视频状态观察者
     *
     * @param observer
     * @param register
     */
    @Override
    public final void observeAVChatState(AVChatStateObserver observer, boolean register)
    {
        // A null observer is ignored; the same observer can be added more than once, and each
        // removal takes out one occurrence.
        if (observer == null) return;
        if (register)
        {
            stateObservers.add(observer);
        }
        else
        {
            stateObservers.remove(observer);
        }
    }

    /**
     * 注册自动挂断来电信息
     *
     * @param register
     * @param observer
     */
    @Override
    public final void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register)
    {
        updateObserver(autoHangUpObservers, observer, register);
    }

    /**
     * 被叫方应答的Observer
     *
     * @param observer
     * @param register
     */
    @Override
    public final void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register)
    {
        updateObserver(calleeAckObservers, observer, register);
    }

    /**
     * 音视频会话控制消息通知
     *
     * @param observer
     * @param register
     */
    @Override
    public final void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register)
    {
        updateObserver(controlObservers, observer, register);
    }

    /**
     * 对方挂断Observer
     *
     * @param observer
     * @param register
     */
    @Override
    public final void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register)
    {
        updateObserver(hangUpObservers, observer, register);
    }

    /**
     * 注册呼入信息
     *
     * @param register
     * @param observer
     */
    @Override
    public final void observeIncomingCall(Observer<AVChatData> observer, boolean register)
    {
        updateObserver(incomingCallObservers, observer, register);
    }

    /**
     * 注册在线应答通知
     *
     * @param observer
     * @param register
     */
    @Override
    public final void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register)
    {
        updateObserver(onlineAckObservers, observer, register);
    }

    /**
     * 注册超时通知
     *
     * @param register
     * @param observer
     */
    @Override
    public final void observeTimeoutNotification(Observer<AVChatTimeOutEvent> observer, boolean register)
    {
        updateObserver(timeoutObservers, observer, register);
    }

    /**
     * 请求切换为语音
     *
     * @param callback
     */
    @Override
    public final void requestSwitchToAudio(AVChatCallback<Void> callback)
    {
        if (!checkChatInfo(callback, "current chat info is null when invoke requestSwitchToAudio")) return;
        if (isMultiUser)
        {
            notifyException(callback, new RuntimeException("multi user session not support switch mode!"));
            return;
        }

        NIMClient.getService(AVChatService.class)
                .sendControlCommand(chatInfo.getChatId(), AVChatControlCommand.SWITCH_VIDEO_TO_AUDIO)
                .setCallback(new SwitchToAudioCallback(this, callback));
    }

    /**
     * 请求切换为视频
     *
     * @param callback
     */
    @Override
    public final void requestSwitchToVideo(AVChatCallback<Void> callback)
    {
        if (!checkChatInfo(callback, "current chat info is null when invoke requestSwitchToVideo")) return;
        if (isMultiUser)
        {
            notifyException(callback, new RuntimeException("multi user session not support switch mode!"));
            return;
        }
        NIMClient.getService(AVChatService.class)
                .sendControlCommand(chatInfo.getChatId(), AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO)
                .setCallback(new CallLogCallback(callback, "request switch to video"));
    }

    /**
     * 开启/关闭扬声器播放模式
     *
     * @param on
     */
    @Override
    public final void setSpeaker(boolean on)
    {
        // Needs no session check, only an engine.
        if (rtcEngine == null) return;
        rtcEngine.setSpeaker(on);
    }

    /**
     * 是否使用扬声器播放
     * @return
     */
    @Override
    public final boolean speakerEnabled()
    {
        return (rtcEngine != null) ? rtcEngine.speakerEnabled() : false;
    }

    /**
     * 开始本地录制
     *
     * @return
     */
    @Override
    public final boolean startLocalRecord()
    {
        boolean result = false;
        if (checkChatInfo(null, "current chat info is null when invoke startLocalRecord"))
        {
            // Recording starts only with a session and an engine.
            result = (rtcEngine != null) ? rtcEngine.startLocalRecording() : false;
        }

        if (result)
        {
            // Reached only after checkChatInfo passed, so chatInfo is non-null here; the outcome
            // of the record-start command is not observed.
            NIMClient.getService(AVChatService.class).sendControlCommand(chatInfo.getChatId(), AVChatControlCommand.NOTIFY_RECORD_START);
        }

        return result;
    }

    /**
     * 结束本地录制
     *
     * @return 是否停止成功
     */
    @Override
    public final boolean stopLocalRecord()
    {
        boolean result = false;
        if (checkChatInfo(null, "current chat info is null when invoke stopLocalRecord"))
        {
            // Stops only an active recording, so false is returned when nothing was being
            // recorded.
            if (rtcEngine != null && rtcEngine.isLocalRecording())
            {
                rtcEngine.stopLocalRecording();
                result = true;
            }
        }

        if (result)
        {
            NIMClient.getService(AVChatService.class).sendControlCommand(chatInfo.getChatId(), AVChatControlCommand.NOTIFY_RECORD_STOP);
        }

        return result;
    }

    /**
     * 切换镜头
     */
    @Override
    public final void switchCamera()
    {
        if (!checkChatInfo(null, "current chat info is null when invoke switchCamera")) return;
        if (rtcEngine != null) rtcEngine.switchCamera();
    }

    /**
     * 切换画面
     *
     * @param account1
     * @param account2
     */
    @Override
    public final void switchRender(String account1, String account2)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke switchRender")) return;

        Long uid1 = getUid(account1);
        Long uid2 = getUid(account2);
        // Both accounts must be mapped to uids; otherwise only an error is logged.
        if (uid1 != null && uid2 != null)
        {
            if (rtcEngine != null) rtcEngine.switchRender(uid1, uid2);
        }
        else
        {
            Logger.error(logTag, "switchRender # account is null");
        }
    }

    /**
     * 对指定account进行截图
     *
     * @param account
     * @return
     */
    @Override
    public final boolean takeSnapshot(String account)
    {
        if (!checkChatInfo(null, "current chat info is null when invoke takeSnapshot"))
        {
            return false;
        }

        Long uid = getUid(account);
        if (uid == null)
        {
            Logger.error(logTag, "takeSnapshot # account is null");
            return false;
        }

        // False when there is no engine; otherwise the engine's snapshot result is returned.
        return (rtcEngine != null) ? rtcEngine.takeSnapshot(uid) : false;
    }

    /**
     * 观察者更新
     *
     * @param list
     * @param observer
     * @param register
     * @param <T>
     */
    private static <T> void updateObserver(List<Observer<T>> list, Observer<T> observer, boolean register)
    {
        // Null lists or observers are ignored; duplicates are allowed, and remove deletes only the
        // first match.
        if (list == null || observer == null) return;
        if (register)
        {
            list.add(observer);
        }
        else
        {
            list.remove(observer);
        }
    }

    /**
     * 回调通知观察者
     *
     * @param list
     * @param data
     * @param <T>
     */
    public static <T> void notifyObservers(List<Observer<T>> list, T data)
    {
        if (list == null || list.isEmpty()) return;

        // Iterates a copy, so an observer that registers or unregisters during onEvent does not
        // disturb the loop; the observers run on the calling thread.
        List<Observer<T>> delegate = new ArrayList<Observer<T>>(list.size());
        delegate.addAll(list);
        for (Observer<T> observer : delegate)
        {
            observer.onEvent(data);
        }
    }

    /**
     * Maps the outcome of handling a local phone call onto autoHangUpObservers: success sends the
     * flag, failure sends its negation (flag 2 gives -2) and ignores the failure code, and an
     * exception sends 0.
     */
    public final class LocalCallCallback implements AVChatCallback<Void>
    {
        private int code;
        private String tag;

        public LocalCallCallback(int flag)
        {
            this.code = flag;
            this.tag = "handle local call";
        }

        @Override
        public final void onSuccess(Void param)
        {
            AVChatManagerImpl.notifyObservers(autoHangUpObservers, code);
        }

        @Override
        public final void onFailed(int code)
        {
            AVChatManagerImpl.notifyObservers(autoHangUpObservers, this.code * -1);
        }

        @Override
        public final void onException(Throwable e)
        {
            AVChatManagerImpl.notifyObservers(autoHangUpObservers, 0);

            if (!TextUtils.isEmpty(tag))
            {
                Logger.info(logTag, tag + " throws exception, e=" + e.getMessage());
            }
        }
    }

    /**
     * Forwards a request result to an optional AVChatCallback and logs it under the tag; a null
     * callback leaves only the logging.
     */
    private final class CallLogCallback implements RequestCallback<Void>
    {
        private AVChatCallback<Void> callback;
        private String tag;

        public CallLogCallback(AVChatCallback<Void> callback, String tag)
        {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public final void onSuccess(Void param)
        {
            AVChatManagerImpl.notifySuccess(callback, null);

            if (!TextUtils.isEmpty(tag))
            {
                Logger.info(logTag, tag + " success");
            }
        }

        @Override
        public final void onFailed(int code)
        {
            AVChatManagerImpl.notifyFailed(callback, code);
            if (!TextUtils.isEmpty(tag))
            {
                Logger.error(logTag, tag + " failed, code=" + code);
            }
        }

        @Override
        public final void onException(Throwable e)
        {
            AVChatManagerImpl.notifyException(callback, e);
            if (!TextUtils.isEmpty(tag))
            {
                Logger.info(logTag, tag + " throws exception, e=" + e.getMessage());
            }
        }
    }
}
