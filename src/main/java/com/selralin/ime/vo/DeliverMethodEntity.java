/*
 * Mutable pair of a delivery method value and its desc text, exposed only through getters and
 * setters; both fields start null.
 */
package com.selralin.ime.vo;

public class DeliverMethodEntity {
    private String deliveryMethod;
    private String desc;

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
