/*
 * Holds five per-status order counts for the supplying side, the same four as the purchasing-side
 * counts plus waitingPlatformPayment, each stored and returned as is.
 */
package com.selralin.ime.vo.order;

public class TradeOrderSupplierStatusCount {

	/**
	 * Each count is an Integer that stays null until set; unboxing an unset one throws
	 * NullPointerException, so null differs from a count of zero.
	 */
	private Integer waitingPayment;
	private Integer waitingDeliverGoods;
	private Integer waitingReceiveGoods;
	/**
	 * Has no counterpart in TradeOrderPurchaseStatusCount, so code copying counts between the two
	 * types must handle it separately.
	 */
	private Integer waitingPlatformPayment;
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

}
