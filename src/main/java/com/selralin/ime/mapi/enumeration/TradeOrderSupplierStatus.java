/*
 * Supplier-side trade order states that match the first eight buyer-side constants in name, label
 * and order, without the refund states.
 */
package com.selralin.ime.mapi.enumeration;

/**
 * TransactionOrderSupplierStatus
 * 
 */
public enum TradeOrderSupplierStatus {
	waitingPaymentForPurchase("等待采购商付款"),//待付款
	paymentOvertime("付款超时"),
	paymentConfirm("付款确认中"),//待确认
	purchasePaid("采购商已付款"),
	supplierDelivered("供应商已发货"),//已发货
	examineCargoForPurchase("等待采购商验货"),//已到货
	success("交易成功"),//完成
	/**
	 * Because the names match the buyer-side enum, valueOf converts a buyer status name into this
	 * enum, but the two refund names throw IllegalArgumentException.
	 */
	close("交易关闭")//关闭
	;

	private String desc;

	 TradeOrderSupplierStatus(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

}
