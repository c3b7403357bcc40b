/*
 * Enumerates delivery methods; each constant carries a Chinese description that getDesc returns.
 */
package com.selralin.mapi.enumeration.enmuclass;

/**
 * 交货方式
 */
public enum DeliveryMethod {
    F("不限"),
    A("快递"),
    B("汽运"),
    C("水运"),
    D("铁道运输"),
    E("空运");

    private String desc;

    DeliveryMethod(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
