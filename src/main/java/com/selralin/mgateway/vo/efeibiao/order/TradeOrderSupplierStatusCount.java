/*
 * Holds order counts by status for the supplier side, as seven Integer fields with getters and
 * setters. Compared with the purchase-side status holder it adds waitingPlatformPayment and has no
 * totalCount, so any total must be computed by the caller. No value is checked on the way in or
 * out.
 */
package com.selralin.mgateway.vo.efeibiao.order;

public class TradeOrderSupplierStatusCount {
    private Integer waitingPayment;
    private Integer waitingDeliverGoods;
    private Integer waitingReceiveGoods;
    /**
     * This status has no counterpart on the purchase side; it reads null until set.
     */
    private Integer waitingPlatformPayment;
    private Integer waitingComment;
    private Integer waitingExamineCargoGoods;//待审核
    private Integer waitingBalance;//待结算

    public Integer getWaitingPayment() {
        return waitingPayment;
    }

    public void setWaitingPayment(Integer waitingPayment) {
        this.waitingPayment = waitingPayment;
    }

    public Integer getWaitingDeliverGoods() {
        return waitingDeliverGoods;
    }

    public void setWaitingDeliverGoods(Integer waitingDeliverGoods) {
        this.waitingDeliverGoods = waitingDeliverGoods;
    }

    public Integer getWaitingReceiveGoods() {
        return waitingReceiveGoods;
    }

    public void setWaitingReceiveGoods(Integer waitingReceiveGoods) {
        this.waitingReceiveGoods = waitingReceiveGoods;
    }

    public Integer getWaitingPlatformPayment() {
        return waitingPlatformPayment;
    }

    public void setWaitingPlatformPayment(Integer waitingPlatformPayment) {
        this.waitingPlatformPayment = waitingPlatformPayment;
    }

    public Integer getWaitingComment() {
        return waitingComment;
    }

    public void setWaitingComment(Integer waitingComment) {
        this.waitingComment = waitingComment;
    }

    public Integer getWaitingExamineCargoGoods() {
        return waitingExamineCargoGoods;
    }

    public void setWaitingExamineCargoGoods(Integer waitingExamineCargoGoods) {
        this.waitingExamineCargoGoods = waitingExamineCargoGoods;
    }

    /**
     * waitingBalance is Integer here, whereas the supplier type-count holder keeps its settlement
     * counts as Long.
     */
    public Integer getWaitingBalance() {
        return waitingBalance;
    }

    public void setWaitingBalance(Integer waitingBalance) {
        this.waitingBalance = waitingBalance;
    }
}
