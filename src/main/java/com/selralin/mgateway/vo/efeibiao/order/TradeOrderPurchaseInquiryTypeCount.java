/*
 * Holds order counts by purchase type for the purchasing side, filled through setters and read
 * back through getters with no logic between them. Every field is a boxed type, so an unset count
 * reads as null rather than zero, and callers doing arithmetic must check for that first.
 */
package com.selralin.mgateway.vo.efeibiao.order;

public class TradeOrderPurchaseInquiryTypeCount {

    /**
     * The three purchase-type counts use Integer while the settlement and order counts below use
     * Long, so adding or comparing them needs a widening step.
     */
    private Integer comCount; // 普通采购数量
    private Integer dirCount; // 直采数量
    private Integer atgCount; // 询比议采购数量
    private Long balanceCount; // 可结算数量询比议
    private Long balancePayCount; // 可结算数量  原商品
    private Long whOrderCount;//自提订单数量
    private Long qtOrderCount;//一码通订单数量

    public Integer getComCount() {
        return comCount;
    }

    public void setComCount(Integer comCount) {
        this.comCount = comCount;
    }

    public Integer getDirCount() {
        return dirCount;
    }

    public void setDirCount(Integer dirCount) {
        this.dirCount = dirCount;
    }

    public Integer getAtgCount() {
        return atgCount;
    }

    public void setAtgCount(Integer atgCount) {
        this.atgCount = atgCount;
    }

    public Long getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(Long balanceCount) {
        this.balanceCount = balanceCount;
    }

    public Long getBalancePayCount() {
        return balancePayCount;
    }

    public void setBalancePayCount(Long balancePayCount) {
        this.balancePayCount = balancePayCount;
    }

    public Long getWhOrderCount() {
        return whOrderCount;
    }

    public void setWhOrderCount(Long whOrderCount) {
        this.whOrderCount = whOrderCount;
    }

    public Long getQtOrderCount() {
        return qtOrderCount;
    }

    public void setQtOrderCount(Long qtOrderCount) {
        this.qtOrderCount = qtOrderCount;
    }
}
