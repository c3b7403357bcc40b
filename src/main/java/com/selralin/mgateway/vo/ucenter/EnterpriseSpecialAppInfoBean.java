/*
 * Pairs an app id with an availability flag for one enterprise; both are plain ints.
 */
package com.selralin.mgateway.vo.ucenter;

/**
 * Whether an enterprise has one of the special apps (factory, purchase, supplier, purchase
 * manager; see EventHelper): isAvailable is 1 when it may use app appId.
 */
public class EnterpriseSpecialAppInfoBean {

    private int appId;
    /**
     * Primitive int, so when the value is absent it is 0, which reads as not available.
     */
    private int isAvailable;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }
}
