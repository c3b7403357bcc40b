/*
 * Integer codes that tag each kind of custom message attachment.
 */
package com.selralin.netease.nim.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2; // 阅后即焚
    int Sticker = 3; // 贴图表情
    int RTS = 4; // 白板模式会话
}
