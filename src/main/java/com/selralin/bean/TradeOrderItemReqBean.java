/*
 * Carries a selection flag and an item id, set through the only constructor, plus a remark, price
 * and delivery time that start null until their setters are called; all values are plain strings
 * with no checks.
 */
package com.selralin.bean;

public class TradeOrderItemReqBean {
	private String partRemark;
	private String price;
	private String purchaseDeliveryTime;
	private String isSelect;
	private String tradeOrderItemId;

	public String getPartRemark() {
		return partRemark;
	}

	public void setPartRemark(String partRemark) {
		this.partRemark = partRemark;
	}

	public String getPurchaseDeliveryTime() {
		return purchaseDeliveryTime;
	}

	public void setPurchaseDeliveryTime(String purchaseDeliveryTime) {
		this.purchaseDeliveryTime = purchaseDeliveryTime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance must
	 * be built with both values.
	 */
	public TradeOrderItemReqBean(String isSelect, String tradeOrderItemId) {
		super();
		this.isSelect = isSelect;
		this.tradeOrderItemId = tradeOrderItemId;
	}

	public String getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public String getTradeOrderItemId() {
		return tradeOrderItemId;
	}

	public void setTradeOrderItemId(String tradeOrderItemId) {
		this.tradeOrderItemId = tradeOrderItemId;
	}
}
