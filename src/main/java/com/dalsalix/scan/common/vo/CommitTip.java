/*
 * Two-field bean. tipStatus is a boxed Integer, so check it for null or compare it with equals,
 * because unboxing an absent status throws NullPointerException.
 */
package com.dalsalix.scan.common.vo;

/**
 * Answer of rs/mes/productionOrderConfirm/checkConfirmNum: tipStatus 1 means tipMsg must be
 * confirmed before the report goes on.
 */
public class CommitTip {
    private Integer tipStatus;
    private String tipMsg;

    public Integer getTipStatus() {
        return tipStatus;
    }

    public void setTipStatus(Integer tipStatus) {
        this.tipStatus = tipStatus;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
