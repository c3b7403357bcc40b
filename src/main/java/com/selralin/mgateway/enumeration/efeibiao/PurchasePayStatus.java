/*
 * Tracks a purchase order's payment state (paid, unpaid or no payment needed) with a Chinese label
 * each.
 */
package com.selralin.mgateway.enumeration.efeibiao;

/**
 * 采购单的付款状态
 */
public enum  PurchasePayStatus {

    PAID("已付款"),
    NONPAYMENT("未付款"),
    NONEEDTOPAY("无需付款");

    private String desc;

    PurchasePayStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }
}
