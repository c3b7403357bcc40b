/*
 * Buyer-side trade order states, running from awaiting payment through delivery and inspection to
 * success, closure or refund.
 */
package com.selralin.ime.mapi.enumeration;

/**
 * TransactionOrderPurchasingStatus
 * 
 */
public enum TradeOrderPurchaseStatus {
	waitingPaymentForPurchase("等待采购商付款"),//待付款
	paymentOvertime("付款超时"),
	paymentConfirm("付款确认中"),//待确认
	purchasePaid("采购商已付款"),
	supplierDelivered("供应商已发货"),//已发货
	examineCargoForPurchase("等待采购商验货"),//已到货
	success("交易成功"),//完成
	close("交易关闭"),//关闭
	/**
	 * These two refund states appear only here; the supplier-side enum stops at close.
	 */
	waitingRefund("等待退款"),
	refunded("已退款")//已退款
	;

	private String desc;

	 TradeOrderPurchaseStatus(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
