/*
 * Names notification delivery channels; desc repeats each constant's name exactly, so getDesc()
 * gives the same text as name().
 */
package com.selralin.mgateway.enumeration.notification;

public enum Channel {

    pcweb("pcweb"),
    app("app"),
    weixin("weixin"),
    sms("sms"),
    email("email"),
    pcweb_app("pcweb_app"),
    pcweb_app_weixin("pcweb_app_weixin");

    private String desc;

    Channel(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
