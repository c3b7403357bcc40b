/*
 * Holds two int flags through plain accessors; as primitives both read 0 until set and can never
 * be null.
 */
package com.selralin.bean;

public class SupDeliveryOrderDisplaySetting {
    private int isCustom;
    private int rcFlag;

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getRcFlag() {
        return rcFlag;
    }

    public void setRcFlag(int rcFlag) {
        this.rcFlag = rcFlag;
    }
}
