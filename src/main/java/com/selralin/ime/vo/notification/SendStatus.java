/*
 * Lists message send states; getDesc() returns a Chinese label, while name() returns the constant
 * name.
 */
package com.selralin.ime.vo.notification;

/**
 * 消息发送状态
 *
 */

public enum SendStatus {
    unSend("未发送"), sent("已发送"), sendSuccess("发送成功"), reSend("已重发"), sendFail("发送失败");
    private String desc;

    SendStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
