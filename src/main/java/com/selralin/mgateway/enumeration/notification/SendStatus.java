/*
 * Lists notification send states; name() yields the camel-case constant, while getDesc() returns
 * its Chinese label.
 */
package com.selralin.mgateway.enumeration.notification;

public enum SendStatus {

    unSend("未发送"),
    sent("已发送"),
    sendSuccess("发送成功"),
    reSend("已重发"),
    sendFail("发送失败"),
    delete("已删除");

    private String desc;

    SendStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
