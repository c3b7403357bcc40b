/*
 * Lists the states of an order change request, each with separate labels for the purchaser side
 * and the supplier side.
 */
package com.selralin.mgateway.enumeration.efeibiao.tradeorder;

public enum ChangeStatus {

    WAITCONFIRM("待确认", "待确认"),
    REFUSE("已拒绝", "已拒绝"),
    AGREE("已同意", "已同意"),
    CANCEL("已撤销", "已撤销");

    /**
     * Both labels are identical for every constant, but each getter reads only its own field, so
     * either can be changed alone.
     */
    private String purchaseDesc;
    private String supplierDesc;

    ChangeStatus(String purchaseDesc, String supplierDesc) {
        this.purchaseDesc = purchaseDesc;
        this.supplierDesc = supplierDesc;
    }

    public String getPurchaseDesc() {
        return purchaseDesc;
    }

    public String getSupplierDesc() {
        return supplierDesc;
    }
}
