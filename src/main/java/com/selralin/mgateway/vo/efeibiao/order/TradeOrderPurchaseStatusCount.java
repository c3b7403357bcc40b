/*
 * Holds order counts by status for the purchasing side, as seven Integer fields with matching
 * getters and setters. Nothing validates or derives a value, so any count, including a negative or
 * null one, is stored exactly as set.
 */
package com.selralin.mgateway.vo.efeibiao.order;

public class TradeOrderPurchaseStatusCount {
    private Integer waitingPayment;
    private Integer waitingDeliverGoods;
    private Integer waitingReceiveGoods;
    private Integer waitingComment;
    /**
     * totalCount is stored as given and nothing here sums the waiting counts, so it matches them
     * only if whoever fills the object sets it that way.
     */
    private Integer totalCount;
    private Integer waitingExamineCargoGoods;//待提货
    private Integer waitingBalance;//待结算


    /**
     * Getters return the stored Integer as is, so a status that was never set reads as null.
     */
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

    public Integer getWaitingComment() {
        return waitingComment;
    }

    public void setWaitingComment(Integer waitingComment) {
        this.waitingComment = waitingComment;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getWaitingExamineCargoGoods() {
        return waitingExamineCargoGoods;
    }

    public void setWaitingExamineCargoGoods(Integer waitingExamineCargoGoods) {
        this.waitingExamineCargoGoods = waitingExamineCargoGoods;
    }

    public Integer getWaitingBalance() {
        return waitingBalance;
    }

    public void setWaitingBalance(Integer waitingBalance) {
        this.waitingBalance = waitingBalance;
    }
}
