/*
 * Holds four per-status order counts for the purchasing side, each read and written through a
 * plain accessor with no computation.
 */
package com.selralin.ime.vo.order;

public class TradeOrderPurchaseStatusCount {

	/**
	 * Integer fields start null, not zero, so a count that was never set must be told apart from
	 * an actual zero before unboxing.
	 */
	private Integer waitingPayment;
	private Integer waitingDeliverGoods;
	private Integer waitingReceiveGoods;
	private Integer waitingComment;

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

}
