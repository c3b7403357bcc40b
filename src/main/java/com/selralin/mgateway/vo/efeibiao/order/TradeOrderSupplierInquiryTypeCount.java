/*
 * Holds order counts by purchase type for the supplier side, in plain fields with getters and
 * setters and no logic. Its fields follow the purchase-side type count holder, except that it adds
 * waitBalanceCount and lacks the pickup and code order counts.
 */
package com.selralin.mgateway.vo.efeibiao.order;

public class TradeOrderSupplierInquiryTypeCount {
    private Integer comCount; // 普通采购数量
    private Integer dirCount; // 直采数量
    private Integer atgCount; // 询比议采购数量
    private Integer waitBalanceCount; //询比议可结算数量
    /**
     * These two settlement counts are Long while waitBalanceCount above is Integer, so comparing
     * them needs a conversion; both read null until set.
     */
    private Long balanceCount;
    private Long balancePayCount;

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

    public Integer getWaitBalanceCount() {
        return waitBalanceCount;
    }

    public void setWaitBalanceCount(Integer waitBalanceCount) {
        this.waitBalanceCount = waitBalanceCount;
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
}
