/*
 * Lists message channels; each constant's desc equals its own name, so getDesc() returns the same
 * text as name().
 */
package com.selralin.ime.vo.notification;

/**
 * 消息通道类型
 *
 */


public enum Channel {
    pcweb("pcweb"), app("app"), weixin("weixin"), sms("sms"), email("email"),
    pcweb_app("pcweb_app"), pcweb_app_weixin("pcweb_app_weixin");
    private String desc;

    Channel(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

}
