/*
 * Balance order states, each with separate supplier-facing and purchaser-facing labels.
 */
package com.selralin.mgateway.enumeration.efeibiao.finance;

public enum TgBalanceOrderStatus {

    ING("待审核","待审核"),
    REFUSE("已拒绝","已拒绝"),
    CANCEL("撤销","撤销"),
    SUCCESS("已完成","已完成");

    private String supplierDesc;
    private String purchaseDesc;

    /**
     * Argument order is supplier label, then purchaser label; in all four constants the two are
     * identical.
     */
    TgBalanceOrderStatus(String supplierDesc, String purchaseDesc){
        this.supplierDesc = supplierDesc;
        this.purchaseDesc = purchaseDesc;
    }

    public String getSupplierDesc(){
        return supplierDesc;
    }

    public String getPurchaseDesc(){
        return purchaseDesc;
    }

}
