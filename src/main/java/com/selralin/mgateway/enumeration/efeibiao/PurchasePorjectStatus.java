/*
 * Two states for a purchase project, in progress (ING) or finished, each labelled in Chinese.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * @description 采购项目状态
 */
public enum PurchasePorjectStatus {

    ING("进行中"), FINISH("已结束");

    private String desc;

    PurchasePorjectStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
