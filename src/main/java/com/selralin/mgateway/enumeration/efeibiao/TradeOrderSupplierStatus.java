/*
 * Supplier-side trade order states matching the first ten TradeOrderPurchaseStatus constants by
 * name and label; the refund states are absent, so valueOf on their names throws.
 */
package com.selralin.mgateway.enumeration.efeibiao;

public enum TradeOrderSupplierStatus {

	waitingPaymentForPurchase("等待采购商付款"),
	paymentOvertime("付款超时"),
	paymentConfirm("付款确认中"),
	purchasePaid("待发货"),
	supplierDelivered("供应商已发货"),
	examineCargoForPurchase("等待采购商验货"),
	alreadyExamineCargoForPurchase("采购商已验货"),
	waitBalance("待对账"),
	success("交易成功"),
	close("交易关闭");
	private String desc;
	
	TradeOrderSupplierStatus(String desc){
		this.desc = desc;
	}
	
	public String getDesc(){
		return desc;
	}
}
