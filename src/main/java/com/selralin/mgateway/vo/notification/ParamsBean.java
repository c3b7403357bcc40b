/*
 * A bare name/value pair with getters and setters; nothing here checks or restricts either string,
 * so a null name or value passes through.
 */
package com.selralin.mgateway.vo.notification;

/**
 * One name/value parameter carried by a notification (e.g. its pmId, pushId or target url).
 */
public class ParamsBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
