package com.selralin.netease.nim.avchat;

/**
 * Call screen actions. The methods take no arguments, so the implementer must keep the mute,
 * speaker and record state itself.
 */
public interface AVChatUIListener {

    /**************************** 初始化选择界面回调 *********************************/
    void onHangUp();    // 挂断

    void onReceive();   // 接听

    void onRefuse();    // 拒绝

    /**************************** 底部功能区回调 *********************************/
    void switchCamera();        // 切换前后摄像头

    void audioSwitchVideo();    // 音频接通后，转换为视频通话

    void videoSwitchAudio();    // 视频转换为音频通话，关闭摄像头

    void closeCamera();         // 切断摄像头，可继续接收语音

    void toggleMute();          // 切换静音

    void toggleSpeaker();       // 切换扬声器

    void toggleRecord();        // 切换录制
}
